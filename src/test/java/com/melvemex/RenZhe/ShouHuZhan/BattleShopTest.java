/*
 * Checks the battle shop under the GameTestSupport harness: the player starts stage 3 with 3000
 * gold saved, opens the shop from the battle and buys three items through confirm dialogs, the
 * gold dropping by 100, 800 and 1000 to 1100. saved() seeds the records before start-up, buy()
 * taps and confirms, and Back returns from the shop to the battle.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.MyShop;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * G8: the shop opened from the battle's gold button (state 10): a second hero skill (100 gold), auto
 * repair (800) and repair speed (1000) are bought through Activity's dialogs and saved; Back closes it.
 */
public class BattleShopTest extends GameTestSupport {
	/**
	 * The dialog the previous buy confirmed, so each buy can prove its tap opened a new one.
	 */
	private AlertDialog last;

	@Override
	protected void saved() {
		MyRecord r = MyRecord.getInstance();
		r.saveInt(Data.guanka_str, 3);
		r.saveInt(Data.str_money, 3000);
		// The first slot is already 1, so the purchase below sets the second: {1, 1, 0, 0, 0, 0}.
		r.saveInt(Data.str_jineng, new int[] { 1, 0, 0, 0, 0, 0 });// 首次免费开启已用过
	}

	private static int money() {
		return MyEncryption.getInt(GameData.money);
	}

	/** Taps a shop button and confirms the dialog it opens. */
	private void buy(int x, int y) throws InterruptedException {
		tap(x, y);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(last, d);
		last = d;
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the game apply the purchase before the caller checks the gold.
		pump(300);
	}

	@Test
	public void upgradesSpendGoldAndAreSaved() throws Exception {
		toStageMap();
		startStage(165, 190);
		assertEquals(3000, money());

		tap(130, 440);// 金币按钮：商店
		assertTrue(MyShop.bol_open_close);
		assertEquals(MyCanvas.GAME_SHOP, GameData.current_state);
		buy(370, 190);// 雷忍的技能
		assertEquals(2900, money());
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0 }, MyRecord.getInstance().getInitData(Data.str_jineng, new int[6]));

		tap(250, 95);// 道具页
		buy(350, 170);// 自动修复
		assertEquals(2100, money());
		assertEquals(1, MyRecord.getInstance().readInt("autolv"));
		buy(570, 160);// 修补提速
		assertEquals(1100, money());
		assertEquals(2, MyRecord.getInstance().readInt(Data.str_addhp));
		// The saved gold matches the total spent: 3000 - 100 - 800 - 1000 = 1100.
		assertEquals(1100, MyRecord.getInstance().readInt(Data.str_money));
		shot("battle-shop");

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pump(300);
		assertFalse(MyShop.bol_open_close);
		assertEquals(MyCanvas.GAME, GameData.current_state);
	}
}
