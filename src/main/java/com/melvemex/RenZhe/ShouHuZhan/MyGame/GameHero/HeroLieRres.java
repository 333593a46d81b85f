/*
 * Loads the hero's bullet and skill images into static fields shared by every instance; the null
 * check on image_mthit turns later calls into no-ops.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoLRJN;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroLieRres {
	public static GenZongDanDaoLRJN gzddlrjn;

	public static LImage image_JNhit0;

	public static LImage image_mthit;

	public static LImage[] image_mthitover;

	public static void load() {
		if (image_mthit == null) {
			image_mthit = LImage.createImage("/assets/gameing/lrhit.png");
			LImage Other = LImage.createImage("/assets/gameing/mthitover.png");
			// Cuts the sheet into four equal-width frames, left to right; a 200-pixel-wide sheet
			// gives 50-pixel frames at x 0, 50, 100 and 150.
			image_mthitover = new LImage[4];

			image_mthitover[0] = LImage.createImage(Other, 0, 0,
					Other.getWidth() >> 2, Other.getHeight(), 0);
			image_mthitover[1] = LImage.createImage(Other,
					(Other.getWidth() >> 2), 0, Other.getWidth() >> 2, Other
							.getHeight(), 0);
			image_mthitover[2] = LImage.createImage(Other,
					(Other.getWidth() >> 1), 0, Other.getWidth() >> 2, Other
							.getHeight(), 0);
			image_mthitover[3] = LImage.createImage(Other, ((Other
					.getWidth() >> 2) * 3), 0, Other.getWidth() >> 2, Other
					.getHeight(), 0);

			image_JNhit0 = LImage.createImage("/assets/gameing/eyu.png");

		}
	}

}
