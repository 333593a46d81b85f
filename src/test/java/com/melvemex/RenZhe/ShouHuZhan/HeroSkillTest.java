package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import java.util.Vector;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * G5: the wind ninja, awakened and upgraded to level 2 with its skill learned to level 1, uses its skill
 * when tapped; the skill shot takes the lower of the two levels, counted from 0, as a level-1 hero does.
 */
public class HeroSkillTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord.getInstance().saveInt(Data.guanka_str, 3);
		MyRecord.getInstance().saveInt(Data.str_money, 1000);
		MyRecord.getInstance().saveInt(Data.str_jineng, new int[] { 0, 0, 0, 1, 0, 0 });
	}

	@Test
	public void skillShotTakesTheLowerLevel() throws Exception {
		toStageMap();
		startStage(165, 190);

		// 英雄菜单：选风忍，觉醒，再升一级，返回
		tap(45, 440);
		tap(400, 330);
		tap(280, 370);
		pump(600);
		tap(280, 370);
		pump(600);
		tap(660, 450);
		assertEquals(2, HeroData.LR.getLv());
		assertEquals(1, GameData.JiNeng[3]);

		waitFor("skill ready", () -> HeroData.LR.bol_jineng, 60000);
		int x = HeroData.LR.x + 10, y = HeroData.LR.y + 10;
		double sx = a.mc.getWidth() / 800.0, sy = a.mc.getHeight() / 480.0;
		a.mc.pointerPressed(x * sx + 0.5, y * sy + 0.5);
		Vector<?> shots = ReflectionHelpers.getField(HeroData.LR, "trackingBulletsJN");
		waitFor("skill shot", () -> !shots.isEmpty(), 20000);
		a.mc.pointerReleased(x * sx + 0.5, y * sy + 0.5);
		assertEquals(0, (int) ReflectionHelpers.getField(shots.get(0), "heroLv"));
	}
}
