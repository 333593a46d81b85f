package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;

/**
 * G7 ladder: entered from the prologue map's ladder button (open from stage 5); each won level is saved
 * in "tiantiguanka", leaving the stage progress alone; level 5 gives the crystal the sign-in text
 * promises every 5 levels, level 6 none.
 */
public class LadderTest extends GameTestSupport {
	/**
	 * Stage 5 is the lowest stage that opens the ladder, and the ladder starts at level 5, so the
	 * first win lands on the crystal level.
	 */
	@Override
	protected void saved() {
		MyRecord r = MyRecord.getInstance();
		r.saveInt(Data.guanka_str, 5);
		r.saveInt(Data.str_money, 1000);
		r.saveInt(Data.str_TianTiGuanKa, 5);
	}

	/** From the prologue map: the ladder, a hero recruited, the one foe nearly dead; waits for the win. */
	private void winLadderLevel(int level) throws InterruptedException {
		tap(390, 270);// 天梯
		waitScene(MyCanvas.GAME);
		assertTrue(MyCanvas.gm instanceof GameTianTi);
		// The ladder resumes from its own saved level, not from the stage progress.
		assertEquals(level, GameData.TianTi_GuanKa);
		tap(45, 440);// 英雄菜单：觉醒沙忍
		tap(280, 370);
		pump(600);
		tap(660, 450);
		assertEquals(1, GameData.WeiZhi);
		waitFor("foe spawned", () -> GameTianTi.game.getFoe_pond().size() == 1, 15000);
		GameTianTi.game.getFoe_pond().get(0).HP = 1;// 怪物只剩1点血，英雄很快打死它
		// A win raises the level both in memory and in the record, so the next call expects level
		// + 1.
		waitFor("ladder level won", () -> GameData.TianTi_GuanKa == level + 1, 40000);
		assertEquals(level + 1, MyRecord.getInstance().readInt(Data.str_TianTiGuanKa));
	}

	@Test
	public void wonLevelsAdvanceLadderWithCrystalEveryFifth() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1500);
		GameData.foeMaxCont = 1;// 每关只出一个怪物
		// zuanShiConst holds the crystal count as text; this is the count before any win.
		int crystals = Integer.parseInt(GameData.zuanShiConst);
		winLadderLevel(5);
		shot("ladder-won");
		assertEquals(crystals + 1, Integer.parseInt(GameData.zuanShiConst));
		assertEquals(crystals + 1, MyRecord.getInstance().readInt(Data.STR_SHUI_JING));
		// Ladder wins leave the saved stage progress at 5.
		assertEquals(5, MyRecord.getInstance().readInt(Data.guanka_str));

		pump(2000);
		tap(400, 240);// 回到地图
		waitScene(MyCanvas.SELECT);
		winLadderLevel(6);
		// Level 6 gives no crystal, so the count stays one above the start.
		assertEquals(crystals + 1, Integer.parseInt(GameData.zuanShiConst));
	}
}
