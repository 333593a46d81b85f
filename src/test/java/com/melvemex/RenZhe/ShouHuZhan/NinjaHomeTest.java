package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.game.MyHome;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** G10: ninja home from the stage map: level up, spend a stat point, enhance attack for 2 crystals, reset for 5 (refused when short); all saved. */
public class NinjaHomeTest extends GameTestSupport {
	@Override
	protected void saved() {
		// hero 0 (sand ninja) at level 1 with the 25 exp it needs for level 2 and one stat point; 10 crystals
		MyRecord.getInstance().saveInt("herodata0", new int[] { 25, 1, 0, 0, 100, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0 });
		// Key "a" holds the crystal count, read back below as 3.
		MyRecord.getInstance().saveInt("a", 10);
	}

	/**
	 * Every paid or point action asks first. This waits for the dialog, presses OK, then lets the
	 * change land.
	 */
	private void confirm() throws InterruptedException {
		pump(200);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		pump(300);
	}

	@Test
	public void levelPointsEnhanceResetSaved() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		tap(759, 40); // ninja home
		waitScene(MyCanvas.HOME);
		assertTrue(MyCanvas.gm instanceof MyHome);
		// hero is the array the game updates, so each later check sees the change.
		int[] hero = GameData.heroData[0];

		tap(471, 94); // level up: level 2, exp spent, one more stat point
		assertEquals(2, hero[1]);
		assertEquals(0, hero[0]);
		assertEquals(2, hero[8]);

		tap(345, 200); // + normal attack point
		confirm();
		assertEquals(1, hero[8]);
		assertEquals(1, hero[9]);

		tap(510, 200); // enhance normal attack
		confirm();
		// 10 - 2 = 8 crystals.
		assertEquals("8", GameData.zuanShiConst);
		assertEquals(15, GameData.HIT[0]);

		tap(601, 94); // reset: points back, 5 crystals
		confirm();
		// 8 - 5 = 3 crystals. The spent point comes back: 2 unspent, 0 in attack.
		assertEquals("3", GameData.zuanShiConst);
		assertEquals(2, hero[8]);
		assertEquals(0, hero[9]);
		tap(345, 200); // spend a point, then a reset with 3 crystals is refused
		confirm();
		tap(601, 94);
		confirm();
		// The refusal notice stays up, nothing is charged, and the point stays spent.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // "水晶不足"
		assertEquals("3", GameData.zuanShiConst);
		assertEquals(1, hero[9]);

		// read back as start-up and the stage map do
		assertArrayEquals(hero, MyRecord.getInstance().getInitData("herodata0", new int[15]));
		assertEquals(3, MyRecord.getInstance().getInitData("a", 0));
		assertEquals(15, MyRecord.getInstance().getInitData("pthit", new int[6])[0]);
	}
}
