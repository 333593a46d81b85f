package com.meltavex.mobile.rmsdk.core.utils;

import java.io.File;

public class FileUtil {
	/**
	 * 删除目录下的所有文件和子目录（保留目录本身）。
	 * @return 全部删除成功时为true
	 */
	public static boolean deleteFileUnderDir(File dir) {
		boolean result = true;
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					result &= deleteFileUnderDir(f);
				}
				result &= f.delete();
			}
		}
		return result;
	}
}
