/*
 * Loads the hero's bullet and hit-effect images once into static fields that every HeroDaiZ
 * instance reads. Later calls to load reuse them while image_mthit is non-null.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import org.loon.framework.android.game.core.graphics.LImage;

public class HeroDaiZres {
	
	public static LImage image_JNhit;// 技能子弹的图片
	public static LImage image_mthit;// 普通子弹的图片
	public static LImage[] image_mthitover;// 命中效果的四帧图片


	public static void load(){
		if(image_mthit==null){
			// The sheet is split into halves: the left half is the skill bullet, the right half
			// the normal bullet.
			LImage temp=LImage.createImage("/assets/gameing/dzhit.png");		
			image_JNhit=LImage.createImage(temp, 0, 0, temp.getWidth()>>1, temp.getHeight(), 0);
			image_mthit=LImage.createImage(temp, temp.getWidth()>>1, 0, temp.getWidth()>>1, temp.getHeight(), 0);
			
			temp=LImage.createImage("/assets/gameing/mthitover.png");
			image_mthitover=new LImage[4];
			// Four equal-width frames cut left to right at 0, w/4, w/2 and 3w/4.
			image_mthitover[0]=LImage.createImage(temp, 0, 0, temp.getWidth()>>2, temp.getHeight(), 0);
			image_mthitover[1]=LImage.createImage(temp, temp.getWidth()>>2, 0, temp.getWidth()>>2, temp.getHeight(), 0);
			image_mthitover[2]=LImage.createImage(temp, temp.getWidth()>>1, 0, temp.getWidth()>>2, temp.getHeight(), 0);
			image_mthitover[3]=LImage.createImage(temp, (temp.getWidth()>>2)*3, 0, temp.getWidth()>>2, temp.getHeight(), 0);

		}
	}

}
