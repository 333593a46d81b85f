/*
 * Loads the hero's shot sprites once into static fields that every HeroMT shares, cutting each
 * sprite sheet into equal-width frames.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroMTres {
	public static LImage image_mthit, image_mtjn;
	public static LImage[] image_mthitover, image_mtjnEnd;

	public static void load() {
		// image_mthit doubles as the loaded flag, so later calls return at once.
		if (image_mthit == null) {
			LImage aaa = LImage.createImage("/assets/gameing/mthit.png");
			// mthit.png holds two images side by side: the left half for normal shots, the right
			// half for the skill.
			image_mthit = LImage.createImage(aaa, 0, 0, aaa.getWidth() >> 1,
					aaa.getHeight(), 0);
			image_mtjn = LImage.createImage(aaa, aaa.getWidth() >> 1, 0,
					aaa.getWidth() >> 1, aaa.getHeight(), 0);
			aaa = LImage.createImage("/assets/gameing/mthitover.png");
			image_mthitover = new LImage[4];
			// Quarters of mthitover.png: at width 200 the frames start at x 0, 50, 100 and 150.
			image_mthitover[0] = LImage.createImage(aaa, 0, 0,
					aaa.getWidth() >> 2, aaa.getHeight(), 0);
			image_mthitover[1] = LImage.createImage(aaa, aaa.getWidth() >> 2,
					0, aaa.getWidth() >> 2, aaa.getHeight(), 0);
			image_mthitover[2] = LImage.createImage(aaa, aaa.getWidth() >> 1,
					0, aaa.getWidth() >> 2, aaa.getHeight(), 0);
			image_mthitover[3] = LImage.createImage(aaa,
					(aaa.getWidth() >> 2) * 3, 0, aaa.getWidth() >> 2,
					aaa.getHeight(), 0);
			image_mtjnEnd = new LImage[5];
			aaa = LImage.createImage("/assets/gameing/dundi.png");
			for (int i = 0; i < image_mtjnEnd.length; i++) {
				// Five frames of width / 5; integer division drops any leftover pixels at the
				// right edge.
				image_mtjnEnd[i] = LImage.createImage(aaa, aaa.getWidth() / 5
						* i, 0, aaa.getWidth() / 5, aaa.getHeight(), 0);
			}
		}
	}
}
