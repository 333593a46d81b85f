package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * G4: with stage 12 reached and 2 sign-in days saved, chapter 2 stays locked (it needs stage 21 and 3 days)
 * while chapter 1 opens; there a cleared stage node tapped twice starts its battle.
 */
public class StageMapTest extends GameTestSupport {
	@Override
	protected void saved() {
		// leijiday is kept as a string, so it is saved with saveUTFs.
		MyRecord.getInstance().saveInt("guanka", 12);
		MyRecord.getInstance().saveUTFs("leijiday", "2");
	}

	@Test
	public void chaptersUnlockAndNodeStartsBattle() throws Exception {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1000);

		tap(425, 435); // chapter 2 in the mode carousel: locked
		AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(locked.isShowing());
		assertTrue(shadowOf(locked).getMessage().toString().contains("第二章"));
		locked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		pump(1000);
		// The refusal leaves the scene on the stage map.
		assertEquals(MyCanvas.SELECT, MyCanvas.select_scene);

		tap(335, 435); // chapter 1: open
		waitScene(MyCanvas.SELECT_DI1);
		pump(2500);
		tap(143, 339); // first stage of chapter 1: the arrow moves onto it
		pump(1000);
		assertEquals(MyCanvas.SELECT_DI1, MyCanvas.select_scene);
		// The first tap only moves the arrow; a second tap on the same node starts the battle.
		tap(143, 339); // again: its battle starts
		waitScene(MyCanvas.GAME);
		assertTrue(MyCanvas.gm instanceof Game);
		// Chapter 1's first node is stage 11.
		assertEquals(11, Data.this_guanka);
	}
}
