package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;

/**
 * G5: stage 3 started from the stage map; a hero is recruited and upgraded in the hero menu, the pause
 * panel's resume works, the foe spawns and walks, the hero kills it for gold and experience, the win
 * unlocks and saves stage 4. Stage 4: home, retry (heroes afresh), and foes at the base take its last HP:
 * game over, progress unchanged.
 */
public class BattleTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord.getInstance().saveInt(Data.guanka_str, 3);
		MyRecord.getInstance().saveInt(Data.str_money, 1000);
	}

	private static int money() {
		return MyEncryption.getInt(GameData.money);
	}

	/** Hero menu: the first hero awakened and placed, then back to the field. */
	private void recruit() throws InterruptedException {
		tap(45, 440);
		tap(280, 370);
		pump(600);
		tap(660, 450);
		assertEquals(1, GameData.WeiZhi);
	}

	private void pause() throws InterruptedException {
		tap(770, 30);
		pump(1500);
		assertTrue(Game.bol_Pause);
	}

	@Test
	public void stageWonUnlocksNextAndLossIsGameOver() throws Exception {
		toStageMap();
		GameData.foeMaxCont = 1;// 本关只出一个怪物，战斗很快结束
		startStage(165, 190);
		assertTrue(MyCanvas.gm instanceof Game);
		assertEquals(3, Data.this_guanka);

		// 英雄菜单：觉醒沙忍（100），再升一级（200），返回
		tap(45, 440);
		tap(280, 370);
		pump(600);
		tap(280, 370);
		pump(600);
		tap(660, 450);
		assertEquals(700, money());
		assertEquals(2, HeroData.MT.getLv());
		assertEquals(1, GameData.WeiZhi);
		pause();
		tap(580, 238);// 继续
		pump(300);
		assertTrue(!Game.bol_Pause);

		waitFor("foe spawned", () -> Game.game.getFoe_pond().size() == 1, 15000);
		int x0 = Game.game.getFoe_pond().get(0).getX();
		waitFor("foe walks", () -> Game.game.getFoe_pond().isEmpty() || Game.game.getFoe_pond().get(0).getX() < x0, 10000);
		shot("battle-fight");
		waitFor("stage won", () -> Data.guanka == 4, 40000);
		shot("battle-won");
		assertTrue("kill gives gold", money() > 700);
		assertEquals(4, MyRecord.getInstance().readInt(Data.guanka_str));
		assertEquals(money(), MyRecord.getInstance().readInt(Data.str_money));

		pump(2000);
		tap(400, 240);// 点击屏幕继续：回到地图
		waitScene(MyCanvas.SELECT);
		assertTrue("kill gives experience, saved",
				MyRecord.getInstance().getInitData(Data.STR_Hero_Data[0], new int[8])[0] > 0);
		startStage(240, 155);// 第4关已开启
		assertEquals(4, Data.this_guanka);
		pause();
		tap(720, 290);// 主页
		waitScene(MyCanvas.SELECT);
		startStage(240, 155);
		recruit();
		Game first = Game.game;
		pause();
		tap(720, 165);// 重试
		waitScene(MyCanvas.GAME);
		assertNotSame(first, Game.game);
		assertEquals(0, HeroData.MT.getLv());// 重试时英雄从头开始
		assertEquals(0, GameData.WeiZhi);
		assertEquals(100, GameData.HP);

		GameData.HP = 1;// 镇村之宝只剩1点血，没有英雄防守
		waitFor("base destroyed", () -> GameData.HP == 0, 60000);
		shot("battle-lost");
		assertEquals(4, Data.guanka);
		assertEquals(4, MyRecord.getInstance().readInt(Data.guanka_str));
		pump(2000);
		tap(400, 240);
		waitScene(MyCanvas.SELECT);
	}
}
