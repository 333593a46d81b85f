package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.ApiStubServer;

/**
 * Test helper: starts the launcher Activity (the game's frame thread runs for real) against the
 * stand-in server, and taps the 800x480 screen as a player would. Each test class runs in its own
 * JVM (see pom.xml), because the game keeps its state in statics and its frame thread never ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestSupport {
	protected ApiStubServer server;
	protected Activity a;

	@Before
	public void startGame() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		server = ApiStubServer.start();
		saved();
		a = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** What a previous run of the app left in its records (written before start-up reads them); none by default. */
	protected void saved() throws Exception {
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets the frame thread and the UI thread run for about ms milliseconds. */
	protected void pump(int ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
	}

	protected void waitFor(String what, BooleanSupplier c, int ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; !c.getAsBoolean() && System.currentTimeMillis() < end;) {
			pump(50);
		}
		assertTrue("timed out waiting for " + what, c.getAsBoolean());
	}

	/** A tap at (x, y) of the 800x480 game screen, given to the view as its touch pixels. */
	protected void tap(int x, int y) throws InterruptedException {
		double sx = a.mc.getWidth() / 800.0, sy = a.mc.getHeight() / 480.0;
		a.mc.pointerPressed(x * sx + 0.5, y * sy + 0.5);
		pump(120);
		a.mc.pointerReleased(x * sx + 0.5, y * sy + 0.5);
		pump(200);
	}

	/** Waits until the scene v is current and its transition is over. */
	protected void waitScene(int v) throws InterruptedException {
		waitFor("scene " + v, () -> MyCanvas.select_scene == v && !MyCanvas.booldonghua && MyCanvas.boolrepaint, 20000);
		pump(300);
	}

	protected frmMainDialog dialog() {
		return a.mc.getDialogs();
	}

	/** Start-up as a player goes through it: loading, music prompt (music on), logo, main menu. */
	protected void toMenu() throws InterruptedException {
		waitFor("music prompt", () -> dialog() != null, 30000);
		tap(250, 330);
		waitFor("logo", () -> dialog() == null, 5000);
		pump(1500);
		waitFor("main menu", () -> {
			if (GameData.current_state == MyCanvas.MENU) {
				return true; // no further tap: it would land on the menu (or the sign-in panel's button)
			}
			try {
				tap(400, 240);
			} catch (InterruptedException e) {
				return false;
			}
			return GameData.current_state == MyCanvas.MENU;
		}, 20000);
		waitScene(MyCanvas.MENU);
	}

	/** Closes the daily sign-in panel that start-up opens over the menu (its X button). */
	protected void closeDaily() throws InterruptedException {
		waitFor("daily sign-in panel", () -> dialog() != null, 10000);
		waitFor("panel closed", () -> {
			if (dialog() == null) {
				return true;
			}
			try {
				tap(775, 25);
			} catch (InterruptedException e) {
				return false;
			}
			return dialog() == null;
		}, 10000);
	}

	/** From start-up to the prologue's stage map: menu, sign-in panel closed, the map opened. */
	protected void toStageMap() throws InterruptedException {
		toMenu();
		closeDaily();
		tap(400, 250);
		waitScene(MyCanvas.SELECT);
		pump(1500);
	}

	/** Taps a stage node of the prologue map twice: its battle starts. */
	protected void startStage(int x, int y) throws InterruptedException {
		tap(x, y);
		pump(800);
		tap(x, y);
		waitScene(MyCanvas.GAME);
	}

	/** Writes the last frame to target/<name>.png. */
	protected File shot(String name) throws Exception {
		pump(200);
		Bitmap f = a.mc.getFrame();
		File out = new File("target", name + ".png");
		try (FileOutputStream o = new FileOutputStream(out)) {
			f.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return out;
	}
}
