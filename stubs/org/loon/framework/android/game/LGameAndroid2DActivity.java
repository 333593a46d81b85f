/*
 * Stand-in for the LGame engine's Android activity (org.loon.framework.android.game), not the real
 * library: only the members this game calls, written from its callers.
 */
package org.loon.framework.android.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.graphics.CanvasScreen;

/**
 * Host activity: onCreate runs onMain() once, the game then sets and shows its screen. Pause and
 * resume reach onGamePaused/onGameResumed once onMain has run.
 */
public abstract class LGameAndroid2DActivity extends Activity {

	private static Context context;
	private static Method currentApplication;
	private static int maxWidth, maxHeight;

	private CanvasScreen screen;
	private boolean mainDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext() != null ? getApplicationContext() : this;
		onMain();
		mainDone = true;
	}

	/** The game's entry point, run once on the UI thread at creation. */
	public abstract void onMain();

	/** Landscape (true) or portrait full-screen window without a title bar. */
	public void initialization(boolean landscape) {
		setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** The size, in pixels, of the frames the screen paints. */
	public void maxScreen(int w, int h) {
		maxWidth = w;
		maxHeight = h;
	}

	public void setScreen(CanvasScreen screen) {
		this.screen = screen;
	}

	/** Shows the screen set by setScreen as this activity's content. */
	public void showScreen() {
		setContentView(screen.createView(this));
	}

	/** A two-button dialog on the UI thread: OK calls clicked(), cancel or dismissal cancled(). */
	public void showAndroidAlert(final LInput.ClickListener listener, final String title,
			final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(LGameAndroid2DActivity.this).setTitle(title).setMessage(message)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.clicked();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.cancled();
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								listener.cancled();
							}
						}).show();
			}
		});
	}

	public void onGamePaused() {
	}

	public void onGameResumed() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mainDone) {
			onGamePaused();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mainDone) {
			onGameResumed();
		}
	}

	/**
	 * Stops the frames. A subclass's finish() may not finish, so when the game calls onDestroy
	 * itself (the activity is not finishing yet) the activity is finished here for real.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (screen != null) {
			screen.stop();
		}
		if (!isFinishing() && !isChangingConfigurations()) {
			super.finish();
		}
	}

	/**
	 * The running application's context, for assets and private files (also before any activity
	 * ran); the last activity's if the application cannot be asked.
	 */
	public static Context getContext() {
		try {
			if (currentApplication == null) {
				currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
			}
			Object app = currentApplication.invoke(null);
			if (app != null) {
				return (Context) app;
			}
		} catch (Exception e) {
			// fall back to the activity's context
		}
		if (context == null) {
			throw new IllegalStateException("no application context");
		}
		return context;
	}

	/** Width given to maxScreen, or 0 before it. */
	public static int getMaxWidth() {
		return maxWidth;
	}

	/** Height given to maxScreen, or 0 before it. */
	public static int getMaxHeight() {
		return maxHeight;
	}
}
