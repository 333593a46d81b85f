/*
 * Runs start-up with saved progress, goes from the prologue map into chapter 2 and opens the elite
 * trial, recruits one hero and waits for the single foe to die. The foe's HP is held at or below
 * zero on every poll until the elite counter rises, then elite, ladder and stage values are
 * checked both in GameData and in the record.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;

/**
 * G7 elite trial: entered from chapter 2's trial button (open from stage 25) as scene 14; a won trial
 * advances and saves "jyguanka" only, leaving the ladder and stage progress as they were.
 */
public class EliteTrialTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord r = MyRecord.getInstance();
		r.saveInt(Data.guanka_str, 25);
		r.saveUTFs("leijiday", "3");
		r.saveInt(Data.str_money, 1000);
		// Ladder 4 and elite 2 differ, so a win saved under the wrong key would fail the checks
		// below.
		r.saveInt(Data.str_TianTiGuanKa, 4);
		r.saveInt(Data.str_JingYingGuanKa, 2);
	}

	@Test
	public void wonTrialAdvancesEliteProgress() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1000);
		tap(425, 435);// 第二章
		waitScene(MyCanvas.SELECT_DI2);
		pump(2500);
		shot("elite-map");
		GameData.foeMaxCont = 1;// 本次试炼只出一个怪物
		tap(350, 130);// 精英的试炼
		waitScene(MyCanvas.GAME_JING_YING);
		assertTrue(MyCanvas.gm instanceof GameTianTi);
		assertTrue(GameData.bol_tianti);
		// Read after entry, so the expectations start from what the trial loaded: from the saved
		// 2, the win must leave 3.
		int jy = GameData.JingYing_GuanKa, tt = GameData.TianTi_GuanKa;

		tap(45, 440);// 英雄菜单：觉醒沙忍
		tap(280, 370);
		pump(600);
		tap(660, 450);
		assertEquals(1, GameData.WeiZhi);
		waitFor("foe spawned", () -> GameTianTi.game.getFoe_pond().size() == 1, 15000);
		// 怪物被打死：试炼的怪物会回血、开盾（一个英雄破不了盾），所以血一直压在0
		waitFor("trial won", () -> {
			GameTianTi.game.getFoe_pond().forEach(f -> f.HP = Math.min(f.HP, 0));
			return GameData.JingYing_GuanKa == jy + 1;
		}, 40000);
		shot("elite-won");
		assertEquals(jy + 1, MyRecord.getInstance().readInt(Data.str_JingYingGuanKa));
		assertEquals(tt, GameData.TianTi_GuanKa);
		assertEquals(tt, MyRecord.getInstance().readInt(Data.str_TianTiGuanKa));
		assertEquals(25, MyRecord.getInstance().readInt(Data.guanka_str));
	}
}
