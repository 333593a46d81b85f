package com.melvemex.RenZhe.ShouHuZhan;

import android.media.MediaPlayer;

/**
 * 旧的背景音乐句柄。背景音乐现由 MediaManager 管理，这里只保留 Activity 暂停/恢复时调用的钩子；
 * 没有旧播放器，getStatus() 总为 null，暂停与恢复都不做任何事。
 */
public class MyBKMusic {

	/**
	 * Always returns null, so every caller must check before use.
	 */
	public static MediaPlayer getStatus() {
		return null;
	}

	public static void stop() {
	}

	public static void play() {
	}
}
