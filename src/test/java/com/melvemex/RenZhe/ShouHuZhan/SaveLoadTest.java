/*
 * Writes a previous session's records before start-up, reaches the menu and checks that each value
 * landed in its in-memory field, including the boolean settings; hero data is checked only after
 * the stage map opens.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Utiltime;

import org.junit.Test;

/**
 * G12: what a previous session saved (written with the same MyRecord calls the jobs use) is read
 * back at start by MyCanvas's record thread and by the stage map.
 */
public class SaveLoadTest extends GameTestSupport {
	private final int[] hero1 = GameData.heroData[1].clone();

	@Override
	protected void saved() {
		MyRecord r = MyRecord.getInstance();
		r.saveInt(Data.guanka_str, 12);
		r.saveInt(Data.str_money, 5000);
		r.saveInt(Data.str_addhp, 3);
		r.saveInt(Data.str_jineng, new int[] { 2, 1, 0, 0, 0, 0 });
		r.saveInt(Data.STR_SHUI_JING, 7);
		r.saveInt(Data.str_TianTiGuanKa, 4);
		r.saveBoolean(Data.STR_TE_XIAO, false);
		r.saveBoolean(Data.STR_ZHEN_LV, true);
		// Changed from the default so the final check fails if the map leaves the default in
		// place.
		hero1[1] = 7;
		r.saveInt(Data.STR_Hero_Data[1], hero1);
		r.saveInt(Data.MY_TIME, Utiltime.getSystemDAY());// 今天已领过，每日奖励不改金币
	}

	@Test
	public void savedDataIsThereAfterRestart() throws Exception {
		toMenu();
		assertEquals(12, Data.guanka);
		assertEquals(5000, MyEncryption.getInt(GameData.money));
		assertEquals(3, GameData.jian_money);
		assertArrayEquals(new int[] { 2, 1, 0, 0, 0, 0 }, GameData.JiNeng);
		assertEquals("7", GameData.zuanShiConst);
		assertEquals(4, GameData.TianTi_GuanKa);
		// The two booleans are saved with opposite values, so swapping their keys would fail one
		// of these checks.
		assertFalse(GameData.bol_TeXiao);
		assertTrue(Data.bolFps);
		// 关闭"今日已领取"提示，进入关卡地图：英雄数据由地图读回
		waitFor("sign-in notice", () -> dialog() != null, 15000);
		a.mc.closeDialog();
		pump(300);
		tap(400, 250);// 开始游戏
		waitScene(MyCanvas.SELECT);
		assertArrayEquals(hero1, GameData.heroData[1]);
	}
}
