package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.SuperFoe;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * G6 and G9's battle part: the timed mode opened from chapter 1's button (stage 15 reached) keeps
 * sending foes past the stage's count; the poison charm, picked in the item bar and dragged onto a foe,
 * hurts it and its stock is saved; when the clock runs out the battle ends without touching the stage
 * progress, and a tap returns to chapter 1's map.
 */
public class TimedModeTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord r = MyRecord.getInstance();
		r.saveInt(Data.guanka_str, 15);
		r.saveUTFs("leijiday", "2");
		// One charm is in stock, so using it must leave 0 in the record.
		r.saveInt(Data.STR_GAMEITEM_ZHONG_DU, 1);
	}

	/**
	 * A finger pressed at (x, y), moved in small steps onto the walking foe f and lifted there. The
	 * foe's place is read once and the whole gesture is given at once, so the charm lands where the
	 * foe is however fast the frames run.
	 */
	private void drag(int x, int y, SuperFoe f) throws InterruptedException {
		// The test works in an 800x480 layout, and points are scaled to view pixels the way real
		// touches arrive. On a 1600x960 view, (300,200) becomes (600,400).
		double sx = a.mc.getWidth() / 800.0, sy = a.mc.getHeight() / 480.0;
		int fx = f.getX(), fy = f.getY();
		a.mc.pointerPressed(x * sx, y * sy);
		for (int i = 1; i <= 30; i++) {
			// Each step goes i/30 of the way, so step 30 lands exactly on the foe.
			a.mc.pointerMove((x + (fx - x) * i / 30) * sx, (y + (fy - y) * i / 30) * sy);
		}
		a.mc.pointerReleased(fx * sx, fy * sy);
		pump(300);
	}

	@Test
	public void timedRunEndsOnTheClockWithoutProgress() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1000);
		tap(335, 435);// 第一章
		waitScene(MyCanvas.SELECT_DI1);
		pump(2500);
		GameData.foeMaxCont = 1;
		Data.this_guanka = Data.guanka;// 上一场打的是最高关卡
		tap(650, 160);// 计时模式
		waitScene(MyCanvas.GAME_JISHI);
		assertTrue(MyCanvas.gm instanceof Game);

		waitFor("foe in reach", () -> Game.game.getFoe_pond().size() >= 1
				&& Game.game.getFoe_pond().get(0).getX() < 650, 20000);
		SuperFoe f = Game.game.getFoe_pond().get(0);
		int hp = f.HP;
		f.miss = f.block = -1;// 不闪避、不格挡：符咒只扣一次血，这一次要打中
		tap(745, 170);// 道具栏：毒之符咒，法阵出现在(300,200)
		drag(300, 200, f);
		waitFor("poison hurts the foe", () -> f.HP < hp, 10000);
		// The stock is written shortly after use, hence a wait rather than a direct check.
		waitFor("stock saved", () -> MyRecord.getInstance().readInt(Data.STR_GAMEITEM_ZHONG_DU) == 0, 2000);
		// foeMaxCont is 1, yet a second foe comes, because timed mode goes past the stage's count.
		waitFor("foes keep coming", () -> GameData.foe_shu >= 2, 20000);

		// 3分钟的计时快到了
		Field t = Game.class.getDeclaredField("time_cont");
		t.setAccessible(true);
		// The clock is set just short of JISHI_TIME, so the pump runs it out without a
		// three-minute wait.
		t.setInt(Game.game, Game.JISHI_TIME - 24);
		pump(3000);
		shot("timed-end");
		// Running out of time leaves stage 15 in memory and in the record.
		assertEquals(15, Data.guanka);
		assertEquals(15, MyRecord.getInstance().readInt(Data.guanka_str));
		tap(400, 240);
		waitScene(MyCanvas.SELECT_DI1);
	}
}
