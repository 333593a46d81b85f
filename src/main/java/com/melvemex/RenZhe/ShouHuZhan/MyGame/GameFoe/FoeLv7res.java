/*
 * Holds the sprite frames for one foe type, all cut in the constructor from a single strip image,
 * plus a shadow frame taken from the shared game images.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;

import org.loon.framework.android.game.core.graphics.LImage;

public class FoeLv7res{

	public LImage image_bing;//冰冻
	public LImage[] image_move;//奔跑
	public LImage[] image_hit;//施法
	public LImage[] image_dxue;//掉血
	public LImage image_yingzi;//影子

	public FoeLv7res() {
		LImage image=LImage.createImage("/assets/you_ling_1.png");
		image_move=new LImage[4];
		for (int i = 0; i < image_move.length; i++) {
			// Each frame is a 52-pixel-wide slice at x = 52*index, using the strip's full height.
			// The run frames are slices 0–3, the hurt frames slices 4–7, and the cast frames
			// slices 8–15, so the strip must be at least 832 pixels wide.
			image_move[i]=LImage.createImage(image, 0+(52*i), 0, 52, image.getHeight(), 0);
		}
		image_hit=new LImage[8];
		for (int i = 0; i < image_hit.length; i++) {
			image_hit[i]=LImage.createImage(image, 0+(52*(8+i)), 0, 52, image.getHeight(), 0);
		}
		image_dxue=new LImage[4];
		for (int i = 0; i < image_dxue.length; i++) {
			image_dxue[i]=LImage.createImage(image, 0+(52*(4+i)), 0, 52, image.getHeight(), 0);
		}
		//影子
		image_yingzi=LImage.createImage(MyImages_Game.mig.image_yingzi, 0, 0, MyImages_Game.mig.image_yingzi.getWidth(), MyImages_Game.mig.image_yingzi.getHeight()/3, 0);
	}

	public void gc() {

	}

}
