/*
 * Static helpers for an Android game built on the loon graphics library: device identity, network
 * checks and downloads, remote time, outlined text, sprite frames and hit tests. Many of them
 * reach the running app through Activity.am, so that must be set before they are called. State is
 * shared through static fields: strIMEI caches the key getImei works out, interNetTime caches the
 * first remote time fetched, and bolOver is raised by isInternet when no network is found. The
 * drawing helpers build on one another: the multi-line text routines call the outlined-character
 * ones, and drawImageNumber calls drawFrame once per digit.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Util {

	/**
	 * Set to true by isInternet when no usable network is found; nothing in this class clears it
	 * again.
	 */
	public static boolean bolOver = false;
	/**
	 * Cached key returned by getImei. It is filled from the device ID, or later by the password
	 * dialog, and is reused on every later call.
	 */
	public static String strIMEI;

	/**
	 * Remote date and time as {year, month (1-12), day, hour, minute, second}. It is null until
	 * the first successful getInterDate call and is never refreshed after that.
	 */
	public static int[] interNetTime;
	/**
	 * One generator shared by all getRandomNumber calls.
	 */
	private static Random ran = new Random();

	/**
	 * Scans every installed package and stops at the first one whose name matches exactly. It
	 * returns false when the list is empty.
	 */
	public static boolean checkApp(Context context, String packageName) {
		boolean found = false;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		for (PackageInfo pi : packs) {
			if (pi.applicationInfo.packageName.equals(packageName)) {
				found = true;
				break;
			}
		}
		return found;
	}

	public static String getLanguage() {

		// Only the locale's country code is compared, not its language, so a region that is not
		// listed falls through to "其他".
		if (Activity.am.getResources().getConfiguration().locale.getCountry()
				.equals("CN"))
			return "中文";
		else if (Activity.am.getResources().getConfiguration().locale
				.getCountry().equals("TW"))
			return "繁体中文";
		else if (Activity.am.getResources().getConfiguration().locale
				.getCountry().equals("UK"))
			return "英文(英式)";
		else if (Activity.am.getResources().getConfiguration().locale
				.getCountry().equals("US"))
			return "英文(美式)";
		else
			return "其他";
	}

	/*
	 * 获取字符串的像素宽 源:String 目标:无 返回:int 像素宽
	 */
	public static int getStringWidth(String str, LGraphics g) {
		return (int) g.getPaint().measureText(str);
	}

	/*
	 * 获取该设备的串号 源:无 目标:无 返回:String 串号
	 */
	public static String getImei() {

		// 获取保存的IMEI
		String strTime;
		// A cached key wins straight away, so the device and the stored data are queried only
		// while strIMEI is null or empty.
		if (strIMEI != null && !strIMEI.equals("")) {
			strTime = strIMEI; // 手机串号
		} else {
			TelephonyManager tm = null;// TelephonyManager相当于是一个信息管理的服务，
			if (Activity.am != null) {
				tm = (TelephonyManager) Activity.am
						.getSystemService(Context.TELEPHONY_SERVICE);
			}

			strTime = "";
			if (tm != null && tm.getDeviceId() != null) {
				// The device ID is cached in strIMEI, so the branches below can read it.
				strIMEI = tm.getDeviceId();
			}

			if (strIMEI != null && !strIMEI.equals("")) {
				// An ID starting with "mac" keeps its digits and has every other character
				// replaced by 'a'. For example, "mac12:ab" becomes "aaa12aaa", and that result is
				// stored back as the cached key.
				if (strIMEI.substring(0, 3).equals("mac")) {

					for (int i = 0; i < strIMEI.length(); i++) {
						if (strIMEI.charAt(i) >= '0'
								&& strIMEI.charAt(i) <= '9') {
							strTime += strIMEI.charAt(i);
						} else {
							strTime += 'a';
						}

					}
					strIMEI = strTime;
				} else {
					strTime = strIMEI; // 手机串号
				}

			} else {

				// 获取保存的用户名
				GameData.userName = MyRecord.getInstance().getInitDataString(
						"username", GameData.userName);
				// With no device ID, a username saved earlier in MyRecord serves as the key.
				if (GameData.userName != null && !GameData.userName.equals("")) {
					strTime = GameData.userName;
				} else {
					// 如果还为空，弹出输入框让用户输入
					Activity.am.hand.post(new Runnable() {
						
						// Runs later on the handler's thread, so the key typed into the dialog is
						// not part of this call's return value. It only takes effect on the next
						// call, which is why the toast asks the user to try again.
						@Override
						public void run() {
							final ShowDialog show = new ShowDialog(Activity.am,
									"输入您的读取/存取唯一密码：",false);
							show.setOKButton("确定", new MyEventClickDialog() {
								@Override
								public void logicListener() {
									Util.strIMEI = show.getEt().getText().toString();
									
									// The same text becomes both the cached key and the stored
									// username, so the next call finds it in strIMEI.
									GameData.userName = Util.strIMEI;
									// 保存用户名
									MyRecord.getInstance().saveUTFs("username",
											GameData.userName);
									Manage.addToast("请重新点击读取/存取，即可生效！");
								}
							});
							show.showEditTextThread();
						}
					});
					// 手机串号
					strTime = strIMEI;
				}
			}
		}
		return strTime;
	}

	/**
	 * Output from all three println overloads is printed only while Data.bolPaint is true.
	 */
	public static void println(String str) {
		if (Data.bolPaint) {
			System.out.println(str);
		}

	}

	public static void println(int str) {
		if (Data.bolPaint) {
			System.out.println(str);
		}

	}

	public static void println(long str) {
		if (Data.bolPaint) {
			System.out.println(str);
		}

	}

	/*
	 * 获得程序的当前版本号
	 */
	public static String getAppVersionName(Context context) {
		// Starts as "", so a failing package lookup also yields an empty string.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			// A null or empty versionName is turned into "".
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	/*
	 * 判断网络是否可用 source:上下文 destination:无 return:可用返回true
	 */
	public static boolean isInternet(android.app.Activity activity) {

		// 获取ConnectivityManager服务
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 获取NetworkInfo对象
		NetworkInfo info = cwjManager.getActiveNetworkInfo();

		// Only an active network that reports itself available counts as online. The lock screen
		// is closed on both paths.
		if (info != null && info.isAvailable()) {
		} else {
			// When offline, the warning is shown and bolOver is raised before returning false.
			Activity.am.networkingWarning();
			bolOver = true;
			Manage.closeLockScreen();
			return false;
		}
		Manage.closeLockScreen();
		return true;
	}

	/*
	 * 获取网络时分秒，年月日 由int[] return
	 */
	public static int[] getInterDate() throws IOException {

		// The network is contacted only on the first call; each later call returns the same cached
		// array.
		if (interNetTime == null) {

			// The address can be overridden with the system property "game.time.url". Only the
			// response's Date header is used, not the page body.
			URL url = new URL(System.getProperty("game.time.url", "http://www.bjtime.cn"));// 取得资源对象

			URLConnection uc = url.openConnection();// 生成连接对象

			uc.connect(); // 发出连接

			// URLConnection.getDate returns 0 when the response has no Date header, which turns
			// into the epoch time below.
			long ld = uc.getDate(); // 取得网站日期时间

			Date date = new Date(ld); // 转换为标准时间对象

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			int year = calendar.get(Calendar.YEAR);
			// Calendar months are zero-based, so 1 is added to give 1-12.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			// The hour, minute and second come from the Date in the default time zone, the same
			// zone the Calendar above uses.
			int Hours = date.getHours();
			int Minutes = date.getMinutes(); // 取出分钟

			int Seconds = date.getSeconds(); // 取出秒数

			int[] returnCont = { year, month, day, Hours, Minutes, Seconds };

			interNetTime = returnCont;
			Util.println("获取到网络时间！");
		} else {

			Util.println("已有网络时间！");
		}

		return interNetTime;
	}

	// 获取网络数据
	public static byte[] testGetHtml(final String str_url) throws Exception {
		String urlpath = str_url;
		URL url = new URL(urlpath);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Allows at most 6 seconds to connect. Any status other than 200 gives null instead of
		// data.
		conn.setConnectTimeout(6 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == 200) {
			InputStream inputStream = conn.getInputStream();
			// 调用工具类解析网络数据
			byte[] readStream = readStream(inputStream);
			return readStream;
		}
		return null;

	}

	// 读取输入流的全部数据
	public static byte[] readStream(InputStream inputStream) throws Exception {// 从内存中开辟一块空间,因为不清楚数据有多大，所以用数据缓冲区buBuff
		byte[] buff = new byte[1024];// 1K
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int len = 0;
		// Copies in 1 KB chunks until read returns -1. It closes the input stream when done, so
		// the caller must not reuse it.
		while ((len = inputStream.read(buff)) != -1) {
			// 写入缓冲区
			byteArrayOutputStream.write(buff, 0, len);
		}
		inputStream.close();
		byteArrayOutputStream.close();
		// 转换成字节数组
		return byteArrayOutputStream.toByteArray();
	}

	public static void printMemory() {
		ActivityManager mActivityManager = (ActivityManager) Activity.am
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo lMemoryInfo = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(lMemoryInfo);

		// The free memory in bytes is turned into readable text with Formatter and printed only
		// through the gated println.
		long lAvailableMemory = lMemoryInfo.availMem;
		String showAvailable = formateFileSize(lAvailableMemory);// 这里将返回的可用内存数进行转化，显示时看起来更舒服
		println(showAvailable);
	}

	/*
	 * 获取i18n文本文件 源:key 目标:无 返回:String
	 */
	public static String getStrings(int Rkey) {
		return Activity.am.getResources().getString(Rkey);

	}

	// 格式化单位
	private static String formateFileSize(long size) {
		return Formatter.formatFileSize(Activity.am, size);
	}

	/*
	 * 采点算法 源:无 目标:无 返回:int[][] 点
	 */
	public static int[][] getOvalPoint(int x, int y, int w, int h) {

		int index = 0;
		int cont = 1;
		// (sx0, sy0) is the point at angle step 1. Both loops stop when a later step rounds to
		// this same point again.
		int sx0 = (int) (x + Math.sin(cont * 0.017453292519943295) * w); // x是x轴坐标值,y是y轴的坐标值(圆心坐标)
		int sy0 = (int) (y + Math.cos(cont * 0.017453292519943295) * h); // h是纵向的半径,w是横向的半径

		cont++;
		// First pass: counts how many steps come before the sampled point repeats, to size the
		// result arrays. With w = h = 0, every point equals the start, so index stays 0 and two
		// empty rows are returned.
		while (sx0 != (int) (x + Math.sin(cont * 0.017453292519943295) * w)
				|| sy0 != (int) (y + Math.cos(cont * 0.017453292519943295) * h)) {

			index++;
			cont++;
		}

		// Second pass: replays the same steps from the beginning.
		cont = 2;

		int[][] returnCont = new int[2][index];

		while (sx0 != (int) (x + Math.sin(cont * 0.017453292519943295) * w)
				|| sy0 != (int) (y + Math.cos(cont * 0.017453292519943295) * h)) {

			// Writes the point for step cont - 1 in reverse order. Step 1 lands in the last slot,
			// index - 1, and later steps move toward slot 0. Row 0 holds x values and row 1 holds
			// y values.
			returnCont[0][index - 1 - (cont - 2)] = (int) (x + Math.sin((cont - 1)
					* 0.017453292519943295)
					* w);
			returnCont[1][index - 1 - (cont - 2)] = (int) (y + Math.cos((cont - 1)
					* 0.017453292519943295)
					* h);

			cont++;

		}

		return returnCont;
	}

	/*
	 * 绘画多行的字符串 linewidth 线宽 src 字符串 offx y 位移坐标 font 字体
	 * fontJianJuW,fontJianJuH字的间距 return int 返回行数
	 */
	public static int drawMulityLineString(LGraphics g, String src,
			int linewidth, int offx, int offy, LFont font, int fontJianJuW,
			int fontJianJuH) {

		// total is the pen's x offset within the line and y the offset of the current line.
		// hangShu counts lines, starting at 1.
		int total = 0; // 在x轴的位置
		int y = 0;
		int hangShu = 1;
		for (int i = 0; i < src.length(); i++) {
			char ch = src.charAt(i);
			int ch_w = font.charWidth(ch) + fontJianJuW; // 每个字的间隔
			// A character is drawn only if it fits strictly inside linewidth. For example, with
			// linewidth 50 and characters 20 wide, the first two are drawn at 0 and 20, and the
			// third (40 + 20 = 60) wraps.
			if (total + ch_w < linewidth && ch != '\n') {
				g.drawChar(ch, total + offx, y + offy);
				total += ch_w;
			} else {
				hangShu++;
				total = 0;
				y += font.getHeight() + fontJianJuH; // 每行的间隔
				// A character that did not fit is tried again on the new line by stepping i back.
				// A '\n' is consumed without being drawn.
				if (ch != '\n')
					i--;

			}
		}

		return hangShu;
	}

	/*
	 * 绘画多行的立体字符串 linewidth 线宽 src 字符串 offx y 位移坐标 font 字体 fontJianJuW,fontJianJuH字的间距
	 * return int 返回行数
	 */
	public static int drawMulityLineString(LGraphics g, String src,
			int linewidth, int offx, int offy, LFont font, int backcolor,
			int frontcolor, int fontJianJuW, int fontJianJuH) {

		int total = 0; // 在x轴的位置
		int y = 0;
		int hangShu = 1;
		// Wraps the same way as the overload above, but draws each character with a
		// background-coloured outline through drawBeautiChar.
		for (int i = 0; i < src.length(); i++) {
			char ch = src.charAt(i);
			int ch_w = font.charWidth(ch) + fontJianJuW; // 每个字的间隔
			if (total + ch_w < linewidth && ch != '\n') {
				drawBeautiChar(g, ch, total + offx, y + offy, font, backcolor,
						frontcolor);
				total += ch_w;
			} else {
				hangShu++;
				total = 0;
				y += font.getHeight() + fontJianJuH; // 每行的间隔
				if (ch != '\n')
					i--;

			}
		}

		return hangShu;
	}

	/*
	 * 绘画多行的立体字符串 linewidth 线宽 src 字符串 offx y 位移坐标 font 字体
	 */
	public static void drawMulityLineString2px(LGraphics g, String src,
			int linewidth, int offx, int offy, LFont font, int backcolor,
			int frontcolor) {

		int total = 0; // 在x轴的位置
		int y = 0;
		for (int i = 0; i < src.length(); i++) {
			char ch = src.charAt(i);
			// Fixed spacing of 5 pixels between characters and 2 between lines. No line count is
			// returned.
			int ch_w = font.charWidth(ch) + 5; // 每个字的间隔
			if (total + ch_w < linewidth && ch != '\n') {
				drawBeautiChar2px(g, ch, total + offx, y + offy, font,
						backcolor, frontcolor);
				total += ch_w;
			} else {
				total = 0;
				y += font.getHeight() + 2;
				if (ch != '\n')
					i--;

			}
		}

	}

	/*
	 * 查找当前连接的wifi ip 源:上下文 目标:无 返回:String
	 */
	public static String GetWiFiIP(Context c) {
		// 获取wifi服务
		WifiManager wifiManager = (WifiManager) c
				.getSystemService(c.WIFI_SERVICE);
		// 判断wifi是否开启
		if (!wifiManager.isWifiEnabled()) {
			// Turns WiFi on if it is off before reading the connection info.
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int i = wifiInfo.getIpAddress();
		// The address int holds the first octet in its lowest byte. For example, 0x0100A8C0 gives
		// 192.168.0.1.
		String ip = (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
				+ ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
		return ip;
	}

	/**
	 * 获取本机的IP地址
	 * 
	 * @return 本机的IP地址
	 */
	public static String getLocalIpAddress() {
		// Returns the first non-loopback address on any interface, which may be IPv4 or IPv6, or
		// null when none is found or the interfaces cannot be listed.
		try {
			// 获取网络接口的枚举集合
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// 遍历循环，一个一个搜索
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				// 获得与该网络接口绑定的 IP地址
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// 跳过回环地址
					if (!inetAddress.isLoopbackAddress()) {
						// 发现有效的inetAddress
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	/*
	 * 旋转绘画图片 源:LImage,x,y,JiaoDu 目标:无 返回:无
	 */
	public static void PaintRotate(LImage image, int x, int y, float JiaoDu,
			LGraphics g, boolean bol) {

		// The angle's sign is flipped before rotating about (x, y). save and restore keep the
		// rotation from affecting later drawing.
		JiaoDu = -1 * JiaoDu;
		g.save();
		if (bol) {
			g.rotate(JiaoDu, x, y);
			// bol chooses anchor 3 for drawImage; otherwise anchor 20 is used.
			g.drawImage(image, x, y, 3);
		} else {
			g.rotate(JiaoDu, x, y);
			g.drawImage(image, x, y, 20);
		}

		g.restore();

	}

	/*
	 * 根据两点算旋转角度 源:LImage,x1,y1,x2,y2 目标:无 返回:无
	 */
	public static void PaintRotate(LImage image, int x1, int y1, int x2,
			int y2, LGraphics g, boolean bol) {
		// 获取方向角度
		float JiaoDu = com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu.getJiaoDu(x1, y1, x2, y2);
		// The angle comes from JiaoDu.getJiaoDu for the two points. Rotation and drawing are done
		// around (x1, y1); (x2, y2) only affects the angle.
		JiaoDu = -1 * JiaoDu;
		g.save();
		if (bol) {
			g.rotate(JiaoDu, x1, y1);
			g.drawImage(image, x1, y1, 3);
		} else {
			g.rotate(JiaoDu, x1, y1);
			g.drawImage(image, x1, y1, 20);
		}

		g.restore();

	}

	/*
	 * 基本字体描边 参数:LGraphics,char,int,int,LFont 无
	 */
	public static void drawBeautiChar(LGraphics g, char src, int x, int y,
			LFont font, int backcolor, int frontcolor) {

		// Outlines a character by drawing it in backcolor at six one-pixel offsets, then drawing
		// it in frontcolor on top at (x, y). The offsets (x-1, y+1) and (x+1, y-1) are not drawn.
		g.setFont(font);
		g.setColor(backcolor);
		g.drawChar(src, x - 1, y - 1);
		g.drawChar(src, x - 1, y);
		g.drawChar(src, x + 1, y + 1);
		g.drawChar(src, x + 1, y);
		g.drawChar(src, x, y - 1);
		g.drawChar(src, x, y + 1);

		g.setColor(frontcolor);
		g.drawChar(src, x, y);

	}

	/*
	 * 基本字体描边(加大边框两个像素) 参数:LGraphics,char,int,int,LFont 无
	 */
	public static void drawBeautiChar2px(LGraphics g, char src, int x, int y,
			LFont font, int backcolor, int frontcolor) {

		g.setFont(font);
		g.setColor(backcolor);
		g.drawChar(src, x - 1, y - 1);
		g.drawChar(src, x - 1, y);
		g.drawChar(src, x + 1, y + 1);
		g.drawChar(src, x + 1, y);
		g.drawChar(src, x, y - 1);
		g.drawChar(src, x, y + 1);

		// The second ring adds eight offsets at distance 2 to the six at distance 1, making the
		// outline thicker.
		g.drawChar(src, x + 2, y + 2);
		g.drawChar(src, x + 2, y - 2);
		g.drawChar(src, x + 2, y);
		g.drawChar(src, x - 2, y + 2);
		g.drawChar(src, x - 2, y - 2);
		g.drawChar(src, x - 2, y);
		g.drawChar(src, x, y - 2);
		g.drawChar(src, x, y + 2);

		g.setColor(frontcolor);
		g.drawChar(src, x, y);

	}

	/*
	 * 基本字体描边 参数:LGraphics,char,int,int,int 字号 无
	 */
	public static void drawBeautiChar(LGraphics g, char src, int x, int y,
			int font, int backcolor, int frontcolor) {

		// Same six-offset outline as the LFont overload, but the font is given as an int.
		g.setFont(font);
		g.setColor(backcolor);
		g.drawChar(src, x - 1, y - 1);
		g.drawChar(src, x - 1, y);
		g.drawChar(src, x + 1, y + 1);
		g.drawChar(src, x + 1, y);
		g.drawChar(src, x, y - 1);
		g.drawChar(src, x, y + 1);

		g.setColor(frontcolor);
		g.drawChar(src, x, y);

	}

	/*
	 * 基本字符串描边 参数:LGraphics,String,int,int,int 字号 无
	 */
	public static void drawBeautiString(LGraphics g, String src, int x, int y,
			int fontSize, int backcolor, int frontcolor) {

		g.setFont(fontSize);
		g.setColor(backcolor);
		// Unlike drawBeautiChar, all eight one-pixel neighbours are drawn, and each string uses
		// anchor 20.
		g.drawString(src, x - 1, y - 1, 20);
		g.drawString(src, x - 1, y, 20);
		g.drawString(src, x + 1, y + 1, 20);
		g.drawString(src, x + 1, y, 20);
		g.drawString(src, x, y - 1, 20);
		g.drawString(src, x, y + 1, 20);

		g.drawString(src, x - 1, y + 1, 20);
		g.drawString(src, x + 1, y - 1, 20);

		g.setColor(frontcolor);
		g.drawString(src, x, y, 20);

	}

	public static void drawBeautiString(LGraphics g, String src, int x, int y,
			int fontSize, int backcolor, int frontcolor, int Alpha, int anchor) {

		g.setFont(fontSize);
		g.setColor(backcolor);
		// The outline is drawn 10 alpha units fainter than the text. For example, Alpha 200 gives
		// an outline at 190, while Alpha below 10 is used as is.
		int a = Alpha;
		if (Alpha >= 10) {
			a = Alpha - 10;
		}

		g.setAlphaValue(a);
		g.drawString(src, x - 1, y - 1, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x - 1, y, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x + 1, y + 1, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x + 1, y, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x, y - 1, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x, y + 1, anchor);

		g.setAlphaValue(a);
		g.drawString(src, x - 1, y + 1, anchor);
		g.setAlphaValue(a);
		g.drawString(src, x + 1, y - 1, anchor);

		g.setColor(frontcolor);

		g.setAlphaValue(Alpha);
		g.drawString(src, x, y, anchor);
		// Alpha is reset to 255 afterwards, so later drawing is not left translucent.
		g.setAlphaValue(255);

	}

	/*
	 * 基本字符串描边(加大边框两个像素) 参数:LGraphics,String,int,int,int 字号 无
	 */
	public static void drawBeautiString2Px(LGraphics g, String src, int x,
			int y, int fontSize, int backcolor, int frontcolor) {

		g.setFont(fontSize);
		g.setColor(backcolor);
		// Eight one-pixel offsets plus eight two-pixel offsets in backcolor, then the text in
		// frontcolor at (x, y).
		g.drawString(src, x + 1, y + 1, 20);
		g.drawString(src, x + 1, y - 1, 20);
		g.drawString(src, x + 1, y, 20);
		g.drawString(src, x - 1, y + 1, 20);
		g.drawString(src, x - 1, y - 1, 20);
		g.drawString(src, x - 1, y, 20);
		g.drawString(src, x, y - 1, 20);
		g.drawString(src, x, y + 1, 20);

		g.drawString(src, x + 2, y + 2, 20);
		g.drawString(src, x + 2, y - 2, 20);
		g.drawString(src, x + 2, y, 20);
		g.drawString(src, x - 2, y + 2, 20);
		g.drawString(src, x - 2, y - 2, 20);
		g.drawString(src, x - 2, y, 20);
		g.drawString(src, x, y - 2, 20);
		g.drawString(src, x, y + 2, 20);

		g.setColor(frontcolor);
		g.drawString(src, x, y, 20);

	}

	/*
	 * 读取加密的img图片 source:String 资源路径
	 * destination:LImage
	 */
	public static LImage getMyImage(final Object owner, final String name) {
		// The resource starts with a 4-byte big-endian length, followed by that many image bytes.
		InputStream is = owner.getClass().getResourceAsStream(name);// 存放到
																	// apk下的路径
		DataInputStream dis = new DataInputStream(is);

		byte[] b = null;

		try {
			b = new byte[dis.readInt()];
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			try {
				// readFully keeps reading until all of b is filled.
				dis.readFully(b);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The first 20 bytes are XORed with a constant before decoding, and the rest are used
		// unchanged.
		for (int index = 0; index < 20; index++) { // 逆向解密前20个字节
			try {
				try {
					b[index] = (byte) (0x7c3 ^ b[index]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

		}

		return LImage.createImage(b, 0, b.length);
	}

	/*
	 * 判断点是否在圆形内: 参数:int x1,int y1圆心位置,int x,int y 需要判断的点的位置 int r 半径
	 */
	public static boolean hitPointRound(int x1, int y1, int x, int y, int r) {

		// Uses a strict comparison of squared distances, so a point exactly on the circle does not
		// count. For example, centre (0, 0) with r = 5 gives true for (3, 3) and false for (3, 4).
		if ((x - x1) * (x - x1) + (y - y1) * (y - y1) < r * r) {
			return true;
		}
		return false;
	}

	/*
	 * 判断点是否在矩形内: 参数:int px, int py需要判断的点坐标,int x, int y,int w, int h指定矩形
	 */
	public static boolean hitPoint(int px, int py, int x, int y, int w, int h) {

		// Edges are inclusive, so the rectangle covers w + 1 by h + 1 pixels.
		if (px >= x && px <= x + w) {
			if (py >= y && py <= y + h) {
				return true;
			}
		}
		return false;
	}

	/*
	 * 两个矩形碰撞检测 返回:是否相交
	 */
	public static boolean hit(int px, int py, int pw, int ph, int px2, int py2,
			int pw2, int ph2) {

		// Edges are inclusive, so rectangles that only touch count as a hit.
		if (px + pw >= px2 && px <= px2 + pw2 && py + ph >= py2 && py <= py2 + ph2) {
			return true;
		}
		return false;
	}

	/*
	 * 区域内产生随机点 参数:int 最小,int 最大 参数 返回:int 随机数
	 */
	public static int getRandomNumber(int a, int b) {
		int random = 0;

		int diff = b - a;

		if (diff != 0) {
			// Shifting right by one clears the sign bit, so the value is non-negative before the
			// modulo. The result lies in [a, b); for example, a = 3 and b = 7 gives 3 to 6. When a
			// equals b, 0 is returned instead of a.
			random = (ran.nextInt() >>> 1) % diff + a;
		}
		return random;
	}

	/*
	 * 绘制某一帧 参数:LGraphics,LImage,int 第几帧,int 坐标x,int 坐标y 参数 返回:无
	 */
	public static void drawFrame(LGraphics g, LImage src, int frame, int x,
			int y, int framew, int frameh) {
		// Frames are laid out in rows, left to right, across the sheet. For example, a 100-wide
		// sheet with framew 20 has 5 columns, so frame 7 sits at column 2, row 1 (ix = 40, iy =
		// frameh). The image is shifted so that frame lands in the clip.
		g.setClip(x, y, framew, frameh);
		int COLS = src.getWidth() / framew;
		int ix = (frame % COLS) * framew;
		int iy = (frame / COLS) * frameh;
		g.drawImage(src, x - ix, y - iy, 20);
		// The clip is always reset to a fixed 240 by 320 area, not to whatever it was before.
		g.setClip(0, 0, 240, 320);
	}

	/*
	 * 绘制图片形式的数字 参数:LGraphics,LImage要画的图片,int帧宽,int 帧长,int 要画的数字,int 坐标x,int
	 * 坐标y 参数 返回:无
	 */
	public static void drawImageNumber(LGraphics g, LImage src, int framew,
			int frameh, int number, int x, int y) {
		String numstr = String.valueOf(number);
		for (int i = 0; i < numstr.length(); i++) {
			// Subtracting 48, the code of '0', turns each digit into frame numbers 0 to 9. Digits
			// are drawn left to right, one framew apart.
			int frame = numstr.charAt(i) - 48; // 数字字符转为帧号
			drawFrame(g, src, frame, (x + (i * framew)), y, framew, frameh);
		}
	}

}
