/*
 * Loads and caches two projectile sprite sheets in static fields shared by every HeroXiaoD; load
 * does work only while image_mthit is null. Each sheet is cut into eight equal strips stacked top
 * to bottom, and the top strip is also kept as the flight image.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroXiaoDres {
	public static LImage image_mthit; // 图像攻击
	public static LImage[] image_mthitover; // 图像
	public static LImage image_JNhit; // 图像攻击
	public static LImage[] image_JNhitover; // 图像
	public static void load() {
		if (image_mthit == null) {
			LImage sheet = LImage.createImage("/assets/gameing/xdhit.png");
			// The strip height uses integer division, so a 400 px sheet gives 50 px strips.
			image_mthit = LImage.createImage(sheet, 0, 0, sheet.getWidth(),
					sheet.getHeight() / 8, 0);
			image_mthitover = new LImage[8];
			for (int i = 0; i < image_mthitover.length; i++) {
				image_mthitover[i] = LImage.createImage(sheet, 0, sheet.getHeight()
						/ 8 * i, sheet.getWidth(), sheet.getHeight() / 8, 0);
			}
			sheet = LImage.createImage("/assets/gameing/XDniba.png");
			image_JNhit = LImage.createImage(sheet, 0, 0, sheet.getWidth(),
					sheet.getHeight() / 8, 0);
			image_JNhitover = new LImage[8];
			for (int i = 0; i < image_JNhitover.length; i++) {
				image_JNhitover[i] = LImage.createImage(sheet, 0, sheet.getHeight()
						/ 8 * i, sheet.getWidth(), sheet.getHeight() / 8, 0);
			}
		}
	}
}
