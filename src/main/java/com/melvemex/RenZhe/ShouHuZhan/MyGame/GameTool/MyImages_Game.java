/*
 * Holds the in-game images on one shared instance, mig, and fills its fields from asset files on
 * demand. LoadImage, LoadImageRPG and loadHero each test a field for null before creating
 * anything, so calling them again does not reload what is already set; several blocks load a whole
 * group of fields under a test of just one of them. Many frames are cut from a single sheet by
 * dividing its width or height evenly with integer division, so leftover pixels at the right or
 * bottom edge belong to no frame.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv0res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv1res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv2res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv3res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv4res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv5res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv6res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv7res;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;

public class MyImages_Game {
	/**
	 * Created once when the class loads; callers reach the non-static fields through this
	 * instance, so every loader call fills the same set of images.
	 */
	public static MyImages_Game mig = new MyImages_Game();
	public LImage[] image_fanhui;
	public LImage[] image_daoju;
	public LImage[] image_jineng;
	public LImage[] image_exit;
	public LImage image_xing_lv;
	public LImage image_font0;
	public LImage image_font1;
	public LImage image_font2;
	public LImage image_money0;
	public LImage image_money1;
	public LImage image_qian;
	public LImage image_xue;
	public LImage image_kuang;
	public LImage image_jinbi[];
	public LImage image_zuanShi;

	public LImage[] image_jin;
	public FoeLv0res fl0;
	public FoeLv1res fl1;
	public FoeLv2res fl2;
	public FoeLv3res fl3;
	public FoeLv4res fl4;
	public FoeLv5res fl5;
	public FoeLv6res fl6;
	public FoeLv7res fl7;
	/**
	 * Hero frames indexed [row][column], six rows by five columns, filled by loadHero.
	 */
	public LImage[][] image_hero;
	public LImage[] image_hero_name;
	public LImage[] image_guang;
	public LImage[] image_xing;
	public LImage image_JiaHao;
	public LImage image_hp100;
	public LImage image_hp200;
	public LImage image_hp500;
	public LImage image_cha;
	public LImage image_fanhui0;
	public LImage image_fanhui1;
	public LImage image_money;
	public LImage[] image_yezi;
	public LImage[] image_ZhongDu;
	public LImage[] image_ZhongDu_small;
	public LImage image_shuiJing;
	public LImage image_shuijing0;
	public LImage image_shuijing1;
	public LImage image_shangdianxiuli;
	public LImage[] image_shengli;// 胜利动画
	public LImage image_yingzi;
	public LImage[] image_liang;
	public LImage image_menu;
	
	public LImage[] image_gameover;
	public LImage image_antouxiang;
	
	public LImage[] image_fennu;// 愤怒档图片
	
	public LImage image_autohp;
	
	

	public void LoadImage() {
		if (image_ZhongDu == null) {
			image_ZhongDu = new LImage[7];
			LImage aa = LImage.createImage("/assets/zhong_du.png");
			// The sheet is split into seven equal-width columns: with a width of 700, frame i
			// starts at x = 100 * i and is 100 wide; with 703, the last 3 pixel columns fall
			// outside every frame.
			for (int i = 0; i < image_ZhongDu.length; i++) {
				image_ZhongDu[i] = LImage
						.createImage(
								aa,
								aa.getWidth() / image_ZhongDu.length * i,
								0,
								aa.getWidth() / image_ZhongDu.length,
								aa.getHeight(), 0);
				
			}
		}
		// Cut the same way as image_ZhongDu, from the same file into seven columns, as separate
		// image objects.
		if (image_ZhongDu_small == null) {
			image_ZhongDu_small = new LImage[7];
			LImage aa = LImage.createImage("/assets/zhong_du.png");
			for (int i = 0; i < image_ZhongDu_small.length; i++) {
				image_ZhongDu_small[i] = LImage.createImage(aa,
								aa.getWidth() / image_ZhongDu_small.length * i,
								0, aa.getWidth() / image_ZhongDu_small.length,
								aa.getHeight(), 0);
			}
		}
		if (image_JiaHao == null)
			image_JiaHao = LImage.createImage("/assets/gameing/jia_hao.png");
		if (image_zuanShi == null)
			image_zuanShi = LImage.createImage("/assets/ninja_home/zuanshi.png");
		if (image_shuiJing == null)
			image_shuiJing = LImage
					.createImage("/assets/gameing/buy_shui_jing.png");
		// image_hero_name is the test for the whole block: the three fonts, both money images,
		// image_jin and image_autohp are set only here, so they stay null until this block has
		// run.
		if (image_hero_name == null) {
			image_hero_name = new LImage[6];
			for (int i = 0; i < image_hero_name.length; i++) {
				// File names are 1-based here: index 0 loads hero1.png and index 5 loads
				// hero6.png.
				image_hero_name[i] = LImage.createImage("/assets/gameing/hero"
						+ (i + 1) + ".png");
			}
			image_font0 = LImage.createImage("/assets/gameing/font1.png");
			image_font1 = LImage.createImage("/assets/gameing/font2.png");
			image_font2 = LImage.createImage("/assets/gameing/font3.png");
			image_money0 = LImage.createImage("/assets/gameing/money1.png");
			image_money1 = LImage.createImage("/assets/gameing/moeny2.png");
			image_jin = new LImage[3];

			image_jin[0] = LImage.createImage("/assets/gameing/jin1.png");
			image_jin[1] = LImage.createImage("/assets/gameing/jin2.png");
			image_jin[2] = LImage.createImage("/assets/gameing/jin3.png");
			
			image_autohp=LImage.createImage("/assets/gameing/autohp.png");
		}
		if (image_shangdianxiuli == null) {
			image_shangdianxiuli = LImage
					.createImage("/assets/gameing/shangdianxiuli.png");
			image_hp100 = LImage.createImage("/assets/gameing/hp100.png");
			image_hp200 = LImage.createImage("/assets/gameing/hp200.png");
			image_hp500 = LImage.createImage("/assets/gameing/hp500.png");
			image_cha = LImage.createImage("/assets/gameing/cha.png");
		}
		// image_qian is the test for the rest of this block too, including image_antouxiang, the
		// six image_liang frames and image_xing_lv.
		if (image_qian == null) {
			image_qian = LImage.createImage("/assets/gameing/qian.png");
			image_xue = LImage.createImage("/assets/gameing/xue.png");
			image_kuang = LImage.createImage("/assets/gameing/kuang.png");
			
			image_antouxiang=LImage.createImage("/assets/gameing/antouxiang.png");
			
			image_liang = new LImage[6];
			for (int i = 0; i < image_liang.length; i++) {
				// Unlike the hero names, these files are 0-based, liang0.png to liang5.png.
				image_liang[i] = LImage.createImage("/assets/gameing/liang"
						+ i + ".png");
			}
			image_xing_lv = LImage.createImage("/assets/gameing/xing.png");

		}
		if (image_jinbi == null) {
			image_jinbi = new LImage[2];
			image_jinbi[0]=LImage.createImage("/assets/gameing/jinbi0.png");
			image_jinbi[1]=LImage.createImage("/assets/gameing/jinbi1.png");
		}
		if (image_daoju == null) {
			image_daoju = new LImage[2];
			image_daoju[0] = LImage.createImage("/assets/gameing/daoju0.png");
			image_daoju[1] = LImage.createImage("/assets/gameing/daoju1.png");
		}
		if (image_jineng == null) {
			image_jineng = new LImage[2];
			image_jineng[0] = LImage.createImage("/assets/gameing/jineng0.png");
			image_jineng[1] = LImage.createImage("/assets/gameing/jineng1.png");
		}
		if (image_fanhui == null) {
			image_fanhui = new LImage[2];
			image_fanhui[0] = LImage.createImage("/assets/gameing/fanhui0.png");
			image_fanhui[1] = LImage.createImage("/assets/gameing/fanhui1.png");
		}
		if (image_exit == null) {
			image_exit = new LImage[2];
			image_exit[0] = LImage.createImage("/assets/gameing/exit0.png");
			image_exit[1] = LImage.createImage("/assets/gameing/exit1.png");
		}
		// The array is allocated apart from its contents; its four frames are filled inside the
		// image_menu block below, which needs the array to exist first.
		if (image_guang == null) {
			image_guang = new LImage[4];
		}
		// image_menu is assigned as the last step, so it marks the whole block as done: the
		// image_guang frames, image_money, both image_fanhui halves, image_yezi, image_shuijing0
		// and image_shuijing1, image_shengli, image_xing, image_gameover and image_yingzi.
		if (image_menu == null) {
			LImage aaa = LImage.createImage("/assets/gameing/guang.png");
			// guang.png is cut into four horizontal strips of height >> 2, that is height / 4: for
			// a height of 200 the strips start at y = 0, 50, 100 and 150, each 50 tall.
			image_guang[0] = LImage.createImage(aaa, 0, 0, aaa.getWidth(), aaa
					.getHeight() >> 2, 0);
			image_guang[1] = LImage.createImage(aaa, 0, aaa.getHeight() >> 2,
					aaa.getWidth(), aaa.getHeight() >> 2, 0);
			image_guang[2] = LImage.createImage(aaa, 0,
					(aaa.getHeight() >> 2) * 2, aaa.getWidth(), aaa
							.getHeight() >> 2, 0);
			image_guang[3] = LImage.createImage(aaa, 0,
					(aaa.getHeight() >> 2) * 3, aaa.getWidth(), aaa
							.getHeight() >> 2, 0);

			image_money = LImage.createImage("/assets/gameing/menu/money.png");
			LImage ffffff = LImage.createImage("/assets/gameing/menu/fanhui.png");
			// fanhui.png holds two images stacked vertically; the top half becomes image_fanhui0
			// and the bottom half image_fanhui1.
			image_fanhui0 = LImage.createImage(ffffff, 0, 0, ffffff.getWidth(), ffffff.getHeight() >> 1, 0);
			image_fanhui1 = LImage.createImage(ffffff, 0, ffffff.getHeight() >> 1, 
					ffffff.getWidth(), ffffff.getHeight() >> 1, 0);
			
			image_yezi = new LImage[4];
			ffffff = LImage.createImage("/assets/gameing/yezi.png");
			// yezi.png is split into four equal-height strips, top to bottom.
			image_yezi[0] = LImage.createImage(ffffff,0,
					0,
					ffffff.getWidth(), ffffff.getHeight() / 4, 0);
			image_yezi[1] = LImage.createImage(ffffff,0, ffffff.getHeight() / 4,
					ffffff.getWidth(), ffffff.getHeight() / 4, 0);
			image_yezi[2] = LImage.createImage(ffffff,0, ffffff.getHeight() / 2,
					ffffff.getWidth(), ffffff.getHeight() / 4, 0);
			image_yezi[3] = LImage.createImage(ffffff,0, (ffffff.getHeight() / 4 * 3),
					ffffff.getWidth(), ffffff.getHeight() / 4, 0);
			
			image_shuijing0 = LImage.createImage("/assets/gameing/shuijing.png");
			image_shuijing1 = LImage.createImage("/assets/gameing/shuijing1.png");
			
			image_shengli = new LImage[9];
			image_shengli[0]=LImage.createImage("/assets/gameing/shengli/1.png");
			image_shengli[3]=LImage.createImage("/assets/gameing/shengli/4.png");
			image_shengli[7]=LImage.createImage("/assets/gameing/shengli/8.png");
			image_shengli[8]=LImage.createImage("/assets/gameing/shengli/9.png");
			
			image_xing = new LImage[3];
			// image_xing has to be cut after image_shengli[8] is loaded, because its three frames
			// are thirds of that image's width.
			image_xing[0]=LImage.createImage(image_shengli[8],0,0,
					image_shengli[8].getWidth()/3,image_shengli[8].getHeight(),0);
			image_xing[1]=LImage.createImage(image_shengli[8],image_shengli[8].getWidth()/3,0,
					image_shengli[8].getWidth()/3,image_shengli[8].getHeight(),0);
			image_xing[2]=LImage.createImage(image_shengli[8],image_shengli[8].getWidth()/3*2,0,
					image_shengli[8].getWidth()/3,image_shengli[8].getHeight(),0);
			
			image_gameover = new LImage[5];
			ffffff = LImage.createImage("/assets/gameing/gameover/5.png");
			// The first three game-over frames are thirds of 5.png across its width; slots 3 and 4
			// are whole images loaded from their own files.
			image_gameover[0] = LImage.createImage(ffffff,0,0,
					ffffff.getWidth() / 3,ffffff.getHeight(),0);
			image_gameover[1] = LImage.createImage(ffffff,ffffff.getWidth() / 3,0,
					ffffff.getWidth() / 3,ffffff.getHeight(),0);
			image_gameover[2] = LImage.createImage(ffffff,(ffffff.getWidth() / 3) * 2,0,
					ffffff.getWidth() / 3,ffffff.getHeight(),0);
			
			image_gameover[3]=LImage.createImage("/assets/gameing/gameover/4.png");
			image_gameover[4]=LImage.createImage("/assets/gameing/gameover/6.png");
			
			    image_yingzi=LImage.createImage("/assets/gameing/yingzi.png");
			    Util.println("image_yingzi : load : == "+image_yingzi);
			
			image_menu = LImage.createImage("/assets/gameing/menu.png");			
		}
		
	}

	/**
	 * Creates the FoeLv7res down to FoeLv0res objects; fl0 is assigned last and the tests for fl5
	 * to fl1 also read fl0, so those five are created only on a call where fl0 is still null.
	 */
	public void LoadImageRPG() {
		if (fl7 == null)
			fl7 = new FoeLv7res();
		if (fl6 == null)
			fl6 = new FoeLv6res();
		if (fl0 == null)
			fl5 = new FoeLv5res();
		if (fl0 == null)
			fl4 = new FoeLv4res();
		if (fl0 == null)
			fl3 = new FoeLv3res();
		if (fl0 == null)
			fl2 = new FoeLv2res();
		if (fl0 == null)
			fl1 = new FoeLv1res();
		if (fl0 == null)
			fl0 = new FoeLv0res();
	}

	public void loadHero() {
		if (image_hero == null) {
			LImage image_temp = LImage.createImage("/assets/gameing/hero.png");
			image_hero = new LImage[6][5];
			for (int i = 0; i < image_hero.length; i++) {
				for (int j = 0; j < image_hero[i].length; j++) {
					// hero.png is a grid of six rows by five columns: for a 500 x 600 sheet each
					// frame is 100 x 100, and image_hero[2][3] is cut at x = 100 * 3 = 300, y =
					// 100 * 2 = 200.
					image_hero[i][j] = LImage
							.createImage(image_temp,
									(image_temp.getWidth() / image_hero[i].length)
											* j,
									(image_temp.getHeight() / image_hero.length)
											* i,
									image_temp.getWidth()
											/ image_hero[i].length,
									image_temp.getHeight() / image_hero.length,
									0);
				}
			}
		}
		if(image_fennu==null)
		{
			image_fennu=new LImage[3];
			LImage aaa=LImage.createImage("/assets/gameing/fennu.png");
			// fennu.png is split into three equal-width columns; with a width of 300 the frames
			// start at x = 0, 100 and 200.
			image_fennu[0]=LImage.createImage(aaa, 0, 0, aaa.getWidth() / 3, aaa.getHeight(), 0);
			image_fennu[1]=LImage.createImage(aaa, aaa.getWidth() / 3, 0, aaa.getWidth() / 3, aaa.getHeight(), 0);
			image_fennu[2]=LImage.createImage(aaa,( aaa.getWidth() / 3)*2, 0, aaa.getWidth() / 3, aaa.getHeight(), 0);
		}
	}
}
