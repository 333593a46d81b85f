/*
 * Loads the game-menu images into static fields when getGameImages is called, testing one field
 * per group for null so repeated calls load nothing new. Several sheets are cut into equal-sized
 * frames: jiantou, touxiang, toushan and shanguang across their width, button and fanhui down
 * their height. Integer division drops leftover pixels at the far edge of each sheet.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import org.loon.framework.android.game.core.graphics.LImage;

public class MyImages_gameMenu {
	public static LImage	image_close_music;
	public static LImage	image_open_music;
	public static LImage	image_chat_room;
	public static LImage	image_user_feedback;

	public static LImage	image_jinbi_font;
	public static LImage	image_jinbi;
	public static LImage	image_yang;
	
	public static LImage image_bk;
	public static LImage image_fanhui0;
	public static LImage image_fanhui1;
	
	public static LImage[] image_ShanGuang;
	public static LImage[] image_TouShan;
	public static LImage[] image_TouXiang;
	public static LImage[] image_jiantou;
	
	public static LImage[] image_button;
	public static LImage   image_money;
	public static LImage   image_shuzi;
	
	
	public static void getGameImages()
	{
		if(image_close_music==null)
		{
			image_close_music=LImage.createImage("/assets/menu/close_music.png");		
		}		
		if(image_open_music==null)
		{
			image_open_music=LImage.createImage("/assets/menu/open_music.png");
		}
		if(image_chat_room==null)
		{
			image_chat_room=LImage.createImage("/assets/menu/chat_room.png");
		}
		if(image_user_feedback==null)
		{
			image_user_feedback=LImage.createImage("/assets/menu/user_feedback.png");
		}
		
		
		// image_jinbi_font is the test for all three files below, so image_jinbi and image_yang
		// load only while it is null.
		if(image_jinbi_font==null)
		{
			image_jinbi_font=LImage.createImage("/assets/jinbi_font.png");
			image_jinbi=LImage.createImage("/assets/jinbi.png");
			image_yang=LImage.createImage("/assets/yang.png");
		}
		
		// image_bk stands for the whole block: the four arrays are allocated here before any frame
		// is stored, and every frame, image_money and image_shuzi are set only inside this block.
		if(image_bk==null)
		{
			image_jiantou = new LImage[4];
			image_TouXiang = new LImage[6];
			image_TouShan = new LImage[6];
			image_ShanGuang = new LImage[5];
			
			image_button=new LImage[4];
			
			image_bk=LImage.createImage("/assets/gameing/menu/bk.png");
			LImage ffffff = LImage.createImage("/assets/gameing/menu/fanhui.png");
			// Top half of fanhui.png becomes image_fanhui0 and the bottom half image_fanhui1; for
			// a height of 80 each is 40 tall, the second starting at y = 40.
			image_fanhui0 = LImage.createImage(ffffff, 0, 0, ffffff.getWidth(), ffffff.getHeight() >> 1, 0);
			image_fanhui1 = LImage.createImage(ffffff, 0, ffffff.getHeight() >> 1, 
					ffffff.getWidth(), ffffff.getHeight() >> 1, 0);
			
			ffffff=LImage.createImage("/assets/gameing/menu/jiantou.png");
			// jiantou.png is cut into quarters across its width with >> 2: a width of 240 gives
			// frames 60 wide at x = 0, 60, 120 and 180.
			image_jiantou[0]=LImage.createImage(ffffff, 0, 0, ffffff.getWidth()>>2, ffffff.getHeight(),0);
			image_jiantou[1]=LImage.createImage(ffffff, (ffffff.getWidth()>>2), 0, ffffff.getWidth()>>2, ffffff.getHeight(),0);
			image_jiantou[2]=LImage.createImage(ffffff, (ffffff.getWidth()>>2)*2, 0, ffffff.getWidth()>>2, ffffff.getHeight(),0);
			image_jiantou[3]=LImage.createImage(ffffff, (ffffff.getWidth()>>2)*3, 0, ffffff.getWidth()>>2, ffffff.getHeight(),0);
			
			ffffff=LImage.createImage("/assets/gameing/menu/touxiang.png");
			// touxiang.png here and toushan.png below each hold six equal-width frames side by
			// side, frame k starting at x = width / 6 * k.
			image_TouXiang[0]=LImage.createImage(ffffff, 0, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouXiang[1]=LImage.createImage(ffffff, ffffff.getWidth()/6, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouXiang[2]=LImage.createImage(ffffff, ffffff.getWidth()/6*2, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouXiang[3]=LImage.createImage(ffffff, ffffff.getWidth()/6*3, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouXiang[4]=LImage.createImage(ffffff, ffffff.getWidth()/6*4, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouXiang[5]=LImage.createImage(ffffff, ffffff.getWidth()/6*5, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			
			ffffff=LImage.createImage("/assets/gameing/menu/toushan.png");
			image_TouShan[0]=LImage.createImage(ffffff, 0, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouShan[1]=LImage.createImage(ffffff, ffffff.getWidth()/6, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouShan[2]=LImage.createImage(ffffff, ffffff.getWidth()/6*2, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouShan[3]=LImage.createImage(ffffff, ffffff.getWidth()/6*3, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouShan[4]=LImage.createImage(ffffff, ffffff.getWidth()/6*4, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			image_TouShan[5]=LImage.createImage(ffffff, ffffff.getWidth()/6*5, 0, ffffff.getWidth()/6, ffffff.getHeight(),0);
			
			ffffff=LImage.createImage("/assets/gameing/menu/button.png");
			// button.png holds four horizontal strips; for a height of 400 they start at y = 0,
			// 100, 200 and 300, each 100 tall.
			image_button[0] = LImage.createImage(ffffff, 0, 0, ffffff.getWidth(), ffffff.getHeight() >> 2, 0);
			image_button[1] = LImage.createImage(ffffff, 0, ffffff.getHeight() >> 2,
					ffffff.getWidth(), ffffff.getHeight() >> 2, 0);
			image_button[2] = LImage.createImage(ffffff, 0, ffffff.getHeight() >> 1,
					ffffff.getWidth(), ffffff.getHeight() >> 2, 0);
			image_button[3] = LImage.createImage(ffffff, 0, (ffffff.getHeight() >> 2)*3, 
					ffffff.getWidth(), ffffff.getHeight() >> 2, 0);
			
			// ffffff keeps the shanguang sheet while the next two files load into their own
			// fields, so the loop below still cuts from shanguang.png.
			ffffff=LImage.createImage("/assets/gameing/menu/shanguang.png");
			image_money = LImage.createImage("/assets/gameing/menu/money.png");
			image_shuzi=LImage.createImage("/assets/gameing/menu/shuzi.png");
			for(int i=0;i<5;i++)
			{
				// Five equal columns; the loop bound 5 has to match the length of image_ShanGuang
				// allocated above.
				image_ShanGuang[i]=LImage.createImage(ffffff,(ffffff.getWidth()/5)*i,0,ffffff.getWidth()/5,ffffff.getHeight(),0);
			}

		}
	}
}
