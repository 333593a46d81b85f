/*
 * Static helpers that decide whether ads run by comparing a date with the configured year, month
 * and day, and that show an interstitial. runIsAds posts to a handler and fetches the date from a
 * server response header on a worker thread, then calls MyOpen or MyClose. MyOpen sets the shared
 * bolReturn and bol_goTime flags through showAd right away, and again after five minutes. Calendar
 * helpers report the local date and whether the current time falls outside weekday hours, and all
 * state is static and shared by every caller.
 */
package com.ss.tool;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mediav.ads.sdk.adcore.Mvad;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyAdsUtiltime {

	public static Activity activity;
	// 广告生效日期，当前日期达到该日期后广告才开启
	public static int year = 2014;
	public static int month = 9;
	public static int day = 4;
	public static boolean bol_Open_Time = true;// 启用时间控制

	// 广告是否有效,默认有效
	private static boolean bol_open_ads = true;
	/**
	 * The handler is created when the class loads, so it posts to that thread's looper; the class
	 * must first be used on a thread that has one, such as the main thread.
	 */
	private static Handler hand = new Handler();
	public static boolean bolReturn = false;
	public static boolean bol_goTime = true;

	public static void isAds(Activity activity) {// 初始化
		MyAdsUtiltime.activity = activity;
		// The interstitial is shown only when Util.getRandomNumber(0, 2) returns 0, but the
		// activity is stored in the static field either way.
		if (Util.getRandomNumber(0, 2) == 0) {
			Mvad.showInterstitial(activity, "PkubPdlF9E", false);
		}
	}

	public static void Remove(Activity activity) {// 移除广告

	}

	static void MyClose() { // 广告不开启

		hand.post(new Runnable() {
			public void run() {
			}
		});
	}

	static void MyOpen() { // 广告开启
		hand.post(new Runnable() {
			@Override
			public void run() {
				if (bol_Open_Time) {
					showAd();
					if (bol_goTime) {
						// The worker clears bol_goTime, sleeps five minutes off the handler's
						// thread, then calls showAd, which posts a reset of bol_goTime and
						// bolReturn to true.
						new Thread(new Runnable() {
							@Override
							public void run() {
								bol_goTime = false;
								try {
									Thread.sleep(5 * 60 * 1000);// 暂停5分钟
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								showAd();
							}
						}).start();

					}
				} else {
					showAd();
				}
			}
		});

	}

	public static void ShowWall(Activity am) {// 插屏广告
	}

	public static void ShowExit(Activity am) {// 插屏广告
	}

	static void showAd() {
		// 开启广告
		hand.post(new Runnable() {
			@Override
			public void run() {
				bol_goTime = true;
				bolReturn = true;

			}
		});
	}

	private static boolean setMyDate() {
		// Compares the local date with year, month and day field by field and returns true on or
		// after that date. A date in the same year and month but one day earlier leaves
		// bol_open_ads false.
		if (getSystemYEAR() >= year) {
			if (getSystemYEAR() == year) {
				if (getSystemMONTH() >= month) {
					if (getSystemMONTH() == month) {
						if (getSystemDAY() >= day) {
							bol_open_ads = true;
						} else {
							bol_open_ads = false;
						}
					} else {
						bol_open_ads = true;
					}
				} else {
					bol_open_ads = false;
				}
			} else {
				bol_open_ads = true;
			}
		} else {
			bol_open_ads = false;
		}
		return bol_open_ads;
	}

	/**
	 * Runs the same comparison on the network date. An IOException falls back to the local clock,
	 * and a null result also clears bolReturn.
	 */
	static boolean setInterDate() {
		int[] dates = null;
		try {
			dates = getInterDate();
		} catch (IOException e) {
			e.printStackTrace();
			return setMyDate();
		}
		if (dates == null) {
			bolReturn = false;
			return false;
		} else {
			if (dates[0] >= year) {
				if (dates[0] == year) {
					if (dates[1] >= month) {
						if (dates[1] == month) {
							if (dates[2] >= day) {
								bol_open_ads = true;
							} else {
								bol_open_ads = false;
							}
						} else {
							bol_open_ads = true;
						}
					} else {
						bol_open_ads = false;
					}
				} else {
					bol_open_ads = true;
				}
			} else {
				bol_open_ads = false;
			}
			return bol_open_ads;
		}
	}

	private static WindowManager wm;
	private static WindowManager.LayoutParams params;
	private static TextView tv;

	private static void DaoJiShi(Activity activity) {
		wm = (WindowManager) activity.getApplicationContext().getSystemService("window");
		params = new WindowManager.LayoutParams();
		params.type = 2006;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.alpha = 80;
		params.x = 0;
		params.y = -100;
		tv = new TextView(activity);
		tv.setText("5");
		tv.setTextSize(30);
		wm.addView(tv, params);
		// The thread posts 5, 4, 3, 2, 1, 0 to the label two seconds apart, about twelve seconds
		// in all, and then hides the label.
		new Thread(new Runnable() {
			int cont = 5;

			@Override
			public void run() {
				while (cont >= 0) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					updataSystemActivity(cont);
					cont--;
				}
				tv.setVisibility(View.GONE);

			}
		}).start();
	}

	public static void runIsAds() {
		hand.post(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						// setInterDate makes a network request, so it runs on a new thread instead
						// of the handler's thread.
						if (setInterDate()) {
							MyOpen();
						} else {
							MyClose();
						}
					}
				}).start();
			}
		});
	}

	public static void updataSystemActivity(final int count) {// 修改信息显示
		hand.post(new Runnable() {
			@Override
			public void run() {
				tv.setText("" + count);
				wm.updateViewLayout(tv, params);
			}
		});
	}

	// 获取系统时间（月）
	public static int getSystemMONTH() {
		Calendar ca = Calendar.getInstance();
		int month = ca.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so one is added to match the month field.
		return month + 1;
	}

	public static int getSystemTIME() {
		Calendar ca = Calendar.getInstance();
		// Calendar.HOUR is the 12-hour field, with values 0 to 11.
		int month = ca.get(Calendar.HOUR);
		return month;
	}

	public static int getSystemYEAR() {
		Calendar ca = Calendar.getInstance();
		int month = ca.get(Calendar.YEAR);
		return month;
	}

	// 获取系统时间（日）
	public static int getSystemDAY() {
		Calendar ca = Calendar.getInstance();
		int day = ca.get(Calendar.DAY_OF_MONTH);
		return day;
	}

	// 判断是否是非工作时间
	public static boolean isWeekAndHours() {
		boolean z = true;
		int myWeek = getWeekOfDate();
		// In getWeekOfDate's numbering, 6 and 7 are Saturday and Sunday, so weekends always count
		// as off hours. On weekdays only hours 9 to 17 return false, so 10 o'clock on a Wednesday
		// gives false and 18 o'clock gives true.
		if (myWeek == 7 || myWeek == 6) {

		} else {
			int myHours = getHours();
			if (myHours >= 9 && myHours < 18) {
				z = false;
			}
		}
		return z;
	}

	private static int getHours() {
		Date dt = new Date();
		return dt.getHours();
	}

	private static int getWeekOfDate() {
		Date dt = new Date();
		SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
		@SuppressWarnings("unused")
		String week = dateFm.format(dt);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). After subtracting one, this table maps
		// Sunday to 7 and Monday through Saturday to 1 through 6.
		int[] weekDays = new int[] { 7, 1, 2, 3, 4, 5, 6 };
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;

		return weekDays[w];

	}

	// 获取互联网时间
	public static int[] getInterDate() throws IOException {
		URL url = new URL(System.getProperty("game.time.url", "http://www.bjtime.cn"));
		URLConnection uc = (URLConnection) url.openConnection();
		uc.connect();
		// getDate reads the response's Date header and returns 0 when the header is absent. That
		// gives the epoch, which falls before the configured date.
		long ld = uc.getDate();
		Date date = new Date(ld);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int[] dates = { year, month, day };
		return dates;
	}
}
