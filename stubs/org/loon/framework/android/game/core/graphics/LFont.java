/*
 * Stand-in for the LGame engine's font (org.loon.framework.android.game), not the real library:
 * only the members this game calls. The system font at a pixel size.
 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

public class LFont {

	private static final Map<Integer, LFont> FONTS = new HashMap<Integer, LFont>();

	private final int size;
	private final Paint paint;
	private final int height;

	private LFont(int size) {
		this.size = size;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		Paint.FontMetrics fm = paint.getFontMetrics();
		height = (int) Math.ceil(fm.descent - fm.ascent);
	}

	/** The system font at size pixels. */
	public static LFont getFont(int size) {
		synchronized (FONTS) {
			LFont f = FONTS.get(size);
			if (f == null) {
				f = new LFont(size);
				FONTS.put(size, f);
			}
			return f;
		}
	}

	/** Text size in pixels. */
	public int getSize() {
		return size;
	}

	/** Line height in pixels. */
	public int getHeight() {
		return height;
	}

	public int charWidth(char c) {
		synchronized (paint) {
			return (int) Math.ceil(paint.measureText(String.valueOf(c)));
		}
	}
}
