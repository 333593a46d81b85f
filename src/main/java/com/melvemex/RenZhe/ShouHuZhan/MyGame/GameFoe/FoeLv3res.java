/*
 * Builds the sprite set shared by FoeLv3 enemies from anyenan.png, split into ten equal columns.
 * Columns 4 to 9 become the six walk frames, and columns 0 to 3 become the four attack frames. The
 * shadow is the bottom third of the shared shadow image, and zhongxue.png is split into nine blood
 * frames for dying. Integer division drops any leftover pixels at the right edge.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv3res {
	public LImage[] image_move;
	public LImage[] image_hit;
	public LImage image_yingzi;
	public LImage[] image_dxue;
	public FoeLv3res() {
		LImage image = LImage.createImage("/assets/gameing/anyenan.png");
		// FoeLv3 derives its walk-cycle limit from this length, which gives animation indexes
		// 0..11.
		image_move = new LImage[6];
		image_move[0] = LImage.createImage(image, (image.getWidth()/10)*4, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_move[1] = LImage.createImage(image, (image.getWidth()/10)*5,0,
				image.getWidth()/10, image.getHeight(), 0);
		image_move[2] = LImage.createImage(image,
				(image.getWidth()/10)*6, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_move[3] = LImage.createImage(image,
				(image.getWidth()/10)*7, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_move[4] = LImage.createImage(image,
				(image.getWidth()/10)*8, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_move[5] = LImage.createImage(image,
				(image.getWidth()/10)*9, 0, image.getWidth()/10,
				image.getHeight(), 0);

		image_hit = new LImage[4];
		image_hit[0] = LImage.createImage(image,0, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_hit[1] = LImage.createImage(image, (image.getWidth()/10)*1, 0, image.getWidth()/10,
				image.getHeight(), 0);
		// width / 5 marks the start of the third column. It equals (width / 10) * 2 when the width
		// is a multiple of 10, and otherwise it can fall at most one pixel further right.
		image_hit[2] = LImage.createImage(image,
				image.getWidth()/5, 0, image.getWidth()/10,
				image.getHeight(), 0);
		image_hit[3] = LImage.createImage(image,
				(image.getWidth()/10)*3, 0, image.getWidth()/10,
				image.getHeight(), 0);
		
		image_yingzi = LImage.createImage(MyImages_Game.mig.image_yingzi, 0,
				MyImages_Game.mig.image_yingzi.getHeight() / 3 * 2,
				MyImages_Game.mig.image_yingzi.getWidth(),
				MyImages_Game.mig.image_yingzi.getHeight() / 3, 0);
		image = LImage.createImage("/assets/gameing/zhongxue.png");
		// FoeLv3's death countdown reaches only indexes 4..8 of these nine frames.
		image_dxue=new LImage[9];
		for (int i=0;i<image_dxue.length;i++){
			image_dxue[i]=LImage.createImage(image, image.getWidth()/9*i, 0, image.getWidth()/9, image.getHeight(), 0);
		}
	}

	public void gc() {

	}
}
