/*
 * Loads the fire hero's projectile frames once and caches them in static arrays that every HeroFaS
 * shares. fshit.png is cut into six equal-width columns: columns 0 and 1 become the flight frames,
 * and columns 2 to 5 become the hit-end frames.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroFaSres {
	public static LImage[] image_mthit;
	public static LImage[] image_mthitover;
	public static void load(){
		// The null check lets each hero's init call load without reloading the images.
		if (image_mthit == null) {
			image_mthit = new LImage[2];
			LImage image = LImage.createImage("/assets/gameing/fshit.png");
			image_mthit[0] = LImage.createImage(image, 0, 0, image
					.getWidth() / 6, image.getHeight(), 0);
			// For a 360-pixel-wide sheet, frames are 60 pixels wide and flight frame 1 starts at x
			// 60.
			image_mthit[1] = LImage.createImage(image, image.getWidth() / 6,
					0, image.getWidth() / 6, image.getHeight(), 0);
			image_mthitover = new LImage[4];
			image_mthitover[0] = LImage.createImage(image,
					image.getWidth() / 6 * 2, 0, image.getWidth() / 6, image
							.getHeight(), 0);
			image_mthitover[1] = LImage.createImage(image,
					image.getWidth() / 6 * 3, 0, image.getWidth() / 6, image
							.getHeight(), 0);
			image_mthitover[2] = LImage.createImage(image,
					image.getWidth() / 6 * 4, 0, image.getWidth() / 6, image
							.getHeight(), 0);
			image_mthitover[3] = LImage.createImage(image,
					image.getWidth() / 6 * 5, 0, image.getWidth() / 6, image
							.getHeight(), 0);
		}
	}
}
