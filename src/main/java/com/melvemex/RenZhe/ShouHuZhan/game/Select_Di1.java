/*
 * Shows the chapter-one level map: a composed background, ten level markers placed from a fixed
 * coordinate table and joined by rotated line images, a bobbing arrow over the armed level,
 * drifting clouds, shortcut buttons and a horizontal chapter carousel. init reloads saved progress
 * and hero data, builds or re-initialises the inner CustomsPassUI and lets it register its forms
 * into v_usf. logic, paint and the three touch handlers then walk v_usf in list order, so
 * registration order is also drawing and dispatch order. logic also runs a frame counter that
 * fades markers, lines and the arrow in one after another. gc drops both objects, so init must run
 * again before any other callback.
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

/**
 * Game screen whose per-frame and touch callbacks all forward to the forms held in v_usf.
 */
public class Select_Di1 extends GameMain {

	private CustomsPassUI cp_ui;
	/**
	 * Filled by CustomsPassUI.addUI; null between gc and the next init.
	 */
	private Vector<UI_super_forms> v_usf;
	private int count;
	/**
	 * Carousel index of this chapter; it matches the starting value of intSelect.
	 */
	private int di = 1;// 表示第几地图
	/**
	 * Offset between global level numbers and this chapter's marker indices: Data.guanka 14 gives
	 * 14 - 11 = 3, the fourth marker.
	 */
	private int max_GuanKa = 11;// 本章关卡编号的偏移量
	/**
	 * Screen positions of the markers in order; init_ui_Customs reads entries 0 to 9 to place the
	 * ten markers.
	 */
	private Point[] points = { new Point(118, 314), new Point(108, 243),
			new Point(198, 245), new Point(241, 170), new Point(326, 203),
			new Point(397, 128), new Point(465, 202), new Point(460, 290),
			new Point(555, 291), new Point(658, 291), new Point(402, 385) };
	/**
	 * Home x of the timed-mode button; its bobbing logic turns back at y 115, which equals TeShuY.
	 */
	private int TeShuX = 608;// 特殊控件（计时模式）的位置。
	private int TeShuY = 115;// 特殊控件（计时模式）的位置。
	/**
	 * Rectangle of the chapter carousel (x, y, width, height), used both to construct it and to
	 * set its clips.
	 */
	private int Select_x = 200;// 选择模式控件的位置。
	private int Select_y = 390;// 选择模式控件的位置。
	private int Select_w = 360;
	private int Select_h = 90;
	/**
	 * Frames since init, read by logic to stagger fade-ins; init resets it to 0 so the reveal
	 * replays each time the screen opens.
	 */
	private int timeCont = 0;

	/**
	 * Each call re-reads saved values from MyRecord, passing the current values as defaults, and
	 * reuses cp_ui when it already exists so its forms are re-initialised rather than rebuilt.
	 */
	@Override
	public void init() {
		// 加载菜单文理
		MyImages.getMenu();
		// 读档
		GameData.bol_tianti = false;
		GameData.select_ZhangJie = 1;// 第几张
		GameData.JN_HIT = MyRecord.getInstance().getInitData(
				"alljnhit", GameData.JN_HIT);
		GameData.HIT = MyRecord.getInstance().getInitData(
				"pthit", GameData.HIT);

		// Each hero's saved record is keyed by the entry of Data.STR_Hero_Data at the same index,
		// so both arrays must stay aligned.
		for (int i = 0; i < GameData.heroData.length; i++) {
			GameData.heroData[i] = MyRecord.getInstance()
					.getInitData(Data.STR_Hero_Data[i],
							GameData.heroData[i]);
		}
		// Runs only after every heroData row has been reloaded above.
		HeroData.loadHeroData();
		if (v_usf == null) {
			v_usf = new Vector<UI_super_forms>();
		}

		if (cp_ui == null) {
			cp_ui = new CustomsPassUI();
		} else {
			cp_ui.init();
		}

		if (cp_ui != null) {
			// addUI hands every form, in drawing order, to v_usf.
			cp_ui.addUI(v_usf);
		}
		timeCont = 0;
		// 音效（播放音乐）
		if (MediaManager.getInstance().isBlnOpenBgSound()) {
			// Background track 1 starts with its looping flag set, only while background sound is
			// enabled.
			MediaManager.getInstance().playMedia(1, true);
		}

	}

	@Override
	public void logic() {
		// Forms run their own logic first; the reveal schedule below only starts their alpha
		// animations.
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				v_usf.elementAt(i).logic();
			}
		}
		// 显示线条
		if (timeCont < 9999) {
			timeCont++;
			for (int i = 0; i < 9; i++) {
				if (timeCont == i * 5 + 4) {
					cp_ui.ui_line[i].setAutoAlpha(255, 5);
				}
			}
			for (int i = 0; i < cp_ui.ui_Customs.getFormsSize(); i++) {
				if (timeCont == i * 5 + 2) {
					cp_ui.ui_Customs.getForms(i).setAutoAlpha(255, 5);
				}
			}
			// With ten markers the last one starts at frame 47, so the arrow follows at 50.
			if (timeCont == 50) {
				cp_ui.ui_arrows.setAutoAlpha(255, 5);
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		// Forms are drawn in v_usf order, so those registered first, such as the background, end
		// up underneath.
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				v_usf.elementAt(i).paint(g);
			}
		}
	}

	@Override
	public void gc() {
		// After this, logic, paint and the touch handlers would read a null v_usf, so init must
		// run before they are called again.
		cp_ui = null;
		v_usf.removeAllElements();
		v_usf = null;
	}

	@Override
	public void MouseDown(int x, int y) {
		// Only forms reporting isEventListener get the event, and every such form receives it, not
		// just the first match.
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onDown(x, y);
				}
			}
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		if (v_usf.size() >= 1) {
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onUp(x, y);
				}
			}
		}

	}

	@Override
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
	 * Switches to display 1 and plays sound 0 when effect sound is on; the started thread only
	 * sleeps 300 ms and changes no state.
	 */
	public static void exit_select() {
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
	 * 关卡选择UI类
	 * 
	 */
	class CustomsPassUI extends UI_class {

		/**
		 * Background image composed once in init and drawn first.
		 */
		private UI_forms ui_bk;
		private UI_forms ui_arrows;// 箭头
		private UI_FormsGlide ui_FormsGlide;// 触屏控件
		private UI_forms ui_back;// 回退按钮
		private UI_forms ui_title_bk;// 上菜单背景
		/**
		 * Nine connectors; line i joins marker i to marker i + 1.
		 */
		private UI_forms[] ui_line;// 连接线条
		private UI_forms ui_home;
		private UI_forms ui_vip;// vip
		private UI_forms ui_QianDao;// 签到
		private UI_forms ui_guang;// home新技能光
		private UI_forms ui_guang2;// 签到光
		private UI_forms[] ui_yun;// 云
		private UI_forms ui_TianTi;// 计时模式
		private UI_forms ui_newHandHelp;// 新手指导
		/**
		 * Ten level markers; marker i stands for level max_GuanKa + i.
		 */
		private UI_FormsGroup ui_Customs;// 所有关卡对象

		/**
		 * Carousel index last accepted by the carousel's select listener; a repeat of this index
		 * is ignored.
		 */
		private int intSelect = 1;// 当前界面选择
		/**
		 * Marker index currently under the arrow; a second tap on it starts that level. Stays -1
		 * until init_ui_arrows first runs.
		 */
		private int guanKaSelect = -1;// 关卡选择
		/**
		 * 开启计时模式所需的关卡。
		 */
		private int openTianti = 15;

		public CustomsPassUI() {
			init();
		}

		/**
		 * Creates each form on the first call and re-applies its setup on later calls. Order
		 * matters because later forms read earlier ones: lines and the arrow read marker
		 * positions, ui_guang is placed over ui_home and ui_guang2 over ui_QianDao.
		 */
		@Override
		public void init() {

			if (ui_bk == null) {

				// An 800x480 buffer receives the background and an overlay once, so painting the
				// background is a single image draw.
				LImage image = LImage.createImage(800, 480, true);
				LGraphics lg = image.getLGraphics();
				lg.drawImage(ImageManager.getImage("select/bg.jpg"), 0, 0);
				lg.drawImage(ImageManager.getImage("select_bk_zz2.png"), 0, 0);
				ui_bk = new UI_forms(0, 0, image);
			}

			if (ui_Customs == null) {
				ui_Customs = new UI_FormsGroup(0, 0, Data.pingw, Data.pingh);
				init_ui_Customs();
			} else {
				init_ui_Customs();
			}

			if (ui_TianTi == null) {
				ui_TianTi = new UI_forms(0, 0, ImageManager
						.getImage("ji_shi_mo_shi.png"));
				init_ui_TianTi();
			} else {
				init_ui_TianTi();
			}

			if (ui_line == null) {
				ui_line = new UI_forms[9];

				for (int i = 0; i < ui_line.length; i++) {
					ui_line[i] = new UI_forms(0, 0, ImageManager
							.getImage("select/line.png"));
				}
				init_ui_line();
			} else {
				init_ui_line();
			}

			if (ui_home == null) {
				ui_home = new UI_forms(719, 0, ImageManager
						.getImage("select/ninja_home_icon.png"));
				init_ui_home();
			} else {
				init_ui_home();
			}

			if (ui_newHandHelp == null) {
				ui_newHandHelp = new UI_forms(635, 75, "select/finger4.png");

			}
			if (ui_arrows == null) {
				// This first position over marker 0 is immediately replaced by init_ui_arrows;
				// alpha 0 keeps it hidden until logic fades it in at frame 50.
				ui_arrows = new UI_forms(ui_Customs.getForms(0).getX() + 13,
						ui_Customs.getForms(0).getY() - 30, ImageManager
								.getImage("select/jian_tou.png"));
				// Data.guanka - max_GuanKa is the index of the newest open marker; init_ui_arrows
				// clamps it into 0..9.
				init_ui_arrows(Data.guanka - max_GuanKa);
				ui_arrows.setAlpha(0);
			} else {
				init_ui_arrows(Data.guanka - max_GuanKa);
				ui_arrows.setAlpha(0);
			}

			if (ui_title_bk == null) {
				ui_title_bk = new UI_forms();
				// The title has no image; its paint callback draws the chapter name at (100, 35).
				ui_title_bk.setPaint(new UI_paint() {
					@Override
					public void paint(LGraphics g) {
						Util.drawBeautiString(g, "第一章：封印之符咒", 100, 35, 40,
								0, -1);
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
					// Each cloud starts off-screen on a randomly chosen side, x -355 or 1155, at a
					// random height and speed, drawn at alpha 125; i % 3 cycles through three
					// cloud images.
					if (Util.getRandomNumber(0, 2) == 1) {
						ui_yun[i] = new UI_forms(-355, Util.getRandomNumber(0,
								430), ImageManager
								.getImage("select/yun" + (i % 3) + ".png"));
						ui_yun[i].setMoveX(-355, 1155,
								Util.getRandomNumber(1, 5));
					} else {
						ui_yun[i] = new UI_forms(1155, Util.getRandomNumber(0,
								430), ImageManager
								.getImage("select/yun" + (i % 3) + ".png"));
						ui_yun[i].setMoveX(1155, -355,
								Util.getRandomNumber(1, 5));
					}
					ui_yun[i].setAlpha(125);
					final int yun = i;
					// When a crossing finishes, the cloud restarts on a random side at a new
					// height, so the clouds keep drifting indefinitely.
					ui_yun[i].setLogic(new UI_logic() {
						@Override
						public void logic() {
							if (ui_yun[yun].getMoveX().isBolOver()) {
								if (Util.getRandomNumber(0, 2) == 1) {
									ui_yun[yun].setMoveX(-355, 1155, Util
											.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util
											.getRandomNumber(0, 430));
								} else {
									ui_yun[yun].setMoveX(1155, -355, Util
											.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util
											.getRandomNumber(0, 430));
								}
							}
						}
					});
				}
			} else {
				// On re-init the clouds keep their current positions and motions; only their logic
				// callbacks are replaced.
				for (int i = 0; i < ui_yun.length; i++) {
					final int yun = i;
					ui_yun[i].setLogic(new UI_logic() {
						@Override
						public void logic() {
							if (ui_yun[yun].getMoveX().isBolOver()) {
								if (Util.getRandomNumber(0, 2) == 1) {
									ui_yun[yun].setMoveX(-355, 1155, Util
											.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util
											.getRandomNumber(0, 430));
								} else {
									ui_yun[yun].setMoveX(1155, -355, Util
											.getRandomNumber(1, 5));
									ui_yun[yun].setY(Util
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
				ui_QianDao = new UI_forms(630, 0, "select/mei_ri_qian_dao.png");
			}

			if (ui_vip == null) {
				ui_vip = new UI_forms(530, 0, "select/vip_button.png");
			}
			if (ui_guang2 == null) {

				ui_guang2 = new UI_forms(ui_QianDao.getX(), ui_QianDao.getY(),
						"select/guang.png");
			}
			// Created once; init_ui_FormsGlide below reconfigures it on every init.
			if (ui_FormsGlide == null) {
				ui_FormsGlide = new UI_FormsGlide(Select_x, Select_y, Select_w,
						Select_h);
			}
			// These setups run after all forms exist because they read ui_home, ui_QianDao and the
			// carousel.
			init_ui_FormsGlide();
			init_ui_vip();
			init_ui_QianDao();
			init_ui_newHandHelp();
			init_ui_guang();
			init_ui_guang2();
		}

		/**
		 * Configures a horizontal carousel showing four items: index 0 leads to display 2, indices
		 * 1 and 2 are the chapters, shown with their own image when GameData.getOpenDi reports
		 * them open and a question-mark image otherwise, and index 3 is survival mode.
		 */
		public void init_ui_FormsGlide() {
			ui_FormsGlide.setClip(Select_x, Select_y, Select_w, Select_h);
			ui_FormsGlide.setStyle(2);
			ui_FormsGlide.setImage_focus(0, 0, "di_k.png");
			ui_FormsGlide.setListExcursion(0, 0);
			ui_FormsGlide.setBolHorizontal(true);
			ui_FormsGlide.setItemConst(4);
			ui_FormsGlide.setShowClip(ui_FormsGlide.getX(), ui_FormsGlide
					.getY(), ui_FormsGlide.getW(), ui_FormsGlide.getH());

			UI_forms uf_temp = new UI_forms(ui_FormsGlide.getX(),
					ui_FormsGlide.getY(), ImageManager.getImage("di_0.png"));

			ui_FormsGlide.addForms(uf_temp);

			ui_FormsGlide.setSelect(di);

			for (int i = 1; i <= 2; i++) {
				UI_forms uf_temp1 = null;
				if (GameData.getOpenDi(i)) {
					uf_temp1 = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide
							.getY(), ImageManager.getImage("di_" + i + ".png"));
				} else {
					uf_temp1 = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide
							.getY(), ImageManager.getImage("di_wen_hao.png"));
				}
				ui_FormsGlide.addForms(uf_temp1);
			}
			// 生存模式
			UI_forms uf_temp_sc = null;
			if (GameData.getOpenShengCun()) {
				uf_temp_sc = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide
						.getY(), ImageManager.getImage("di_sheng_cun.png"));
			} else {
				uf_temp_sc = new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide
						.getY(), ImageManager.getImage("di_wen_hao.png"));
			}
			ui_FormsGlide.addForms(uf_temp_sc);

			ui_FormsGlide.setSelectListener(new SelectListener() {
				@Override
				public void getSelectListener(int select) {
					// Nothing happens when the chosen index equals intSelect. A locked target
					// shows a dialog and setSelect(intSelect) rolls the carousel back.
					switch (select) {
					case 0:
						if (intSelect != select) {
							MyCanvas.mc.setMyDisplay(2);
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
						}
						break;
					case 1:
						if (intSelect != select) {
							if (GameData.getOpenDi(1)) {
								MyCanvas.mc.setMyDisplay(11);
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
							} else {
								new ShowDialog(
										Activity.am,
										"提示",
										"通关序章并在第二天领取签到奖励，即可开启第一章！",
										"确定");
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
								// Resetting select makes the assignment after the switch keep
								// intSelect unchanged, so the locked entry is never recorded as
								// current.
								select = intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					case 2:
						if (intSelect != select) {
							if (GameData.getOpenDi(2)) {
								MyCanvas.mc.setMyDisplay(13);
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
							} else {
								new ShowDialog(
										Activity.am,
										"提示",
										"通关第一章并在第三天领取签到奖励，即可开启第二章！",
										"确定");
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
								select = intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					case 3:
						if (intSelect != select) {
							if (GameData.getOpenShengCun()) {
								// Survival mode uses fixed level 31 and then switches to display
								// 5, the same display that regular levels open.
								Data.this_guanka = 31;// 生存模式关卡
								MyCanvas.mc.setMyDisplay(5);
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
							} else {
								new ShowDialog(
										Activity.am,
										"提示",
										"通关第2章并在第4天领取签到奖励，即可开启生存模式！",
										"确定");
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
								select = intSelect;
								ui_FormsGlide.setSelect(intSelect);
							}
						}
						break;
					}
					intSelect = select;
				}
			});

		}

		/**
		 * A click calls Activity.am.startThreadInit, and Manage.closeLockScreen only when
		 * Util.isInternet reports a connection.
		 */
		public void init_ui_vip() {
			ui_vip.setImage_up(ImageManager.getImage("select/vip_button.png"));
			ui_vip.setImage_down(ImageManager
					.getImage("select/vip_button_p.png"));
			ui_vip.setMusicUP(0);
			ui_vip.addEventClickListener(new MyEventClickListener() {
				@Override
				public void onClick(int x, int y) {
					Activity.am.startThreadInit();
					if (Util.isInternet(Activity.am)) {
						Manage.closeLockScreen();
					}
				}
			});
		}

		/**
		 * Sign-in button; its click does what the VIP button does and also calls
		 * startMyThreadInternet when online.
		 */
		public void init_ui_QianDao() {
			ui_QianDao.setImage_up(ImageManager
					.getImage("select/mei_ri_qian_dao.png"));
			ui_QianDao.setImage_down(ImageManager
					.getImage("select/mei_ri_qian_dao_p.png"));
			ui_QianDao.setMusicUP(0);
			boolean bol_run = false;
			if (bol_run) {
				ui_QianDao.setMoveY(ui_QianDao.getY(), ui_QianDao.getY() + 8,
						1);
				ui_QianDao.setLogic(new UI_logic() {
					@Override
					public void logic() {

						if (ui_QianDao.getMoveY().isBolOver()) {
							if (ui_QianDao.getY() <= 0) {
								ui_QianDao.setMoveY(ui_QianDao.getY(),
										ui_QianDao.getY() + 8, 1);
							} else {
								ui_QianDao.setMoveY(ui_QianDao.getY(),
										ui_QianDao.getY() - 8, 1);
							}
						}
					}
				});
			}
			ui_QianDao.addEventClickListener(new MyEventClickListener() {
				@Override
				public void onClick(int x, int y) {
					Activity.am.startThreadInit();
					if (Util.isInternet(Activity.am)) {
						Manage.closeLockScreen();
						MyCanvas.mc.startMyThreadInternet();
					}
				}
			});

		}

		public void init_ui_guang() {
			// Shifts the glow by half the size difference so it sits centred on ui_home; a
			// 100-wide glow over an 80-wide icon moves 10 px left.
			ui_guang.setX(ui_guang.getX()
					- ((ui_guang.getW() - ui_home.getW()) >> 1));
			ui_guang.setY(ui_guang.getY()
					- ((ui_guang.getH() - ui_home.getH()) >> 1));

			boolean bol_run = false;
			// The glow shows if any hero has its index-0 value at least GameData.getExpCoefficient
			// of its index-1 value, with index 1 below 100 and not above heroMaxLv.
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
					@Override
					public void logic() {

						// Each time a rotation has finished, a new full turn from 0 to 360 starts
						// at speed 1, so the glow spins continuously.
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
			// Same centring as ui_guang, here over the sign-in button.
			ui_guang2.setX(ui_guang2.getX()
					- ((ui_guang2.getW() - ui_QianDao.getW()) >> 1));
			ui_guang2.setY(ui_guang2.getY()
					- ((ui_guang2.getH() - ui_QianDao.getH()) >> 1));
			boolean bol_run = false;
			if (bol_run) {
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
			} else {
				ui_guang2.setVisible(false);
			}
		}

		public void init_ui_TianTi() {
			ui_TianTi.setX(TeShuX);
			ui_TianTi.setY(TeShuY);
			// The timed mode counts as unlocked once Data.guanka reaches openTianti (15).
			if (Data.guanka >= openTianti) {
				// Unlocked, the button bobs 10 px between y 115 and 125, turning back at 115.
				ui_TianTi.setMoveY(ui_TianTi.getY(), ui_TianTi.getY() + 10, 1);
				ui_TianTi.setLogic(new UI_logic() {
					@Override
					public void logic() {

						if (ui_TianTi.getMoveY().isBolOver()) {
							if (ui_TianTi.getY() <= 115) {
								ui_TianTi.setMoveY(ui_TianTi.getY(),
										ui_TianTi.getY() + 10, 1);
							} else {
								ui_TianTi.setMoveY(ui_TianTi.getY(),
										ui_TianTi.getY() - 10, 1);
							}
						}
					}
				});
			} else {
				// Locked, the button stays still and is drawn at alpha 125.
				ui_TianTi.setAlpha(125);
			}

			// Caption sits 60 px left of and 120 px below the button's top-left corner.
			ui_TianTi.setStrTitle("缺钱就试试计时模式吧！", ui_TianTi.getX() - 60,
					ui_TianTi.getY() + 120, 0xADADAD, 0xD42E2E);

			// 初始化事件
			ui_TianTi.addEventListener(new MyEventListener() {
				@Override
				public void onDown(int x, int y) {

				}

				@Override
				public void onMove(int x, int y) {

				}

				@Override
				public void onUp(int x, int y) {
					// Either opens display 12 or shows a dialog naming openTianti; the click sound
					// plays in both cases.
					if (Data.guanka >= openTianti) {
						MyCanvas.mc.setMyDisplay(12);
					} else {
						new ShowDialog(Activity.am, "提示", "完成第" + openTianti
								+ "关关卡，即可开启计时模式！", "确定");
					}
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(0, 0);
					}
				}
			});
		}

		/**
		 * The pointing finger rests at (635, 75); X2/Y2 keep that rest point for the motion logic.
		 */
		public void init_ui_newHandHelp() {
			ui_newHandHelp.setVisible(true);
			ui_newHandHelp.setX(635);
			ui_newHandHelp.setY(75);
			ui_newHandHelp.setX2(635);
			ui_newHandHelp.setY2(75);
			ui_newHandHelp.setMoveX(ui_newHandHelp.getX(), ui_newHandHelp
					.getX() + 30, 2);
			ui_newHandHelp.setMoveY(ui_newHandHelp.getY(), ui_newHandHelp
					.getY() - 30, 2);
			ui_newHandHelp.setLogic(new UI_logic() {
				@Override
				public void logic() {

					// Once both moves end, a finger away from rest on both axes moves back 30 px;
					// otherwise it snaps exactly to X2/Y2 and moves out again, so the swing cannot
					// drift.
					if (ui_newHandHelp.getMoveX().isBolOver()
							&& ui_newHandHelp.getMoveY().isBolOver()) {
						if ((ui_newHandHelp.getX() != ui_newHandHelp.getX2())
								&& (ui_newHandHelp.getY() != ui_newHandHelp
										.getY2())) {
							ui_newHandHelp.setMoveX(ui_newHandHelp.getX(),
									ui_newHandHelp.getX() - 30, 2);
							ui_newHandHelp.setMoveY(ui_newHandHelp.getY(),
									ui_newHandHelp.getY() + 30, 2);
						} else {
							ui_newHandHelp.setX(ui_newHandHelp.getX2());
							ui_newHandHelp.setY(ui_newHandHelp.getY2());
							ui_newHandHelp.setMoveX(ui_newHandHelp.getX(),
									ui_newHandHelp.getX() + 30, 2);
							ui_newHandHelp.setMoveY(ui_newHandHelp.getY(),
									ui_newHandHelp.getY() - 30, 2);
						}
					}
				}
			});

			// The finger shows only up to Data.guanka 20 and only while some hero meets the same
			// condition init_ui_home uses.
			if (Data.guanka <= 20) {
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

		public void init_ui_home() {
			ui_home.setImage_up(ImageManager
					.getImage("select/ninja_home_icon.png"));
			ui_home.setImage_down(ImageManager
					.getImage("select/ninja_home_icon_p.png"));
			ui_home.setMusicUP(0);

			// A hero qualifies when its index-1 value is below heroMaxLv and its index-0 value
			// reaches getExpCoefficient of that value.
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

				// Only then does the home button bob 8 px between y 0 and 8.
				ui_home.setMoveY(ui_home.getY(), ui_home.getY() + 8, 1);
				ui_home.setLogic(new UI_logic() {
					@Override
					public void logic() {

						if (ui_home.getMoveY().isBolOver()) {
							if (ui_home.getY() <= 0) {
								ui_home.setMoveY(ui_home.getY(),
										ui_home.getY() + 8, 1);
							} else {
								ui_home.setMoveY(ui_home.getY(),
										ui_home.getY() - 8, 1);
							}
						}
					}
				});
			}

			ui_home.addEventListener(new MyEventListener() {

				@Override
				public void onDown(int x, int y) {

				}

				@Override
				public void onMove(int x, int y) {
				}

				@Override
				public void onUp(int x, int y) {
					// Opening display 9 also sets MyHome.selectZhangJie to 11.
					MyCanvas.mc.setMyDisplay(9);
					MyHome.selectZhangJie = 11;
				}
			});
		}

		/**
		 * For each neighbouring marker pair, JiaoDu.getJiaoDu gives the angle between the two
		 * centres; the line is anchored at marker i's centre, rotated by 360 minus that angle and
		 * starts invisible. Needs at least ten markers in ui_Customs.
		 */
		public void init_ui_line() {
			for (int i = 0; i < 9; i++) {
				JiaoDu jd = new JiaoDu();
				int angle = jd.getJiaoDu(ui_Customs.getForms(i).getX()
						+ (ui_Customs.getForms(i).getW() >> 1), ui_Customs
						.getForms(i).getY()
						+ (ui_Customs.getForms(i).getH() >> 1), ui_Customs
						.getForms(i + 1).getX()
						+ (ui_Customs.getForms(i + 1).getW() >> 1), ui_Customs
						.getForms(i + 1).getY()
						+ (ui_Customs.getForms(i + 1).getH() >> 1));
				ui_line[i].setX(ui_Customs.getForms(i).getX()
						+ (ui_Customs.getForms(i).getW() >> 1));
				ui_line[i].setY(ui_Customs.getForms(i).getY()
						+ (ui_Customs.getForms(i).getH() >> 1));
				ui_line[i].setAnchor(17);

				ui_line[i].setJiaoDu(360 - angle);
				ui_line[i].setAlpha(0);
			}
		}

		public void init_ui_arrows(int select) {
			// Any index outside 0..9 becomes 9: Data.guanka 25 gives 14 and Data.guanka 0 gives
			// -11, both clamped to 9.
			if (0 <= select && select < 10) {

			} else {
				select = 9;
			}
			if (ui_arrows != null) {
				// The arrow sits 13 px right of and 30 px above the marker; Y2 keeps that rest
				// height, and logic bounces it 16 px up and back at speed 2.
				ui_arrows.setX(ui_Customs.getForms(select).getX() + 13);
				ui_arrows.setY(ui_Customs.getForms(select).getY() - 30);
				ui_arrows.setY2(ui_Customs.getForms(select).getY() - 30);
				ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows.getY() - 16, 2);
				ui_arrows.setLogic(new UI_logic() {
					@Override
					public void logic() {

						if (ui_arrows.getMoveY().isBolOver()) {
							if (ui_arrows.getY() >= ui_arrows.getY2()) {
								ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows
										.getY()
										- 16, 2);
							} else {
								ui_arrows.setMoveY(ui_arrows.getY(), ui_arrows
										.getY()
										+ 16, 2);
							}
						}
					}
				});

				// Arms this marker so that the next tap on the same index starts the level.
				guanKaSelect = select;
			}
		}

		/**
		 * 初始化关卡对象群。 根据关卡进度初始化关卡信息。
		 */
		public void init_ui_Customs() {
			ui_Customs.setBolThisSelectInvalid(false);
			ui_Customs.setStyle(2);
			// With p = Data.guanka - max_GuanKa + 1, marker i gets a flag when i < p, the
			// current-level image when i == p and a question mark otherwise; Data.guanka 14 gives
			// p = 4: flags on 1 to 3, current on 4, question marks on 5 to 10.
			for (int i = 1; i <= 10; i++) {
				if ((Data.guanka - max_GuanKa + 1) > i) {

					ui_Customs.addForms(new UI_forms(points[i - 1].x,
							points[i - 1].y, ImageManager
									.getImage("select/qi_zi.png")));
				} else {
					if ((Data.guanka - max_GuanKa + 1) == 11) {// boss关

						ui_Customs.addForms(new UI_forms(points[i - 1].x,
								points[i - 1].y, ImageManager
										.getImage("select/boss.png")));
					} else {

						if ((Data.guanka - max_GuanKa + 1) == i) {

							ui_Customs.addForms(new UI_forms(points[i - 1].x,
									points[i - 1].y, ImageManager
											.getImage("select/guan_ka.png")));
						} else {

							ui_Customs
									.addForms(new UI_forms(points[i - 1].x,
											points[i - 1].y, ImageManager
													.getImage("select/wen_hao.png")));
						}
					}

				}

			}

			// All markers start at alpha 0 so logic can fade them in one by one.
			for (int i = 0; i < ui_Customs.getFormsSize(); i++) {
				ui_Customs.getForms(i).setAlpha(0);
				ui_Customs.getForms(i).setMusicUP(0);
			}

			ui_Customs.setSelectListener(new SelectListener() {
				@Override
				public void getSelectListener(int select) {
					switch (select) {
					default:
						// Only indices up to Data.guanka - max_GuanKa are open, markers 0 to 3 for
						// Data.guanka 14. A first tap moves the arrow; a second tap on the same
						// marker sets this_guanka = 11 + select (marker 2 gives 13) and opens
						// display 5.
						if (select <= Data.guanka - max_GuanKa) {// 选择到开放关
							if (guanKaSelect == select) {

								Data.this_guanka = max_GuanKa + select;
								Util.println("Data.this_guanka : "
										+ (Data.this_guanka + max_GuanKa));
								MyCanvas.mc.setMyDisplay(5);
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
							} else {
								init_ui_arrows(select);
							}
						}
						break;
					}
				}
			});
		}

		/**
		 * Resets position and images on each init; releasing the button returns to display 1 with
		 * the click sound.
		 */
		public void init_ui_back() {
			ui_back.setX(10);
			ui_back.setY(8);
			ui_back.setImage_up(ImageManager
					.getImage("select/icon_back_1.png"));
			ui_back.setImage_down(ImageManager
					.getImage("select/icon_back_2.png"));
			ui_back.addEventListener(new MyEventListener() {

				@Override
				public void onDown(int x, int y) {

				}

				@Override
				public void onMove(int x, int y) {

				}

				@Override
				public void onUp(int x, int y) {
					MyCanvas.mc.setMyDisplay(1);
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(0, 0);
					}
				}
			});
		}

		/**
		 * Registration order is drawing order: background, lines, markers, arrow, title, buttons
		 * and glows, then clouds, the finger and finally the carousel on top.
		 */
		@Override
		public void addUI(Vector<UI_super_forms> v_usf) {

			this.theOneUI(v_usf, ui_bk);
			for (int i = 0; i < 9; i++) {
				this.theOneUI(v_usf, ui_line[i]);
			}

			this.theOneUI(v_usf, ui_Customs);

			this.theOneUI(v_usf, ui_arrows);
			this.theOneUI(v_usf, ui_title_bk);
			this.theOneUI(v_usf, ui_back);
			this.theOneUI(v_usf, ui_TianTi);

			this.theOneUI(v_usf, ui_guang);
			this.theOneUI(v_usf, ui_guang2);
			this.theOneUI(v_usf, ui_home);
			this.theOneUI(v_usf, ui_QianDao);

			// The VIP button is added only when Activity.bol_pay holds and either bol_main is true
			// or VipLv parses to at least 1; parseInt runs only when bol_main is false and throws
			// NumberFormatException on a non-numeric VipLv.
			if (Activity.bol_main
					|| Integer.parseInt(GameData.VipLv) >= 1) {
				if (Activity.bol_pay) {
					this.theOneUI(v_usf, ui_vip);
				}
			}
			for (int i = 0; i < ui_yun.length; i++) {
				this.theOneUI(v_usf, ui_yun[i]);
			}
			this.theOneUI(v_usf, ui_newHandHelp);
			this.theOneUI(v_usf, ui_FormsGlide);

		}

	}
}
