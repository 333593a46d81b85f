/*
 * Produces a square rounded-corner copy of a bitmap by masking it with a rounded rectangle.
 */
package com.meltavex.mobile.tinyclient.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片工具
 */
public class ImageUtils {

	/**
	 * 把图片缩放成size x size的圆角图片
	 * 
	 * @param ratio 圆角半径占半边长的比例，1为圆形
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float ratio, int size) {
		if (bitmap == null || size <= 0) {
			return bitmap;
		}
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF rect = new RectF(0, 0, size, size);
		// For size 100, ratio 1 gives r 50 and a circle, and ratio 0.2 gives r 10.
		float r = ratio * size / 2;
		canvas.drawRoundRect(rect, r, r, paint);
		// SRC_IN keeps the image only where the rounded shape was drawn; the whole source is
		// stretched to size by size.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				rect, paint);
		return output;
	}
}
