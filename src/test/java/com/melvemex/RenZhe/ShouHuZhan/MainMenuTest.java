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

/** G2: the main menu's music switch, exit confirmation and start button (to the stage map). */
public class MainMenuTest extends GameTestSupport {
	@Test
	public void menuButtonsWork() throws Exception {
		toMenu();
		closeDaily();
		shot("menu");
		tap(60, 430); // settings button fans out music, feedback and settings
		pump(1000);
		shot("menu-set");
		tap(60, 320); // music off
		assertFalse(MediaManager.getInstance().isAllOpen());
		assertFalse(MediaManager.getInstance().isBlnOpenBgSound());

		tap(740, 430); // exit asks first
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("确认退出吗？", shadowOf(exit).getMessage());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(exit.isShowing());

		tap(400, 250); // start
		waitScene(MyCanvas.SELECT);
		assertTrue(MyCanvas.gm instanceof Select);
		shot("select");
	}
}
