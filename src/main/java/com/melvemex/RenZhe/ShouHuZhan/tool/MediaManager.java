/*
 * Plays the game's background music and sound effects through one shared instance. On first use
 * that instance creates a MediaPlayer for every music resource and loads every effect into a
 * SoundPool. Callers name a track or effect by the integer type constants below, which are
 * positions in the two resource arrays and keys in the maps built from them. Music keeps one
 * current player: playMedia(type, loop) rewinds the previous one before starting the new one, and
 * play() resumes it or picks a track from GameData.current_state. Effects play at the device music
 * volume. Separate flags, both false until set, gate music and effects.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.R;

import java.util.HashMap;

/**
 * The media constants index mediaListID and the sound constants index soundListID by position, so
 * they must stay in the same order as the resource lists in the constructor; e.g.
 * STATIC_SOUND_TYPE_LV_UP is 13 and selects R.raw.lv_up, the fourteenth entry.
 */
public class MediaManager {
	/** 音乐的类型_等级界面音乐_1 */
	public static final int STATIC_MEDIA_TYPE_MAINMUSIC1 = 0;
	/** 音乐的类型_等级界面音乐_2 */
	public static final int STATIC_MEDIA_TYPE_MAINMUSIC2 = 1;
	/** 音乐的类型_战斗音乐 */
	public static final int STATIC_MEDIA_TYPE_ZHANDOUMUSIC = 2;
	/** 音乐的类型_战斗音乐_2 */
	public static final int STATIC_MEDIA_TYPE_ZHANDOUMUSIC2 = 3;
	/** 音乐的类型_Boss音乐 */
	public static final int STATIC_MEDIA_TYPE_BK3 = 4;
	/** 音乐的类型_胜利音乐 */
	public static final int STATIC_MEDIA_TYPE_SHENGLI = 5;
	/** 音乐的类型_GameOver音乐 */
	public static final int STATIC_MEDIA_TYPE_GAMEOVER = 6;
	/** 音乐的类型_游戏结束音乐_剧情结束的时候 */
	public static final int STATIC_MEDIA_TYPE_STOP = 7;
	// --------------------------------------------------------------/
	/** 音效的类型_点击事件_按钮 */
	public static final int STATIC_SOUND_TYPE_BUTTON = 0;
	/** 音效的类型_关闭事件_按钮 */
	public static final int STATIC_SOUND_TYPE_CLOSE = 1;
	/** 音效的类型_炮弹的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_DZ_GONGJI = 2;
	/** 音效的类型_炮弹的技能_PSW */
	public static final int STATIC_SOUND_TYPE_DZ_JINENG = 3;
	/** 音效的类型_法师的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_FS_GONGJI = 4;
	/** 音效的类型_回复球的声音 */
	public static final int STATIC_SOUND_TYPE_HPQIU = 5;
	/** 音效的类型_僵尸的声音1 */
	public static final int STATIC_SOUND_TYPE_JIANGSHI1 = 6;
	/** 音效的类型_僵尸的声音2 */
	public static final int STATIC_SOUND_TYPE_JIANGSHI2 = 7;
	/** 音效的类型_僵尸的声音3 */
	public static final int STATIC_SOUND_TYPE_JIANGSHI3 = 8;
	/** 音效的类型_僵尸被攻击 */
	public static final int STATIC_SOUND_TYPE_JIANGSHI_HIT = 9;
	/** 音效的类型_镜子球的声音 */
	public static final int STATIC_SOUND_TYPE_JINGYANQIU = 10;
	/** 音效的类型_雷人的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_LR_GONGJI = 11;
	/** 音效的类型_雷人的技能_PSW */
	public static final int STATIC_SOUND_TYPE_LR_JINENG = 12;
	/** 音效的类型_升级的声音 */
	public static final int STATIC_SOUND_TYPE_LV_UP = 13;
	/** 音效的类型_木头的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_MT_GONGJI = 14;
	/** 音效的类型_木头的技能_PSW */
	public static final int STATIC_SOUND_TYPE_MT_JINENG = 15;
	/** 音效的类型_技能的释放的声音 */
	public static final int STATIC_SOUND_TYPE_SHIFANG = 16;
	/** 音效的类型_水迷的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_SM_GONGJI = 17;
	/** 音效的类型_水迷的技能_PSW */
	public static final int STATIC_SOUND_TYPE_SM_JINENG = 18;
	/** 音效的类型_巡刀的攻击_PSW */
	public static final int STATIC_SOUND_TYPE_XD_GONGJI = 19;
	/** 音效的类型_巡刀的技能_PSW */
	public static final int STATIC_SOUND_TYPE_XD_JINENG = 20;
	/** 技能的声音 */
	public static final int STATIC_SOUND_TYPE_SKILL_POISONCLOUD_HIT1 = 21;

	/** 是否打开背景音乐 */
	private boolean blnOpenBgSound;

	/**
	 * Only read back by isAllOpen; starting true enables nothing, because setAllOpen is what
	 * copies a value into the two play flags.
	 */
	private boolean isAllOpen = true;

	/** 是否打开音效 */
	private boolean blnOpenEffectSound;

	/**
	 * Built by getInstance; because the constructor loads every resource, the first getInstance
	 * call does all the loading.
	 */
	private static MediaManager mediaManager;

	/** 定义当前 */
	private MediaPlayer mp;

	/** 音乐的数组 */
	private int[] mediaListID;
	/** 音效的数组 */
	private int[] soundListID;
	/**
	 * Holds at most maxStreams effect streams at once; beyond that, SoundPool uses the priority
	 * passed to play to choose which stream to stop.
	 */
	private SoundPool soundPool;
	/**
	 * Each track's player is created once and reused, so a track is stopped by pause plus
	 * seekTo(0) rather than by releasing it.
	 */
	private HashMap<Integer, MediaPlayer> mediaMap;
	/**
	 * Keys run from 0 to soundListID.length - 1 with no gaps, matching the STATIC_SOUND_TYPE
	 * constants.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	/** 每种音效最近一次播放返回的 stream id */
	private HashMap<Integer, Integer> soundStreamMap = new HashMap<Integer, Integer>();
	/**
	 * Fixed settings: maxStreams sizes the pool, srcQuality is SoundPool's third constructor
	 * argument, and soundPriority and soundSpeed (normal rate) are used by every playSound call.
	 */
	private final int maxStreams = 10;
	private final int srcQuality = 100;
	private final int soundPriority = 1;
	private final float soundSpeed = 1.0f;

	/**
	 * The resource arrays must be filled before initMediaPlayer and initSoundPool run, because
	 * both loop over them.
	 */
	private MediaManager() {
		this.mediaListID = new int[] { R.raw.mainmusic, R.raw.mainmusic2,
				R.raw.zhandoumusic, R.raw.zhandoumusic2, R.raw.bk3,
				R.raw.shengli, R.raw.gameover, R.raw.stop };

		this.soundListID = new int[] { R.raw.button, R.raw.close,
				R.raw.dz_gongji, R.raw.dz_jineng, R.raw.fs_gongji,
				R.raw.hpqiu, R.raw.jiangshi1, R.raw.jiangshi2,
				R.raw.jiangshi3, R.raw.jiangshi_hit, R.raw.jingyanqiu,
				R.raw.lr_gongji, R.raw.lr_jineng, R.raw.lv_up, R.raw.mt_gongji,
				R.raw.mt_jineng, R.raw.shifang, R.raw.sm_gongji,
				R.raw.sm_jineng, R.raw.xd_gongji, R.raw.xd_jineng,
				R.raw.skill_poisoncloud_hit1 };

		// 初始化音乐
		initMediaPlayer();
		// 初始化音效
		initSoundPool();
	}

	/**
	 * Returns the single instance, building it and loading all music and effects on the first
	 * call.
	 */
	public static MediaManager getInstance() {
		if (mediaManager == null) {
			mediaManager = new MediaManager();
		}
		return mediaManager;
	}

	/**
	 * 设置背景音乐开关状态
	 * 
	 * @param blnOpenBgSound
	 */
	public void setOpenBgState(boolean blnOpenBgSound) {
		// The flag is stored first, because play() checks blnOpenBgSound and would do nothing if
		// it were still false.
		this.blnOpenBgSound = blnOpenBgSound;
		if (mediaMap != null) {
			if (!blnOpenBgSound) {
				// 停止当前在播放的音乐
				stopAllMedia();
			} else {
				// Turning music on resumes the current track, or picks one by game state when
				// there is none.
				play();
			}
		}
	}

	/**
	 * 设置音效开关状态
	 * 
	 * @param blnOpenEffectSound
	 */
	public void setOpenEffectState(boolean blnOpenEffectSound) {
		// Only switching off acts at once; switching on just lets later playSound calls through
		// and resumes nothing.
		this.blnOpenEffectSound = blnOpenEffectSound;
		if (!blnOpenEffectSound) {
			if (soundPoolMap != null) {
				for (int i = 0; i < soundPoolMap.size(); i++) {
					soundPool.pause(soundPoolMap.get(i));
				}
			}
		}
	}

	public boolean isAllOpen() {
		return isAllOpen;
	}

	/**
	 * Sets both play flags without starting or stopping anything, unlike setOpenBgState and
	 * setOpenEffectState, so the change shows on the next play call.
	 */
	public void setAllOpen(boolean isAllOpen) {
		this.isAllOpen = isAllOpen;
		this.blnOpenBgSound = isAllOpen;
		this.blnOpenEffectSound = isAllOpen;
	}

	public boolean isBlnOpenBgSound() {
		return blnOpenBgSound;
	}

	public boolean isBlnOpenEffectSound() {
		return blnOpenEffectSound;
	}

	/**
	 * 初始化音乐
	 */
	private void initMediaPlayer() {
		// One player per track, keyed by its position in mediaListID; a player that
		// MediaPlayer.create cannot build is stored as null, which stopAllMedia skips.
		mediaMap = new HashMap<Integer, MediaPlayer>();
		for (int i = 0; i < mediaListID.length; i++) {
			MediaPlayer mediaPlayer = MediaPlayer.create(Activity.am,
					mediaListID[i]);
			mediaMap.put(i, mediaPlayer);
		}
	}

	/**
	 * 初始化音效
	 */
	private void initSoundPool() {
		// STREAM_MUSIC is the same stream whose volume playSound reads to scale effects.
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC,
				srcQuality);
		soundPoolMap = new HashMap<Integer, Integer>();
		for (int i = 0; i < soundListID.length; i++) {
			// The stored value is the id returned by load, not the resource id; playSound looks it
			// up by sound type.
			soundPoolMap.put(i, soundPool.load(Activity.am, soundListID[i], 1));
		}
	}

	/**
	 * 播放音乐,通过传入音乐的类型
	 * 
	 * @param mediaType
	 */
	public void playMedia(int mediaType) {
		// Unlike the two-argument version, this does not pause the previous current track; it
		// starts the chosen one only if it is idle, and then makes it current.
		if (blnOpenBgSound) {
			MediaPlayer mediaPlayer = mediaMap.get(mediaType);
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
			// Recorded even when the track was already playing, so play() and the next switch act
			// on this track.
			this.mp = mediaPlayer;
		}

	}

	/**
	 * 播放音乐
	 */
	public void play() {
		if (blnOpenBgSound) {
			// A paused current track resumes where it stopped; one rewound by stopAllMedia
			// restarts from the beginning.
			if (mp != null) {
				mp.start();
			} else {
				// 没有当前音乐时按游戏状态选择背景音乐
				switch (GameData.current_state) {
				case 1:
					if (MediaManager.getInstance().isBlnOpenBgSound()) {

						MediaManager.getInstance().playMedia(
								MediaManager.STATIC_MEDIA_TYPE_MAINMUSIC1, true);// 播放主界面音乐
					}
					break;
				case 2:
					if (MediaManager.getInstance().isBlnOpenBgSound()) {

						MediaManager.getInstance().playMedia(
								MediaManager.STATIC_MEDIA_TYPE_MAINMUSIC2, true);// 播放主界面音乐

					}
					break;
				case 4:
					if (MediaManager.getInstance().isBlnOpenBgSound()) {

						MediaManager.getInstance().playMedia(
								MediaManager.STATIC_MEDIA_TYPE_MAINMUSIC1, true);// 播放主界面音乐
					}
					break;
				case 5:
					// Case 5 plays without the inner check: with GameData.bol_tianti set, a random
					// index picks from GameTianTi.str_bkmusic, otherwise the level picks from
					// Game.str_bkmusic.
					int temp_music = 0;
					if (GameData.bol_tianti) {
						temp_music = Util.getRandomNumber(0, 3);
						MediaManager.getInstance().playMedia(
								GameTianTi.str_bkmusic[temp_music], true);
					} else {
						// Ranks 0 and 1 use index 0, 2 and 3 use index 1, and any other value,
						// including a negative one, uses index 2; e.g. this_guanka 4 gives rank 3
						// and index 1.
						int rank = Data.this_guanka - 1;
						if (rank == 0 || rank == 1)
							temp_music = 0;
						else if (rank == 2 || rank == 3)
							temp_music = 1;
						else
							temp_music = 2;
						MediaManager.getInstance().playMedia(
								Game.str_bkmusic[temp_music], true);
					}
					break;
				case 10:
					if (MediaManager.getInstance().isBlnOpenBgSound()) {

						MediaManager.getInstance().playMedia(
								MediaManager.STATIC_MEDIA_TYPE_STOP, true);
					}
					break;

				default:
					break;
				}

			}
		}

	}

	/**
	 * 播放音乐,通过传入音乐的类型
	 * 
	 * @param mediaType
	 * @param blnLoop
	 *            true 是否循环播放
	 */
	public void playMedia(int mediaType, boolean blnLoop) {
		if (blnOpenBgSound) {
			// 停止上一个播放的音乐,再播放当前类型的音乐;
			if (mp != null) {
				mp.pause();
				mp.seekTo(0);
			}
			MediaPlayer mediaPlayer = mediaMap.get(mediaType);
			// After the pause above, the chosen player is normally idle, so start runs; looping is
			// only ever set to true, so a player that has looped once keeps looping on later
			// calls.
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				if (blnLoop)
					mediaPlayer.setLooping(true);
			}
			this.mp = mediaPlayer;
		}
	}

	/**
	 * 暂停音乐,通过传入音乐的类型
	 * 
	 * @param mediaType
	 */
	public void pauseMedia(int mediaType) {
		// Pauses without rewinding and leaves mp unchanged, so if this was the current track,
		// play() afterwards resumes it.
		MediaPlayer mediaPlayer = mediaMap.get(mediaType);
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	/**
	 * 停止当前所有在播放的音乐
	 */
	synchronized public void stopAllMedia() {
		// Pauses and rewinds every playing track but keeps mp, so a later play() restarts the
		// current track from its start.
		if (mediaListID != null && mediaMap != null) {
			for (int i = 0; i < mediaListID.length; i++) {
				if (mediaMap.get(i) != null && mediaMap.get(i).isPlaying()) {
					MediaPlayer mp = mediaMap.get(i);
					mp.pause();
					mp.seekTo(0);
				}
			}
		}
	}

	/**
	 * soundID is a STATIC_SOUND_TYPE constant, not a SoundPool id; it is turned into the loaded
	 * sample id through soundPoolMap.
	 */
	public void playSound(final int soundID, int loop) {
		if (blnOpenEffectSound) {
			// Effect volume follows the device music volume as a 0 to 1 ratio on both channels;
			// e.g. level 6 of a maximum of 15 gives 0.4.
			AudioManager am = (AudioManager) Activity.am
					.getSystemService(Context.AUDIO_SERVICE);
			float volumnCurrent = am
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float volumnRatio = volumnCurrent / audioMaxVolumn;

			/*
			 * 第一个参数：声音ID 第二个参数：左声道音量 第三个参数：右声道声音
			 * 第四个参数：优先级召唤
			 * ，当可以播放的声音流超过系统所限制的最大数目时，将会通过优先级，优先级是否能释放已经播放完毕的音频流，或者是否能停止正在播放的音频流，来停止了一个优先级较低的音频流
			 * 第五个参数：是否循环，0不循环，-1循环 第六个参数：，播放速率 0.5-2.0 第一个为会慢 ，第二个加快
			 */
			int streamID = soundPool.play(soundPoolMap.get(soundID), volumnRatio, volumnRatio,
					soundPriority, loop, soundSpeed);
			// Replaces any earlier stream id for this type, so only the newest stream of an effect
			// can be paused later; a failed play returns and stores 0.
			soundStreamMap.put(soundID, streamID);
		}
	}

	public void pauseSound(int soundID) {
		// SoundPool.pause takes a stream id, so this uses the one returned by the last play.
		Integer streamID = soundStreamMap.get(soundID);
		// Does nothing for a type that has not been played while effects were on, because no
		// stream id was recorded for it.
		if (streamID != null) {
			soundPool.pause(streamID);
		}
	}
}
