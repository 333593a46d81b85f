/*
 * Loads four menu images into static fields on the first getMenu call, each guarded by a null
 * check so later calls create nothing new.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import org.loon.framework.android.game.core.graphics.LImage;

public class MyImages {
  
	public static LImage image_fanhui11;
	public static LImage donghua;
	public static LImage image_newsfeed;
	public static LImage crazy;
	
	public static void getMenu(){
		if(image_fanhui11==null)
		{
			image_fanhui11 = LImage.createImage("/assets/menu/image_fanhui11.png");
		}
		if(donghua==null)
		{
			// image_newsfeed has no guard of its own; it is loaded only together with donghua,
			// while donghua is still null.
			donghua=LImage.createImage("/assets/menu/donghua.png");
			image_newsfeed=LImage.createImage("/assets/newsfeed.png");
		}
		if(crazy==null)
		{
			crazy=LImage.createImage("/assets/menu/crazy.png");
		}
	}
}
