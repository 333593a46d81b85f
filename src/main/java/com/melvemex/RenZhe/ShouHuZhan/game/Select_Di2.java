/*
 * Builds and runs the chapter-two stage-select screen. init reloads saved kill counts and hero
 * records, then builds a CustomsPassUI whose widgets are registered into the shared uiForms
 * vector. Each frame, logic runs every widget's own logic and then uses the timeCont counter to
 * fade in stage nodes, connecting lines and the arrow one after another. paint and the three touch
 * handlers walk the same vector in insertion order. Progress inside the chapter is Data.guanka
 * minus max_GuanKa; it decides which node images appear, which nodes respond to taps and where the
 * arrow sits, while taps switch screens through MyCanvas.mc.setMyDisplay with numeric screen ids.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import android.graphics.Point;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.SelectListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGlide;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGroup;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_class;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Select_Di2 extends GameMain{
	
	/**
	 * Index of this chapter in the map scroller; init_ui_FormsGlide preselects it so the scroller
	 * opens on chapter two.
	 */
	private int di=2;
	private String str_Title="第二章：精英的试炼";
	/**
	 * Stored into MyHome.selectZhangJie when the home button is released; it equals the screen id
	 * that scroller item 2 opens.
	 */
	private int ZhangJie=13;
	/**
	 * Offset subtracted from Data.guanka to get progress within the chapter, and added back to a
	 * node index to form Data.this_guanka; e.g. Data.guanka 24 gives progress 3, and starting node
	 * 3 sets this_guanka to 24.
	 */
	private int max_GuanKa=21;
	/**
	 * Data.guanka must reach this value before the elite trial button bobs and opens screen 14;
	 * below it the button is dimmed and a tap shows a hint dialog.
	 */
	private int openTianti=25;
	// 关卡的位置
	private Point[] points={
			new Point(61, 135),new Point(83,235),
			new Point(156, 299),new Point(237,328),
			new Point(321, 320),new Point(405,335),
			new Point(496, 330),new Point(590,310),
			new Point(645, 250),new Point(690, 175),
			new Point(402, 385)
	};
	
	private int TeShuX=307,TeShuY=88;// 精英试炼按钮的位置
	
	private int Select_x=200,Select_y=390,Select_w=360,Select_h=90; // 选择玩法的坐标
	/**
	 * Frame counter for the staged fade-in in logic; it stops increasing at 9999, so the equality
	 * tests there fire only once per entry.
	 */
	private int timeCont=0;
	private CustomsPassUI customsPassUi;
	
	private int count;
	
	
	
	/**
	 * Every widget of the screen in add order; paint draws and touch handlers dispatch in this
	 * order, so later entries are drawn on top.
	 */
	private Vector<UI_super_forms> uiForms;
	
	/**
	 * Must run before logic, paint or the touch handlers, and again after gc, which nulls
	 * customsPassUi and uiForms; the null checks below rebuild them. Hero records are loaded first
	 * because the home, halo and finger widgets read GameData.heroData while being set up.
	 */
	@Override
	public void init() {
		// 初始化地图
		MyImages.getMenu();
		GameData.bol_tianti=false;
		GameData.select_ZhangJie=2;
		
		// 加载游戏数据
		// 气功所有击杀
		GameData.JN_HIT=MyRecord.getInstance().getInitData("alljnhit", GameData.JN_HIT);
		// 普通攻击击杀数
		GameData.HIT=MyRecord.getInstance().getInitData("pthit", GameData.HIT);
		
		// 加载忍者的数据
		for (int i = 0; i < GameData.heroData.length; i++) {
			// Each hero's saved record replaces its entry; the current array is passed as the
			// value to use when no record is stored.
			GameData.heroData[i]=MyRecord.getInstance().getInitData(Data.STR_Hero_Data[i], GameData.heroData[i]);
		}
		HeroData.loadHeroData();
		
		
		if(uiForms==null){
			uiForms=new Vector<UI_super_forms>();
		}
		if(customsPassUi==null){
			customsPassUi=new CustomsPassUI();
		}else{
			// Reuse path: existing widgets are reconfigured instead of recreated, so images are
			// not loaded again.
			customsPassUi.init();
		}
		if(customsPassUi!=null){
			customsPassUi.addUI(uiForms);
		}
		

		// Resetting the counter replays the fade-in sequence each time the screen is entered.
		timeCont=0;
		
		if(MediaManager.getInstance().isBlnOpenBgSound())
		MediaManager.getInstance().playMedia(1, true);
		
		
		
	}
	
	
	/**
	 * Owns every widget of the screen. init creates each one once and then calls its init_ui_
	 * method, which sets position, images, animation and listeners, so a later init resets
	 * behaviour without rebuilding the widgets.
	 */
	class CustomsPassUI extends UI_class{
		// 关卡选择的按钮
		private UI_forms ui_bk,ui_title_bk,ui_back; 
		
		private UI_forms[] ui_line;
		
		private UI_FormsGroup ui_Customs; //关卡选择
		private UI_forms ui_arrows; // 选关的角标
		
		
		//滚动选择的坐标
		private UI_FormsGlide ui_FormsGlide; // 选择地图的load
		private UI_forms ui_TianTi; // 选中天梯
		

		
		
		private UI_forms ui_home; // 直接进入大厅
		// 魔术棒的光环
		private UI_forms ui_guang;
		
		private UI_forms ui_QianDao; // 每日签到
		private UI_forms ui_guang2; // 魔术棒的光环
		//VIP礼包
		private UI_forms ui_vip;
		
		
		private UI_forms[] ui_yun;
		
		
		private UI_forms ui_newHandHelp; // 小手的动画
		
		
		public CustomsPassUI(){
			init();
		}
		
		
		/**
		 * Last chosen scroller item, starting at 2 to match di; the scroller listener compares
		 * against it so choosing the current item again does nothing.
		 */
		private int intSelect=2;
		// 选中的关卡
		private int guanKaSelect=-1;
		
		
		/**
		 * Creation order matters: ui_Customs must exist before ui_line and ui_arrows, which take
		 * positions from its nodes, and ui_home and ui_QianDao before the halos placed on them.
		 */
		@Override
		public void init() {
			if(ui_bk==null){
				// Background and overlay are merged once into a single 800x480 image, so one
				// widget draws both.
				LImage image = LImage.createImage(800, 480, true);
				LGraphics graphics = image.getLGraphics();
				graphics.drawImage(ImageManager.getImage("select/bg.jpg"), 0, 0);
				graphics.drawImage(ImageManager.getImage("select_bk_zz3.png"), 0, 0);
				ui_bk=new UI_forms(0, 0, image);
			}
			
			if(ui_Customs==null){
				// The group spans the whole screen (Data.pingw by Data.pingh) so its nodes can sit
				// anywhere on it.
				ui_Customs=new UI_FormsGroup(0, 0, Data.pingw, Data.pingh);
				init_ui_Customs();
			}else{
				init_ui_Customs();
			}
			
			
			
			
			if(ui_TianTi==null){
				// 精英的试炼
				ui_TianTi=new UI_forms(0, 0, ImageManager.getImage("jing_ying.png"));
				init_ui_TianTi();
			}else{
				init_ui_TianTi();
			}
			
			
			if(ui_line==null){
				// One line per pair of neighbouring nodes: ten nodes give nine lines.
				ui_line=new UI_forms[9];
				for (int i = 0; i < ui_line.length; i++) {
					ui_line[i]=new UI_forms(0, 0, ImageManager.getImage("select/line.png"));
				}
				init_ui_line();
			}else{
				init_ui_line();
			}
			
			
			
			
			
			if(ui_home==null){
				// home
				ui_home=new UI_forms(719, 0, ImageManager.getImage("select/ninja_home_icon.png"));
				init_ui_home();
			}else{
				init_ui_home();
			}
			
			
			
			
			if(ui_newHandHelp==null){
				//小手助促动画
				ui_newHandHelp=new UI_forms(635, 75, "select/finger4.png");
			}
			
			
			
			if(ui_arrows==null){
				ui_arrows=new UI_forms(ui_Customs.getForms(0).getX()+13, ui_Customs.getForms(0).getY()-30, ImageManager.getImage("select/jian_tou.png"));
				// The arrow starts over the node for current progress; init_ui_arrows moves
				// out-of-range values to the last node.
				init_ui_arrows(Data.guanka-max_GuanKa);
				// Kept invisible until logic fades it in at frame 50.
				ui_arrows.setAlpha(0);
			}else{
				init_ui_arrows(Data.guanka-max_GuanKa);
				ui_arrows.setAlpha(0);
			}
			
		
			
			
			
			if(ui_title_bk==null){
				ui_title_bk=new UI_forms();
				// This widget has no image; the chapter title is drawn by this paint callback
				// every frame.
				ui_title_bk.setPaint(new UI_paint() {
					
					@Override
					public void paint(LGraphics g) {
						Util.drawBeautiString(g, str_Title, 100, 35, 40, 0, -1);
					}
				});
			}
			
			
			if(ui_back==null){
				//back 
				ui_back=new UI_forms(10, 8, ImageManager.getImage("select/icon_back_1.png"));
				init_ui_back();
			}else{
				init_ui_back();
			}
			
			
			if(ui_yun==null){
				// 云的代码
				ui_yun=new UI_forms[6];
				for (int i = 0; i < ui_yun.length; i++) {
					// Each cloud picks a random side: a result of 1 flies left to right from -355
					// to 1155, anything else right to left, at a random height and speed; both
					// ends lie outside the 800-wide screen.
					if(Util.getRandomNumber(0, 2)==1){
						// Six clouds share three images through i%3, each image used twice.
						ui_yun[i]=new UI_forms(-355, Util.getRandomNumber(0, 430), ImageManager.getImage("select/yun"+i%3+".png"));
						ui_yun[i].setMoveX(-355, 1155, Util.getRandomNumber(1, 5));
					}else{
						ui_yun[i]=new UI_forms(1155, Util.getRandomNumber(0, 430), ImageManager.getImage("select/yun"+i%3+".png"));
						ui_yun[i].setMoveX(1155, -355, Util.getRandomNumber(1, 5));
					}
					ui_yun[i].setAlpha(125);
					final int yun=i;
					// When a crossing ends the cloud restarts with a new random direction and
					// height, so clouds keep drifting indefinitely.
					ui_yun[i].setLogic(new UI_logic() {
						
						@Override
						public void logic() {
							if(ui_yun[yun].getMoveX().isBolOver()){
								if(Util.getRandomNumber(0, 2)==1){
									ui_yun[yun].setMoveX(-355, 1155, Util.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util.getRandomNumber(0, 430));
								}else{
									ui_yun[yun].setMoveX(1155, -355, Util.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util.getRandomNumber(0, 430));
								}
							}
						}
					});
				}
			}else{
				// 云的代码
				for (int i = 0; i < ui_yun.length; i++) {
					// On reuse only the logic callbacks are attached again; positions and running
					// movements are kept.
					final int yun=i;
					ui_yun[i].setLogic(new UI_logic() {
						
						@Override
						public void logic() {
							if(ui_yun[yun].getMoveX().isBolOver()){
								if(Util.getRandomNumber(0, 2)==1){
									ui_yun[yun].setMoveX(-355, 1155, Util.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util.getRandomNumber(0, 430));
								}else{
									ui_yun[yun].setMoveX(1155, -355, Util.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util.getRandomNumber(0, 430));
								}
							}
						}
					});
					
				}
				
			}
			
			
			// 界面光环
			if(ui_guang==null){
				// Placed at the home icon's top-left; init_ui_guang then shifts it so it is
				// centred on the icon.
				ui_guang=new UI_forms(ui_home.getX(), ui_home.getY(), "select/guang.png");
			}
			
			// 每日签到
			if(ui_QianDao==null){
				ui_QianDao=new UI_forms(630, 0, "select/mei_ri_qian_dao.png");
			}
			if(ui_vip==null){
				ui_vip=new UI_forms(530, 0, "select/vip_button.png");
			}
			
			if(ui_guang2==null){
				// 魔术棒的光环
				ui_guang2=new UI_forms(ui_QianDao.getX(), ui_QianDao.getY(), "select/guang.png");
			}
			
			// 选择地图
			if(ui_FormsGlide==null){
				ui_FormsGlide=new UI_FormsGlide(Select_x, Select_y, Select_w, Select_h);
			}
			// Runs on every init, whether the scroller is new or reused.
			init_ui_FormsGlide();
			
			
			
			
			init_ui_vip();
			init_ui_QianDao();
			init_ui_newHandHelp();
			init_ui_guang();
			init_ui_guang2();
			
			
			
		}
		
		
		
		
		// 选择地图
		public void init_ui_FormsGlide(){
			// Items are clipped to the scroller's rectangle and laid out horizontally, four
			// across.
			ui_FormsGlide.setClip(Select_x, Select_y, Select_w, Select_h);
			ui_FormsGlide.setStyle(2);
			ui_FormsGlide.setImage_focus(0, 0, "di_k.png");
			ui_FormsGlide.setListExcursion(0, 0);
			ui_FormsGlide.setBolHorizontal(true);
			ui_FormsGlide.setItemConst(4);
			ui_FormsGlide.setShowClip(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ui_FormsGlide.getW(), ui_FormsGlide.getH());
			// Item 0 always shows the same picture; items 1 and 2 show their chapter picture when
			// that chapter is open and a question mark otherwise, and item 3 does the same for
			// survival mode.
			UI_forms uf_temp=new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_0.png"));
			ui_FormsGlide.addForms(uf_temp);
			ui_FormsGlide.setSelect(di);
			for (int i = 1; i <= 2; i++) {
				if(GameData.getOpenDi(i)){
					uf_temp=new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_"+i+".png"));
				}else{
					uf_temp=new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_wen_hao.png"));
				}
				
				ui_FormsGlide.addForms(uf_temp);
			}
			// 生存
			if(GameData.getOpenShengCun()){
				uf_temp=new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_sheng_cun.png"));
			}else{
				uf_temp=new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_wen_hao.png"));
			}
			ui_FormsGlide.addForms(uf_temp);
			
			ui_FormsGlide.setSelectListener(new SelectListener() {
				
				@Override
				public void getSelectListener(int select) {
					// Each case acts only when the chosen item differs from intSelect. For a
					// locked item a dialog is shown, select is reset to intSelect and the scroller
					// is moved back, so the assignment after the switch leaves intSelect
					// unchanged; e.g. choosing item 3 while survival is closed returns the
					// scroller to item 2.
					switch (select) {
					case 0:
						if(intSelect!=select){
							MyCanvas.mc.setMyDisplay(2);
							if(MediaManager.getInstance().isBlnOpenEffectSound())
								MediaManager.getInstance().playSound(0, 0);
						}
						break;
					case 1:
						if(intSelect!=select){
							if(GameData.getOpenDi(1)){
								MyCanvas.mc.setMyDisplay(11);
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
							}else{
								new ShowDialog(Activity.am, "提示", "通关序章并在第二天领取签到奖励，即可开启第一章！", "确定");
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
								select=intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					case 2:
						if(intSelect!=select){
							if(GameData.getOpenDi(2)){
								MyCanvas.mc.setMyDisplay(13);
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
							}else{
								new ShowDialog(Activity.am, "提示", "通关第一章并在第三天领取签到奖励，即可开启第二章！", "确定");
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
								select=intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					case 3:
						if(intSelect!=select){
							if(GameData.getOpenShengCun()){
								// Survival mode uses stage number 31 and opens the same game
								// screen (5) that the stage nodes open.
								Data.this_guanka=31;
								MyCanvas.mc.setMyDisplay(5);
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
							}else{
								new ShowDialog(Activity.am, "提示", "通关第2章并在第4天领取签到奖励，即可开启生存模式！", "确定");
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
								select=intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					default:
						break;
					}
					intSelect=select;
					
				}
			});
			
		}
		
		
		public void init_ui_vip(){
			ui_vip.setImage_up(ImageManager.getImage("select/vip_button.png"));
			ui_vip.setImage_down(ImageManager.getImage("select/vip_button_p.png"));
			ui_vip.setMusicUP(0);
			ui_vip.addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					// The lock screen is closed only when Util.isInternet reports a connection;
					// the init thread is started either way.
					Activity.am.startThreadInit();
					if(Util.isInternet(Activity.am)){
						Manage.closeLockScreen();
					}
				}
			});
			
		}
		
		
		// 每日签到
		public void init_ui_QianDao(){
			ui_QianDao.setImage_up(ImageManager.getImage("select/mei_ri_qian_dao.png"));
			ui_QianDao.setImage_down(ImageManager.getImage("select/mei_ri_qian_dao_p.png"));
			ui_QianDao.setMusicUP(0);
			boolean bol_run=false;
			if(bol_run){
				ui_QianDao.setMoveY(ui_QianDao.getY(), ui_QianDao.getY()+8, 1);
				ui_QianDao.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
						if (ui_QianDao.getMoveY().isBolOver()) {
							if(ui_QianDao.getY()<=0){
								ui_QianDao.setMoveY(ui_QianDao.getY(), ui_QianDao.getY()+8, 1);
							}else{
								ui_QianDao.setMoveY(ui_QianDao.getY(), ui_QianDao.getY()-8, 1);
							}
						}
					}
				});
			}
			
			ui_QianDao.addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					Activity.am.startThreadInit();
					if(Util.isInternet(Activity.am)){
						Manage.closeLockScreen();
						// Unlike the VIP button, sign-in also starts the canvas's internet thread
						// when online.
						MyCanvas.mc.startMyThreadInternet();
					}
				}
			});
		}
		
		
		public void init_ui_guang(){
			// Centres the halo on the home icon by moving it left and up by half the size
			// difference; '>>' binds after '-', so a 120-wide halo over an 80-wide icon moves 20
			// pixels left.
			ui_guang.setX(ui_guang.getX()-(ui_guang.getW()-ui_home.getW()>>1));
			ui_guang.setY(ui_guang.getY()-(ui_guang.getH()-ui_home.getH()>>1));
			
			boolean bol_run=false;
			// The halo is shown if any hero below level 100 has at least the experience
			// getExpCoefficient gives for its level and is not above heroMaxLv; the loop stops at
			// the first such hero.
			for (int i = 0; i < GameData.heroData.length; i++) {
				if(GameData.heroData[i][1]<100){
					if(GameData.heroData[i][0]>=GameData.getExpCoefficient(GameData.heroData[i][1])&&
							GameData.heroData[i][1]<=GameData.heroMaxLv){
						bol_run=true;
						break;
						}
					}
				}
			if(bol_run){
				ui_guang.setVisible(true);
				ui_guang.setBol_centre(true);
				ui_guang.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
							// Restarting from 0 towards 360 each time a turn ends keeps the halo
							// rotating continuously.
							if (!ui_guang.isBol_AutoRotate()) {
								ui_guang.setJiaoDu(0);
								ui_guang.setGoalJiaoDu(360, 1);
							}
						
					}
				});
			}else{
				ui_guang.setVisible(false);
			}
			
		}
		
		
		// 签到的魔术棒
		public void init_ui_guang2(){
			// Same centring as init_ui_guang, measured against the sign-in button.
			ui_guang2.setX(ui_guang2.getX()-(ui_guang2.getW()-ui_QianDao.getW()>>1));
			ui_guang2.setY(ui_guang2.getY()-(ui_guang2.getH()-ui_QianDao.getH()>>1));
			
			boolean bol_run=false;
			
			if(bol_run){
				ui_guang2.setVisible(true);
				ui_guang2.setBol_centre(true);
				ui_guang2.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
							if (!ui_guang2.isBol_AutoRotate()) {
								ui_guang2.setJiaoDu(0);
								ui_guang2.setGoalJiaoDu(360, 1);
							}
					}
				});
			}else{
				ui_guang2.setVisible(false);
			}
			
		}
		
		// 精英的试炼
		public void init_ui_TianTi(){
			// Position is reset on every init so the bob starts from y 88.
			ui_TianTi.setX(TeShuX);
			ui_TianTi.setY(TeShuY);
				// Trace of the bob: each finished move goes down 10 while y is at most 115, so 88,
				// 98, 108, 118, after which it swings between 118 and 108.
				if(Data.guanka>=openTianti){
				ui_TianTi.setMoveY(ui_TianTi.getY(), ui_TianTi.getY()+10, 1);
				ui_TianTi.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
						if (ui_TianTi.getMoveY().isBolOver()) {
							if(ui_TianTi.getY()<=115){
								ui_TianTi.setMoveY(ui_TianTi.getY(), ui_TianTi.getY()+10, 1);
							}else{
								ui_TianTi.setMoveY(ui_TianTi.getY(), ui_TianTi.getY()-10, 1);
							}
						}
					}
				});
				}else{
					ui_TianTi.setAlpha(125);
				}
				ui_TianTi.setStrTitle("", ui_TianTi.getX()-60, ui_TianTi.getY()+120, 11382189, 13905454);
			ui_TianTi.addEventListener(new MyEventListener() {
				
				@Override
				public void onUp(int x, int y) {
					
				if(Data.guanka>=openTianti){
					// The day's trial progress is read again from the saved record on each tap;
					// once it exceeds JingYingMaxGuanKa the dialog says today's trials are
					// finished.
					GameData.JingYing_GuanKa=MyRecord.getInstance().getInitData("jyguanka", GameData.JingYing_GuanKa);
					if(GameData.JingYing_GuanKa<=GameData.JingYingMaxGuanKa){
						MyCanvas.mc.setMyDisplay(14);
					}else{
						new ShowDialog(Activity.am, "温馨提示", "小朋友！今天已完成所有试炼啦！", "明日再来！");
					}
				}else{
					new ShowDialog(Activity.am, "温馨提示", "完成第"+openTianti+"关关卡，即可开启精英的试炼！", "确定");
				}
				// The click sound plays on every release, whichever branch ran.
				if(MediaManager.getInstance().isBlnOpenEffectSound())
					MediaManager.getInstance().playSound(0, 0);
				}
				
				@Override
				public void onMove(int x, int y) {
					
				}
				
				@Override
				public void onDown(int x, int y) {
					
				}
			});
			
		}
		
		
		
		public void init_ui_newHandHelp(){
			// Position and the home point X2/Y2 are reset on each init so the loop starts from
			// (635,75).
			ui_newHandHelp.setVisible(true);
			ui_newHandHelp.setX(635);
			ui_newHandHelp.setY(75);
			
			ui_newHandHelp.setX2(635);
			ui_newHandHelp.setY2(75);
			// The finger moves 30 right and 30 up at speed 2; when both moves end, if x or y
			// equals the home point it is snapped there and sent out again, otherwise sent back,
			// e.g. (635,75) to (665,45), back to (635,75), out again.
			ui_newHandHelp.setMoveX(ui_newHandHelp.getX(), ui_newHandHelp.getX()+30, 2);
			ui_newHandHelp.setMoveY(ui_newHandHelp.getY(), ui_newHandHelp.getY()-30, 2);
			ui_newHandHelp.setLogic(new UI_logic() {
				
				@Override
				public void logic() {
					if (ui_newHandHelp.getMoveX().isBolOver() && ui_newHandHelp.getMoveY().isBolOver()) {
						if(ui_newHandHelp.getX()==ui_newHandHelp.getX2()||ui_newHandHelp.getY()==ui_newHandHelp.getY2()){
							ui_newHandHelp.setX(ui_newHandHelp.getX2());
							ui_newHandHelp.setY(ui_newHandHelp.getY2());
							ui_newHandHelp.setMoveX(ui_newHandHelp.getX(), ui_newHandHelp.getX()+30, 2);
							ui_newHandHelp.setMoveY(ui_newHandHelp.getY(), ui_newHandHelp.getY()-30, 2);
						}else{
							ui_newHandHelp.setMoveX(ui_newHandHelp.getX(), ui_newHandHelp.getX()-30, 2);
							ui_newHandHelp.setMoveY(ui_newHandHelp.getY(), ui_newHandHelp.getY()+30, 2);
						}
						
					}
				}
			});
			// The finger is visible only while Data.guanka is at most 20 and some hero below
			// heroMaxLv has enough experience to level up; the same test drives the home icon bob.
			if(Data.guanka<=20){
				
				boolean bol_run=false;
				for (int i = 0; i < GameData.heroData.length; i++) {
					if(GameData.heroData[i][1]<GameData.heroMaxLv){
						if(GameData.heroData[i][0]>=GameData.getExpCoefficient(GameData.heroData[i][1])&&
								GameData.heroData[i][1]<=GameData.heroMaxLv){
							bol_run=true;
							break;
						}
					}
				}
				if(bol_run){
					ui_newHandHelp.setVisible(true);
				}else{
					ui_newHandHelp.setVisible(false);
				}
			}else{
				ui_newHandHelp.setVisible(false);
			}
		}
		
		
		
		
		
		public void init_ui_home(){
			
			ui_home.setImage_up(ImageManager.getImage("select/ninja_home_icon.png"));
			ui_home.setImage_down(ImageManager.getImage("select/ninja_home_icon_p.png"));
			ui_home.setMusicUP(0);
			
			boolean bol_run=false;
			for (int i = 0; i < GameData.heroData.length; i++) {
				if(GameData.heroData[i][1]<GameData.heroMaxLv){
					if(GameData.heroData[i][0]>=GameData.getExpCoefficient(GameData.heroData[i][1])&&
							GameData.heroData[i][1]<=GameData.heroMaxLv){
						bol_run=true;
						break;
					}
				}
			}
			
			if(bol_run){
				// 有忍者可升级时上下跳动
				ui_home.setMoveY(ui_home.getY(), ui_home.getY()+8, 1);
				ui_home.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
						// At y 0 or above the screen top it moves down 8, otherwise up 8, so the
						// icon swings between 0 and 8.
						if (ui_home.getMoveY().isBolOver()) {
							if(ui_home.getY()<=0){
								ui_home.setMoveY(ui_home.getY(), ui_home.getY()+8, 1);
							}else{
								ui_home.setMoveY(ui_home.getY(), ui_home.getY()-8, 1);
							}
						}
					}
				});
			}
			
			
			
			ui_home.addEventListener(new MyEventListener() {
				
				@Override
				public void onUp(int x, int y) {
					// Opens screen 9 and stores this chapter's ZhangJie value in
					// MyHome.selectZhangJie.
					MyCanvas.mc.setMyDisplay(9);
					MyHome.selectZhangJie=ZhangJie;
				}
				
				@Override
				public void onMove(int x, int y) {
					
				}
				
				@Override
				public void onDown(int x, int y) {
					
				}
			});
			
		}
		
		
		
		public void init_ui_line(){
			// Needs at least ten nodes in ui_Customs, because line i reads nodes i and i+1.
			for (int i = 0; i < 9; i++) {
				JiaoDu jd=new JiaoDu();
				// Line i starts at the centre of node i; JiaoDu gives the angle towards node i+1's
				// centre, and the sprite is rotated by 360 minus that angle and kept transparent
				// until logic fades it in.
				int angle=jd.getJiaoDu(ui_Customs.getForms(i).getX()+(ui_Customs.getForms(i).getW()>>1), 
						ui_Customs.getForms(i).getY()+(ui_Customs.getForms(i).getH()>>1), 
						ui_Customs.getForms(i+1).getX()+(ui_Customs.getForms(i+1).getW()>>1), 
						ui_Customs.getForms(i+1).getY()+(ui_Customs.getForms(i+1).getH()>>1));
				
				ui_line[i].setX(ui_Customs.getForms(i).getX()+(ui_Customs.getForms(i).getW()>>1));
				ui_line[i].setY(ui_Customs.getForms(i).getY()+(ui_Customs.getForms(i).getH()>>1));
				ui_line[i].setAnchor(17);
				ui_line[i].setJiaoDu(360-angle);
				ui_line[i].setAlpha(0);
			}
		}
				
				
		public void init_ui_arrows(int select){
			// Indexes outside 0..9, from progress below 0 or of 10 and more, point at node 9; e.g.
			// Data.guanka 35 gives 14, which becomes 9.
			if(select<0||select>=10){
				select=9;
			}
			if(ui_arrows!=null){
				ui_arrows.setX(ui_Customs.getForms(select).getX()+13);
				ui_arrows.setY(ui_Customs.getForms(select).getY()-30);
				// Y2 holds the rest position; the arrow bobs between it and 16 pixels higher.
				ui_arrows.setY2(ui_Customs.getForms(select).getY()-30);
				ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows.getY()-16, 2);
				ui_arrows.setLogic(new UI_logic() {
					
					@Override
					public void logic() {
						if (ui_arrows.getMoveY().isBolOver()) {
							if(ui_arrows.getY()>=ui_arrows.getY2()){
								ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows.getY()-16, 2);
							}else{
								ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows.getY()+16, 2);
							}
						}
					}
				});
				// Recorded only when the arrow exists; during init ui_arrows is assigned before
				// this method is called.
				guanKaSelect=select;
			}
		}
				
		
		public void init_ui_Customs(){
			ui_Customs.setBolThisSelectInvalid(false);
			ui_Customs.setStyle(2);
			for (int i = 1; i <= 10; i++) {
				// With p = Data.guanka - max_GuanKa, node numbers below p+1 get a flag, node p+1
				// the current-stage image and later nodes a question mark; e.g. Data.guanka 24
				// gives p 3, flags on nodes 1-3, current on node 4, question marks on 5-10. Node i
				// sits at points[i-1].
				if(Data.guanka-max_GuanKa+1>i){
					ui_Customs.addForms(new UI_forms(points[i-1].x, points[i-1].y, ImageManager.getImage("select/qi_zi.png")));
				}else if(Data.guanka-max_GuanKa+1==11){
					ui_Customs.addForms(new UI_forms(points[i-1].x, points[i-1].y, ImageManager.getImage("select/boss.png")));
				}else if(Data.guanka-max_GuanKa+1==i){
					ui_Customs.addForms(new UI_forms(points[i-1].x, points[i-1].y, ImageManager.getImage("select/guan_ka.png")));
				}else{
					ui_Customs.addForms(new UI_forms(points[i-1].x, points[i-1].y, ImageManager.getImage("select/wen_hao.png")));
				}
			}
			for (int i = 0; i < ui_Customs.getFormsSize(); i++) {
				// Nodes start transparent; logic fades node i in at frame 5i+2.
				ui_Customs.getForms(i).setAlpha(0);
				ui_Customs.getForms(i).setMusicUP(0);
			}
			ui_Customs.setSelectListener(new SelectListener() {
				
				@Override
				public void getSelectListener(int select) {
					// Only cleared nodes and the current one (index up to p) respond to taps.
					if(select<=Data.guanka-max_GuanKa){
							if(guanKaSelect==select){
								// 进入游戏
								Data.this_guanka=max_GuanKa+select;
								
								Util.println("Data.this_guanka : "+(Data.this_guanka+max_GuanKa));
								
								
								// Screen 5 starts the stage stored in Data.this_guanka.
								MyCanvas.mc.setMyDisplay(5);
								if(MediaManager.getInstance().isBlnOpenEffectSound())
									MediaManager.getInstance().playSound(0, 0);
							}else{
								
								// A first tap only moves the arrow there and records the node in
								// guanKaSelect; a second tap on the same node starts it.
								init_ui_arrows(select);
							}
								
					}
				}
			});
		}
		
		
		public void init_ui_back(){
			//back
			ui_back.setX(10);
			ui_back.setY(8);
			ui_back.setImage_up(ImageManager.getImage("select/icon_back_1.png"));
			ui_back.setImage_down(ImageManager.getImage("select/icon_back_2.png"));
			ui_back.addEventListener(new MyEventListener() {
					
				@Override
				public void onUp(int x, int y) {
					// Back returns to screen 1 with the click sound.
					MyCanvas.mc.setMyDisplay(1);
					if(MediaManager.getInstance().isBlnOpenEffectSound())
						MediaManager.getInstance().playSound(0, 0);
				}
					
				@Override
				public void onMove(int x, int y) {
					
				}
					
				@Override
				public void onDown(int x, int y) {
					
				}
			});
			
		}

		

		@Override
		public void addUI(Vector<UI_super_forms> uiForms) {
			// Add order sets draw order: background first, lines beneath nodes, then arrow, title
			// and buttons, clouds above those, and the finger and map scroller last, on top. Touch
			// handlers visit widgets in this same order.
			theOneUI(uiForms, ui_bk);
			for (int i = 0; i < 9; i++) {
				theOneUI(uiForms, ui_line[i]);
			}
			theOneUI(uiForms, ui_Customs);
			theOneUI(uiForms, ui_arrows);
			theOneUI(uiForms, ui_title_bk);
			theOneUI(uiForms, ui_back);
			
			theOneUI(uiForms, ui_TianTi);
			theOneUI(uiForms, ui_guang);
			theOneUI(uiForms, ui_guang2);
			theOneUI(uiForms, ui_home);
			theOneUI(uiForms, ui_QianDao);
			// The VIP button is added only when Activity.bol_pay is set and either
			// Activity.bol_main is set or GameData.VipLv parses to 1 or more; Integer.parseInt
			// throws NumberFormatException when VipLv is not a decimal number.
			if((Activity.bol_main||Integer.parseInt(GameData.VipLv)>=1)&&Activity.bol_pay)
				theOneUI(uiForms, ui_vip);
			
			for (int i = 0; i < ui_yun.length; i++) {
				theOneUI(uiForms, ui_yun[i]);
			}
			
			theOneUI(uiForms, ui_newHandHelp);
			theOneUI(uiForms, ui_FormsGlide);
		}
		
		
	}
	
	
	
	
	
	@Override
	public void logic() {
		if(uiForms.size()>=1){
			for (int i = 0; i < uiForms.size(); i++) {
				uiForms.elementAt(i).logic();
			}
		}
		
		
		// Staged reveal: node i at frame 5i+2 and line i at 5i+4, so each line appears just after
		// the node it starts from; node 9 comes at 47 and the arrow at 50.
		if(timeCont<9999){
			timeCont++;
			for (int i = 0; i < 9; i++) {
				if(timeCont==(i*5+4)){
					// Fades the line to fully opaque, 5 being the step passed to setAutoAlpha.
					customsPassUi.ui_line[i].setAutoAlpha(255, 5);
				}
			}
			
			for (int i = 0; i < customsPassUi.ui_Customs.getFormsSize(); i++) {
				if(timeCont==(i*5+2)){
					customsPassUi.ui_Customs.getForms(i).setAutoAlpha(255, 5);
				}
			}
			
			// 箭头
			if(timeCont==50){
				customsPassUi.ui_arrows.setAutoAlpha(255, 5);
			}
			
		}
	}

	@Override
	public void paint(LGraphics g) {
		if(uiForms.size()>=1){
			for (int i = 0; i < uiForms.size(); i++) {
				uiForms.elementAt(i).paint(g);
			}
		}
	}

	@Override
	public void gc() {
		// After this, logic, paint and the touch handlers would hit null fields until init runs
		// again.
		customsPassUi=null;
		uiForms.removeAllElements();
		uiForms=null;
	}

	@Override
	public void MouseDown(int x, int y) {
		// Every widget with a listener receives the event; dispatch does not stop at the first
		// widget that handles it.
		if(uiForms.size()>=1){
			for (int i = 0; i < uiForms.size(); i++) {
				if(uiForms.elementAt(i).isEventListener())
				uiForms.elementAt(i).onDown(x, y);
			}
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		if(uiForms.size()>=1){
			for (int i = 0; i < uiForms.size(); i++) {
				if(uiForms.elementAt(i).isEventListener())
				uiForms.elementAt(i).onUp(x, y);
			}
		}
	}

	@Override
	public void MouseMove(int x, int y) {
		if(uiForms.size()>=1){
			for (int i = 0; i < uiForms.size(); i++) {
				if(uiForms.elementAt(i).isEventListener())
				uiForms.elementAt(i).onMove(x, y);
			}
		}
	}
	
	
	
	/**
	 * Same screen switch and sound as the back button, callable without an instance of this
	 * screen.
	 */
	public static void exit_select() {
		MyCanvas.mc.setMyDisplay(1);
		//音效
		if(MediaManager.getInstance().isBlnOpenEffectSound())
			MediaManager.getInstance().playSound(0, 0);
		Thread threadA = new Thread(new Runnable() {

			@Override
			public void run() {
					try {
						Thread.sleep(300);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
				}
			}
		});
		threadA.start();
	}

}
