/*
 * Builds a menu scene with four tabbed pages: help, about, share and settings. A title group picks
 * the tab, and its listener routes the index to mySelect. MyMenu_setinfo owns every form of the
 * scene. Its init creates missing forms, resets existing ones to off-screen start positions and
 * starts fly-in animations. mySelect first flies every page form up to y -2000, then
 * re-initialises only the chosen page so it flies back in. Settings toggles flip shared flags in
 * MediaManager, GameData and Data and store each new value through MyRecord.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMainSceneForms;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.SelectListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGlide;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGroup;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 设置UI
 */
public class About extends GameMainSceneForms{

	/**
	 * Holds every form of the scene. It is built on the first init, reset in place on later inits,
	 * and dropped by release so the next init rebuilds it.
	 */
	private MyMenu_setinfo mm_sifUI;

	/**
	 * One text per help page. init_ui_help indexes this with a loop from 0 to 5, so it must keep
	 * exactly six entries, matching the images liang0 to liang5.
	 */
	private String[] helpText ={
			"\u6c99\u5fcd\uff1a\u4f7f\u7528\u5f3a\u529b\u7684\u65cb\u98ce\u624b\u91cc\u5251\u91cd\u4f24\u654c\u4eba\uff0c\u5355\u6b21\u653b\u51fb\u529b\u6700\u5f3a\u7684\u5fcd\u7740\uff0c\u9644\u8fd1\u9760\u8fd1\u7684\u654c\u4eba\u90fd\u56e0\u65cb\u98ce\u7684\u624b\u91cc\u5251\u7684\u5f3a\u529b\u800c\u79fb\u52a8\u901f\u5ea6\u964d\u4f4e\u3002\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u6c99\u66b4\u89c9\u9192\u300b\u5c06\u81ea\u8eab\u5f3a\u5927\u7684\u529b\u91cf\u8d4b\u4e88\u65cb\u98ce\u624b\u91cc\u5251\uff0c\u4fc3\u4f7f\u88ab\u653b\u51fb\u7684\u654c\u4eba\u4f1a\u6309\u767e\u5206\u6bd4\u4f24\u8840(\u9664boss\u5916)\u3002",
			"\u96f7\u5fcd\uff1a\u4f7f\u7528\u96f7\u7535\u96f7\u4e4b\u5251\u653b\u51fb\u654c\u4eba\uff0c\u5176\u653b\u51fb\u901f\u5ea6\u548c\u653b\u51fb\u529b\u90fd\u5360\u6709\u5f88\u5927\u7684\u4f18\u52bf\uff0c\u6545\u4eba\u79f0\u6548\u7387\u4e4b\u7f51\u3002\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u96f7\u9e23\u89c9\u9192\u300b\u5c06\u81ea\u7136\u754c\u4e2d\u96f7\u7684\u529b\u91cf\u6c47\u805a\u624b\u4e2d\uff0c\u5e76\u540c\u65f6\u6563\u53d1\u51fa\u591a\u628a\u96f7\u4e4b\u5251\uff0c\u653b\u51fb\u591a\u4e2a\u654c\u4eba\u3002",
			"\u6bd2\u5fcd\uff1a\u559c\u6b22\u73a9\u800d\u624b\u91cc\u5251\u7684\u6bd2\u5fcd\uff0c\u8fd0\u7528\u624b\u91cc\u5251\u653b\u51fb\u654c\u4eba\u3002\u56e0\u4e3a\u5bf9\u5176\u6bd2\u836f\u7684\u559c\u7231\uff0c\u6545\u81ea\u521b\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u731b\u6bd2\u89c9\u9192\u300b\u5c06\u914d\u597d\u7684\u6bd2\u836f\uff0c\u6d82\u62b9\u4e8e\u624b\u91cc\u5251\u4e0a\uff0c\u5e76\u653b\u51fb\u654c\u4eba\uff0c\u53d7\u5230\u653b\u51fb\u7684\u654c\u4eba\uff0c\u4f1a\u53d7\u5230\u6301\u7eed\u6bd2\u7684\u4f24\u5bb3\uff0c\u6bcf\u6b21\u89e6\u53d1\u6bd2\u7684\u6548\u679c\u65f6\uff0c\u654c\u4eba\u90fd\u4f1a\u56e0\u6bd2\u53d1\u800c\u51cf\u901f\u3002",
			"\u98ce\u5fcd\uff1a\u4f7f\u7528\u9488\u653b\u51fb\u654c\u4eba\uff0c\u4ed6\u7684\u653b\u51fb\u901f\u5ea6\u662f\u5fcd\u754c\u6700\u5feb\u7684\u3002\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u72c2\u98ce\u89c9\u9192\u300b\u4f7f\u7528\u5de8\u5927\u7684\u98ce\u8f6e\uff0c\u653b\u51fb\u654c\u4eba\u65f6\uff0c\u5251\u6240\u7ecf\u8fc7\u7684\u654c\u4eba\u90fd\u4f1a\u53d7\u5230\u591a\u6bb5\u653b\u51fb\u3002",
			"\u706b\u5fcd\uff1a\u706b\u5fcd\u4e3a\u5fcd\u501f\u653b\u51fb\u8303\u56f4\u6700\u5927\u7684\u5fcd\u8005\uff0c\u62e5\u6709\u5f3a\u529b\u7684AOE\u3002\u706b\u5fcd\u4f7f\u7528\u5f3a\u608d\u7684\u706b\u7130\u529b\u91cf\uff0c\u7ec4\u6210\u706b\u7403\u653b\u51fb\u654c\u4eba\uff0c\u88ab\u653b\u51fb\u8005\u7684\u5468\u56f4\u90fd\u4f1a\u53d7\u5230\u706b\u7403\u7206\u70b8\u7684\u5f71\u54cd\u3002\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u7099\u7130\u89c9\u9192\u300b\u5c06\u81ea\u8eab\u7684\u706b\u7130\u5145\u5206\u7684\u91ca\u653e\u51fa\u53bb\uff0c\u5e76\u653b\u51fb\u591a\u4e2a\u654c\u4eba\uff0c\u6bcf\u4e2a\u654c\u4eba\u90fd\u4f1a\u53d7\u5230\u5f3a\u529b\u7684\u706b\u7130\u4f24\u5bb3\uff0c\u5982\u679c\u5728\u5176\u5468\u56f4\u7684\u654c\u4eba\u4e5f\u4f1a\u53d7\u5230\u5f71\u54cd\u3002",
			"\u6c34\u5fcd\uff1a\u62e5\u6709\u6700\u5f3a\u529b\u7684\u7fa4\u4f53\u63a7\u573a\u6280\u80fd\uff0c\u5e76\u80fd\u591f\u7fa4\u4f53\u6ce5\u6cde\u654c\u4eba\uff0c\u4f46\u653b\u51fb\u529b\u6bd4\u8f83\u8584\u5f31\u3002\u89c9\u9192\u6280\u80fd\u4e3a\uff1a\u300a\u51dd\u6c34\u89c9\u9192\u300b\u8fd0\u7528\u719f\u7ec3\u7684\u6c34\u7cfb\u5fcd\u672f\uff0c\u8ba9\u5168\u573a\u8303\u56f4\u5185\u8def\u9762\u53d8\u6210\u6ce5\u6f6d\uff0c\u8fbe\u5230\u654c\u4eba\u7fa4\u4f53\u51cf\u901f\u7684\u6548\u679c\u3002"};

	/**
	 * Labels for the five settings toggles. They are indexed by button position in init_ui_buttons
	 * and removeAllSetUI, so the length must stay equal to ui_button's length of 5.
	 */
	private String[] KaiGuan ={
			"\u80cc\u666f\u97f3\u4e50\u5f00\u5173",
			"\u6e38\u620f\u97f3\u6548\u5f00\u5173",
			"\u6e38\u620f\u7279\u6548\u5f00\u5173",
			"\u6e38\u620f\u5e27\u7387\u5f00\u5173",
			"\u540e\u53f0\u65e5\u5fd7\u5f00\u5173"};

	/**
	 * The constructor already runs MyMenu_setinfo_init, so only reused holders need the explicit
	 * reset. addUI skips forms already in the scene vector, so repeated inits never register a
	 * form twice.
	 */
	@Override
	public void init() {
		if(mm_sifUI == null)
		{
			mm_sifUI = new MyMenu_setinfo();
		}
		else
		{
			mm_sifUI.MyMenu_setinfo_init();
		}
		if (this.mm_sifUI != null)
			mm_sifUI.addUI(getV_usf());
	}

	@Override
	public void release() {
		
		// Dropping the holder makes the next init construct fresh forms instead of resetting the
		// old ones.
		this.mm_sifUI = null;
	}
	
	
	/**
	 * Switches to display 1, the same target the back button uses, and plays sound 0 only when
	 * effect sound is enabled.
	 */
	public static void exit_menu() {
		MyCanvas.mc.setMyDisplay(1);
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}
		new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
	}
	/**
	 * Owns the forms of all four pages plus the shared background, moon, arrows and title bar, and
	 * keeps their start positions and animations in the init_ methods below.
	 */
	class MyMenu_setinfo {
		private UI_forms bk;
		private UI_forms bk_move;
		private UI_forms bk_move2;
		private UI_forms ui_moon;
		private UI_forms ui_moon_zz;
		private UI_forms ui_back;
		private UI_forms ui_AboutLogo;
		private UI_forms ui_AboutZuoZhe;
		private UI_forms ui_AboutZhuMei;
		private UI_forms ui_AboutMeiShu;
		private UI_forms ui_AboutCeHua;
		private UI_forms ui_AboutLianXi;
		private UI_forms ui_shareRenRen;
		private UI_FormsGlide ui_help;
		private UI_FormsGroup ui_title_font_bk;
		private UI_forms ui_right;
		private UI_forms ui_left;
		private UI_forms[] ui_button;

		public MyMenu_setinfo() {
			this.MyMenu_setinfo_init();
		}

		/**
		 * Creates each missing form and resets the rest to their start state. bk_move must exist
		 * before bk_move2, which reads its size. ui_help must exist before ui_left and ui_right,
		 * which start at its position. The closing mySelect reapplies the current tab, so every
		 * page except the selected one is flown out.
		 */
		public void MyMenu_setinfo_init() {
			if (bk == null)
				bk = new UI_forms(0,0, ImageManager.getImage("menu/bk.png"));
			if (ui_moon == null) {
				ui_moon = new UI_forms(400, 36,
						ImageManager.getImage("menu/moon.png"));
				init_ui_moon();
			} else {
				ui_moon.setX(400);
				ui_moon.setY(36);
				init_ui_moon();
			}
			if (ui_moon_zz == null) {
				ui_moon_zz = new UI_forms(0, 0,ImageManager.getImage("menu/bk_zz.png"));
				// Right-aligns the overlay against an 800-wide screen; an image 300 wide lands at
				// x 500.
				ui_moon_zz.setX(800 - ui_moon_zz.getW());
			}else
				ui_moon_zz.setX(800 - ui_moon_zz.getW());

			if (bk_move == null) {
				bk_move = new UI_forms(0, 0,ImageManager.getImage("menu/bk_move.png"));
				init_bk_move();
			}
			if (bk_move2 == null) {
				// The second strip reuses the first strip's image. It sits one strip-width to the
				// right and is bottom-aligned on a 480-high screen, so the two strips tile
				// horizontally.
				bk_move2 = new UI_forms(bk_move.getW(), 480
						- bk_move.getImage_bk().getHeight(), bk_move
						.getImage_bk());
				init_bk_move2();
			}
			if (ui_title_font_bk == null) {
				ui_title_font_bk = new UI_FormsGroup(0, 5,
						ImageManager.getImage("menu/title_font_bk.png"));
				// Starts the title bar fully left of the screen; init_ui_title_font_bk then flies
				// it in to x 0.
				ui_title_font_bk.setX(-ui_title_font_bk.getImage_bk()
						.getWidth());
				init_ui_title_font_bk();
			}else
			{
				ui_title_font_bk.setX(-ui_title_font_bk.getImage_bk()
						.getWidth());
				ui_title_font_bk.setY(5);
				init_ui_title_font_bk();
			}
			if (ui_back == null) {
				ui_back = new UI_forms(10, -100, ImageManager
						.getImage("menu/back.png"));
				init_ui_back();
			}else
			{
				ui_back.setX(10);
				ui_back.setY(-100);
				init_ui_back();
			}
			if (ui_AboutLogo == null) {
				ui_AboutLogo = new UI_forms(400, 0, ImageManager
						.getImage("menu/xinyu_logo.png"));
				init_ui_AboutLogo();
			} else {
				init_ui_AboutLogo();
			}
			if (ui_AboutZuoZhe == null) {
				ui_AboutZuoZhe = new UI_forms(-200, -200, ImageManager
						.getImage("menu/font_zuozhe.png"));
				init_ui_AboutZuoZhe();
			} else {
				init_ui_AboutZuoZhe();
			}
			if (ui_AboutZhuMei == null) {
				ui_AboutZhuMei = new UI_forms(1000, -200, ImageManager
						.getImage("menu/font_zhumei.png"));
				init_ui_AboutZhuMei();
			} else {
				init_ui_AboutZhuMei();
			}
			if (ui_AboutMeiShu == null) {
				ui_AboutMeiShu = new UI_forms(1000, 400, ImageManager
						.getImage("menu/font_meishu.png"));
				init_ui_AboutMeiShu();
			} else {
				init_ui_AboutMeiShu();
			}
			if (ui_AboutCeHua == null) {
				ui_AboutCeHua = new UI_forms(-200, 400, ImageManager
						.getImage("menu/font_cehua.png"));
				init_ui_AboutCeHua();
			} else {
				init_ui_AboutCeHua();
			}
			if (ui_AboutLianXi == null) {
				ui_AboutLianXi = new UI_forms(300, 680, ImageManager
						.getImage("menu/font_lianxi.png"));
				init_ui_AboutLianXi();
			} else {
				init_ui_AboutLianXi();
			}
			if (ui_shareRenRen == null) {
				ui_shareRenRen = new UI_forms(350, -200, ImageManager
						.getImage("newsfeed.png"));
				init_ui_shareRenRen();
			} else {
				init_ui_shareRenRen();
			}
			
			if (ui_help == null) {
				// The constructor gets the starting geometry, while X2, Y2, W2 and H2 store the
				// layout that init_ui_help restores on every reset.
				ui_help = new UI_FormsGlide(50, -500, 700, 390);
				ui_help.setX2(70);
				ui_help.setY2(60);
				ui_help.setW2(700);
				ui_help.setH2(390);
			}
			if(ui_left == null)
			{
				// The left arrow image is derived from the right-button image through
				// LImage.createImage with transform argument 2, and it starts at ui_help's
				// top-left corner.
				LImage im = ImageManager.getImage("ninja_home/right_button.png");
				ui_left = new UI_forms(ui_help.getX(), ui_help.getY(), ImageManager.getImage(LImage.createImage(im, 0, 0, im.getWidth(), im.getHeight(), 2)));
			}
			if(ui_right == null)
			{
				ui_right = new UI_forms(ui_help.getX()+ui_help.getW(), ui_help.getY(), "ninja_home/right_button.png");
			}
			if(ui_button == null)
			{
				// One toggle per KaiGuan label, all built from the open image; init_ui_buttons
				// then sets each one's real picture from current state.
				ui_button = new UI_forms[5];
				for (int i = 0; i < ui_button.length; i++) {
					ui_button[i]= new UI_forms(400,-200,ImageManager.getImage("kai_guan_open.png"));
				}
			}
			// These resets run on every init, unlike the page forms above, which reset only inside
			// their own branches.
			init_ui_buttons();
			init_ui_help();
			init_ui_left();
			init_ui_right();
			mySelect(ui_title_font_bk.getSelect());
		}
		
		/**
		 * Each button starts at y -200 and flies to 100+i*72, and its label is drawn at y
		 * 140+i*72. For example, i=2 gives a button at y 244 and a label at y 284. Each button's
		 * picture is chosen from the live flag before its click listener is attached.
		 */
		private void init_ui_buttons()
		{
			for (int i = 0; i < ui_button.length; i++) {
				ui_button[i].setX(400);
				ui_button[i].setY(-200);
				ui_button[i].setFly_bufferY(ui_button[i].getY(), 100+i*72, 1, false);
				ui_button[i].setStrTitle(KaiGuan[i], 200, 140+i*72);
				ui_button[i].setColor(-1);
				ui_button[i].setFontSize(30);
				ui_button[i].setMusicUP(0);
			}
			// Shows the saved background-music state, so the toggle opens matching the current
			// setting.
			if(MediaManager.getInstance().isBlnOpenBgSound())
				ui_button[0].setImage_up("kai_guan_open.png");
			else
				ui_button[0].setImage_up("kai_guan_close.png");
			ui_button[0].addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					// Flips the live flag, stores the new value under its record key and swaps the
					// picture. All three steps happen together, so the running state, the stored
					// setting and the display agree.
					if(MediaManager.getInstance().isBlnOpenBgSound())
					{
						MediaManager.getInstance().setOpenBgState(false);
						MyRecord.getInstance().saveBoolean("stryinyue",false);
						ui_button[0].setImage_up("kai_guan_close.png");
					}
					else
					{
						MediaManager.getInstance().setOpenBgState(true);
						MyRecord.getInstance().saveBoolean("stryinyue",true);
						ui_button[0].setImage_up("kai_guan_open.png");
					}
				}
			});
			if(MediaManager.getInstance().isBlnOpenEffectSound())
				ui_button[1].setImage_up("kai_guan_open.png");
			else
				ui_button[1].setImage_up("kai_guan_close.png");
			ui_button[1].addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					// The same flip, save and redraw sequence as the music toggle, using the
					// effect-sound state and its own record key.
					if(MediaManager.getInstance().isBlnOpenEffectSound())
					{
						MediaManager.getInstance().setOpenEffectState(false);
						MyRecord.getInstance().saveBoolean("stryinxiao",false);
						ui_button[1].setImage_up("kai_guan_close.png");						
					}
					else
					{
						MediaManager.getInstance().setOpenEffectState(true);
						MyRecord.getInstance().saveBoolean("stryinxiao",true);
						ui_button[1].setImage_up("kai_guan_open.png");
					}
				}
			});
			// This toggle reads and writes the static flag GameData.bol_TeXiao directly rather
			// than going through a manager.
			if(GameData.bol_TeXiao)
				ui_button[2].setImage_up("kai_guan_open.png");
			else
				ui_button[2].setImage_up("kai_guan_close.png");
			ui_button[2].addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					if(GameData.bol_TeXiao)
					{
						GameData.bol_TeXiao =false;
						MyRecord.getInstance().saveBoolean("strtexiao", false);
						ui_button[2].setImage_up("kai_guan_close.png");
					}
					else
					{
						GameData.bol_TeXiao = true;
						MyRecord.getInstance().saveBoolean("strtexiao", true);
						ui_button[2].setImage_up("kai_guan_open.png");
					}
				}
			});
			// Toggles the static Data.bolFps flag, stored under its own record key.
			if(Data.bolFps)
				ui_button[3].setImage_up("kai_guan_open.png");
			else
				ui_button[3].setImage_up("kai_guan_close.png");
			ui_button[3].addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					if(Data.bolFps)
					{
						Data.bolFps =false;
						MyRecord.getInstance().saveBoolean("strzhenlv", false);
						ui_button[3].setImage_up("kai_guan_close.png");
					}
					else
					{
						Data.bolFps =true;
						MyRecord.getInstance().saveBoolean("strzhenlv", true);
						ui_button[3].setImage_up("kai_guan_open.png");
					}
				}
			});
			
			// Toggles the static Data.bolPaint flag, stored under its own record key.
			if(Data.bolPaint)
				ui_button[4].setImage_up("kai_guan_open.png");
			else
				ui_button[4].setImage_up("kai_guan_close.png");
			ui_button[4].addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					if(Data.bolPaint)
					{
						Data.bolPaint =false;
						MyRecord.getInstance().saveBoolean("strrizhi", false);
						ui_button[4].setImage_up("kai_guan_close.png");
					}
					else
					{
						Data.bolPaint =true;
						MyRecord.getInstance().saveBoolean("strrizhi", true);
						ui_button[4].setImage_up("kai_guan_open.png");
					}
				}
			});
		}

		/**
		 * Bottom-aligns the strip, then scrolls it left 2 px per logic tick. When the next step
		 * would pass -800, x resets to 0 before stepping. At x -800 the test -802 < -800 holds, so
		 * x becomes 0 and then -2. The strip therefore cycles through x values from 0 down to
		 * -800.
		 */
		private void init_bk_move() {
			bk_move.setY(480 - bk_move.getImage_bk().getHeight());
			bk_move.setLogic(new UI_logic() {

				@Override
				public void logic() {
					if (bk_move.getX() - 2 < -800) {
						bk_move.setX(0);
					}
					bk_move.setX(bk_move.getX() - 2);
				}
			});

		}

		private void init_bk_move2() {
			bk_move2.setLogic(new UI_logic() {

				@Override
				public void logic() {
					// Keeps the second strip exactly 800 px to the right of the first, so when
					// bk_move is at -300, bk_move2 is at 500 and the gap is covered.
					bk_move2.setX(bk_move.getX() + 800);

				}
			});

		}

		private void init_ui_moon() {
			// Drawing is clipped to a region 300 wide starting at x 556.
			ui_moon.setClip(556, 36, 300, ui_moon.getImage_bk().getHeight());
			ui_moon.setLogic(new UI_logic() {

				@Override
				public void logic() {
					// bk_move only takes even x values, so x % 15 == 0 means a multiple of 30 and
					// the moon advances 1 px once every 15 ticks. Once the moon passes x 790 it
					// jumps back to 400.
					if (bk_move.getX() % 15 == 0) {
						ui_moon.setX(ui_moon.getX() + 1);
					}
					if (ui_moon.getX() > 790) {
						ui_moon.setX(400);
					}
				}
			});
		}
		/**
		 * The arrow flies from ui_help's y down to y 200 at x 20. After that it bobs: each time a
		 * 5 px horizontal move finishes, it moves right if it is at or left of 20 and otherwise
		 * moves left, so it swings between 20 and 25. While it has an event listener, it hides
		 * when ui_help reports being out at the top or left end. Until the fly-in ends, it stays
		 * visible.
		 */
		public void init_ui_left()
		{
			ui_left.setY2(200);
			ui_left.setX2(20);
			ui_left.setX(ui_left.getX2());
			ui_left.setMusicUP(0);
			ui_left.setMoveX(ui_left.getX(), ui_left.getX()+5, 1);
			ui_left.setFly_bufferY(ui_left.getY(), ui_left.getY2(), 1, false);
			ui_left.setLogic(new UI_logic() {
				
				@Override
				public void logic() {
					if(ui_left.getFb_y().isBol_over())
					{
						if(ui_left.getMoveX().isBolOver())
						{
							if(ui_left.getX() <= ui_left.getX2())
								ui_left.setMoveX(ui_left.getX(), ui_left.getX()+5, 1);
							else
								ui_left.setMoveX(ui_left.getX(), ui_left.getX()-5, 1);
						}
						if(ui_help != null && ui_left.isEventListener())
						{
							if(ui_help.isTopOrLeftOut())
							{
								ui_left.setVisible(false);
							}else
								ui_left.setVisible(true);
						}
					}
					else
						ui_left.setVisible(true);
				}
			});
			
			ui_left.addEventListener(new MyEventListener() {
				
				// Releasing the left arrow sets the list speed to +25, while the right arrow sets
				// -25; the sign chooses the glide direction.
				@Override
				public void onUp(int x, int y) {
					if(ui_help != null)
						ui_help.setSuDu(25);
				}
				@Override
				public void onMove(int x, int y) {}
				@Override
				public void onDown(int x, int y) {}
			});
		}
		/**
		 * Mirrors init_ui_left on the right edge. It uses isDownOrRightOut for hiding and releases
		 * with speed -25.
		 */
		public void init_ui_right()
		{
			ui_right.setY2(200);
			// Places the arrow 20 px from the right edge; a button 60 wide gives x 720.
			ui_right.setX2(800-ui_right.getW()-20);
			ui_right.setX(ui_right.getX2());
			ui_right.setMusicUP(0);
			ui_right.setMoveX(ui_right.getX(), ui_right.getX()+5, 1);
			ui_right.setFly_bufferY(ui_right.getY(), ui_right.getY2(), 1, false);
			ui_right.setLogic(new UI_logic() {
				
				@Override
				public void logic() {
					if(ui_right.getFb_y().isBol_over())
					{
						if(ui_right.getMoveX().isBolOver())
						{
							if(ui_right.getX() <= ui_right.getX2())
								ui_right.setMoveX(ui_right.getX(), ui_right.getX()+5, 1);
							else
								ui_right.setMoveX(ui_right.getX(), ui_right.getX()-5, 1);
						}
						if(ui_help != null && ui_right.isEventListener())
						{
							if(ui_help.isDownOrRightOut())
							{
								ui_right.setVisible(false);
							}else
								ui_right.setVisible(true);
						}
					}
					else
						ui_right.setVisible(true);
				}
			});
			
			ui_right.addEventListener(new MyEventListener() {
				
				@Override
				public void onUp(int x, int y) {
					if(ui_help != null)
						ui_help.setSuDu(-25);
					
				}
				@Override
				public void onMove(int x, int y) {}
				@Override
				public void onDown(int x, int y) {}
			});
		}
		/**
		 * Flies every page form still above y -2000 up to -2000, using true as the last argument
		 * where the fly-ins use false. The guard skips forms already sent away, so their flight is
		 * not restarted. Button labels are moved to y -2000 at once because they are positioned
		 * apart from the button's own flight.
		 */
		private void removeAllSetUI()
		{
			if(ui_AboutLogo.getY() > -2000)
			{
				ui_AboutLogo.setFly_bufferY(ui_AboutLogo.getY(), -2000, 1, true);
			}
			if(ui_AboutZuoZhe.getY() > -2000)
			{
				ui_AboutZuoZhe.setFly_bufferY(ui_AboutZuoZhe.getY(), -2000, 1, true);
			}
			if(ui_AboutZhuMei.getY() > -2000)
			{
				ui_AboutZhuMei.setFly_bufferY(ui_AboutZhuMei.getY(), -2000, 1, true);
			}
			if(ui_AboutMeiShu.getY() > -2000)
			{
				ui_AboutMeiShu.setFly_bufferY(ui_AboutMeiShu.getY(), -2000, 1, true);
			}
			if(ui_AboutCeHua.getY() > -2000)
			{
				ui_AboutCeHua.setFly_bufferY(ui_AboutCeHua.getY(), -2000, 1, true);
			}
			if(ui_AboutLianXi.getY() > -2000)
			{
				ui_AboutLianXi.setFly_bufferY(ui_AboutLianXi.getY(), -2000, 1, true);
			}
			if(ui_shareRenRen.getY() > -2000)
			{
				ui_shareRenRen.setFly_bufferY(ui_shareRenRen.getY(), -2000, 1, true);				
			}
			if(ui_help.getY() > -2000)
			{
				ui_help.setFly_bufferY(ui_help.getY(),-2000, 1, true);
			}
			if(ui_left.getY() > -2000)
			{
				ui_left.setFly_bufferY(ui_left.getY(), -2000, 1, true);
			}
			if(ui_right.getY() > -2000)
			{
				ui_right.setFly_bufferY(ui_right.getY(), -2000, 1, true);
			}
			for (int i = 0; i < ui_button.length; i++) {
				if(ui_button[i].getY() > -2000)
				{
					ui_button[i].setFly_bufferY(ui_button[i].getY(), -2000, 1, true);
					ui_button[i].setStrTitle(KaiGuan[i], 300, -2000);
				}
			}
		}
		/**
		 * Resets the six about forms to their off-screen start points, each with its own fly-in
		 * target.
		 */
		private void setAboutInit()
		{
			init_ui_AboutLianXi();
			init_ui_AboutCeHua();
			init_ui_AboutMeiShu();
			init_ui_AboutZhuMei();
			init_ui_AboutZuoZhe();
			init_ui_AboutLogo();
		}
		/**
		 * Resets the list before the arrows because both arrows start from ui_help's current x and
		 * y.
		 */
		private void setHelp()
		{
			init_ui_help();
			init_ui_left();
			init_ui_right();
		}
		private void setShare()
		{
			init_ui_shareRenRen();
		}
		private void setSet()
		{
			init_ui_buttons();
		}
		/**
		 * Starts the share form at (350, -200) and flies it to y 230. Releasing it calls
		 * Activity.am.GoRenRen.
		 */
		private void init_ui_shareRenRen() {
			ui_shareRenRen.setX(350);
			ui_shareRenRen.setY(-200);
			ui_shareRenRen.setFly_bufferY(ui_shareRenRen.getY(), 230, 1, false);
			ui_shareRenRen.setMusicUP(0);
			ui_shareRenRen.addEventListener(new MyEventListener() {
				
				@Override
				public void onUp(int x, int y) {
					Activity.am.GoRenRen();
					
				}
				
				@Override
				public void onMove(int x, int y) {
					
				}
				
				@Override
				public void onDown(int x, int y) {
					
				}
			});
		}

		/**
		 * Restores the list to its stored x, width and height, and restarts its fly from y -500 to
		 * Y2, which is 60. It then rebuilds exactly six pages. Each page's paint callback captures
		 * its own index ii, so page i draws helpText[i] wrapped to the list width minus 130,
		 * offset 120 right and 30 down from the page.
		 */
		public void init_ui_help() {
			ui_help.setX(ui_help.getX2());
			ui_help.setY(-500);
			ui_help.setFly_bufferY(ui_help.getY(), ui_help.getY2(), 1, false);
			ui_help.setW(ui_help.getW2());
			ui_help.setH(ui_help.getH2());
			ui_help.setStyle(2);//水平列表
			ui_help.setBol_moveXY(true);//允许触摸滑动
			ui_help.setBolHorizontal(true);
			ui_help.setItemConst(1);
			ui_help.setMaxSpeed(50);
			ui_help.setMinSpeed(10);
			ui_help.setListExcursion(0, 20);		
			// Clearing first stops pages from piling up, since every tab switch to help calls this
			// method again.
			if(ui_help.getVector_forms() != null && ui_help.getVector_forms().size() >= 1)
			{
				ui_help.getVector_forms().clear();
			}
			for (int i = 0; i < 6; i++) {
				final int ii = i;
				final UI_forms uf = new UI_forms(ui_help.getX(), ui_help.getY(), ImageManager.getImage("gameing/liang"+i+".png"));
				uf.setW(ui_help.getW());
				uf.setH(ui_help.getH());
				uf.setPaint(new UI_paint() {

					@Override
					public void paint(LGraphics g) {
						Util.drawMulityLineString(g,helpText[ii],ui_help.getW()-130 , uf.getX()+120, uf.getY()+30,LFont.getFont(30), 0, 44799, 5, 2);
					}
				});
				ui_help.addForms(uf);
			}
		}

		/**
		 * Adds each form in this order, from background layers through the pages to the buttons.
		 * The check in theOneUI makes the call safe to repeat.
		 */
		public void addUI(Vector<UI_super_forms>v_usf) {
			theOneUI(v_usf,bk);
			theOneUI(v_usf,ui_moon);
			theOneUI(v_usf,ui_moon_zz);
			theOneUI(v_usf,bk_move);
			theOneUI(v_usf,bk_move2);
			theOneUI(v_usf,ui_AboutLogo);
			theOneUI(v_usf,ui_AboutZuoZhe);
			theOneUI(v_usf,ui_AboutZhuMei);
			theOneUI(v_usf,ui_AboutMeiShu);
			theOneUI(v_usf,ui_AboutCeHua);
			theOneUI(v_usf,ui_AboutLianXi);
			theOneUI(v_usf,ui_shareRenRen);
			theOneUI(v_usf,ui_help);
			theOneUI(v_usf,ui_right);
			theOneUI(v_usf,ui_left);
			theOneUI(v_usf,ui_title_font_bk);
			theOneUI(v_usf,ui_back);
			theOneUI(v_usf,ui_button[0]);
			theOneUI(v_usf,ui_button[1]);
			theOneUI(v_usf,ui_button[2]);
			theOneUI(v_usf,ui_button[3]);
			theOneUI(v_usf,ui_button[4]);
		}

		/**
		 * Compares by reference with ==, so only the very same form object counts as present; the
		 * scan is linear in the vector size.
		 */
		private void theOneUI(Vector<UI_super_forms> v_usf, UI_forms uf) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i) == uf)
					return;
			}
			v_usf.add(uf);
		}

		/**
		 * Starts below the screen at (300, 680) and flies to (229, 404).
		 */
		private void init_ui_AboutLianXi() {
			ui_AboutLianXi.setX(300);
			ui_AboutLianXi.setY(680);
			ui_AboutLianXi
					.setFly_bufferX(ui_AboutLianXi.getX(), 229, 1, false);
			ui_AboutLianXi.setFly_bufferY(ui_AboutLianXi.getY(), 404, 1, false);
		}

		/**
		 * Starts off the left edge at (-200, 400) and flies to (139, 261).
		 */
		private void init_ui_AboutCeHua() {
			ui_AboutCeHua.setX(-200);
			ui_AboutCeHua.setY(400);
			ui_AboutCeHua.setFly_bufferX(ui_AboutCeHua.getX(), 139, 1, false);
			ui_AboutCeHua.setFly_bufferY(ui_AboutCeHua.getY(), 261, 1, false);
		}

		/**
		 * Starts off the right edge at (1000, 400) and flies to (529, 295).
		 */
		private void init_ui_AboutMeiShu() {
			ui_AboutMeiShu.setX(1000);
			ui_AboutMeiShu.setY(400);
			ui_AboutMeiShu.setFly_bufferX(ui_AboutMeiShu.getX(), 529, 1, false);
			ui_AboutMeiShu.setFly_bufferY(ui_AboutMeiShu.getY(), 295, 1, false);
		}

		/**
		 * Starts above the right at (1000, -200) and flies to (504, 179).
		 */
		private void init_ui_AboutZhuMei() {
			ui_AboutZhuMei.setX(1000);
			ui_AboutZhuMei.setY(-200);
			ui_AboutZhuMei
					.setFly_bufferX(ui_AboutZhuMei.getX(), 504, 1, false);
			ui_AboutZhuMei.setFly_bufferY(ui_AboutZhuMei.getY(), 179, 1, false);
		}

		/**
		 * Starts above the left at (-200, -200) and flies to (128, 133).
		 */
		private void init_ui_AboutZuoZhe() {
			ui_AboutZuoZhe.setX(-200);
			ui_AboutZuoZhe.setY(-200);
			ui_AboutZuoZhe
					.setFly_bufferX(ui_AboutZuoZhe.getX(), 128, 1, false);
			ui_AboutZuoZhe.setFly_bufferY(ui_AboutZuoZhe.getY(), 133, 1, false);
		}

		/**
		 * The y is set to minus the image height, so the logo starts just above the screen before
		 * flying to y 240 at x 400.
		 */
		private void init_ui_AboutLogo() {
			ui_AboutLogo.setAnchor(3);
			ui_AboutLogo.setY(-ui_AboutLogo.getImage_bk().getHeight());
			ui_AboutLogo.setX(400);
			ui_AboutLogo.setFly_bufferY(ui_AboutLogo.getY(), 240, 1, false);

		}

		/**
		 * Flies from y -100, or from wherever it currently is, to y 5. Releasing it plays sound 0
		 * when effects are on and switches to display 1, matching exit_menu.
		 */
		private void init_ui_back() {
			ui_back.setFly_bufferY(ui_back.getY(), 5, 1, false);
			ui_back.addEventListener(new MyEventListener() {

				@Override
				public void onUp(int x, int y) {
					if(MediaManager.getInstance().isBlnOpenEffectSound())
					{
						MediaManager.getInstance().playSound(0, 0);
					}
					MyCanvas.mc.setMyDisplay(1);
				}

				@Override
				public void onMove(int x, int y) {

				}

				@Override
				public void onDown(int x, int y) {

				}
			});
		}

		/**
		 * Flies the bar to x 0. It runs the group setup only while the group has no event listener
		 * and installs the select listener only once, so repeated inits do not stack them. Old
		 * tabs are removed before four new ones are added. The order of addForms fixes the index
		 * passed to mySelect: 0 help, 1 about, 2 share, 3 settings.
		 */
		private void init_ui_title_font_bk() {
			ui_title_font_bk.setFly_bufferX(ui_title_font_bk.getX(), 0, 1,
					false);
			if (!ui_title_font_bk.isEventListener())
				ui_title_font_bk.UI_FormsGroupInit();
			if (!ui_title_font_bk.isVector_formsEmpty()) {
				ui_title_font_bk.removeVector_forms();
			}
			if (!ui_title_font_bk.isSelectListener()) {
				ui_title_font_bk.setSelectListener(new SelectListener() {

					@Override
					public void getSelectListener(int select) {
						mySelect(select);
					}
				});
			}
			final int y = 12;
			UI_forms ui1 = new UI_forms(110, y,
					ImageManager.getImage("menu/game_help.png"));
			ui1.setVisiblePaint(false);
			ui_title_font_bk.addForms(ui1);
			// With w as the first tab's width, the tabs sit at 110, w+130, 2w+150 and 3w+170. A
			// width of 100 gives 110, 230, 350 and 470.
			UI_forms ui2 = new UI_forms(ui_title_font_bk.getForms(0).getW()+130, y, ImageManager
					.getImage("menu/game_about.png"));
			ui2.setVisiblePaint(false);
			ui_title_font_bk.addForms(ui2);
			UI_forms ui3 = new UI_forms((ui_title_font_bk.getForms(0).getW()<<1)+150, y,
					ImageManager.getImage("menu/game_fenxiang.png"));
			ui3.setVisiblePaint(false);
			ui_title_font_bk.addForms(ui3);
			UI_forms ui4 = new UI_forms((ui_title_font_bk.getForms(0).getW()*3)+170, y,
					ImageManager.getImage("menu/game_data.png"));
			ui4.setVisiblePaint(false);
			ui_title_font_bk.addForms(ui4);
		}

		/**
		 * Sends every page away first, then re-initialises only the chosen one. Its init resets
		 * positions and starts a new fly-in, replacing the fly-out just set. An index outside 0 to
		 * 3 leaves every page flown out.
		 */
		private void mySelect(int select) {
			removeAllSetUI();
			switch (select) {
			case 0:
				setHelp();
				break;
			case 1:
				setAboutInit();
				break;
			case 2:
				setShare();
				break;
			case 3:
				setSet();
				break;
			default:
				break;
			}
		}
	}
}
