/*
 * Drives the level-selection screen. It loads saved hit counts and hero data, builds its forms
 * through the inner CustomsPassUI, and passes the game loop's logic, paint and touch calls to
 * every form in the shared v_usf vector. CustomsPassUI places ten level markers on fixed points
 * and joins consecutive markers with rotated lines. It also bobs an arrow over the chosen marker
 * and adds the ladder, home, sign-in, VIP and chapter/mode strip buttons plus drifting clouds.
 * Listeners on those forms switch screens through MyCanvas.mc.setMyDisplay. init must run before
 * logic, paint or the mouse handlers, and gc drops the vector until the next init.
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

public class Select extends GameMain {
	/**
	 * Marker count plus one: Data.guanka below 11 puts the arrow on marker guanka - 1, otherwise
	 * on max_GuanKa - 2 = 9, the last of the ten markers.
	 */
	private int max_GuanKa = 11;// 页面最大点
	
	/**
	 * Builds every form on this screen. It is kept across init calls and re-initialised rather
	 * than rebuilt, and gc clears it.
	 */
	private CustomsPassUI cp_ui;
    /**
     * Forms driven, in index order, by logic, paint and the mouse handlers. CustomsPassUI.addUI
     * fills it during init and gc sets it to null.
     */
    private Vector<UI_super_forms> v_usf;
	private int count;

    /**
     * Top-left positions of the level markers; init_ui_Customs places marker i (1 to 10) at
     * points[i - 1].
     */
    private Point[] points = new Point[] { // 点
            new Point(118, 314), new Point(108, 243), new Point(149, 172),
            new Point(215, 132), new Point(302, 131), new Point(392, 123),
            new Point(482, 140), new Point(570, 172), new Point(606, 242),
            new Point(600, 328), new Point(402, 385) };

    /**
     * Rest position of the ladder-mode button; init_ui_TianTi resets it here, and its bobbing
     * turns around TeShuY.
     */
    private int TeShuX = 342;
    private int TeShuY = 221;
    
    /**
     * Screen rectangle of the horizontal chapter/mode strip, used both as its bounds and as its
     * clip.
     */
    private int Select_x = 200;
	private int Select_y = 390;
	private int Select_w = 360;
	private int Select_h = 90;

	/**
	 * Frames since init. It drives the staggered fade-in in logic and stops counting at 9999.
	 */
	private int timeCont = 0;

	/**
	 * Loads saved hit counts and hero arrays through MyRecord before building the UI, because
	 * CustomsPassUI reads GameData.heroData to decide whether the glow, the home bob and the hint
	 * finger appear.
	 */
	public void init() {
		MyImages.getMenu();
		GameData.bol_tianti = false;
		GameData.select_ZhangJie = 0;
		
		GameData.JN_HIT = MyRecord.getInstance().getInitData("alljnhit", GameData.JN_HIT);
		GameData.HIT = MyRecord.getInstance().getInitData("pthit", GameData.HIT);

        for(int i=0;i<GameData.heroData.length;i++){
            GameData.heroData[i] = MyRecord.getInstance().getInitData(Data.STR_Hero_Data[i], GameData.heroData[i]);
        }
        
		HeroData.loadHeroData();

		// 获取VIP 等级
		if (Integer.parseInt(GameData.VipLv) >= 1) {
			Util.isInternet(Activity.am);
		}
		
		if (v_usf == null) {
			v_usf = new Vector<UI_super_forms>();
		}
		// The first init constructs the builder, whose constructor runs init itself. Later inits
		// reuse its forms and only re-apply positions, listeners and visibility.
		if (cp_ui == null) {
			cp_ui = new CustomsPassUI();
		} else {
			cp_ui.init();
		}
		if (cp_ui != null) {
			cp_ui.addUI(this.v_usf);
		}
		
		// Restarting the counter replays the fade-in each time the screen opens. This works
		// because cp_ui.init has just reset the lines, markers and arrow to alpha 0.
		timeCont = 0;
		if(MediaManager.getInstance().isBlnOpenBgSound()){
			MediaManager.getInstance().playMedia(1,
					true);
		}
	}

	/**
	 * Runs each frame: steps every form, then starts fade-ins on a fixed timetable.
	 */
	public void logic() {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				v_usf.elementAt(i).logic();
			}
		}
		if(timeCont<9999){
			timeCont++;
			for (int i = 0; i < 9; i++) {
				// timeCont is incremented before this test, so ui_line[i] starts fading at frame
				// 5i + 4: ui_line[0] at frame 4, ui_line[8] at frame 44.
				if (timeCont == i * 5 + 5 - 1) {
					cp_ui.ui_line[i].setAutoAlpha(0xff, 5);
				}
			}
			for (int i = 0; i < cp_ui.ui_Customs.getFormsSize(); i++) {
				// Marker i starts at frame 5i + 2 (2, 7, ... 47 for ten markers), two frames
				// before the line leaving it.
				if (timeCont == i * 5 + 3 - 1) {
					cp_ui.ui_Customs.getForms(i).setAutoAlpha(0xff, 5);
				}
			}
			// The arrow starts fading in at frame 50, after the last marker has begun.
			if (timeCont == 51 - 1) {
				cp_ui.ui_arrows.setAutoAlpha(0xff, 5);
			}
		}

	}

	/**
	 * Draws forms by ascending index, so forms later in v_usf are drawn over earlier ones.
	 */
	public void paint(LGraphics g) {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				v_usf.elementAt(i).paint(g);
			}
		}
	}

	/**
	 * After this the vector is null, so logic, paint and the mouse handlers would throw until init
	 * runs again.
	 */
	public void gc() {
		cp_ui = null;
		v_usf.removeAllElements();
		v_usf = null;
	}

	/**
	 * Every form that reports isEventListener gets the press, not only the topmost one, so
	 * overlapping forms all see it.
	 */
	public void MouseDown(int x, int y) {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onDown(x, y);
				}
			}
		}
	}

	/**
	 * Same fan-out as MouseDown, for releases; most button listeners in CustomsPassUI act on onUp.
	 */
	public void MouseUp(int x, int y) {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onUp(x, y);
				}
			}
		}
	}

	/**
	 * Same fan-out, for drags.
	 */
	public void MouseMove(int x, int y) {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onMove(x, y);
				}
			}
		}
	}

	/**
	 * Static shortcut back to display 1 with the click sound; it uses no instance state.
	 */
	public static void exit_select() {
		MyCanvas.mc.setMyDisplay(1);
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}

		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/** ********************************************* * 关卡选择
	 * ********************************************* */
	class CustomsPassUI extends UI_class {
		private UI_forms ui_bk; // 背景就行了
		private UI_FormsGroup ui_Customs;
		private UI_forms ui_back;
		private UI_forms ui_title_bk;
		/**
		 * Nine connectors, one for each pair of consecutive markers among the ten.
		 */
		private UI_forms[] ui_line;
		private UI_forms ui_arrows;
		private UI_forms ui_TianTi;
		private UI_forms ui_home;
		private UI_forms ui_QianDao;
		/**
		 * Data.guanka must reach this value before the ladder button bobs and accepts entry.
		 */
		private int openTianti = 5;
		private UI_forms ui_vip;
		private UI_forms ui_guang;
		private UI_forms ui_guang2;
		/**
		 * Six drifting background clouds.
		 */
		private UI_forms[] ui_yun;
		private UI_forms ui_newHandHelp;
		
		private UI_FormsGlide ui_FormsGlide;

		/**
		 * Index last accepted in the mode strip. The strip listener ignores a repeat of this index
		 * and restores it when a locked entry is picked.
		 */
		private int intSelect = 0;
		/**
		 * Marker currently under the arrow. A tap on this same marker starts the level; a tap on
		 * another only moves the arrow. It is -1 until init_ui_arrows runs.
		 */
		private int guanKaSelect = -1;

		public CustomsPassUI() {
			init();
		}

		/**
		 * Creates each form once, then re-applies its settings. The order matters: the lines and
		 * the arrow read marker positions from ui_Customs, and the two glows take their positions
		 * from ui_home and ui_QianDao.
		 */
		public void init() {
			if (ui_bk == null) {
				// Bakes the two background layers into one 800x480 image once, so each frame draws
				// a single image.
				LImage image = LImage.createImage(800, 480, true);
				LGraphics lg = image.getLGraphics();
				lg.drawImage(ImageManager.getImage("select/bg.jpg"), 0, 0);
				lg.drawImage(ImageManager.getImage("select_bk_zz1.png"), 0, 0);
				ui_bk = new UI_forms(0, 0, image);
			}
			if (ui_Customs == null) {
				ui_Customs = new UI_FormsGroup(0, 0, Data.pingw, Data.pingh);
				init_ui_Customs();
			} else {
				init_ui_Customs();
			}
			if (ui_TianTi == null) {
				ui_TianTi = new UI_forms(0, 0,
						ImageManager.getImage("select/tian_ti.png")); // select/tian_ti.png
				init_ui_TianTi();
			} else {
				init_ui_TianTi();
			}
			if (ui_line == null) {
				ui_line = new UI_forms[9];
				for (int i = 0; i < ui_line.length; i++) {
					ui_line[i] = new UI_forms(0, 0,
							ImageManager.getImage("select/line.png"));
				}
				init_ui_line();
			} else {
				init_ui_line();
			}
			if (ui_home == null) {
				ui_home = new UI_forms(719, 0,
						ImageManager.getImage("select/ninja_home_icon.png"));
				init_ui_home();
			} else {
				init_ui_home();
			}
			if (ui_newHandHelp == null) {
				ui_newHandHelp = new UI_forms(635, 75,
						"select/finger4.png");
			}
			if (ui_arrows == null) {
				ui_arrows = new UI_forms(
						ui_Customs.getForms(0).getX() + 13,
						ui_Customs.getForms(0).getY() - 30,
						ImageManager.getImage("select/jian_tou.png"));
				// Example: Data.guanka = 3 puts the arrow on marker index 2, the current level; 11
				// or more puts it on index 9.
				if (Data.guanka < max_GuanKa) {
					init_ui_arrows(Data.guanka - 1);
				} else {
					init_ui_arrows(max_GuanKa - 2);
				}
				// Hidden until logic fades it in at frame 50.
				ui_arrows.setAlpha(0);
			} else {
				if (Data.guanka < max_GuanKa) {
					init_ui_arrows(Data.guanka - 1);
				} else {
					init_ui_arrows(max_GuanKa - 2);
				}
				ui_arrows.setAlpha(0);
			}
			if (ui_title_bk == null) {
				ui_title_bk = new UI_forms();
				ui_title_bk.setPaint(new UI_paint() {
					public void paint(LGraphics g) {
						Util.drawBeautiString(g, "序章：成长", 100, 35,
								40, 0, 0xffffffff);
					}
				});
			}
			if (ui_back == null) {
				ui_back = new UI_forms(10, 8, ImageManager
						.getImage("select/icon_back_1.png"));
				init_ui_back();
			} else {
				init_ui_back();
			}

			if (ui_yun == null) {
				ui_yun = new UI_forms[6];
				for (int i = 0; i < ui_yun.length; i++) {

					// Each cloud starts off-screen on a random side (x -355 or 1155), travels to
					// the other side at a random speed, and uses image yun0 to yun2 by i % 3.
					if (Util.getRandomNumber(0, 2) == 1) {
						ui_yun[i] = new UI_forms(-355,
								Util.getRandomNumber(0, 430), ImageManager
										.getImage("select/yun" + i % 3 + ".png"));
						ui_yun[i].setMoveX(-355, 1155, Util
								.getRandomNumber(1, 5));
					} else {
						ui_yun[i] = new UI_forms(1155,
								Util.getRandomNumber(0, 430), ImageManager
										.getImage("select/yun" + i % 3 + ".png"));
						ui_yun[i].setMoveX(1155, -355, Util
								.getRandomNumber(1, 5));
					}

					// Clouds are drawn at reduced opacity.
					ui_yun[i].setAlpha(125);

					// Copy of the loop index so the anonymous logic can reach its own cloud.
					final int yun = i;// 该云朵索引
					ui_yun[i].setLogic(new UI_logic() {
						public void logic() {
							// When a crossing finishes, the cloud restarts from a random side at a
							// new height and speed.
							if (((UI_forms) ui_yun[yun]).getMoveX()
									.isBolOver()) {

								// 随机进入方向
								if (Util.getRandomNumber(0, 2) == 1) {
									((UI_forms) ui_yun[yun]).setMoveX(-355,
											1155, Util.getRandomNumber(1, 5));
									((UI_forms) ui_yun[yun]).setY(Util
											.getRandomNumber(0, 430));
								} else {
									((UI_forms) ui_yun[yun]).setMoveX(1155,
											-355, Util.getRandomNumber(1, 5));
									((UI_forms) ui_yun[yun]).setY(Util
											.getRandomNumber(0, 430));
								}

							}
						}
					});
				}
			} else {
				// On re-init the clouds stay where they are; only their respawn logic is attached
				// again.
				for (int i = 0; i < ui_yun.length; i++) {
					final int yun = i;// 该云朵索引
					ui_yun[i].setLogic(new UI_logic() {
						public void logic() {
							if (((UI_forms) ui_yun[yun]).getMoveX()
									.isBolOver()) {

								// 随机出发点方向
								if (Util.getRandomNumber(0, 2) == 1) {
									((UI_forms) ui_yun[yun]).setMoveX(-355,
											1155, Util.getRandomNumber(1, 5));
									((UI_forms) ui_yun[yun]).setY(Util
											.getRandomNumber(0, 430));
								} else {
									((UI_forms) ui_yun[yun]).setMoveX(1155,
											-355, Util.getRandomNumber(1, 5));
									((UI_forms) ui_yun[yun]).setY(Util
											.getRandomNumber(0, 430));
								}

							}
						}
					});
				}
			}

			if (ui_guang == null) {
				ui_guang = new UI_forms(ui_home.getX(), ui_home.getY(),
						"select/guang.png");
			}
			
			if (ui_QianDao == null) {
				ui_QianDao = new UI_forms(
						630, 0,
						"select/mei_ri_qian_dao.png");
			}
			if (ui_vip == null) {
				ui_vip = new UI_forms(
						530, 0,
						"select/vip_button.png");
			}
			if (ui_guang2 == null) {
				ui_guang2 = new UI_forms(ui_QianDao.getX(), ui_QianDao.getY(),
						"select/guang.png");
			}
			if (ui_FormsGlide == null) {
				ui_FormsGlide = new UI_FormsGlide(
						Select_x,
						Select_y, Select_w,Select_h);
			}
			init_ui_FormsGlide();
			init_ui_vip();
			init_ui_QianDao();
			init_ui_newHandHelp();
			init_ui_guang();
			init_ui_guang2();
		}
		/**
		 * Sets the strip up as a horizontal pager showing four items and fills it in order: index
		 * 0 the always-open chapter, 1 and 2 the later chapters, 3 survival mode. Locked entries
		 * show a question-mark image.
		 */
		public void init_ui_FormsGlide(){
			ui_FormsGlide.setClip(Select_x, Select_y, Select_w, Select_h);
			ui_FormsGlide.setStyle(2);// 设置成水平显示
			ui_FormsGlide.setImage_focus(0, 0,
					"di_k.png");// 设置选择状态背景
			ui_FormsGlide.setListExcursion(0, 0);// 设置偏移量
			ui_FormsGlide.setBolHorizontal(true);// 设置成水平移动
			ui_FormsGlide.setItemConst(4);// 设置一页显示几个元素
			ui_FormsGlide.setShowClip(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ui_FormsGlide.getW(), ui_FormsGlide.getH());
			// 设置关卡模式
			UI_forms uf_temp = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_0.png"));
			ui_FormsGlide.addForms(uf_temp);
			for(int i=1;i<=2;i++) {
				UI_forms uf_temp1 = null;
				if(GameData.getOpenDi(i)) {
					uf_temp1 = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_"+i+".png"));
				} else {
					uf_temp1 = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_wen_hao.png"));
				}
				ui_FormsGlide.addForms(uf_temp1);
			}
			// 设置生存模式
			UI_forms uf_temp_sc = null;
			if(GameData.getOpenShengCun()) {
				uf_temp_sc = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_sheng_cun.png"));
			} else {
				uf_temp_sc = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("di_wen_hao.png"));
			}
			ui_FormsGlide.addForms(uf_temp_sc);
			// The select index follows the add order above.
			ui_FormsGlide.setSelectListener(new SelectListener() {// 添加选择事件
						public void getSelectListener(int select) {
							switch (select) {
							case 0:
								// Picking the entry already selected does nothing. Because
								// intSelect starts at 0, entry 0 reacts only after another entry
								// has been accepted.
								if (intSelect != select) {
									MyCanvas.mc.setMyDisplay(2);
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(
												0,
												0);
									}
								}
								break;
							case 1:
								if (intSelect != select) {
					 				if(GameData.getOpenDi(1)) {
					 					MyCanvas.mc.setMyDisplay(11);
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance().playSound(
													0,
													0);
										}
					 				} else {
					 					new ShowDialog(Activity.am, "提示", "通关序章并在第二天领取签到奖励，即可开启第一章！", "确定");
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance()
													.playSound(
															0,
															0);
										}
										// For a locked entry the choice is undone: select is reset
										// and the strip is moved back, so the assignment after the
										// switch leaves intSelect unchanged. Example: intSelect is
										// 0 and entry 1 is locked; a tap on it shows the dialog
										// and both stay 0.
										select = intSelect;
					 					ui_FormsGlide.setSelect(intSelect);
									}
								}
								break;
							case 2:
								if (intSelect != select) {
									if(GameData.getOpenDi(2)) {
										MyCanvas.mc.setMyDisplay(13);
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance().playSound(
													0,
													0);
										}
									} else {	
										new ShowDialog(Activity.am, "提示", "通关第一章并在第三天领取签到奖励，即可开启第二章！", "确定");
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance()
													.playSound(
															0,
															0);
										}
										select = intSelect;
				 						ui_FormsGlide.setSelect(intSelect);
									}
								}
								break;
							case 3:
								if (intSelect != select) {
					 				if(GameData.getOpenShengCun()) {
									    // Survival mode sets level number 31 before switching to
									    // display 5.
									    Data.this_guanka = 31;
										MyCanvas.mc.setMyDisplay(5);
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance().playSound(
													0,
													0);
										}
					 				} else {	
										new ShowDialog(Activity.am, "提示", "通关第2章并在第4天领取签到奖励，即可开启生存模式！", "确定");
										if (MediaManager.getInstance()
												.isBlnOpenEffectSound()) {
											MediaManager.getInstance()
													.playSound(
															0,
															0);
										}
										select = intSelect;
				 						ui_FormsGlide.setSelect(intSelect);
									}
								}
								break;
							}
							// Remembers the accepted index for the next comparison.
							intSelect = select;
						}
					});
		}
		/**
		 * Swaps images on press. A click starts Activity's init thread and, when Util.isInternet
		 * is true, calls Manage.closeLockScreen.
		 */
		public void init_ui_vip(){
			ui_vip.setImage_up(ImageManager
					.getImage("select/vip_button.png"));
			ui_vip.setImage_down(ImageManager.getImage(
					"select/vip_button_p.png"));
			ui_vip.setMusicUP(0);
			ui_vip.addEventClickListener(new MyEventClickListener() {
				public void onClick(int x, int y) {
					Activity.am.startThreadInit();
					// 如果有网络时候
					if (Util.isInternet(Activity.am)) {
						Manage.closeLockScreen(); // 关闭锁屏

					}
				}
			});
		}

		/**
		 * A click starts Activity's init thread. Only with a network connection does it also call
		 * Manage.closeLockScreen and start the canvas network thread.
		 */
		public void init_ui_QianDao() {
			ui_QianDao.setImage_up(ImageManager
					.getImage("select/mei_ri_qian_dao.png"));
			ui_QianDao.setImage_down(ImageManager.getImage(
					"select/mei_ri_qian_dao_p.png"));
			ui_QianDao.setMusicUP(0);
			boolean bol_run = false;

			if (bol_run) {
				ui_QianDao.setMoveY(ui_QianDao.getY(),
						ui_QianDao.getY() + 8, 1);

				ui_QianDao.setLogic(new UI_logic() {
					public void logic() {
						if (ui_QianDao.getMoveY().isBolOver()) {
							if (ui_QianDao.getY() <= 0) {
								ui_QianDao.setMoveY(ui_QianDao
										.getY(), ui_QianDao
										.getY()
										+ 8, 1);
							} else {
								ui_QianDao.setMoveY(ui_QianDao
										.getY(), ui_QianDao
										.getY()
										- 8, 1);
							}
						}
					}
				});
			}
			ui_QianDao
					.addEventClickListener(new MyEventClickListener() {

						public void onClick(int x, int y) {
							Activity.am.startThreadInit();
							// 如果有网络时候
							if (Util.isInternet(Activity.am)) {
								Manage.closeLockScreen(); // 关闭锁屏 

								MyCanvas.mc.startMyThreadInternet(); // 开启网络处理线程
							}
						}

					});
		}
		
		public void init_ui_guang() {
			// Centres the glow on the home button. Because >> binds looser than -, the offset is
			// (glowW - homeW) >> 1; for example, 100 against 80 wide moves it 10 pixels left.
			ui_guang.setX(ui_guang.getX() - (ui_guang.getW() - ui_home.getW()>>1));
			ui_guang.setY(ui_guang.getY() - (ui_guang.getH() - ui_home.getH()>>1));
			boolean bol_run = false;
			// The glow shows when any hero has a level (index 1) below 100 and at most heroMaxLv,
			// and experience (index 0) of at least getExpCoefficient for that level.
			for (int i = 0; i < GameData.heroData.length; i++) {
				if (GameData.heroData[i][1] < 100) {
					if (GameData.heroData[i][0] >= GameData
							.getExpCoefficient(GameData.heroData[i][1])) {
						if (GameData.heroData[i][1] <= GameData.heroMaxLv) {
							bol_run = true;
							break;
						}
					}
				}
			}
			if (bol_run) {
				ui_guang.setVisible(true);
				ui_guang.setBol_centre(true);
				ui_guang.setLogic(new UI_logic() {
					public void logic() {
						// Starts a new turn from 0 to 360 whenever the previous rotation has
						// ended, so the glow keeps spinning.
						if (!ui_guang.isBol_AutoRotate()) {
							ui_guang.setJiaoDu(0);
							ui_guang.setGoalJiaoDu(360, 1);
						}
					}
				});
			} else {
				ui_guang.setVisible(false);
			}
		}
		public void init_ui_guang2() {
			// Centres this glow over the sign-in button the same way.
			ui_guang2.setX(ui_guang2.getX() - (ui_guang2.getW() - ui_QianDao.getW()>>1));
			ui_guang2.setY(ui_guang2.getY() - (ui_guang2.getH() - ui_QianDao.getH()>>1));
			boolean bol_run = false;

			if (bol_run) {
				ui_guang2.setVisible(true);
				ui_guang2.setBol_centre(true);
				ui_guang2.setLogic(new UI_logic() {
					public void logic() {
						if (!ui_guang2.isBol_AutoRotate()) {
							ui_guang2.setJiaoDu(0);
							ui_guang2.setGoalJiaoDu(360, 1);
						}
					}
				});
			} else {
				ui_guang2.setVisible(false);
			}
		}
		

		/**
		 * 初始化天梯
		 */
		public void init_ui_TianTi() {
			// Resets to the rest position so each init starts the bob from TeShuY.
			ui_TianTi.setX(TeShuX);
			ui_TianTi.setY(TeShuY);
			if (Data.guanka >= openTianti) {

				ui_TianTi.setMoveY(ui_TianTi.getY(), ui_TianTi
						.getY()
						+ 10, 1);
				ui_TianTi.setLogic(new UI_logic() {
					public void logic() {
						if (ui_TianTi.getMoveY().isBolOver()) {
							// Bobs between TeShuY and TeShuY + 10: at or above the rest line it
							// moves down, otherwise up. Example: 221 to 231 and back.
							if (ui_TianTi.getY() <= TeShuY) {
								ui_TianTi.setMoveY(
										ui_TianTi
												.getY(), ui_TianTi
												.getY()
												+ 10, 1);
							} else {
								ui_TianTi.setMoveY(
										ui_TianTi
												.getY(), ui_TianTi
												.getY()
												- 10, 1);
							}
						}
					}
				});
			} else {
				// Locked: shown dimmed and still.
				ui_TianTi.setAlpha(125);
			}

			ui_TianTi
					.setStrTitle("缺水晶就试试天梯模式吧！",
							ui_TianTi.getX() - 50,
							ui_TianTi.getY() + 110, 0xADADAD,
							0xD42E2E);
			// 天梯的事件
			ui_TianTi.addEventListener(new MyEventListener() {
				public void onMove(int x, int y) {
				}

				public void onDown(int x, int y) {
				}

				// Acts on release. When unlocked it sets GameData.bol_tianti and switches to
				// display 5; when locked it shows a dialog naming openTianti. The click sound
				// plays either way.
				public void onUp(int x, int y) {
					if (Data.guanka >= openTianti) {
						GameData.bol_tianti = true;
						MyCanvas.mc
								.setMyDisplay(5);
					} else {
						new ShowDialog(Activity.am, "提示",
								"完成第" + openTianti + "关关卡，即可开启天梯模式！", "确定");
					}
					if (MediaManager.getInstance()
							.isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(
								0, 0);
					}
				}
			});

		}
		
		/**
		 * Hint finger whose home point (635, 75) is kept in X2/Y2.
		 */
		public void init_ui_newHandHelp() {
			ui_newHandHelp.setVisible(true);
			ui_newHandHelp.setX(635);
			ui_newHandHelp.setY(75);
			ui_newHandHelp.setX2(635);
			ui_newHandHelp.setY2(75);

			// Moves 30 right and 30 up; logic then brings it back, repeating.
			ui_newHandHelp.setMoveX(ui_newHandHelp.getX(),
					ui_newHandHelp.getX() + 30, 2);
			ui_newHandHelp.setMoveY(ui_newHandHelp.getY(),
					ui_newHandHelp.getY() - 30, 2);
			ui_newHandHelp.setLogic(new UI_logic() {
				public void logic() {

					if (ui_newHandHelp.getMoveX()
							.isBolOver()
							&& ui_newHandHelp.getMoveY()
									.isBolOver()) {

						// 回到起点时重新向外移动，否则移回起点
						if (ui_newHandHelp.getX() == ui_newHandHelp
								.getX2()
								|| ui_newHandHelp.getY() == ui_newHandHelp
										.getY2()) {
							ui_newHandHelp.setX(ui_newHandHelp
									.getX2());
							ui_newHandHelp.setY(ui_newHandHelp
									.getY2());
							ui_newHandHelp.setMoveX(
									ui_newHandHelp.getX(),
									ui_newHandHelp.getX() + 30,
									2);
							ui_newHandHelp.setMoveY(
									ui_newHandHelp.getY(),
									ui_newHandHelp.getY() - 30,
									2);

						} else {
							ui_newHandHelp
									.setMoveX(
											ui_newHandHelp.getX(),
											ui_newHandHelp
													.getX() - 30,
											2);
							ui_newHandHelp
									.setMoveY(
											ui_newHandHelp.getY(),
											ui_newHandHelp
													.getY() + 30,
											2);

						}
					}
				}
			});
			// Shown only while Data.guanka is 10 or less and some hero below heroMaxLv has enough
			// experience to level up; otherwise hidden.
			if (Data.guanka <= 10) {
				boolean bol_run = false;
				for (int i = 0; i < GameData.heroData.length; i++) {
					if (GameData.heroData[i][1] < GameData.heroMaxLv) {
						if (GameData.heroData[i][0] >= GameData
								.getExpCoefficient(GameData.heroData[i][1])) {
							if (GameData.heroData[i][1] <= GameData.heroMaxLv) {
								bol_run = true;
								break;
							}
						}
					}
				}
				if (bol_run) {
					ui_newHandHelp.setVisible(true);
				} else {
					ui_newHandHelp.setVisible(false);
				}
			} else {
				ui_newHandHelp.setVisible(false);
			}
		}
		/**
		 * Swaps images on press and bobs 8 pixels when a hero can level up, using the same test as
		 * the hint finger. On release it opens display 9 with MyHome.selectZhangJie set to 2.
		 */
		public void init_ui_home() {
			ui_home.setImage_up(ImageManager
					.getImage("select/ninja_home_icon.png"));
			ui_home.setImage_down(ImageManager.getImage(
					"select/ninja_home_icon_p.png"));
			ui_home.setMusicUP(0);
			boolean bol_run = false;
			for (int i = 0; i < GameData.heroData.length; i++) {
				if (GameData.heroData[i][1] < GameData.heroMaxLv) {
					if (GameData.heroData[i][0] >= GameData
							.getExpCoefficient(GameData.heroData[i][1])) {
						if (GameData.heroData[i][1] <= GameData.heroMaxLv) {
							bol_run = true;
							break;
							}
					}
				}
			}
			if (bol_run) {
				ui_home.setMoveY(ui_home.getY(), ui_home
						.getY()
						+ 8, 1);

				ui_home.setLogic(new UI_logic() {
					public void logic() {
						if (ui_home.getMoveY().isBolOver()) {
							if (ui_home.getY() <= 0) {
								ui_home.setMoveY(ui_home.getY(),
										ui_home
												.getY() + 8, 1);
							} else {
								ui_home.setMoveY(ui_home.getY(),
										ui_home
												.getY() - 8, 1);
							}
						}

					}
				});
			}
			ui_home.addEventListener(new MyEventListener() {
				public void onMove(int x, int y) {
				}

				public void onDown(int x, int y) {
				}

				public void onUp(int x, int y) {

					MyCanvas.mc.setMyDisplay(9);
					MyHome.selectZhangJie = 2;
				}
			});
		}

		/**
		 * 初始化所有线条
		 */
		public void init_ui_line() {

			// Each of the nine lines starts at the centre of marker i and points toward the centre
			// of marker i + 1, so ui_Customs needs at least ten forms here.
			for (int i = 0; i < 9; i++) {
				JiaoDu jd = new JiaoDu();
				int angle = jd.getJiaoDu(ui_Customs.getForms(i)
						.getX()
						+ (ui_Customs.getForms(i).getW() >> 1),
						ui_Customs.getForms(i).getY()
								+ (ui_Customs.getForms(i).getH() >> 1),
						ui_Customs.getForms(i + 1).getX()
								+ (ui_Customs.getForms(i + 1).getW() >> 1),
						ui_Customs.getForms(i + 1).getY()
								+ (ui_Customs.getForms(i + 1).getH() >> 1));

				ui_line[i].setX(ui_Customs.getForms(i).getX()
						+ (ui_Customs.getForms(i).getW() >> 1));
				ui_line[i].setY(ui_Customs.getForms(i).getY()
						+ (ui_Customs.getForms(i).getH() >> 1));
				ui_line[i].setAnchor(17);
				// JiaoDu gives the angle between the two centres; the line is rotated by 360 minus
				// that angle.
				ui_line[i].setJiaoDu(360 - angle);
				// Hidden until logic fades it in.
				ui_line[i].setAlpha(0);
			}
		}

		/**
		 * 初始化选择关卡
		 */
		public void init_ui_arrows(int select) {
			if (ui_arrows != null) {
				// Places the arrow 13 pixels right of and 30 pixels above the marker and keeps
				// that y in Y2 as its low point. The logic then bounces it 16 pixels up and back.
				ui_arrows.setX(ui_Customs.getForms(select).getX() + 13);
				ui_arrows
						.setY(ui_Customs.getForms(select).getY() - 30);
				ui_arrows
						.setY2(ui_Customs.getForms(select).getY() - 30);
				ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows
						.getY()
						- 16, 2);
				ui_arrows.setLogic(new UI_logic() {
					public void logic() {
						if (ui_arrows.getMoveY().isBolOver()) {
							if (ui_arrows.getY() >= ui_arrows
									.getY2()) {
								ui_arrows.setMoveY(ui_arrows
										.getY(),
										ui_arrows.getY() - 16, 2);
							} else {
								ui_arrows.setMoveY(ui_arrows
										.getY(),
										ui_arrows.getY() + 16, 2);
							}
						}
					}
				});
				// Recorded so the marker listener can tell a confirming tap from a first tap.
				guanKaSelect = select;
			}
		}

		/**
		 * 初始化所有选择
		 */
		public void init_ui_Customs() {
			ui_Customs.setBolThisSelectInvalid(false);// 不设置
			ui_Customs.setStyle(2);// 设置成水平显示

			// Chooses each marker's image from Data.guanka: levels below it show a flag, the level
			// equal to it shows the current-level image, and higher levels show a question mark.
			// Example: guanka 4 gives flags on 1-3, the current image on 4 and question marks on
			// 5-10.
			for (int i = 1; i <= 10; i++) {
				if (Data.guanka > i) {
					ui_Customs.addForms(new UI_forms(
							points[i - 1].x,
							points[i - 1].y, ImageManager
									.getImage("select/qi_zi.png")));
				} else if (Data.guanka == 11) {
					ui_Customs.addForms(new UI_forms(
							points[i - 1].x,
							points[i - 1].y, ImageManager
									.getImage("select/boss.png")));
				} else if (Data.guanka == i) {
					ui_Customs.addForms(new UI_forms(
							points[i - 1].x,
							points[i - 1].y, ImageManager
									.getImage("select/guan_ka.png")));
				} else {
					ui_Customs.addForms(new UI_forms(
							points[i - 1].x,
							points[i - 1].y, ImageManager
									.getImage("select/wen_hao.png")));
				}
			}
			// Every marker starts transparent so logic can fade it in.
			for (int i = 0; i < ui_Customs.getFormsSize(); i++) {
				ui_Customs.getForms(i).setAlpha(0);
				ui_Customs.getForms(i).setMusicUP(0);
			}
			ui_Customs.setSelectListener(new SelectListener() {
				public void getSelectListener(int select) {
					// Indexes are 0-based, so select < guanka admits finished levels and the
					// current one; taps on locked markers are ignored.
					if (select < Data.guanka) {
						if (guanKaSelect == select) {
							// 调整关卡选择，从0开始选择，所有关卡往后加一
							Data.this_guanka = select + 1;
							Util.println("Data.this_guanka : "
									+ (Data.this_guanka + 1));

							MyCanvas.mc
									.setMyDisplay(5);
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(
										0, 0);
							}
						} else {
							// Indexes from max_GuanKa - 1 upward are clamped to the last marker,
							// 9.
							if (select >= max_GuanKa - 1) {
								init_ui_arrows(9);
							} else {
								init_ui_arrows(select);
							}

						}
					}
				}
			});
		}

		/**
		 * 初始化返回按钮
		 */
		public void init_ui_back() {

			// Resets the position on each init. On release it returns to display 1 with the click
			// sound.
			ui_back.setX(10);
			ui_back.setY(8);

			ui_back.setImage_up(ImageManager
					.getImage("select/icon_back_1.png"));
			ui_back.setImage_down(ImageManager.getImage(
					"select/icon_back_2.png"));
			ui_back.addEventListener(new MyEventListener() {
				public void onMove(int x, int y) {
				}

				public void onDown(int x, int y) {
				}

				public void onUp(int x, int y) {
					MyCanvas.mc.setMyDisplay(1);
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(
								0, 0);
					}

				}
			});
		}

		/**
		 * Hands each form to theOneUI with the screen's vector in a fixed order: background,
		 * lines, markers, arrow, title, buttons, clouds, hint finger and mode strip.
		 */
		public void addUI(Vector<UI_super_forms> v_usf) {
			theOneUI(v_usf, ui_bk);
			for (int i = 0; i < 9; i++) {
				theOneUI(v_usf, ui_line[i]);
			}
			theOneUI(v_usf, ui_Customs);
			theOneUI(v_usf, ui_arrows);
			theOneUI(v_usf, ui_title_bk);
			theOneUI(v_usf, ui_back);
			theOneUI(v_usf, ui_TianTi);
			theOneUI(v_usf, ui_guang);
			theOneUI(v_usf, ui_guang2);
			theOneUI(v_usf, ui_home);
			theOneUI(v_usf, ui_QianDao);
			// The VIP button is added only when Activity.bol_pay is set and either
			// Activity.bol_main is set or the VIP level is at least 1.
			if (Activity.bol_main || Integer.parseInt(GameData.VipLv) >= 1) {
				if (Activity.bol_pay) {
					theOneUI(v_usf, ui_vip);
				}
			}
			for (int i = 0; i < ui_yun.length; i++) {
				theOneUI(v_usf, ui_yun[i]);
			}
			theOneUI(v_usf, ui_newHandHelp);
			theOneUI(v_usf, ui_FormsGlide);
		}

	}

}
