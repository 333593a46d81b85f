/*
 * Empties a directory recursively but keeps the directory itself.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import java.io.File;

public class FileUtil {
	/**
	 * 删除目录下的所有文件和子目录（保留目录本身）。
	 */
	public static void deleteFileUnderDir(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					// Children are removed first because File.delete fails on a directory that is
					// not empty.
					deleteFileUnderDir(f);
				}
				f.delete();
			}
		}
	}
}
