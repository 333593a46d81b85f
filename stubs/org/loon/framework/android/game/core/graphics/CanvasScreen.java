/*
 * Stand-in for the LGame engine's canvas screen (org.loon.framework.android.game), not the real
 * library: only the members this game calls, written from its callers.
 */
package org.loon.framework.android.game.core.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * A screen the game paints into. repaint() (from any thread) paints one frame through
 * paint(LGraphics) into an off-screen bitmap of the maxScreen size, then the view shows that frame
 * stretched over itself. The view's touches reach the pointer methods in view pixels.
 */
public abstract class CanvasScreen {

	private final Object paintLock = new Object();
	private final Object frameLock = new Object();
	private final Bitmap[] frames = new Bitmap[2];
	private final LGraphics[] graphics = new LGraphics[2];
	private int shown = -1;
	private volatile View view;
	private volatile boolean stopped;

	public abstract void paint(LGraphics g);

	public void pointerPressed(double x, double y) {
	}

	public void pointerMove(double x, double y) {
	}

	public void pointerReleased(double x, double y) {
	}

	/** Width of the view, or the maxScreen width before layout. */
	public int getWidth() {
		View v = view;
		if (v != null && v.getWidth() > 0) {
			return v.getWidth();
		}
		int w = LGameAndroid2DActivity.getMaxWidth();
		return w > 0 ? w : 800;
	}

	/** Height of the view, or the maxScreen height before layout. */
	public int getHeight() {
		View v = view;
		if (v != null && v.getHeight() > 0) {
			return v.getHeight();
		}
		int h = LGameAndroid2DActivity.getMaxHeight();
		return h > 0 ? h : 480;
	}

	/** Paints a frame now, on the calling thread, and has the view show it. */
	public void repaint() {
		synchronized (paintLock) {
			if (!stopped) {
				paintFrame();
			}
		}
		View v = view;
		if (v != null) {
			v.postInvalidate();
		}
	}

	private void paintFrame() {
		int w = LGameAndroid2DActivity.getMaxWidth() > 0 ? LGameAndroid2DActivity.getMaxWidth() : getWidth();
		int h = LGameAndroid2DActivity.getMaxHeight() > 0 ? LGameAndroid2DActivity.getMaxHeight() : getHeight();
		int next = shown == 0 ? 1 : 0;
		if (frames[next] == null || frames[next].getWidth() != w || frames[next].getHeight() != h) {
			frames[next] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			graphics[next] = new LGraphics(frames[next]);
		}
		paint(graphics[next]);
		synchronized (frameLock) {
			shown = next;
		}
	}

	/** The last frame painted, or null before the first one. */
	public Bitmap getFrame() {
		synchronized (frameLock) {
			return shown < 0 ? null : frames[shown];
		}
	}

	/** The view that shows this screen's frames, made once for the host activity. */
	public View createView(Context context) {
		View v = new ScreenView(context);
		view = v;
		return v;
	}

	/** Frames are no longer painted after this (the host is going away). */
	public void stop() {
		stopped = true;
	}

	private class ScreenView extends View {
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Rect dst = new Rect();

		ScreenView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			synchronized (frameLock) {
				if (shown >= 0) {
					dst.set(0, 0, getWidth(), getHeight());
					canvas.drawBitmap(frames[shown], null, dst, paint);
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(e.getX(), e.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				pointerMove(e.getX(), e.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pointerReleased(e.getX(), e.getY());
				break;
			default:
				break;
			}
			return true;
		}
	}
}
