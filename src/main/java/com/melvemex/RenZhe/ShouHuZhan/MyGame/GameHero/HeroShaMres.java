/*
 * Loads the hero's bullet and impact images once into static fields shared by every HeroShaM
 * instance; later calls return early because image_mthit is already set.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroShaMres {
	public static LImage image_mthit;
	public static LImage image_mthitover[] ;
	public static LImage[] image_dashandian;
	public static void load(){
		if(image_mthit!=null)
			return;
		image_mthit = LImage.createImage("/assets/gameing/smhit.png");
		// smhitover.png is cut into four equal-width frames, left to right, each a quarter of the
		// sheet width.
		LImage temp = LImage.createImage("/assets/gameing/smhitover.png");
		image_mthitover= new LImage[4];
		image_mthitover[0] = LImage.createImage(temp, 0, 0,temp.getWidth()>>2,temp.getHeight(), 0);
		image_mthitover[1] = LImage.createImage(temp, temp.getWidth()>>2, 0, temp.getWidth()>>2,temp.getHeight(), 0);
		image_mthitover[2] = LImage.createImage(temp, temp.getWidth()>>1, 0, temp.getWidth()>>2,temp.getHeight(), 0);
		image_mthitover[3] = LImage.createImage(temp, (temp.getWidth()>>2)*3, 0, temp.getWidth()>>2,temp.getHeight(), 0);
		temp = LImage.createImage("/assets/gameing/dashandian.png");
		image_dashandian = new LImage[6];
		for(int i=0;i<image_dashandian.length;i++){
			// dashandian.png is cut into six frames, each offset by i times one sixth of the
			// width, using integer division.
			image_dashandian[i]=LImage.createImage(temp, temp.getWidth()/6*i, 0, temp.getWidth()/6, temp.getHeight(), 0);
		}
	}
}
