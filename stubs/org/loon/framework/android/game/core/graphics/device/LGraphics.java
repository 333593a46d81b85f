/*
 * Stand-in for the LGame engine's graphics (org.loon.framework.android.game), not the real library:
 * only the members this game calls, written from its callers. Draws on an android.graphics.Canvas.
 */
package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;

/**
 * Drawing into a bitmap. Anchors are J2ME-style bits (HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8,
 * TOP 16, BOTTOM 32); drawString/drawChar without an anchor place y on the baseline. setColor takes
 * RGB (the top byte is ignored); opacity comes from setAlpha/setAlphaValue.
 */
public class LGraphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int TOP = 16;
	private static final int RIGHT = 8;
	private static final int BOTTOM = 32;

	private final Canvas canvas;
	private final int width, height;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect srcRect = new Rect();
	private final RectF rect = new RectF();
	private int rgb;
	private int alpha = 255;
	private LFont font;
	private Rect clip;

	public LGraphics(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
		canvas.setDensity(Bitmap.DENSITY_NONE);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(3);
		setFont(20);
		applyColor();
	}

	// ---- state ----

	/** 0xRRGGBB; a top byte is ignored. */
	public void setColor(int color) {
		rgb = color & 0xFFFFFF;
		applyColor();
	}

	/** Opacity: 1.0 or less is a fraction (1.0 opaque), above 1 a value out of 255. */
	public void setAlpha(float a) {
		setAlphaValue(a <= 1f ? Math.round(a * 255) : (int) a);
	}

	/** Opacity 0 to 255. */
	public void setAlphaValue(int a) {
		alpha = Math.max(0, Math.min(255, a));
		applyColor();
	}

	private void applyColor() {
		paint.setColor(0xFF000000 | rgb);
		paint.setAlpha(alpha);
		arcPaint.setColor(0xFF000000 | rgb);
		arcPaint.setAlpha(alpha);
	}

	/** The system font at size pixels. */
	public void setFont(int size) {
		setFont(LFont.getFont(size));
	}

	public void setFont(LFont f) {
		font = f;
		paint.setTextSize(f.getSize());
	}

	public LFont getFont() {
		return font;
	}

	/** The paint used for text (measureText matches the current font). */
	public Paint getPaint() {
		return paint;
	}

	/** Replaces the clip: later drawing shows only inside (x, y, w, h). */
	public void setClip(int x, int y, int w, int h) {
		if (x <= 0 && y <= 0 && x + w >= width && y + h >= height) {
			clip = null;
		} else {
			clip = new Rect(x, y, x + w, y + h);
		}
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	/** Rotates later drawing by degrees (clockwise) about (px, py). */
	public void rotate(float degrees, float px, float py) {
		canvas.rotate(degrees, px, py);
	}

	private int begin() {
		if (clip == null) {
			return -1;
		}
		int count = canvas.save();
		canvas.clipRect(clip);
		return count;
	}

	private void end(int count) {
		if (count >= 0) {
			canvas.restoreToCount(count);
		}
	}

	// ---- images ----

	public void drawImage(LImage img, int x, int y) {
		drawImage(img, x, y, TOP | LEFT);
	}

	public void drawImage(LImage img, int x, int y, int anchor) {
		Bitmap b = img.getBitmap();
		if ((anchor & HCENTER) != 0) {
			x -= b.getWidth() / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= b.getWidth();
		}
		if ((anchor & VCENTER) != 0) {
			y -= b.getHeight() / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= b.getHeight();
		}
		int c = begin();
		canvas.drawBitmap(b, x, y, paint);
		end(c);
	}

	/** Draws the region (sx, sy, sw, sh) of img stretched over (dx, dy, dw, dh). */
	public void drawImage(LImage img, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh) {
		srcRect.set(sx, sy, sx + sw, sy + sh);
		rect.set(dx, dy, dx + dw, dy + dh);
		int c = begin();
		canvas.drawBitmap(img.getBitmap(), srcRect, rect, paint);
		end(c);
	}

	// ---- text ----

	/** Text with y on its baseline. */
	public void drawString(String s, int x, int y) {
		int c = begin();
		canvas.drawText(s, x, y, paint);
		end(c);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		float fx = x, fy = y;
		if ((anchor & HCENTER) != 0) {
			fx -= paint.measureText(s) / 2;
		} else if ((anchor & RIGHT) != 0) {
			fx -= paint.measureText(s);
		}
		if ((anchor & VCENTER) != 0) {
			fy -= (fm.ascent + fm.descent) / 2;
		} else if ((anchor & BOTTOM) != 0) {
			fy -= fm.descent;
		} else if ((anchor & TOP) != 0 || anchor == 0) {
			fy -= fm.ascent;
		}
		int c = begin();
		canvas.drawText(s, fx, fy, paint);
		end(c);
	}

	/** A character with y on its baseline. */
	public void drawChar(char ch, int x, int y) {
		drawString(String.valueOf(ch), x, y);
	}

	// ---- shapes ----

	public void fillRect(int x, int y, int w, int h) {
		rect.set(x, y, x + w, y + h);
		int c = begin();
		canvas.drawRect(rect, paint);
		end(c);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		rect.set(x, y, x + w, y + h);
		int c = begin();
		canvas.drawRoundRect(rect, arcW / 2f, arcH / 2f, paint);
		end(c);
	}

	public void fillOval(int x, int y, int w, int h) {
		rect.set(x, y, x + w, y + h);
		int c = begin();
		canvas.drawOval(rect, paint);
		end(c);
	}

	/**
	 * The outline of an arc of the oval in (x, y, w, h); angles in degrees, 0 at three o'clock,
	 * positive counter-clockwise.
	 */
	public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		rect.set(x, y, x + w, y + h);
		int c = begin();
		canvas.drawArc(rect, -startAngle, -arcAngle, false, arcPaint);
		end(c);
	}

	/** Fills the polygon of the first n points. */
	public void fillPolygon(int[] xs, int[] ys, int n) {
		Path p = new Path();
		p.moveTo(xs[0], ys[0]);
		for (int i = 1; i < n; i++) {
			p.lineTo(xs[i], ys[i]);
		}
		p.close();
		int c = begin();
		canvas.drawPath(p, paint);
		end(c);
	}
}
