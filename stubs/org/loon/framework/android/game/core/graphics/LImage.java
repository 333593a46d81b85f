/*
 * Stand-in for the LGame engine's image (org.loon.framework.android.game), not the real library:
 * only the members this game calls, written from its callers. Backed by an android.graphics.Bitmap.
 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class LImage {

	/** J2ME-style transform of createImage(src,x,y,w,h,transform): mirror left-right. */
	private static final int TRANS_MIRROR = 2;

	private Bitmap bitmap;
	private LGraphics graphics;

	public LImage(int w, int h) {
		this(w, h, true);
	}

	/** A blank image, transparent or else opaque black. */
	public LImage(int w, int h, boolean transparent) {
		this(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		if (!transparent) {
			bitmap.eraseColor(Color.BLACK);
		}
	}

	/** A copy of another image. */
	public LImage(LImage src) {
		this(src.bitmap.copy(Bitmap.Config.ARGB_8888, true));
	}

	private LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		bitmap.setDensity(Bitmap.DENSITY_NONE);
	}

	/** Loads "/assets/dir/name.png" (or "dir/name.png") from the app's assets. */
	public static LImage createImage(String path) {
		String name = path;
		if (name.startsWith("/assets/")) {
			name = name.substring("/assets/".length());
		} else if (name.startsWith("/")) {
			name = name.substring(1);
		}
		try (InputStream in = LGameAndroid2DActivity.getContext().getAssets().open(name)) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			if (b == null) {
				throw new IOException("not an image");
			}
			return new LImage(b);
		} catch (IOException e) {
			throw new RuntimeException("LImage: cannot load " + path, e);
		}
	}

	/** Decodes encoded image bytes (PNG, JPEG...). */
	public static LImage createImage(byte[] data, int off, int len) {
		Bitmap b = BitmapFactory.decodeByteArray(data, off, len);
		if (b == null) {
			throw new IllegalArgumentException("LImage: cannot decode image data");
		}
		return new LImage(b);
	}

	public static LImage createImage(int w, int h, boolean transparent) {
		return new LImage(w, h, transparent);
	}

	/** The region (x,y,w,h) of src; transform 2 mirrors it left-right, 0 keeps it as is. */
	public static LImage createImage(LImage src, int x, int y, int w, int h, int transform) {
		Matrix m = new Matrix();
		if (transform == TRANS_MIRROR) {
			m.setScale(-1, 1);
		}
		return new LImage(Bitmap.createBitmap(src.bitmap, x, y, w, h, m, false));
	}

	/** A new image holding this one stretched to w x h. */
	public LImage scaledInstance(int w, int h) {
		return new LImage(Bitmap.createScaledBitmap(bitmap, w, h, true));
	}

	/** Graphics that draw into this image (one per image, kept with its state). */
	public synchronized LGraphics getLGraphics() {
		if (graphics == null) {
			if (!bitmap.isMutable()) {
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				bitmap.setDensity(Bitmap.DENSITY_NONE);
			}
			graphics = new LGraphics(bitmap);
		}
		return graphics;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
