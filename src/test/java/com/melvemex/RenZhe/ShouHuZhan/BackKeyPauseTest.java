package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** G13: Back closes the top panel, asks before leaving the menu and steps back per scene; pause and resume stop and restart canvas and music. */
public class BackKeyPauseTest extends GameTestSupport {
	/** One press of Back (down and up), then the half second the game ignores further presses. */
	private void back() throws InterruptedException {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// 700 ms leaves 200 ms past the ignore window, so the next press counts.
		pump(700);
	}

	@Test
	public void backPerSceneAndPauseResume() throws Exception {
		toMenu();
		waitFor("daily sign-in panel", () -> dialog() != null, 10000);
		pump(500);
		back(); // closes the panel, nothing else
		waitFor("panel closed", () -> dialog() == null, 5000);
		// The first Back only closes the panel and opens no exit dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		back(); // menu: exit confirmation
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("确认退出吗？", shadowOf(exit).getMessage());
		// Declining keeps the game on the menu for the rest of the test.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		pump(100);

		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		tap(759, 40);
		waitScene(MyCanvas.HOME);
		back(); // ninja home -> the stage map it came from
		waitScene(MyCanvas.SELECT);
		back(); // stage map -> menu
		waitScene(MyCanvas.MENU);

		// mp is the manager's private player, read by reflection.
		MediaPlayer music = ReflectionHelpers.getField(MediaManager.getInstance(), "mp");
		assertTrue(music.isPlaying());
		// The activity's own Instrumentation runs onPause and onResume as the framework would.
		Instrumentation inst = ReflectionHelpers.getField(a, "mInstrumentation");
		inst.callActivityOnPause(a);
		// bol_pause is private to the canvas and is read by reflection.
		assertTrue((Boolean) ReflectionHelpers.getField(a.mc, "bol_pause"));
		assertFalse(music.isPlaying());
		inst.callActivityOnResume(a);
		assertFalse((Boolean) ReflectionHelpers.getField(a.mc, "bol_pause"));
		assertTrue(music.isPlaying());
	}
}
