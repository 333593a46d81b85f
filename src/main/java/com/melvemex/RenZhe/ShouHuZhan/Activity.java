/*
 * Runs the game's Android activity on the org.loon 2D activity base. onMain measures the screen as
 * landscape and shows the MyCanvas screen. It then hands SDK setup and a network-gated VIP and
 * loading sequence to background threads, which post work back to the UI thread through hand.
 * Other game code reaches the activity through the static am to show dialogs for spending coins on
 * upgrades, skills and props. Each purchase checks the decoded balance, writes the new balance and
 * level through MyRecord, and sets MyShop.bol_donghua. Back-key handling is routed by
 * GameData.current_state and rate-limited by bol_MyFinish, which the pause and resume callbacks
 * also toggle.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.ss.tool.MyAdsUtiltime;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.MyShop;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.frm.FrmQianDao;
import com.melvemex.RenZhe.ShouHuZhan.game.About;
import com.melvemex.RenZhe.ShouHuZhan.game.Help;
import com.melvemex.RenZhe.ShouHuZhan.game.MyHome;
import com.melvemex.RenZhe.ShouHuZhan.game.Select;
import com.melvemex.RenZhe.ShouHuZhan.game.Select_Di1;
import com.melvemex.RenZhe.ShouHuZhan.game.Select_Di2;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.LockScreen;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.LInput;

/**
 * 守护战Activity
 * 
 */
public class Activity extends LGameAndroid2DActivity {
	/**
	 * Assigned at the start of onMain to the running instance. Static callers and every posted
	 * Runnable go through it, so none of these methods can run before onMain.
	 */
	public static Activity am;// 方便调用

	/**
	 * Filled in onMain: MaxW is the longer display side and MaxH the shorter, so the game sees
	 * landscape sizes whatever the current orientation.
	 */
	public int MaxH, MaxW;// 屏幕高、宽

	/**
	 * Cleared after the exit dialog is shown from the main-menu back key or from finish, and also
	 * by GengDuo and GoRenRen. Nothing here sets it true again, so after that the back key in
	 * state 1 no longer opens the dialog.
	 */
	public boolean bol_exit = true;

	/**
	 * Gate for back-key handling in dispatchKeyEvent. It starts false and is cleared on pause and
	 * after each handled back press. Only onGameResumed or a handled press sets it true again,
	 * each after a 500 ms delay on its own thread.
	 */
	public static boolean bol_MyFinish = false;

	private AudioManager audio;// 音量管理器

	private int shuiJingCont = 0;

	public static int time_cont = -60 * 60;// 计时

	MyCanvas mc;// 主游戏游戏界面

	public static int weizhi = -100;
	public static int weizhi_cont = 1;
	public static boolean bol_YanChi = false;
	/**
	 * Decided at the end of the loading wait in startThreadInit. While false, MyGetMoney shows
	 * nothing and dialog_money_buzu only states the shortage.
	 */
	public static boolean bol_main = false;
	/**
	 * In MyGetMoney, bol_pay adds the buy-coins button and bol_Qiang1 adds the free-coins button.
	 */
	public static boolean bol_pay = false;
	public static boolean bol_Qiang1 = false;
	public static boolean bol_Qiang2 = false;
	public static boolean bol_TuanGou = false;

	/**
	 * Becomes true on the UI thread once init_other has configured the SDK clients.
	 */
	public static boolean bol_init_other = false;

	/**
	 * Build.VERSION.SDK holds the API level as a string, so it is parsed to an int here.
	 */
	public int sysVersion = Integer.parseInt(Build.VERSION.SDK);// 获取手机系统版本

	/**
	 * A Handler built with no Looper argument binds to the constructing thread, which is the UI
	 * thread for an activity, so Runnables posted here run on the UI thread.
	 */
	public Handler hand = new Handler();// 线程使用
	public Handler hand2 = new Handler();// 线程使用

	@Override
	public void onMain() {
		// Must come first: startThreadInit, init_other and the dialog helpers all post through
		// am.hand.
		am = this;

		audio = (AudioManager) this.getSystemService(AUDIO_SERVICE);// 实例化音量控制

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 480x800 portrait display gives MaxW 800 and MaxH 480, the same as an 800x480
		// landscape display.
		MaxW = Math.max(dm.widthPixels, dm.heightPixels);
		MaxH = Math.min(dm.widthPixels, dm.heightPixels);
		maxScreen(MaxW, MaxH);

		Util.println("activity,GameStart: W:" + MaxW + "   H:" + MaxH);

		initialization(true);

		long sTime = System.currentTimeMillis();// 记录开始时间

		// The canvas is created and shown before plugin setup, so the first screen does not wait
		// on SDK initialisation.
		mc = new MyCanvas();
		setScreen(mc);
		showScreen();

		// 插件加载
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// SDK setup starts only after a two-second delay on a worker thread;
					// init_other then posts the real work to the UI thread.
					Thread.sleep(2 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				init_other();
			}
		}).start();

		startThreadInit();

	}

	/**
	 * 网络连接
	 */
	public void startThreadInit() {
		// Runs on the UI thread. Without a network connection nothing below happens, so no lock
		// screen is added and bol_main stays at its false default.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				if (Util.isInternet(am)) {
					// The lock screen blocks input until the waiting thread below closes it; while
					// it is up, dispatchKeyEvent ignores the back key.
					Manage.addLockScreen(new LockScreen(
							"\u8d44\u6e90\u52a0\u8f7d\u4e2d\uff01", 20));
					// Reads the stored VIP total under key vm, using the current GameData.VipMoney
					// as the default, and stores the result back as a string.
					GameData.VipMoney = ""
							+ MyRecord.getInstance().getInitData("vm",
									Integer.parseInt(GameData.VipMoney));
					// Scans the thresholds from highest to lowest and stops at the first one met,
					// so VipLv becomes the highest level covered. Example: with thresholds {0,
					// 100, 500} and 300 stored, i=2 fails and i=1 matches, giving level 1. If no
					// threshold matches, VipLv keeps its previous value.
					for (int i = GameData.VipLevelMoney.length - 1; i >= 0; i--) {
						if (Integer.parseInt(GameData.VipMoney) >= GameData.VipLevelMoney[i]) {
							GameData.VipLv = ""+i;
							break;
						}
					}
					// The hero level cap starts at 20 and grows by two per VIP level; VIP level 3
					// gives 26.
					GameData.heroMaxLv = Integer.parseInt(GameData.VipLv) * 2 + 20;
					// At VIP level 2 or above, setting Util.bolOver makes the wait below end at
					// once. Otherwise MyAdsUtiltime is queried, and the wait lasts until
					// Util.bolOver turns true or the time limit passes.
					if (Integer.parseInt(GameData.VipLv) >= 2) {
						Util.bolOver = true;
					} else {
						MyAdsUtiltime.isAds(am);
					}

					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(2 * 1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							int timeS = 0;

							// Polls once a second after a two-second delay. The loop breaks when
							// timeS reaches 60, so the lock screen stays up for about 62 seconds
							// at most. Each tick re-checks connectivity through Util.isInternet.
							while (true) {
								if (Util.bolOver) {
									break;
								}
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								if (++timeS >= 60) {
									break;
								}
								Util.println(timeS + "秒");
								Util.isInternet(am);
							}

							// Still on the worker thread. bol_main is true at VIP level 2 or
							// above; otherwise it takes whatever MyAdsUtiltime.bolReturn holds
							// when the wait ends.
							Manage.closeLockScreen();
							if (Integer.parseInt(GameData.VipLv) >= 2) {
								bol_main = true;
							} else {
								bol_main = MyAdsUtiltime.bolReturn;
							}
							init_other2();
						}
					}).start();
				}
			}
		});
	}

	/**
	 * 网络提示
	 */
	public void networkingWarning() {
		// Posted through hand so any thread may call it; a duration of 1 equals Toast.LENGTH_LONG.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Activity.this, "亲！您没有连接网络哦！", 1).show();
			}
		});
	}

	/**
	 * 如果作弊就提醒
	 */
	public void zuoBi() {
		// Same posting pattern as networkingWarning, so it is callable from worker threads.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				 Toast.makeText(Activity.this, "亲！发现你有作弊哦！\n会影响游戏滴！", 1).show();
			}
		});
	}

	/**
	 * 初始化其它插件
	 */
	public void init_other() {
		// On the UI thread, sets up error reporting, new-reply notifications as an alert dialog,
		// update checks and the connect client, then sets bol_init_other. The printed time is
		// measured from the start of this Runnable only.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				long sTime = System.currentTimeMillis();
				Util.println("其他 2 友盟");
				MobclickAgent.onError(am);
				// 友盟反馈
				com.umeng.fb.UMFeedbackService.enableNewReplyNotification(am,
						NotificationType.AlertDialog);

				UmengUpdateAgent.update(am);

				Util.println("其他 3 人人");
				// 人人；初始化RMConnectCenter对象和配置参数
				RMConnectCenter.getInstance(am).setClientInfo(
						"YOUR_RENREN_API_KEY",
						"YOUR_RENREN_SECRET", "YOUR_RENREN_APP_ID");
				bol_init_other = true;
				Util.println("插件加载完毕,所使用时间:" + (System.currentTimeMillis() - sTime));

			}
		});

	}

	/**
	 * 初始化其它插件2
	 */
	public void init_other2() {
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				if (bol_main) {
				}
			}
		});
	}

	/**
	 * 提示框
	 * 
	 * @param select
	 *            类型
	 */
	public void Text_info(final int select) {
		// Posted so any thread may call it. Cases 0 and 2 open the same FrmQianDao dialog at
		// 400,240 with size 800x480, after setting FrmQianDao.style to 2 or 0. Case 1 shows a
		// network reminder whose confirm clears Data.bol_LianWangTiXing. Case 3 reports that the
		// server information could not be fetched. Any other value does nothing.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				switch (select) {
				case 0:
					FrmQianDao.style = 2;
					Manage.addDialogs(new FrmQianDao(400, 240,
							800, 480));
					break;
				case 1:
					am.showAndroidAlert(new LInput.ClickListener() {
						@Override
						public void clicked() {
							if (MediaManager.getInstance().isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
							Data.bol_LianWangTiXing = false;
						}
						@Override
						public void cancled() {
						}
					}, "温馨提示！", "连接网络可以获得每日登陆奖励哦！");
					break;
				case 2:
					FrmQianDao.style = 0;
					Manage.addDialogs(new FrmQianDao(400, 240,
							800, 480));
					break;
				case 3:
					am.showAndroidAlert(new LInput.ClickListener() {
						@Override
						public void clicked() {
							if (MediaManager.getInstance().isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
						}
						@Override
						public void cancled() {
						}
					}, "每日奖励不可用！", "获取服务器信息失败！");
					break;
				}
			}
		});
	}

	/**
	 * 调用2号积分墙
	 */
	public void showQiang2() {
		
	}

	public void showTuanGou() {
		
	}

	public void showPay2() {
		Util.println("调用2号积分墙");

	}

	public void user_feedback() {
		// Opens the feedback SDK's screen with this activity as the context.
		UMFeedbackService.openUmengFeedbackSDK(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys adjust the most relevant stream and play a feedback sound. Every key still
		// reaches super.onKeyDown, but the back key never gets here because dispatchKeyEvent
		// consumes it.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustVolume(AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_PLAY_SOUND);// 调低媒体音量
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustVolume(AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_PLAY_SOUND);// 调高媒体音量
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			Util.println("KEYCODE_BACK 57line");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onGamePaused() {
		// Pauses the canvas, background music and effects, and clears bol_MyFinish so back presses
		// are ignored until a resume re-arms it.
		MobclickAgent.onPause(this);

		mc.setPause(true);

		if (MyBKMusic.getStatus() != null) {
			MyBKMusic.stop();
		}

		if (MediaManager.getInstance().isAllOpen()) {
			MediaManager.getInstance().stopAllMedia();
		}

		bol_MyFinish = false;
		Util.println("pause");
	}

	@Override
	public void onGameResumed() {
		MobclickAgent.onResume(this);

		// Back handling is re-enabled only 500 ms after resume, on a separate thread, while
		// playback restarts immediately.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				bol_MyFinish = true;
			}
		}).start();

		mc.setPause(false);

		if (MyBKMusic.getStatus() != null) {
			MyBKMusic.play();
		}

		if (MediaManager.getInstance().isAllOpen()) {
			MediaManager.getInstance().play();
		}

		Util.println("resumed");
		// GameData.bol_exit lets other code request an exit that takes effect on the next resume.
		if (GameData.bol_exit) {
			exit();
		}
		// The share-success toast appears on every resume while GameData.renren is 0 and
		// RenRenActivity.bol_FenXiang is true.
		if (GameData.renren == 0) {
			if (RenRenActivity.bol_FenXiang) {
				Toast.makeText(this, "成功分享", 1).show();
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes every back event, both key down and key up, by returning true; other keys go to
		// super. Because both events of one press arrive here, the 500 ms lockout after a handled
		// press is what keeps one press from acting twice.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			// Order of checks: nothing happens while a lock screen is shown, an open dialog is
			// closed next, and only then does the state switch run, if bol_MyFinish allows.
			if (MyCanvas.mc.getVectorLockScreen().size() < 1) {
				if (MyCanvas.mc.getVectorDialogs().size() == 0) {
					if (bol_MyFinish) {

						// State 1 opens the exit dialog once. States 2, 11, 13, 3, 4, 9 and 10
						// call the exit method of Select, Select_Di1, Select_Di2, Help, About,
						// MyHome or MyShop. Any other state only plays the sound and starts the
						// lockout.
						switch (GameData.current_state) {
						case 1:
							if (bol_exit) {
								dialog_exit();// 弹出退出窗口
								bol_exit = false;// 让窗口弹出一次
							}
							

							break;
						case 2:
							Select.exit_select();

							break;
						case 11:
							Select_Di1.exit_select();

							break;
						case 13:
							Select_Di2.exit_select();

							break;

						case 3:
							Help.exit_menu();

							break;

						case 4:
							About.exit_menu();

							break;

						case 9:
							MyHome.exit_select();

							break;
							
						case 10:
							MyShop.exit_shop();

							break;
						}

						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(0, 0);
						}

						// Starts the 500 ms lockout that also swallows the matching key-up event.
						bol_MyFinish = false;
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								bol_MyFinish = true;
							}
						}).start();
					}
				} else {
					 Manage.closeDialog();
				}
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	@Override
	public void finish() {
		// Overrides finish so any finish request shows the confirmation dialog instead of closing;
		// only that dialog's confirm button calls exit.
		dialog_exit();// 弹出退出窗口
		bol_exit = false;// 让窗口弹出一次
	}

	/**
	 * 退出窗口
	 */
	public void dialog_exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setIcon(R.drawable.icon);
		builder.setTitle("温情提示!");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (MediaManager.getInstance().isBlnOpenEffectSound()) {
					MediaManager.getInstance().playSound(0, 0);
				}
				exit();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (MediaManager.getInstance().isBlnOpenEffectSound()) {
					MediaManager.getInstance().playSound(1, 0);
				}
			}
		});
		builder.create().show();

	}

	/**
	 * 退出
	 */
	public void exit() {
		this.onStop();
		this.onDestroy();
	}

	/**
	 * 退出窗口
	 */
	public void dialog() {
		// Confirm switches the canvas to display 2 through setMyDisplay. Cancel clears bol_Pause
		// on both Game and GameTianTi, whichever mode is running.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("温情提示!");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (MediaManager.getInstance().isBlnOpenEffectSound()) {
					MediaManager.getInstance().playSound(0, 0);
				}
				MyCanvas.mc.setMyDisplay(2);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Game.bol_Pause = false;
				GameTianTi.bol_Pause = false;

				if (MediaManager.getInstance().isBlnOpenEffectSound()) {
					MediaManager.getInstance().playSound(1, 0);
				}
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 自动修复升级
	 */
	public void dialog_autolv() {
		// Level cap is 120; at 120 or above only a max-level alert shows. The cost is
		// auto_hp_lv*30 + auto_money; for example, level 10 with auto_money 50 costs 350.
		if (GameData.auto_hp_lv < 120) {
			if (MediaManager.getInstance().isBlnOpenEffectSound()) {
				MediaManager.getInstance().playSound(0, 0);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage("当前能力：每分钟恢复"
					+ GameData.auto_hp_lv
					+ "\n"
					+ "升级所需费用："
					+ (GameData.auto_hp_lv * 30 + GameData.auto_money));
			builder.setTitle("让镇村之宝拥有自动修复的能力。");
			builder.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}

							// GameData.money is held in MyEncryption's form: getInt turns it into
							// a plain int, and getJiSuan turns the new total back. The record
							// stores the plain int. The test uses >= 0, so spending the exact
							// balance is allowed.
							if (MyEncryption.getInt(GameData.money)
									- (GameData.auto_hp_lv * 30 + GameData.auto_money) >= 0) {
								GameData.money = MyEncryption
										.getJiSuan(MyEncryption
												.getInt(GameData.money)
												- (GameData.auto_hp_lv * 30 + GameData.auto_money));
								GameData.auto_hp_lv++;
								MyRecord.getInstance().saveInt("money",
										MyEncryption.getInt(GameData.money));
								MyRecord.getInstance().saveInt("autolv",
										GameData.auto_hp_lv);

								// Set after each successful purchase in these dialogs, for MyShop
								// to react to.
								MyShop.bol_donghua = true;
							} else {
								dialog_money_buzu();
							}

						}
					});

			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(1, 0);
							}
						}
					});
			builder.create().show();
		} else {
			am.showAndroidAlert(new LInput.ClickListener() {
				@Override
				public void clicked() {
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(1, 0);
					}
				}

				@Override
				public void cancled() {
				}
			}, "温情提示!", "已经是最高等级！");
		}
	}

	/**
	 * 技能升级／开启
	 * 
	 * @param select
	 *            是第几个人的技能
	 * @param lv
	 *            等级
	 */
	public void dialog_jineng(int select, int lv) {
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}

		// Stored in GameData because the click listener reads GameData.select later rather than
		// the parameter. A second call before the click would change which hero the click applies
		// to.
		GameData.select = select;

		String[] str_content = new String[] {
				"让英雄拥有释放技能的能力！\n开启所需金币：" + GameData.suo_xu_money[0],
				"让关卡内等级2级英雄拥有释放2星技能的能力！\n升级所需金币："
						+ GameData.suo_xu_money[1],
				"让关卡内等级3级英雄拥有释放3星技能的能力！\n升级所需金币："
						+ GameData.suo_xu_money[2],
				"让关卡内等级4级英雄拥有释放4星技能的能力！\n升级所需金币："
						+ GameData.suo_xu_money[3],
				"让关卡内等级5级英雄拥有释放5星技能的能力！\n升级所需金币："
						+ GameData.suo_xu_money[4] };

		// True when any hero already has a skill above level 0. While it is false, opening a skill
		// is free, and the first message says so.
		bol_huan_str = false;
		for (int i = 0; i < GameData.JiNeng.length; i++) {
			if (GameData.JiNeng[i] != 0) {
				bol_huan_str = true;
				break;
			}
		}

		if (!bol_huan_str) {
			str_content[0] = "让英雄拥有释放技能的能力！\n首次开启免费！";
		}
		String[] str_button = { "开启", "升级" };
		String[] str_Title = { "让英雄觉醒，并获得强大的觉醒技能！", "觉醒技能加强" };

		// Level 0 gets the open title and button; any higher level gets the upgrade pair. The
		// message is picked by the level itself.
		int button_temp = GameData.JiNeng[GameData.select] == 0 ? 0 : 1;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str_content[GameData.JiNeng[GameData.select]]);
		builder.setTitle(str_Title[button_temp]);
		builder.setPositiveButton(str_button[button_temp],
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// 首次开启免费
						if (!bol_huan_str && GameData.JiNeng[GameData.select] <= 0) {
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
							GameData.JiNeng[GameData.select]++;

							MyRecord.getInstance().saveInt("jineng",
									GameData.JiNeng);

							if (MyShop.bol_new_point2_show1) {
								MyShop.bol_new_point2_show1 = false;
								MyShop.bol_new_point2_show2 = true;
							}
							return;
						}

						// The price is suo_xu_money indexed by the current level: a hero at level
						// 0 pays entry 0 to open, and one at level 2 pays entry 2 to reach level
						// 3.
						if (MyEncryption.getInt(GameData.money)
								- GameData.suo_xu_money[GameData.JiNeng[GameData.select]] < 0) {
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
							am.dialog_money_buzu();
							return;
						}

						GameData.money = MyEncryption
								.getJiSuan(MyEncryption
										.getInt(GameData.money)
										- GameData.suo_xu_money[GameData.JiNeng[GameData.select]]);

						// The level is raised only after the balance has been updated; both are
						// then saved, the money as a plain int and the whole skill array under
						// jineng.
						GameData.JiNeng[GameData.select]++;
						MyRecord.getInstance().saveInt("money",
								MyEncryption.getInt(GameData.money));
						MyRecord.getInstance().saveInt("jineng",
								GameData.JiNeng);

						MyShop.bol_donghua = true;

						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(13, 0);
						}

						return;
					}
				});

		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(1, 0);
						}
					}
				});
		builder.create().show();
	}

	/*
	 * 购买道具
	 * 
	 * @参数：wei 第几个道具
	 */
	public void dialog_prop(int wei) {
		// Stored for the listener, which switches on GameData.wei. wei 0 upgrades the repair
		// strength. Values 1 to 3 buy 100, 200 or 500 HP for the same number of coins. Values
		// above 3 show no dialog.
		GameData.wei = wei;
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}

		// The price shown for wei 0 is suo_xu_HPmoney[jian_money - 1] while jian_money is 5 or
		// less; otherwise the text shows 100000. Example: jian_money 1 shows entry 0.
		int money = 100000;
		if (GameData.jian_money <= 5) {
			money = GameData.suo_xu_HPmoney[GameData.jian_money - 1];
		}
		String[] str_content = new String[] { "加强游戏内单次修复能力！\n升级所需金币："+money + "",
				"当前生命小于1000时，允许使用快速恢复！\n加血所需金币：100", "当前生命小于1000时，允许使用快速恢复！\n加血所需金币：200",
				"当前生命小于1000时，允许使用快速恢复！\n加血所需金币：500", "预留", "预留" };
		String[] str_button = { "升级" , "加血", "加血", "加血", "预留", "预留" };
		String[] str_Title = { "修补提速", "快速修复", "快速修复", "快速修复", "预留", "预留" };

		if (wei <= 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(str_content[wei]);
			builder.setTitle(str_Title[wei]);
			builder.setPositiveButton(str_button[wei],
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							switch (GameData.wei) {
							case 0:
								// Charges the entry for the current jian_money, raises jian_money,
								// and saves both money and jian_money under addhp.
								if (MyEncryption.getInt(GameData.money)
										- GameData.suo_xu_HPmoney[GameData.jian_money - 1] < 0) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.dialog_money_buzu();
									return;
								}

								GameData.money = MyEncryption
										.getJiSuan(MyEncryption
												.getInt(GameData.money)
												- GameData.suo_xu_HPmoney[GameData.jian_money - 1]);

								GameData.jian_money++;
								MyRecord.getInstance().saveInt("money",
										MyEncryption.getInt(GameData.money));

								MyRecord.getInstance().saveInt("addhp",
										GameData.jian_money);

								MyShop.bol_donghua = true;
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(13, 0);
								}
								break;

							case 1:
								if (MyEncryption.getInt(GameData.money)
										- 100 < 0) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.dialog_money_buzu();
									return;
								}
								// The HP check comes after the coin check, so with too few coins
								// the shortage dialog shows even when HP is over 1000. Exactly
								// 1000 HP still qualifies.
								if (GameData.HP > 1000) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.showAndroidAlert(new LInput.ClickListener() {
										@Override
										public void clicked() {
											if (MediaManager.getInstance()
													.isBlnOpenEffectSound()) {
												MediaManager.getInstance()
														.playSound(0, 0);
											}
										}

										@Override
										public void cancled() {
										}
									}, "温情提示!", "当前血量大于1000无法使用！");
									return;
								}
								GameData.money = MyEncryption.getJiSuan(MyEncryption
										.getInt(GameData.money)
										- 100);

								// HP is not capped after the purchase; buying 500 at 950 HP gives
								// 1450.
								GameData.HP += 100;

								MyShop.bol_donghua = true;
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(13, 0);
								}
								break;

							case 2:
								if (MyEncryption.getInt(GameData.money)
										- 200 < 0) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.dialog_money_buzu();
									return;
								}
								if (GameData.HP > 1000) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.showAndroidAlert(new LInput.ClickListener() {
										@Override
										public void clicked() {
											if (MediaManager.getInstance()
													.isBlnOpenEffectSound()) {
												MediaManager.getInstance()
														.playSound(0, 0);
											}
										}

										@Override
										public void cancled() {
										}
									}, "温情提示!", "当前血量大于1000无法使用！");
									return;
								}
								GameData.money = MyEncryption.getJiSuan(MyEncryption
										.getInt(GameData.money)
										- 200);

								GameData.HP += 200;

								MyShop.bol_donghua = true;
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(13, 0);
								}

								break;

							case 3:
								if (MyEncryption.getInt(GameData.money)
										- 500 < 0) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.dialog_money_buzu();
									return;
								}
								if (GameData.HP > 1000) {
									if (MediaManager.getInstance()
											.isBlnOpenEffectSound()) {
										MediaManager.getInstance().playSound(0,
												0);
									}
									am.showAndroidAlert(new LInput.ClickListener() {
										@Override
										public void clicked() {
											if (MediaManager.getInstance()
													.isBlnOpenEffectSound()) {
												MediaManager.getInstance()
														.playSound(0, 0);
											}
										}

										@Override
										public void cancled() {
										}
									}, "温情提示!", "当前血量大于1000无法使用！");
									return;
								}
								GameData.money = MyEncryption.getJiSuan(MyEncryption
										.getInt(GameData.money)
										- 500);

								GameData.HP += 500;

								MyShop.bol_donghua = true;
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(13, 0);
								}

								break;
							}
						}
					});

			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(1, 0);
							}
						}
					});
			builder.create().show();
		}
	}

	/**
	 * Shared with the click listener in dialog_jineng, which reads the value computed when that
	 * dialog was built.
	 */
	static boolean bol_huan_str = false;

	public void get_pay_money() {
		Util.println("调用1号支付金币");
	}

	/**
	 * 保存订单
	 */
	private void saveDingDan(String orderId) {
		// Appends the id to GameData.str_dingDan and rewrites the whole list under userdingdan.
		// The saved array therefore holds every id from the list in order, duplicates included.
		String dingDan = orderId;
		GameData.str_dingDan.add(dingDan);
		String[] strTemp = new String[GameData.str_dingDan.size()];
		for (int i = 0; i < strTemp.length; i++) {
			strTemp[i] = GameData.str_dingDan.get(i);
			Util.println("支付订单：" + strTemp[i]);
		}

		MyRecord.getInstance().saveUTFs("userdingdan", strTemp);
	}

	/**
	 * 获取金币方式，弹出
	 */
	public void MyGetMoney() {
		// Shows nothing while bol_main is false. The cancel button is always added; the buy button
		// needs bol_pay and the free button needs bol_Qiang1.
		if (bol_main) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("请选择获取金币的方式！");
			builder.setTitle("温情提示!");
			if (bol_pay) {
				builder.setPositiveButton("购买金币",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
								get_pay_money();
							}
						});
			}

			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(1, 0);
							}
							dialog.dismiss();
						}
					});

			if (bol_Qiang1) {
				builder.setNeutralButton("免费金币",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (MediaManager.getInstance()
										.isBlnOpenEffectSound()) {
									MediaManager.getInstance().playSound(0, 0);
								}
								dialog.dismiss();
								showQiang();
							}
						});
			}

			builder.create().show();
		}

	}

	/**
	 * 弹出金币不足提示
	 */
	public void dialog_money_buzu() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With bol_main set, confirming leads on to MyGetMoney. Otherwise the dialog only states
		// the shortage and offers a single cancel button.
		if (bol_main) {
			builder.setMessage("是否获取金币？");
			builder.setTitle("金币不足");
			builder.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(0, 0);
							}
							am.MyGetMoney();
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(1, 0);
							}
							dialog.dismiss();
						}
					});
		} else {
			builder.setMessage("金币不足");
			builder.setTitle("温情提示!");
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (MediaManager.getInstance()
									.isBlnOpenEffectSound()) {
								MediaManager.getInstance().playSound(1, 0);
							}
							dialog.dismiss();
						}
					});
		}

		builder.create().show();

	}

	/**
	 * 发现调用
	 */
	public void showQiang() {
		
	}

	/**
	 * 更多游戏
	 */
	public void GengDuo() {
		// Clearing bol_exit means main-menu back presses no longer open the exit dialog after
		// returning from the started activity.
		startActivity(new Intent(this, GetHtmlCodeActivity.class));
		bol_exit = false;
	}

	/**
	 * 切换人人
	 */
	public void GoRenRen() {
		// Same effect on bol_exit as GengDuo.
		startActivity(new Intent(this, RenRenActivity.class));
		bol_exit = false;
	}

	/**
	 * 金币增加提示
	 * 
	 * @param temp
	 *            数量
	 */
	public void prompt_money(final int temp) {
		// Posted to the UI thread. bol_YanChi is cleared from a separate thread 500 ms after the
		// alert is shown. The message reports the amount given; for example, 200 reports an
		// increase of 200 coins.
		am.hand.post(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						bol_YanChi = false;
					}
				}).start();
				am.showAndroidAlert(new LInput.ClickListener() {
					@Override
					public void clicked() {
						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(1, 0);
						}
					}

					@Override
					public void cancled() {
					}
				}, "温情提示!", "增加" + temp + "金币");
			}
		});
	}
}
