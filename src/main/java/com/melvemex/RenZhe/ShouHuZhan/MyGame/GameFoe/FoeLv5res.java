/*
 * Loads four sprite sheets and cuts each into equal-width frames laid side by side in one row: six
 * walking frames, five attack frames, ten death frames and nine frames from the qishi sheet. It
 * also takes one band of the shared shadow image. All slicing is done once in the constructor, and
 * the public arrays are then read directly by the code that draws these frames.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv5res {


	public LImage[] image_move;
	public LImage[] image_hit;
	public LImage[] image_dxue;
	
	public LImage image_yingzi;
	public LImage[] image_QSJN;
	public FoeLv5res() {
		LImage temp_im = LImage.createImage("/assets/gameing/qsmove.png");
		image_move = new LImage[6];
		// Frame width is the sheet width divided by the frame count, so a 600-pixel sheet gives
		// six frames starting at x 0, 100, ..., 500, each 100 wide; any leftover pixels on the
		// right are dropped.
		image_move[0] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 0, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		image_move[1] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 1, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		image_move[2] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 2, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		image_move[3] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 3, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		image_move[4] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 4, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		image_move[5] = LImage.createImage(temp_im, temp_im.getWidth()/6 * 5, 0, temp_im.getWidth()/6, temp_im.getHeight(), 0);
		
		temp_im = LImage.createImage("/assets/gameing/qshit.png");
		image_hit = new LImage[5];
		image_hit[0] = LImage.createImage(temp_im, temp_im.getWidth()/5 * 0, 0, temp_im.getWidth()/5, temp_im.getHeight(), 0);
		image_hit[1] = LImage.createImage(temp_im, temp_im.getWidth()/5 * 1, 0, temp_im.getWidth()/5, temp_im.getHeight(), 0);
		image_hit[2] = LImage.createImage(temp_im, temp_im.getWidth()/5 * 2, 0, temp_im.getWidth()/5, temp_im.getHeight(), 0);
		image_hit[3] = LImage.createImage(temp_im, temp_im.getWidth()/5 * 3, 0, temp_im.getWidth()/5, temp_im.getHeight(), 0);
		image_hit[4] = LImage.createImage(temp_im, temp_im.getWidth()/5 * 4, 0, temp_im.getWidth()/5, temp_im.getHeight(), 0);
		
		// Takes the middle third of the shared shadow image, so MyImages_Game.mig must already be
		// loaded; a 90-pixel-tall image gives the band from y 30 to y 60.
		image_yingzi = LImage.createImage(MyImages_Game.mig.image_yingzi,
				0, MyImages_Game.mig.image_yingzi.getHeight()/3,MyImages_Game.mig.image_yingzi.getWidth(), 
				MyImages_Game.mig.image_yingzi.getHeight()/3, 0);
		temp_im = LImage.createImage("/assets/gameing/dxue.png");
		image_dxue = new LImage[10];
		for(int i = 0; i < image_dxue.length; i++)
		{
			// Same equal-width slicing, but the divisor is the literal 10, so it must be kept
			// equal to the array length or the frames will be cut at the wrong places.
			image_dxue[i] = LImage.createImage(temp_im, temp_im.getWidth()/10 * i, 0, temp_im.getWidth()/10, temp_im.getHeight(), 0);
		}
		temp_im = LImage.createImage("/assets/gameing/qishi.png");
		image_QSJN = new LImage[9];
		for(int i = 0; i < image_QSJN.length; i++)
		{
			// The literal divisor 9 must likewise match the length of image_QSJN.
			image_QSJN[i] = LImage.createImage(temp_im, temp_im.getWidth()/9 * i, 0, temp_im.getWidth()/9, temp_im.getHeight(), 0);
		}
	}

	public void gc()
	{
		
		
	}

}
