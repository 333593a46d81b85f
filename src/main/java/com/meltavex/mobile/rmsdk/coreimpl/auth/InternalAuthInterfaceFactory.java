/*
 * Builds the auth implementation from a dex packaged in assets as "authimplement.bin". prepareDex
 * copies it once into the private "dex" directory under a fixed jar name, and loadDexFile loads
 * LoginLogic from it through a DexClassLoader and instantiates it. The instance is cached in a
 * static field, so later calls skip all file work. A failed copy or load leaves it null, and the
 * next call retries. Both helpers read the static context, which getInstance sets first.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

import android.content.Context;

import com.meltavex.mobile.rmsdk.core.utils.FileUtil;

import dalvik.system.DexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class InternalAuthInterfaceFactory {
	private static final String TAG = "InternalAuthInterfaceFactory";
	private static final boolean DEBUG = false;
	private static Context mContext;
	private static InternalAuthInterface mAuthInterface;
	private static final int BUF_SIZE = 8 * 1024;

	public static final InternalAuthInterface getInstance(Context context) {
		// Overwritten on every call, even when the cached instance is returned.
		mContext = context;
		if(mAuthInterface == null){
			String dexFilePath = prepareDex();
			
			LOGD("[[getRRConnect]] dexFilePath = " + dexFilePath);
			if (dexFilePath != null) {
				loadDexFile(dexFilePath);
			}
		}
			
		return mAuthInterface;
	}

	private static boolean loadDexFile(String dexFilePathStr) {
		if(mAuthInterface == null){
			if (mContext == null) {
				return false;
			}
			// The optimized-output directory is emptied before each class loader is built, so only
			// this load's output is in it.
			File optimizedDexOutputPath = mContext.getDir("outdex", 0);
			FileUtil.deleteFileUnderDir(optimizedDexOutputPath);
			// Using the app's class loader as parent makes InternalAuthInterface resolve to the
			// same class on both sides, which is what lets the cast below succeed.
			DexClassLoader loader = new DexClassLoader(dexFilePathStr,
					optimizedDexOutputPath.getAbsolutePath(), null,
					mContext.getClassLoader());
			Class<?> clazz = null;
			try {
				clazz = loader
						.loadClass("com.meltavex.mobile.rmsdk.coreimpl.auth.internal.LoginLogic");

				// Needs a public no-argument constructor. Any failure, such as a missing class or
				// a failed cast, is caught, leaving the field null and returning false.
				mAuthInterface = (InternalAuthInterface) clazz.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				mAuthInterface = null;
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Returns the absolute path of the internal copy, or null when there is no context, no
	 * matching asset, or the copy fails.
	 */
	private static String prepareDex() {
		if (mContext != null) {
			File dexInternalStoragePath = new File(mContext.getDir("dex",
					Context.MODE_PRIVATE), "authimplement_2.0.0.jar");
			boolean findDexFile = false;
			File dexInternalStorageDir = dexInternalStoragePath.getParentFile();
			try {
				String[] filelist = mContext.getAssets().list("");
				if (filelist == null || filelist.length == 0) {
					return null;
				} else {
					for (String file : filelist) {
						LOGD("[[prepareDex]] asset file name = " + file);
						if (file.equals("authimplement.bin")) {
							// Copy the asset dex file into internal storage
							// unless it is already there.

							if (dexInternalStoragePath.exists()) {
								// Already copied, so reuse it.
								LOGD("[[prepareDex]] the same dex file : "
										+ dexInternalStoragePath
												.getAbsolutePath() + " has exised");
								// An existing copy is reused without checking its contents, so a
								// changed asset is not picked up while the fixed-name jar remains.
								return dexInternalStoragePath
										.getAbsolutePath();
							} else {
								// It means the file from assets has
								// never
								// been copied, so copy it.
								FileUtil.deleteFileUnderDir(dexInternalStorageDir);
								// The whole dex directory is emptied before copying, removing any
								// other files in it. A failed copy returns null.
								if (!saveDexFileToPath(dexInternalStoragePath)) {
									return null;
								} else {
									findDexFile = true;
								}
							}
						}
					}// for
					if (!findDexFile) {// means can't find the asset dex
										// file, so return null
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return dexInternalStoragePath.getAbsolutePath();
		}
		return null;
	}

	/**
	 * Copies the asset in 8 KB chunks. On an IOException it closes both streams and deletes the
	 * partial file; otherwise the exists() check in prepareDex would later reuse a truncated copy.
	 */
	private static boolean saveDexFileToPath(File dexInternalStoragePath) {

		int read;
		BufferedInputStream bis = null;
		OutputStream dexWriter = null;
		try {

			bis = new BufferedInputStream(mContext.getAssets().open(
					"authimplement.bin"));
			dexWriter = new BufferedOutputStream(new FileOutputStream(
					dexInternalStoragePath));
			byte[] buf = new byte[BUF_SIZE];
			while ((read = bis.read(buf, 0, BUF_SIZE)) > 0) {
				dexWriter.write(buf, 0, read);
			}
			dexWriter.close();

			bis.close();
			return true;
		} catch (IOException e) {
			try {
				if (dexWriter != null) {
					dexWriter.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			try {
				if (bis != null) {
					bis.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			dexInternalStoragePath.delete();
			return false;
		}

	}

	private static final void LOGD(String msg) {
	}

}
