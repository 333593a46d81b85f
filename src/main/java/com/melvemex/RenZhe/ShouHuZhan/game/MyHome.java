/*
 * Builds the hero upgrade screen: a scrolling list of six hero portraits on the right and, for the
 * selected hero, a stats table with buttons to spend stat points, strengthen attacks with
 * crystals, level up when experience allows, and reset points. MyHome is the screen the canvas
 * shows; init collects the controls of the inner MyHome_ui into uiForms, and logic, paint and the
 * three pointer callbacks walk that vector. Painting follows the order the controls were added,
 * while touches go from the last-added control backwards until one consumes them. Every button
 * handler changes hero data in GameData or on the HeroData heroes, writes it through MyRecord,
 * then calls MyRefresh, which recomputes which buttons are enabled, the experience bar width and
 * the badges. The static mh handle lets those nested handlers reach the current screen.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.SuperHero;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.SelectListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGlide;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_class;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Screen object switched to by MyCanvas; it holds the control vector and the single MyHome_ui that
 * fills it.
 */
public class MyHome extends GameMain {
	/**
	 * Set on every init so static code and the dialog callbacks, which call
	 * MyHome.mh.homeUi.MyRefresh(), reach the live screen; after gc its homeUi is null.
	 */
	static public MyHome mh;
	/**
	 * Display id passed to MyCanvas.mc.setMyDisplay by both exit_select and the back button; it
	 * defaults to 2.
	 */
	public static int selectZhangJie = 2;//退出加点界面后将回到此界面

	/**
	 * Every control of the screen in painting order; it is created in init, filled by
	 * MyHome_ui.addUI, and cleared and set to null in gc.
	 */
	private Vector<UI_super_forms> uiForms;
	private MyHome_ui homeUi;

	@Override
	public void init() {
		// mh is reassigned before anything else so callbacks created below resolve to this
		// instance.
		mh = this;
		// The vector survives repeated init calls, so a screen shown before keeps the same list;
		// after gc sets it to null, this branch rebuilds it.
		if (uiForms == null) {
			uiForms = new Vector<UI_super_forms>();
		}

		// A new MyHome_ui already runs init from its constructor, so only an existing one needs
		// init called again to rebuild badges and reread hero data.
		if (homeUi == null) {
			homeUi = new MyHome_ui();
		} else {
			homeUi.init();
		}
		if (homeUi != null) {
			homeUi.addUI(uiForms);
		}
	}

	@Override
	public void logic() {
		// All update loops assume init ran: uiForms is null before init and after gc, and the size
		// call would then throw.
		if (uiForms.size() >= 1) {
			for (int i = 0; i < uiForms.size(); i++) {
				uiForms.elementAt(i).logic();
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		if (uiForms.size() >= 1) {
			// Controls paint in the order addUI added them, so the background comes first and the
			// level-up badges last, on top.
			for (int i = 0; i < uiForms.size(); i++) {
				uiForms.elementAt(i).paint(g);
			}
		}
	}

	@Override
	public void MouseDown(int x, int y) {
		if (uiForms.size() >= 1) {
			// Walks from the last-added control to the first so the one painted on top gets the
			// touch first; the loop stops at the first listening control whose onDown returns
			// true, and the controls beneath never see the touch.
			for (int i = (uiForms.size() - 1); i >= 0; i--) {
				if (uiForms.elementAt(i).isEventListener()) {
					if (uiForms.elementAt(i).onDown(x, y)) {
						break;
					}
				}
			}
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		if (uiForms.size() >= 1) {
			// Same top-down dispatch as MouseDown, for the release; button actions in this screen
			// run on release.
			for (int i = (uiForms.size() - 1); i >= 0; i--) {
				if (uiForms.elementAt(i).isEventListener()) {
					if (uiForms.elementAt(i).onUp(x, y)) {
						break;
					}
				}
			}
		}
	}

	@Override
	public void MouseMove(int x, int y) {
		if (uiForms.size() >= 1) {
			// Same top-down dispatch for pointer movement.
			for (int i = (uiForms.size() - 1); i >= 0; i--) {
				if (uiForms.elementAt(i).isEventListener()) {
					if (uiForms.elementAt(i).onMove(x, y)) {
						break;
					}
				}
			}
		}
	}

	/**
	 * 退出形象选择
	 */
	static public void exit_select() {
		// Leaves this screen for the display held in selectZhangJie and plays sound 0 when effect
		// sounds are on.
		MyCanvas.mc.setMyDisplay(selectZhangJie);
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

	@Override
	public void gc() {
		// Releases the controls; after this call init must run again before logic, paint or any
		// pointer callback, since each of them reads uiForms.
		homeUi = null;
		uiForms.removeAllElements();
		uiForms = null;
	}

	/**
	 * Owns every control of the screen and the selection state; intSelect picks the hero whose row
	 * in GameData is shown and edited, and the handlers finish with MyRefresh so enabled states
	 * match the data.
	 */
	class MyHome_ui extends UI_class {
		private UI_forms ui_money;
		private UI_forms ui_bk;
		private UI_FormsGlide ui_FormsGlide;
		private UI_forms ui_back;
		private UI_forms ui_upButton;
		private UI_forms ui_downButton;

		private UI_forms ui_upLevelButton;//升级

		private UI_forms ui_UpButtonWarning;//升级提示的刷新逻辑
		private UI_forms[] ui_UpWarning;//每个英雄的升级提示
		private UI_forms ui_XiDian;//洗点

		private UI_forms[] ui_jia;
		private UI_forms ui_JNQjia;
		private UI_forms ui_HITQjia;

		//升级图标
		private UI_forms ui_exFont;
		private UI_forms ui_exImage;
		private UI_forms ui_exBkColor;
		private UI_forms ui_text;

		private UI_forms ui_zuanShi;

		/**
		 * Index of the selected hero, set by the list's select listener; it indexes heroName,
		 * tiShi and the GameData hero arrays and picks the HeroData hero in each switch, so it
		 * must stay within 0 to 5.
		 */
		private int intSelect = 0;

		/**
		 * Pixel width of the green experience fill, computed in MyRefresh and read each frame by
		 * the ui_exBkColor painter.
		 */
		private int intExWidth = 0;
		/**
		 * heroName and tiShi each hold six entries indexed by intSelect, in the same order as the
		 * HeroData heroes MT, SM, DZ, LR, FS, XD used by the switches.
		 */
		private String[] heroName = {Util.getStrings(R.string.hero_name_shaRen), Util.getStrings(R.string.hero_name_leiRen), Util.getStrings(R.string.hero_name_duRen), Util.getStrings(R.string.hero_name_fengRen), Util.getStrings(R.string.hero_name_huoRen), Util.getStrings(R.string.hero_name_shuiRen)};
		private String[] titleName = {"增加属性", "属性加点", "属性增强", "成长系数"};
		/**
		 * Row labels of the stats table; entry i matches ui_jia[i], heroData column i + 9 and
		 * chengZhang[i].
		 */
		private String[] shuXingName = {"普通攻击", "技能攻击", "英雄体力", "英雄魔力", "体力恢复", "魔力恢复"};
		private String[] tiShi = {"技能星级成长：百分比掉血。", "技能星级成长：增加攻击敌人的个数，伤害成长。", "技能星级成长：毒血速度，伤害成长。",
				"技能星级成长：技能增加段数，减慢技能移动速度，伤害成长。", "技能星级成长：增加攻击敌人的个数，溅射伤害，伤害成长。", "技能星级成长：增加攻击敌人的个数，伤害成长。"};

		public MyHome_ui() {
			init();
		}

		@Override
		public void init() {
			// Each control is created only when its field is null, so a second init keeps the
			// existing controls and only reruns the init_ helpers that reset their behaviour.
			if (ui_bk == null) {
				ui_bk = new UI_forms(0, 0, ImageManager.getImage("ninja_home/bk.jpg"));
			}
			if (ui_back == null) {
				ui_back = new UI_forms(10, 8, ImageManager.getImage("select/icon_back_1.png"));
				init_ui_back();
			} else {
				init_ui_back();
			}

			if (ui_text == null) {
				ui_text = new UI_forms(0, 0, Data.pingw, Data.pingh);
				init_ui_text();
			} else {
				init_ui_text();
			}

			if (ui_zuanShi == null) {
				ui_zuanShi = new UI_forms(350, 12, ImageManager.getImage("ninja_home/zuanshi.png"));
				ui_zuanShi.setPaint(new UI_paint() {
					@Override
					public void paint(LGraphics g) {
						// Draws the crystal count string to the right of the crystal icon, reading
						// GameData.zuanShiConst each frame so changes show without a refresh.
						String zuanShiConst = GameData.zuanShiConst;
						int x = ui_zuanShi.getX();
						Util.drawBeautiString(g, zuanShiConst, x + ui_zuanShi.getImage_bk().getWidth(), ui_zuanShi.getY() + 25,
								30, 0xffffffff, 255);
					}
				});
			}
			if (ui_money == null) {
				ui_money = new UI_forms(475, 12, ImageManager.getImage("gameing/money_bk.png"));
				ui_money.setPaint(new UI_paint() {
					@Override
					public void paint(LGraphics g) {
						// The coin amount is kept encoded in GameData.money and decoded through
						// MyEncryption.getInt for display.
						String strMoney = MyEncryption.getInt(GameData.money) + "";
						int x = ui_money.getX();
						Util.drawBeautiString(g, strMoney, x + ui_money.getImage_bk().getWidth(), ui_money.getY() + 25,
								30, 0xffffffff, 255);
					}
				});
			}

			if (ui_FormsGlide == null) {
				ui_FormsGlide = new UI_FormsGlide(663, 0, ImageManager.getImage("ninja_home/hero_bk.jpg"));
				init_ui_FormsGlide();
			} else {
				init_ui_FormsGlide();
			}

			if (ui_upButton == null) {
				ui_upButton = new UI_forms(666, 3, ImageManager.getImage("ninja_home/up_button.png"));
				init_ui_upButton();
			} else {
				init_ui_upButton();
			}

			if (ui_downButton == null) {
				ui_downButton = new UI_forms(666, 438, ImageManager.getImage("ninja_home/down_button.png"));
				init_ui_downButton();
			} else {
				init_ui_downButton();
			}

			// The six plus buttons sit 45 pixels apart starting at y 180, one per stats row; ii
			// copies the loop index so each click handler knows its row, for example ii 2 edits
			// hero HP through heroData column 11.
			if (ui_jia == null) {
				ui_jia = new UI_forms[6];
				for (int i = 0; i < ui_jia.length; i++) {
					final int ii = i;
					ui_jia[i] = new UI_forms(325, (i * 45) + 180, ImageManager.getImage("ninja_home/jia.png"));
					ui_jia[i].setImage_down(ImageManager.getImage("ninja_home/jia_hui.png"));
					ui_jia[i].setImage_up(ImageManager.getImage("ninja_home/jia.png"));
					ui_jia[i].addEventClickListener(new MyEventClickListener() {
						@Override
						public void onClick(int x, int y) {
							// The click only builds a dialog; the data change happens in the OK
							// callback, and both buttons end with MyRefresh to reset the button
							// states.
							ShowDialog show = new ShowDialog(Activity.am, heroName[intSelect] + "|加点",
									"您确定要加<<" + shuXingName[ii] + ">>吗？");
							show.setOKButton("确定", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Util.println("点击加点了：" + ii + "|||" + GameData.heroData[intSelect][ii + 9] + "|||" + GameData.heroDataMAX[intSelect][ii + 9]);
									// Points are spent only while the row's count in column ii + 9
									// is below the matching heroDataMAX entry; selectHeroAdd also
									// needs a free stat point, and without one it changes no stat
									// but still saves and refreshes.
									if (GameData.heroData[intSelect][ii + 9] < GameData.heroDataMAX[intSelect][ii + 9]) {
										switch (intSelect) {
											case 0:
												selectHeroAdd(HeroData.MT, ii);
												break;
											case 1:
												selectHeroAdd(HeroData.SM, ii);
												break;
											case 2:
												selectHeroAdd(HeroData.DZ, ii);
												break;
											case 3:
												selectHeroAdd(HeroData.LR, ii);
												break;
											case 4:
												selectHeroAdd(HeroData.FS, ii);
												break;
											case 5:
												selectHeroAdd(HeroData.XD, ii);
												break;
										}
									}else{
										Manage.addToast("亲！已经超过强化上限了！");
									}
									MyHome.mh.homeUi.MyRefresh();
								}
							});
							show.setCancelButton("取消", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									MyHome.mh.homeUi.MyRefresh();
								}
							});
							show.show();
						}
					});
				}
			}

			// Plus button for skill attack strengthening in the table's second row; its twin
			// ui_HITQjia for normal attack sits one row above at y 180.
			if (ui_JNQjia == null) {
				ui_JNQjia = new UI_forms(490, 225, ImageManager.getImage("ninja_home/jia.png"));
				ui_JNQjia.setImage_down(ImageManager.getImage("ninja_home/jia_hui.png"));
				ui_JNQjia.setImage_up(ImageManager.getImage("ninja_home/jia.png"));
				ui_JNQjia.addEventClickListener(new MyEventClickListener() {
					@Override
					public void onClick(int x, int y) {
						ShowDialog show = new ShowDialog(Activity.am, "强化属性",
								"是否花费《2水晶》，强化《技能攻击》？");
						show.setOKButton("强化", new MyEventClickDialog() {
							@Override
							public void logicListener() {
								// JN_HIT grows by 15 per strengthening, so JN_HIT / 15 is the
								// number done; for example JN_HIT 45 means three, and once that
								// reaches JN_HIT_MAX the button is greyed and disabled and a toast
								// is shown instead of charging.
								if (GameData.JN_HIT[intSelect] / 15 >= GameData.JN_HIT_MAX[intSelect]) {
									ui_JNQjia.setBol_EventEffective(false);
									ui_JNQjia.setBol_LogicEffective(false);
									ui_JNQjia.setBackground(ui_JNQjia.getImage_down());
									Manage.addToast("亲！已经超过强化上限了！");
								} else {
									ui_JNQjia.setBol_EventEffective(true);
									ui_JNQjia.setBol_LogicEffective(true);
									ui_JNQjia.setBackground(ui_JNQjia.getImage_up());
									switch (intSelect) {
										case 0:
											selectHeroQAdd(HeroData.MT, 1);
											break;
										case 1:
											selectHeroQAdd(HeroData.SM, 1);
											break;
										case 2:
											selectHeroQAdd(HeroData.DZ, 1);
											break;
										case 3:
											selectHeroQAdd(HeroData.LR, 1);
											break;
										case 4:
											selectHeroQAdd(HeroData.FS, 1);
											break;
										case 5:
											selectHeroQAdd(HeroData.XD, 1);
											break;
									}
								}

								MyHome.mh.homeUi.MyRefresh();
							}
						});
						show.setCancelButton("取消", new MyEventClickDialog() {
							@Override
							public void logicListener() {
								MyHome.mh.homeUi.MyRefresh();
							}
						});
						show.show();
					}
				});
			}
			if (ui_HITQjia == null) {
				ui_HITQjia = new UI_forms(490, 180, ImageManager.getImage("ninja_home/jia.png"));
				ui_HITQjia.setImage_down(ImageManager.getImage("ninja_home/jia_hui.png"));
				ui_HITQjia.setImage_up(ImageManager.getImage("ninja_home/jia.png"));
				ui_HITQjia.addEventClickListener(new MyEventClickListener() {
					@Override
					public void onClick(int x, int y) {
						ShowDialog show = new ShowDialog(Activity.am, "强化属性",
								"是否花费《2水晶》，强化《普通攻击》？");
						show.setOKButton("强化", new MyEventClickDialog() {
							@Override
							public void logicListener() {
								// Same cap check as the skill button, on HIT and HIT_MAX;
								// selectHeroQAdd with attribute 0 charges two crystals and adds 15
								// to HIT.
								if (GameData.HIT[intSelect] / 15 >= GameData.HIT_MAX[intSelect]) {
									ui_HITQjia.setBol_EventEffective(false);
									ui_HITQjia.setBol_LogicEffective(false);
									ui_HITQjia.setBackground(ui_HITQjia.getImage_down());
									Manage.addToast("亲！已经超过强化上限了！");
								} else {
									ui_HITQjia.setBol_EventEffective(true);
									ui_HITQjia.setBol_LogicEffective(true);
									ui_HITQjia.setBackground(ui_HITQjia.getImage_up());
									switch (intSelect) {
										case 0:
											selectHeroQAdd(HeroData.MT, 0);
											break;
										case 1:
											selectHeroQAdd(HeroData.SM, 0);
											break;
										case 2:
											selectHeroQAdd(HeroData.DZ, 0);
											break;
										case 3:
											selectHeroQAdd(HeroData.LR, 0);
											break;
										case 4:
											selectHeroQAdd(HeroData.FS, 0);
											break;
										case 5:
											selectHeroQAdd(HeroData.XD, 0);
											break;
									}
								}
								MyHome.mh.homeUi.MyRefresh();
							}
						});
						show.setCancelButton("取消", new MyEventClickDialog() {
							@Override
							public void logicListener() {
								MyHome.mh.homeUi.MyRefresh();
							}
						});
						show.show();
					}
				});
			}

			// 升级
			if (ui_exFont == null) {
				// The experience label, bar frame and fill are separate controls; ui_exBkColor
				// takes the frame's bounds and paints a green rectangle whose width is intExWidth.
				ui_exFont = new UI_forms(105, 73, ImageManager.getImage("ninja_home/ex.png"));
			}
			if (ui_exImage == null) {
				ui_exImage = new UI_forms(186, 78, "ninja_home/ex_bk.png");
			}
			if (ui_exBkColor == null) {
				ui_exBkColor = new UI_forms(ui_exImage.getX(), ui_exImage.getY(), ui_exImage.getW(), ui_exImage.getH());
			}

			if (ui_upLevelButton == null) {
				ui_upLevelButton = new UI_forms(411, 72, "ninja_home/red_button.png");
			}
			if (ui_XiDian == null) {
				ui_XiDian = new UI_forms(541, 72, "ninja_home/red_button.png");
			}

			if (ui_UpButtonWarning == null) {
				// A 1 by 1 control with no image that serves for its logic callback, which moves
				// the six badges every frame.
				ui_UpButtonWarning = new UI_forms(411, 72, 1, 1);
			}
			if (ui_UpWarning == null) {
				ui_UpWarning = new UI_forms[6];
			}
			// These helpers run on every init, even for reused controls; init_ui_UpWarning reads
			// ui_FormsGlide for its clip, so the list must be set up first, and MyRefresh runs
			// last because it reads the badges, plus buttons and level button built above.
			init_ui_XiDian();
			init_ui_UpWarning();
			init_ui_UpButtonWarning();
			init_ui_upLevelButton();
			init_ui_exBkColor();

			MyRefresh();
		}

		public void init_ui_UpWarning() {
			// Builds a fresh badge per hero on each call, replacing earlier ones, and clips it to
			// the list's visible area so badges of scrolled-out portraits are not drawn.
			for (int i = 0; i < ui_UpWarning.length; i++) {
				ui_UpWarning[i] = new UI_forms(-12, -9, ImageManager.getImage("tishi.png"));
				ui_UpWarning[i].setColor(0xffffffff);
				// The badge is blank when the hero has no free points and cannot level up, meaning
				// experience below the threshold or level above heroMaxLv; when a level-up is
				// pending it shows free points plus one, the point leveling grants, otherwise the
				// free points. Example: 2 points and enough experience show 3.
				if ((GameData.heroData[i][8] < 1) && ((GameData.heroData[i][0] < GameData.getExpCoefficient(GameData.heroData[i][1])) || (GameData.heroData[i][1] > GameData.heroMaxLv))) {
					ui_UpWarning[i].setStrTitle("", ui_UpWarning[i].getX(), ui_UpWarning[i].getY());
				} else if (GameData.heroData[i][0] >= GameData.getExpCoefficient(GameData.heroData[i][1]) && (GameData.heroData[i][1] <= GameData.heroMaxLv)) {
					ui_UpWarning[i].setStrTitle(GameData.heroData[i][8] + 1 + "", ui_UpWarning[i].getX() + 20, ui_UpWarning[i].getY() + 20);
				} else {
					ui_UpWarning[i].setStrTitle(GameData.heroData[i][8] + "", ui_UpWarning[i].getX() + 20, ui_UpWarning[i].getY() + 20);
				}
				ui_UpWarning[i].setClip(ui_FormsGlide.getShowClipX(), ui_FormsGlide.getShowClipY(), ui_FormsGlide.getShowClipW(), ui_FormsGlide.getShowClipH());
			}
		}

		public void init_ui_UpButtonWarning() {
			ui_UpButtonWarning.setLogic(new UI_logic() {
				@Override
				public void logic() {
					// 提示跟随列表中对应英雄的位置
					for (int i = 0; i < ui_UpWarning.length; i++) {
						// Each badge follows portrait i of the list, 12 pixels left and 9 up, so
						// it scrolls with the list; this relies on portrait i being hero i.
						ui_UpWarning[i].setX(((UI_forms) ui_FormsGlide.getVector_forms().get(i)).getX() - 12);
						ui_UpWarning[i].setY(((UI_forms) ui_FormsGlide.getVector_forms().get(i)).getY() - 9);
						if ((GameData.heroData[i][8] < 1) && ((GameData.heroData[i][0] < GameData.getExpCoefficient(GameData.heroData[i][1])) || (GameData.heroData[i][1] > GameData.heroMaxLv))) {
							ui_UpWarning[i].setStrTitle("", ui_UpWarning[i].getX(), ui_UpWarning[i].getY());
						} else {
							String str_cont;
							if (GameData.heroData[i][0] >= GameData.getExpCoefficient(GameData.heroData[i][1]) && (GameData.heroData[i][1] <= GameData.heroMaxLv)) {
								str_cont = GameData.heroData[i][8] + 1 + "";
							} else {
								str_cont = GameData.heroData[i][8] + "";
							}

							// A one-digit count is drawn 20 pixels in and a two-digit count 10
							// pixels in to stay centred; a longer count leaves the previous text
							// in place.
							if (str_cont.length() == 1) {
								ui_UpWarning[i].setStrTitle(str_cont, ui_UpWarning[i].getX() + 20, ui_UpWarning[i].getY() + 20);
							} else if (str_cont.length() == 2) {
								ui_UpWarning[i].setStrTitle(str_cont, ui_UpWarning[i].getX() + 10, ui_UpWarning[i].getY() + 20);
							}
						}
					}
				}
			});
		}

		public void init_ui_XiDian() {
			// The reset button greys out through its down image whenever it is disabled.
			ui_XiDian.setImage_down("ninja_home/red_button_hui.png");
			ui_XiDian.setImage_up("ninja_home/red_button.png");
			ui_XiDian.setPaint(new UI_paint() {
				@Override
				public void paint(LGraphics g) {
					Util.drawBeautiString(g, "洗点", ui_XiDian.getX() + 27, ui_XiDian.getY() + 15,
							25, 0x525252, 0xffffffff);
				}
			});
			ui_XiDian.addEventClickListener(new MyEventClickListener() {
				@Override
				public void onClick(int x, int y) {
					ShowDialog show = new ShowDialog(Activity.am, "洗点提示",
							"是否花费5水晶进行洗点？");
					show.setOKButton("确定", new MyEventClickDialog() {
						@Override
						public void logicListener() {
							// Reset costs five crystals from GameData.zuanShiConst, a decimal
							// string that is parsed, reduced and written back; Integer.parseInt
							// throws if it holds anything other than a number.
							if (Integer.parseInt(GameData.zuanShiConst) >= 5) {
								GameData.zuanShiConst = (Integer.parseInt(GameData.zuanShiConst) - 5) + "";
								// The new count is saved under record key "a", the same key used
								// when strengthening.
								MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));

								// Every hero, not only the selected one, gets its points back:
								// resetHeroData sets StatPoint to the hero's level and zeroes the
								// six per-attribute counters.
								resetHeroData(HeroData.MT);
								resetHeroData(HeroData.SM);
								resetHeroData(HeroData.DZ);
								resetHeroData(HeroData.LR);
								resetHeroData(HeroData.FS);
								resetHeroData(HeroData.XD);

								// The hero fields change on the SuperHero objects, while the loop
								// below saves the GameData.heroData rows under Data.STR_Hero_Data
								// keys; HeroData.saveHeroData runs between the two, and the same
								// order is used after adding points and after leveling.
								HeroData.saveHeroData();
								for(int i = 0; i< GameData.heroData.length; i++){
									MyRecord.getInstance().saveInt(Data.STR_Hero_Data[i], GameData.heroData[i]);
								}
								MyRefresh();
							} else {
								// Without enough crystals, Activity.bol_main chooses between a
								// purchase prompt, with an extra free-crystal button only when
								// bol_Qiang2 is set, and a network prompt whose button calls
								// startThreadInit.
								if (Activity.bol_main) {
									ShowDialog show = new ShowDialog(Activity.am, "水晶比例1:10", "水晶不足，是否获取水晶？");
									show.setOKButton("购买水晶", new MyEventClickDialog() {
										@Override
										public void logicListener() {
											Activity.am.showPay2();//购买水晶
										}
									});
									if (Activity.bol_Qiang2) {
										show.setCancelButton("免费水晶", new MyEventClickDialog() {
											@Override
											public void logicListener() {
												Activity.am.showQiang2();
											}
										});
									}
									show.show();
								} else {
									ShowDialog show = new ShowDialog(Activity.am, "水晶不足", "请检查一下网络吧！");
									show.setOKButton("取消", new MyEventClickDialog() {
										@Override
										public void logicListener() {
											Activity.am.startThreadInit();
										}
									});
									show.show();
								}
							}
						}
					});
					// Cancel passes a null callback, so cancelling this dialog does not refresh
					// the screen.
					show.setCancelButton("取消", null);
					show.show();

				}
			});
		}

		public void init_ui_upLevelButton() {
			// With VipLv at 2 or more the button shows only a title and gets no click listener, so
			// tapping it levels nothing; below that it is a normal button whose enabled state
			// MyRefresh sets. parseInt throws if VipLv is not numeric.
			if (Integer.parseInt(GameData.VipLv) >= 2) {
				ui_upLevelButton.setFontSize(25);
				ui_upLevelButton.setStrTitle("自动升级", ui_upLevelButton.getX(), ui_upLevelButton.getY() + 15, 0, 0xff0000);
			} else {
				ui_upLevelButton.setImage_down("ninja_home/red_button_hui.png");
				ui_upLevelButton.setImage_up("ninja_home/red_button.png");
				ui_upLevelButton.setPaint(new UI_paint() {
					@Override
					public void paint(LGraphics g) {
						Util.drawBeautiString(g, "升级", ui_upLevelButton.getX() + 27, ui_upLevelButton.getY() + 15,
								25, 0x525252, 0xffffffff);
					}
				});
				// 点击升级！
				ui_upLevelButton.addEventClickListener(new MyEventClickListener() {
					@Override
					public void onClick(int x, int y) {
						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(13, 0);
						}
						// Maps the selected index to its HeroData hero; an index outside 0 to 5
						// matches no case and does nothing.
						switch (intSelect) {
							case 0:
								selectHeroSet(HeroData.MT);
								break;
							case 1:
								selectHeroSet(HeroData.SM);
								break;
							case 2:
								selectHeroSet(HeroData.DZ);
								break;
							case 3:
								selectHeroSet(HeroData.LR);
								break;
							case 4:
								selectHeroSet(HeroData.FS);
								break;
							case 5:
								selectHeroSet(HeroData.XD);
								break;
						}
					}
				});
			}
		}

		/**
		 * 强化属性
		 *
		 * @param sh
		 */
		public void selectHeroQAdd(SuperHero sh, int attribute) {//0：普通攻击 1：技能攻击
			// Both cases charge two crystals and add 15 to the selected hero's slot of HIT for
			// case 0 or JN_HIT for case 1, then save the whole array; the slot comes from
			// intSelect.
			switch (attribute) {
				case 0:

					// The cap check happens in the click handler before this call, so only the
					// balance is checked here; with fewer than two crystals nothing changes and a
					// prompt is shown.
					if (Integer.parseInt(GameData.zuanShiConst) >= 2) {
						GameData.zuanShiConst = (Integer.parseInt(GameData.zuanShiConst) - 2) + "";
						MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
						GameData.HIT[intSelect] += 15;
						MyRecord.getInstance().saveInt("pthit", GameData.HIT);
					} else {
						if (Activity.bol_main) {
							ShowDialog show = new ShowDialog(Activity.am, "水晶比例1:10", "水晶不足，是否获取水晶？");
							show.setOKButton("购买水晶", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Activity.am.showPay2();//购买水晶
								}
							});
							if (Activity.bol_Qiang2) {
								show.setCancelButton("免费水晶", new MyEventClickDialog() {
									@Override
									public void logicListener() {
										Activity.am.showQiang2();
									}
								});
							}
							show.show();
						} else {
							ShowDialog show = new ShowDialog(Activity.am, "水晶不足", "请检查一下网络吧！");
							show.setOKButton("取消", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Activity.am.startThreadInit();
								}
							});
							show.show();
						}
					}
					break;
				case 1:
					if (Integer.parseInt(GameData.zuanShiConst) >= 2) {
						GameData.zuanShiConst = (Integer.parseInt(GameData.zuanShiConst) - 2) + "";
						MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
						GameData.JN_HIT[intSelect] += 15;
						MyRecord.getInstance().saveInt("alljnhit", GameData.JN_HIT);
					} else {
						if (Activity.bol_main) {
							ShowDialog show = new ShowDialog(Activity.am, "水晶比例1:10", "水晶不足，是否获取水晶？");
							show.setOKButton("购买水晶", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Activity.am.showPay2();//购买水晶
								}
							});
							if (Activity.bol_Qiang2) {
								show.setCancelButton("免费水晶", new MyEventClickDialog() {
									@Override
									public void logicListener() {
										Activity.am.showQiang2();
									}
								});
							}
							show.show();
						} else {
							ShowDialog show = new ShowDialog(Activity.am, "水晶不足", "请检查一下网络吧！");
							show.setOKButton("取消", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Activity.am.startThreadInit();
								}
							});
							show.show();
						}
					}

					break;
			}
			// Refreshes even when nothing was bought so the greyed states stay in step with the
			// data.
			MyHome.mh.homeUi.MyRefresh();
		}

		/**
		 * 加点操作
		 *
		 * @param sh
		 */
		public void selectHeroAdd(SuperHero sh, int attribute) {
			// Each stat point adds chengZhang[attribute] to one hero stat and bumps that stat's
			// counter; one hero per attribute gets the growth twice, pairing attribute 0 with hero
			// 0, 1 with 1, 2 with 4, 3 with 5, 4 with 3 and 5 with 2. With chengZhang[2] of 10,
			// hero 4 gains 20 HP per point, others 10.
			switch (attribute) {
				case 0:
					// Without a free point the case does nothing, but the save and refresh below
					// still run.
					if (sh.StatPoint >= 1) {
						sh.heroHit += GameData.chengZhang[attribute];
						if (intSelect == 0) {
							sh.heroHit += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointATK++;
					}
					break;
				case 1:
					if (sh.StatPoint >= 1) {
						sh.heroSkillHit += GameData.chengZhang[attribute];
						if (intSelect == 1) {
							sh.heroSkillHit += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointSkillATK++;
					}
					break;
				case 2:
					if (sh.StatPoint >= 1) {
						sh.heroHP += GameData.chengZhang[attribute];
						if (intSelect == 4) {
							sh.heroHP += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointHP++;
					}
					break;
				case 3:
					if (sh.StatPoint >= 1) {
						sh.heroMP += GameData.chengZhang[attribute];
						if (intSelect == 5) {
							sh.heroMP += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointMP++;
					}
					break;
				case 4:
					if (sh.StatPoint >= 1) {
						sh.heroAutoHP += GameData.chengZhang[attribute];
						if (intSelect == 3) {
							sh.heroAutoHP += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointAutoHP++;
					}
					break;
				case 5:
					if (sh.StatPoint >= 1) {
						sh.heroAutoMP += GameData.chengZhang[attribute];
						if (intSelect == 2) {
							sh.heroAutoMP += GameData.chengZhang[attribute];//再加成1次
						}
						sh.StatPoint--;
						sh.StatPointAutoMP++;
					}
					break;
			}
			HeroData.saveHeroData();
			for(int i = 0; i< GameData.heroData.length; i++){
				MyRecord.getInstance().saveInt(Data.STR_Hero_Data[i], GameData.heroData[i]);
			}
			MyHome.mh.homeUi.MyRefresh();
		}

		/**
		 * 升级操作
		 *
		 * @param sh
		 */
		public void selectHeroSet(SuperHero sh) {
			// Leveling needs experience of at least getExpCoefficient(level) and above zero;
			// experience is set to 0 rather than reduced, so with a threshold of 100 and 130
			// experience the extra 30 is dropped. Each level adds one free stat point.
			if (sh.heroEX >= GameData.getExpCoefficient(sh.heroLv) && sh.heroEX != 0) {
				sh.heroEX = 0;
				sh.heroLv++;
				sh.StatPoint++;
				HeroData.saveHeroData();
				for(int i = 0; i< GameData.heroData.length; i++){
					MyRecord.getInstance().saveInt(Data.STR_Hero_Data[i], GameData.heroData[i]);
				}
				MyHome.mh.homeUi.MyRefresh();
			}
		}

		public void init_ui_exBkColor() {
			ui_exBkColor.setPaint(new UI_paint() {
				@Override
				public void paint(LGraphics g) {
					// Fills inside the frame with a 3 pixel inset and 10 pixels less height;
					// intExWidth is capped in MyRefresh at the frame width minus 25.
					g.setColor(0x00ff00);
					g.fillRect(ui_exImage.getX() + 3, ui_exImage.getY() + 3, intExWidth, ui_exImage.getH() - 10);
				}
			});
		}

		public void init_ui_downButton() {
			// The resting y is kept in y2; the button bobs 5 pixels by starting a one-step move
			// down from rest, and each time a move ends it heads down if at or above rest, else
			// back up.
			ui_downButton.setY2(ui_downButton.getY());
			ui_downButton.setMusicUP(0);
			ui_downButton.setMoveY(ui_downButton.getY(), ui_downButton.getY() + 5, 1);
			ui_downButton.setLogic(new UI_logic() {
				@Override
				public void logic() {
					if (ui_downButton.getMoveY().isBolOver()) {
						if (ui_downButton.getY() <= ui_downButton.getY2()) {
							ui_downButton.setMoveY(ui_downButton.getY(), ui_downButton.getY() + 5, 1);
						} else {
							ui_downButton.setMoveY(ui_downButton.getY(), ui_downButton.getY() - 5, 1);
						}
					}

					// Hidden once the list cannot scroll further down, so it shows only while
					// there is more below.
					if (ui_FormsGlide != null && ui_downButton.isEventListener()) {
						if (ui_FormsGlide.isDownOrRightOut()) {
							ui_downButton.setVisible(false);
						} else {
							ui_downButton.setVisible(true);
						}
					}

				}
			});
			ui_downButton.addEventListener(new MyEventListener() {

				@Override
				public void onUp(int x, int y) {
					if (ui_FormsGlide != null) {
						// Releasing the button gives the list a speed of -8; the up button uses
						// +8.
						ui_FormsGlide.setSuDu(-8);
					}

				}

				@Override
				public void onMove(int x, int y) {

				}

				@Override
				public void onDown(int x, int y) {
				}
			});
		}

		public void init_ui_upButton() {
			// Same bobbing and hiding logic as the down button, tied to isTopOrLeftOut so it hides
			// at the top of the list.
			ui_upButton.setY2(ui_upButton.getY());
			ui_upButton.setMusicUP(0);
			ui_upButton.setMoveY(ui_upButton.getY(), ui_upButton.getY() + 5, 1);
			ui_upButton.setLogic(new UI_logic() {
				@Override
				public void logic() {
					if (ui_upButton.getMoveY().isBolOver()) {
						if (ui_upButton.getY() <= ui_upButton.getY2()) {
							ui_upButton.setMoveY(ui_upButton.getY(), ui_upButton.getY() + 5, 1);
						} else {
							ui_upButton.setMoveY(ui_upButton.getY(), ui_upButton.getY() - 5, 1);
						}
					}
					if (ui_FormsGlide != null && ui_upButton.isEventListener()) {
						if (ui_FormsGlide.isTopOrLeftOut()) {
							ui_upButton.setVisible(false);
						} else {
							ui_upButton.setVisible(true);
						}
					}
				}
			});
			ui_upButton.addEventListener(new MyEventListener() {

				@Override
				public void onUp(int x, int y) {
					if (ui_FormsGlide != null) {
						ui_FormsGlide.setSuDu(8);
					}

				}

				@Override
				public void onMove(int x, int y) {

				}

				@Override
				public void onDown(int x, int y) {
				}
			});
		}

		public void init_ui_text() {
			// Paints the whole stats table in one pass each frame from GameData and intSelect, so
			// the text needs no refresh when data changes.
			ui_text.setPaint(new UI_paint() {
				@Override
				public void paint(LGraphics g) {
					//================================英雄的名字
					Util.drawBeautiString(g, heroName[intSelect], 245, 40, 40, 0xffffffff, 0);
					//================================等级
					Util.drawBeautiString(g, "Lv.", 105, 38, 30, 0xffffffff, 0);
					// At or above heroMaxLv the level reads MAX instead of a number.
					if (GameData.heroData[intSelect][1] >= GameData.heroMaxLv) {
						Util.drawBeautiString(g, "MAX",  155, 38, 30, 0xffffffff, 255);
					} else {
						Util.drawBeautiString(g, GameData.heroData[intSelect][1] + "",155, 38, 30, 0xffffffff, 255);
					}
					//======================================== 升级点数剩余部分
					String StrShengYuDian = "剩余点.";
					Util.drawBeautiString(g,StrShengYuDian, 105,  125, 25, 0xffffffff,  0);
					// The point count is placed right after the label by measuring the label's
					// width with the current paint.
					Util.drawBeautiString(g,GameData.heroData[intSelect][8]+"", (int) g.getPaint().measureText(StrShengYuDian) + 105,  127, 30, 0xffffffff, 255);

					//==============================表头
					g.setFont(25); g.setColor(0);
					// Four column headers at x 105, 245, 395 and 545 sit above six rows that start
					// at y 200 and are 45 pixels apart.
					int ii = 0;

					g.drawString(titleName[ii], 105, 160, 20); ii++;
					g.drawString(titleName[ii], 245, 160, 20); ii++;
					g.drawString(titleName[ii], 395, 160, 20); ii++;
					g.drawString(titleName[ii], 545, 160, 20);

					g.setFont(20);
					for(int i = 0; i<shuXingName.length; i++){
						g.drawString(shuXingName[i],  10, i*45 + 200,  20);
					}

					//==============================增加属性
					for(int i = 0;i < 6; i++){
						// Column one shows heroData columns 2 to 7; the attack rows also add the
						// strengthening count, so row 0 adds HIT / 15 and row 1 adds JN_HIT / 15,
						// for example 4 plus HIT 30 shows +6.
						if(i == 1){
							Util.drawBeautiString(g, "+" + (GameData.heroData[intSelect][i + 2] + GameData.JN_HIT[intSelect] / 15), 120, i * 45 + 205,
									30, 0x909090, 0x00ff00);
						}else if (i == 0) {
							Util.drawBeautiString(g, "+" + (GameData.heroData[intSelect][i + 2] + GameData.HIT[intSelect] / 15), 120, i * 45 + 205,
									30, 0x909090, 0x00ff00);
						}else{
							Util.drawBeautiString(g, "+" + GameData.heroData[intSelect][i + 2], 120, i * 45 + 205,
									30, 0x909090, 0x00ff00);
						}
					}
					//==============================属性加点
					g.setColor(255);
					// Column two shows spent over maximum for heroData columns 9 to 14, the same
					// values MyRefresh compares to disable full rows.
					for(int i = 9;i< 15 ; i++){
						g.drawString(GameData.heroData[intSelect][i]+"/"+ GameData.heroDataMAX[intSelect][i],  240, (i-9)*45 + 205,  20);
					}

					//==============================属性增强
					for(int i = 0;i < 6; i++){
						// Only the two attack rows can be strengthened; a count of 10 or more is
						// drawn 5 pixels further left to fit two digits, and the other rows show a
						// not-open label in red.
						if(i == 1){
							g.setColor(255);
							if(GameData.JN_HIT[intSelect] / 15 >= 10){
								g.drawString(GameData.JN_HIT[intSelect] / 15+"/"+ GameData.JN_HIT_MAX[intSelect],  390, i*45 + 205,  20);
							}else{
								g.drawString(GameData.JN_HIT[intSelect] / 15+"/"+ GameData.JN_HIT_MAX[intSelect],  395, i*45 + 205,  20);
							}
						}else if (i == 0) {
							g.setColor(255);
							if(GameData.HIT[intSelect] / 15 >= 10){
								g.drawString(GameData.HIT[intSelect] / 15+"/"+ GameData.HIT_MAX[intSelect],  390, i*45 + 205,  20);
							}else{
								g.drawString(GameData.HIT[intSelect] / 15+"/"+ GameData.HIT_MAX[intSelect],  395, i*45 + 205,  20);
							}
						}else{
							g.setColor(0xff0000);
							g.drawString("未开放",  390, i*45 + 205,  20);
						}
					}
					//==============================成长系数
					g.setColor(255);
					// The selected hero's doubled attribute gets an extra ×2 label, using the same
					// hero-to-attribute pairs as selectHeroAdd.
					for(int i = 0;i < 6; i++){
						switch (intSelect) {
							case 0:
								if(i == 0){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
							case 1:
								if(i == 1){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
							case 2:
								if(i == 5){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
							case 3:
								if(i == 4){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
							case 4:
								if(i == 2){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
							case 5:
								if(i == 3){
									g.drawString(GameData.chengZhang[i] +" ×2", 570, i*45 + 205, 20);
								}
								break;
						}
						g.drawString(GameData.chengZhang[i]+"", 570, i*45 + 205, 20);
					}

					g.setFont(20); g.setColor(0);
					g.drawString(tiShi[intSelect], 10, 467);
				}
			});
		}

		public void init_ui_FormsGlide() {
			// Vertical list showing three portraits at a time inside a clip that starts at y 50
			// and is 388 pixels tall.
			ui_FormsGlide.setStyle(2);
			//选中框
			ui_FormsGlide.setImage_focus(-5, -2, "ninja_home/xuan_zhong_kuang.png");
			//列表偏移位置与速率
			ui_FormsGlide.setListExcursion(8, 2);
			ui_FormsGlide.setBolHorizontal(false);
			ui_FormsGlide.setItemConst(3);
			// 控制显示区域
			ui_FormsGlide.setShowClip(662, 50, ui_FormsGlide.getW(), 388);
			//列表数据的显示
			for (int i = 0; i < 6; i++) {
				// Portrait i uses image liang plus i; the badges read portrait i for hero i, so
				// the order here must stay the hero order.
				ui_FormsGlide.addForms(new UI_forms(ui_FormsGlide.getX(), ui_FormsGlide.getY(), ImageManager.getImage("gameing/liang" + i + ".png")));
			}
			// 注册监听
			ui_FormsGlide.setSelectListener(new SelectListener() {
				// Picking a portrait changes intSelect and refreshes, which recomputes the
				// buttons, bar and badges for that hero.
				@Override
				public void getSelectListener(int select) {
					intSelect = select;
					MyRefresh();
				}
			});
		}

		/**
		 * 返回事件
		 */
		public void init_ui_back() {
			// Position and images are reset on each init because the control may be reused from an
			// earlier showing.
			ui_back.setX(10);
			ui_back.setY(8);
			ui_back.setImage_up(ImageManager.getImage("select/icon_back_1.png"));
			ui_back.setImage_down(ImageManager.getImage("select/icon_back_2.png"));
			ui_back.addEventListener(new MyEventListener() {
				@Override
				public void onUp(int x, int y) {
					MyCanvas.mc.setMyDisplay(MyHome.selectZhangJie);//返回关卡选择
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(0, 0);
					}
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
		 * Returns all spent points of one hero as free points equal to its level and clears the
		 * six counters.
		 */
		private void resetHeroData(SuperHero sh) {
			// 洗点重置
			sh.StatPoint = sh.heroLv;
			sh.StatPointATK = 0;
			sh.StatPointSkillATK = 0;
			sh.StatPointHP = 0;
			sh.StatPointMP = 0;
			sh.StatPointAutoHP = 0;
			sh.StatPointAutoMP = 0;
		}

		@Override
		public void addUI(Vector<UI_super_forms> uiForms) {
			// This order is the painting order and, reversed, the touch order: background first,
			// badges last and so on top.
			theOneUI(uiForms, ui_bk);
			theOneUI(uiForms, ui_back);
			theOneUI(uiForms, ui_zuanShi);
			theOneUI(uiForms, ui_money);
			theOneUI(uiForms, ui_text);
			theOneUI(uiForms, ui_FormsGlide);
			int i;
			for (i = 0; i < ui_jia.length; i++) {
				theOneUI(uiForms, ui_jia[i]);
			}
			theOneUI(uiForms, ui_HITQjia);
			theOneUI(uiForms, ui_JNQjia);
			theOneUI(uiForms, ui_exFont);
			theOneUI(uiForms, ui_exBkColor);
			theOneUI(uiForms, ui_exImage);
			theOneUI(uiForms, ui_upButton);
			theOneUI(uiForms, ui_downButton);
			theOneUI(uiForms, ui_upLevelButton);
			theOneUI(uiForms, ui_XiDian);
			theOneUI(uiForms, ui_UpButtonWarning);
			for (i = 0; i < ui_UpWarning.length; i++) {
				theOneUI(uiForms, ui_UpWarning[i]);
			}
		}

		/**
		 * Recomputes every state derived from GameData for the selected hero; it must run after
		 * any change to hero data, crystals or selection.
		 */
		public void MyRefresh() {
			int i;
			// With free points the plus buttons are enabled except rows 3 and 5, hero MP and MP
			// regen, which stay greyed; without points all six are greyed.
			if (GameData.heroData[intSelect][8] >= 1) {
				for (i = 0; i < ui_jia.length; i++) {
					if ((i == 3) || (i == 5)) {
						ui_jia[i].setBol_EventEffective(false);
						ui_jia[i].setBol_LogicEffective(false);
						ui_jia[i].setBackground(ui_jia[i].getImage_down());
					} else {
						ui_jia[i].setBol_EventEffective(true);
						ui_jia[i].setBol_LogicEffective(true);
						ui_jia[i].setBackground(ui_jia[i].getImage_up());
						ui_jia[i].setBol_PlayerClick(false);
					}
				}
			} else {
				for (i = 0; i < ui_jia.length; i++) {
					ui_jia[i].setBol_EventEffective(false);
					ui_jia[i].setBol_LogicEffective(false);
					ui_jia[i].setBackground(ui_jia[i].getImage_down());
				}
			}
			// A strengthening button is greyed once its count, value / 15, reaches the maximum.
			if (GameData.JN_HIT[intSelect] / 15 >= GameData.JN_HIT_MAX[intSelect]) {
				ui_JNQjia.setBol_EventEffective(false);
				ui_JNQjia.setBol_LogicEffective(false);
				ui_JNQjia.setBackground(ui_JNQjia.getImage_down());
			} else {
				ui_JNQjia.setBol_EventEffective(true);
				ui_JNQjia.setBol_LogicEffective(true);
				ui_JNQjia.setBackground(ui_JNQjia.getImage_up());
			}

			if (GameData.HIT[intSelect] / 15 >= GameData.HIT_MAX[intSelect]) {
				ui_HITQjia.setBol_EventEffective(false);
				ui_HITQjia.setBol_LogicEffective(false);
				ui_HITQjia.setBackground(ui_HITQjia.getImage_down());
			} else {
				ui_HITQjia.setBol_EventEffective(true);
				ui_HITQjia.setBol_LogicEffective(true);
				ui_HITQjia.setBackground(ui_HITQjia.getImage_up());
			}

			if(ui_exImage != null){
				int ww = ui_exImage.getW() - 25;
				int heroEx = GameData.getExpCoefficient(GameData.heroData[intSelect][1]);
				// The bar spans ww pixels, the frame width minus 25. With a threshold above ww it
				// uses whole points per pixel: ww 200 and threshold 1000 give 5, so 600 experience
				// fills 120. Otherwise it uses a float scale: threshold 100 gives 2.0, so 30
				// experience fills 60. Both results are capped at ww.
				if(ww < heroEx){
					// 进度大于界面长度
					int pixelEX = heroEx / ww;
					if(pixelEX != 0){
						intExWidth = GameData.heroData[intSelect][0] / pixelEX;
					}else{
						intExWidth = 0;
					}

					if(intExWidth >= ww){
						intExWidth = ww;
					}
				}else{
					// 进度小于界面
					float pixelEX = (float)ww / heroEx;
					if(pixelEX != 0){
						intExWidth = (int)(GameData.heroData[intSelect][0] * pixelEX);
					}else{
						intExWidth = 0;
					}

					if(intExWidth >= ww){
						intExWidth = ww;
					}
				}
			}

			// The level-up button is live only when experience reaches the threshold and the level
			// is at most heroMaxLv, the same test the badges use.
			if (GameData.heroData[intSelect][0] >= GameData.getExpCoefficient(GameData.heroData[intSelect][1]) && (GameData.heroData[intSelect][1] <= GameData.heroMaxLv)) {
				ui_upLevelButton.setBol_EventEffective(true);
				ui_upLevelButton.setBol_LogicEffective(true);
				ui_upLevelButton.setBackground(ui_upLevelButton.getImage_up());
				ui_upLevelButton.setBol_PlayerClick(false);
			} else {
				ui_upLevelButton.setBol_EventEffective(false);
				ui_upLevelButton.setBol_LogicEffective(false);
				ui_upLevelButton.setBackground(ui_upLevelButton.getImage_down());
			}
			// 升级提示
			for (i = 0; i < ui_UpWarning.length; i++) {
				// A badge shows for any hero that can level up or has free points; this covers all
				// six heroes, not only the selected one.
				if (GameData.heroData[i][0] >= GameData.getExpCoefficient(GameData.heroData[i][1]) && (GameData.heroData[i][1] <= GameData.heroMaxLv)) {
					ui_UpWarning[i].setVisible(true);
				} else if (GameData.heroData[i][8] >= 1) {
					ui_UpWarning[i].setVisible(true);
				} else {
					ui_UpWarning[i].setVisible(false);
				}
			}

			// Runs last so a row at its maximum stays greyed even when the free-point pass above
			// enabled it.
			for (i = 9; i < 15; i++) {
				if (GameData.heroData[intSelect][i] >= GameData.heroDataMAX[intSelect][i]) {
					ui_jia[i - 9].setBol_EventEffective(false);
					ui_jia[i - 9].setBol_LogicEffective(false);
					ui_jia[i - 9].setBackground(ui_jia[i - 9].getImage_down());
				}
			}
		}
	}
}
