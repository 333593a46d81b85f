/*
 * Reuses Game's battle loop and replaces its hooks. Difficulty comes from the ladder level or from
 * the elite level, each battle has the fixed foe count and no timer, music is picked at random,
 * and a win advances and saves the matching level. Its own static game, pause flag and music array
 * hide Game's. The overridden setGame, isPause and setPause point the base class at them.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

/**
 * 天梯模式（GameTianTi(false)）与精英的试炼（GameTianTi(true)）。
 * 战斗与 Game 相同，怪物等级由 SuperFoe 按 TianTi_GuanKa / JingYing_GuanKa 计算；
 * 胜利后天梯或精英关卡加一并保存，天梯每5关送1水晶。
 */
public class GameTianTi extends Game {

	public static GameTianTi game;
	public static boolean bol_Pause = false;// 暂停
	/** 战斗背景音乐，随机选择 */
	public static int[] str_bkmusic = { MediaManager.STATIC_MEDIA_TYPE_ZHANDOUMUSIC,
			MediaManager.STATIC_MEDIA_TYPE_ZHANDOUMUSIC2, MediaManager.STATIC_MEDIA_TYPE_BK3 };

	/**
	 * @param bol_jingying true 精英的试炼
	 */
	public GameTianTi(boolean bol_jingying) {
		super(bol_jingying);
	}

	protected void setGame() {
		game = this;
	}

	protected boolean isPause() {
		return bol_Pause;
	}

	protected void setPause(boolean pause) {
		bol_Pause = pause;
	}

	protected void playBkMusic() {
		MediaManager.getInstance().playMedia(str_bkmusic[Util.getRandomNumber(0, 3)], true);
	}

	protected int getNanDu() {
		if (bol_teshu) {
			// Elite difficulty starts at 10 and rises 5 per elite level: level 0 gives 10, level 3
			// gives 25. Because Game picks the boss type from difficulty/5, the boss type
			// alternates with each elite level.
			return GameData.JingYing_GuanKa * 5 + 10;
		}
		return GameData.TianTi_GuanKa;
	}

	protected int getFoeMax() {
		return GameData.foeMaxCont;
	}

	protected int getJiShi() {
		return 0;
	}

	/** 精英的试炼每10个怪物出现一个首领 */
	protected boolean isBoss(int n) {
		if (bol_teshu) {
			// Every 10th spawn is a boss: n = 9, 19, 29. Ladder mode keeps Game's rule with
			// foe_max from getFoeMax.
			return (n + 1) % 10 == 0;
		}
		return super.isBoss(n);
	}

	protected void saveWin() {
		if (bol_teshu) {
			GameData.JingYing_GuanKa++;
			MyRecord.getInstance().saveInt(Data.str_JingYingGuanKa, GameData.JingYing_GuanKa);
		} else {
			// 天梯模式每5关送1水晶
			if (GameData.TianTi_GuanKa % GameData.tianTi_JiangLi == 0) {
				GameData.setZuanShiConst(1);
				Manage.addString("天梯奖励：水晶+1", 3, 30, 0x32C2FF);
			}
			// The increment comes after the reward check, so the check sees the level just
			// cleared. With tianTi_JiangLi 5, clearing levels 5 and 10 pays.
			GameData.TianTi_GuanKa++;
			MyRecord.getInstance().saveInt(Data.str_TianTiGuanKa, GameData.TianTi_GuanKa);
		}
	}
}
