package com.melvemex.RenZhe.ShouHuZhan;

import android.media.MediaPlayer;

/**
 * 旧的背景音乐句柄。背景音乐现由 MediaManager 管理，这里只保留 Activity 暂停/恢复时调用的钩子；
 * 没有播放器时 getStatus() 为 null，暂停与恢复都不做任何事。
 */
public class MyBKMusic {
	private static MediaPlayer player;

	public static MediaPlayer getStatus() {
		return player;
	}

	public static void stop() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static void play() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}
}
