/*
 * Builds the sprite set shared by FoeLv2 enemies. dizhonghai.png is cut into eight equal columns:
 * the first four become the walk frames and the last four the attack frames. The shadow is the
 * bottom third of the common shadow image, and zhongxue.png is cut into nine columns for the blood
 * frames. Column widths use integer division, so leftover pixels at the right edge are dropped.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv2res {
	public LImage[] image_move;
	public LImage[] image_hit;
	public LImage image_yingzi;
	public LImage[] image_dxue;
	public FoeLv2res() {
		LImage image = LImage.createImage("/assets/gameing/dizhonghai.png");
		image_move = new LImage[4];
		image_move[0] = LImage.createImage(image, 0, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_move[1] = LImage.createImage(image, image.getWidth() >> 3, 0,
				image.getWidth() >> 3, image.getHeight(), 0);
		image_move[2] = LImage.createImage(image,
				(image.getWidth() >> 3) * 2, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_move[3] = LImage.createImage(image,
				(image.getWidth() >> 3) * 3, 0, image.getWidth() >> 3,
				image.getHeight(), 0);

		// FoeLv2 indexes these arrays with donghuaIndex >> 1 up to 3, so each must hold four
		// frames.
		image_hit = new LImage[4];
		image_hit[0] = LImage.createImage(image,
				(image.getWidth() >> 3) * 4, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_hit[1] = LImage.createImage(image,
				(image.getWidth() >> 3) * 5, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_hit[2] = LImage.createImage(image,
				(image.getWidth() >> 3) * 6, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_hit[3] = LImage.createImage(image,
				(image.getWidth() >> 3) * 7, 0, image.getWidth() >> 3,
				image.getHeight(), 0);
		image_yingzi = LImage.createImage(MyImages_Game.mig.image_yingzi, 0,
				MyImages_Game.mig.image_yingzi.getHeight() / 3 * 2,
				MyImages_Game.mig.image_yingzi.getWidth(),
				MyImages_Game.mig.image_yingzi.getHeight() / 3, 0);
		image = LImage.createImage("/assets/gameing/zhongxue.png");
		// Nine frames cover indexes 0..8, which FoeLv2 computes from del_cont while dying.
		image_dxue=new LImage[9];
		for (int i=0;i<image_dxue.length;i++){
			image_dxue[i]=LImage.createImage(image, image.getWidth()/9*i, 0, image.getWidth()/9, image.getHeight(), 0);
		}
	}

	public void gc() {

	}
}
