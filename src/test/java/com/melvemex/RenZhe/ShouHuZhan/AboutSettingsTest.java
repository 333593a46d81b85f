package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.game.About;
import com.melvemex.RenZhe.ShouHuZhan.game.Exit;
import com.melvemex.RenZhe.ShouHuZhan.game.Help;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;

import org.junit.Test;

/** G3: settings (About) from the menu: the five switches flip and are saved under the keys start-up reads; share opens RenRen; Help and Exit scenes open. */
public class AboutSettingsTest extends GameTestSupport {
	@Test
	public void switchesSavedShareHelpExit() throws Exception {
		toMenu();
		closeDaily();
		// Coordinates are on the 800x480 game screen. tap() scales them to the view.
		tap(60, 430); // settings fan-out
		pump(1000);
		tap(140, 350); // settings scene
		waitScene(MyCanvas.ABOUT);
		assertTrue(MyCanvas.gm instanceof About);

		tap(660, 32); // switches tab
		pump(1500);
		MediaManager mm = MediaManager.getInstance();
		// The switches in the order they stand on the tab, from top to bottom.
		boolean[] before = { mm.isBlnOpenBgSound(), mm.isBlnOpenEffectSound(), GameData.bol_TeXiao, Data.bolFps, Data.bolPaint };
		for (int i = 0; i < 5; i++) {
			// Rows are 72 px apart: y is 125, 197, 269, 341 and 413.
			tap(460, 125 + 72 * i);
		}
		boolean[] now = { mm.isBlnOpenBgSound(), mm.isBlnOpenEffectSound(), GameData.bol_TeXiao, Data.bolFps, Data.bolPaint };
		// read back as MyCanvas's start-up thread does
		String[] keys = { "stryinyue", "stryinxiao", "strtexiao", "strzhenlv", "strrizhi" };
		for (int i = 0; i < 5; i++) {
			assertEquals(keys[i], !before[i], now[i]);
			// The old value is the default, so a key that was never saved returns before[i] and
			// fails.
			assertEquals(keys[i], now[i], MyRecord.getInstance().getInitData(keys[i], before[i]));
		}

		tap(500, 32); // share tab
		pump(1500);
		tap(410, 255);
		assertEquals(RenRenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// Help and Exit are opened by setting the display directly, not by taps.
		MyCanvas.mc.setMyDisplay(MyCanvas.HELP);
		waitScene(MyCanvas.HELP);
		assertTrue(MyCanvas.gm instanceof Help);
		tap(750, 440); // its close corner
		waitScene(MyCanvas.MENU);
		MyCanvas.mc.setMyDisplay(MyCanvas.EXIT);
		waitScene(MyCanvas.EXIT);
		assertTrue(MyCanvas.gm instanceof Exit);
	}
}
