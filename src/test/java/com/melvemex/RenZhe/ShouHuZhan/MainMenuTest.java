package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.melvemex.RenZhe.ShouHuZhan.game.Select;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** G2: the main menu's music switch, start button (to the stage map and back) and exit confirmation. */
public class MainMenuTest extends GameTestSupport {
	@Test
	public void menuButtonsWork() throws Exception {
		toMenu();
		closeDaily();
		tap(60, 430); // settings button fans out music, feedback and settings
		pump(1000);
		// This tap only hits once the fan-out has finished. Music off clears both the overall
		// switch and the background one.
		tap(60, 320); // music off
		assertFalse(MediaManager.getInstance().isAllOpen());
		assertFalse(MediaManager.getInstance().isBlnOpenBgSound());

		tap(400, 250); // start
		waitScene(MyCanvas.SELECT);
		assertTrue(MyCanvas.gm instanceof Select);
		tap(45, 38); // the map's back button
		waitScene(MyCanvas.MENU);
		// The exit button is tapped only after the buttons have settled.
		pump(1500); // buttons fly in

		tap(740, 430); // exit asks first: cancel stays, confirm leaves
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(exit).getMessage());
		// Cancel must keep the activity running; only the positive button finishes it.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		pump(100);
		assertFalse(exit.isShowing());
		assertFalse(a.isFinishing());
		tap(740, 430);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		pump(100);
		assertTrue(a.isFinishing());
	}
}
