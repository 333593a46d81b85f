package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.game.MyMenu;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.junit.Test;

/** G1: the game starts, asks about music, shows the logo and reaches the main menu (README's start command). */
public class GameStartTest extends GameTestSupport {
	@Test
	public void startsToMainMenu() throws Exception {
		toMenu();
		assertTrue(MyCanvas.gm instanceof MyMenu);
		// toMenu answers the music prompt with music on.
		assertTrue(MediaManager.getInstance().isBlnOpenBgSound());
		// A non-empty PNG means a frame was drawn.
		assertTrue(shot("screen-menu").length() > 0);
	}
}
