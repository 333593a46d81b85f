/*
 * Hosts the game's single 800x480 drawing surface, its scene switching and its frame loop. The
 * constructor loads saved progress on a background thread, starts a once-at-a-time network date
 * check, creates the Logo scene and starts run. From then on, run calls logic on the current scene
 * (gm), dialogs, lock screens, floating texts and df about every 41 ms, then requests paint, which
 * draws them in layers and scales the buffer to the screen. Touch events go to the top dialog, or
 * else to gm. Scene changes go through setMyDisplay, a transition, and then setDisplay.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import com.ss.tool.MyAdsUtiltime;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;
import com.melvemex.RenZhe.ShouHuZhan.game.About;
import com.melvemex.RenZhe.ShouHuZhan.game.Exit;
import com.melvemex.RenZhe.ShouHuZhan.game.Help;
import com.melvemex.RenZhe.ShouHuZhan.game.Logo;
import com.melvemex.RenZhe.ShouHuZhan.game.MyHome;
import com.melvemex.RenZhe.ShouHuZhan.game.MyMenu;
import com.melvemex.RenZhe.ShouHuZhan.game.Select;
import com.melvemex.RenZhe.ShouHuZhan.game.Select_Di1;
import com.melvemex.RenZhe.ShouHuZhan.game.Select_Di2;
import com.melvemex.RenZhe.ShouHuZhan.tool.DaoFeng;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.Utiltime;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.FlyString;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.LockScreen;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

////////////////////////////////////////////////////////
//                                                  //
//  描述：这个类用来存放整个游戏所提供的接口。      //
//           各个场景的转换均由此类提供。           //
//           所有按键接口，全部由此类提供。         //
//           游戏的逻辑就是由此开始的。             //
//           定义游戏场景的常量信息。               //
//                                                   //
//////////////////////////////////////////////////////
public class MyCanvas extends CanvasScreen implements Runnable
{
	
	/**
	 * 静态特效句柄
	 */
	public static DaoFeng df=new DaoFeng();
	/**
	 * 游戏场景控制器
	 */
	public static GameMain gm;
	/**
	 * 是否允许绘制与逻辑更新
	 */
	public static boolean boolrepaint = true;
	/**
	 * 静态外部引用控制类
	 */
	public static MyCanvas mc;

	/**
	 * 动画控制
	 */
	private DongHua donghua;
	/**
	 * 动画开关
	 */
	public static boolean booldonghua;
	/**
	 * 动画中要切换到的界面
	 */
	private int pendingScene;
	
	/**
	 * 游戏缓冲区
	 */
	private LImage image_buffer;
	
	/**
	 * Drawing context of image_buffer: every frame is composed here at a fixed 800x480, then
	 * scaled to the device in paint, which is why getMouseX and getMouseY map touches back to that
	 * size.
	 */
	private LGraphics graphics;
	
	/**
	 * 当前场景序号
	 */
	public static int select_scene=0;
	
	/**
	 * 记录每帧用时
	 */
	private long overTime;
	
	// 各个场景序号
	public static final int LOGO = 0;
	public static final int MENU = 1;
	public static final int SELECT = 2;
	public static final int HELP = 3;
	public static final int ABOUT = 4;
	public static final int GAME = 5;
	public static final int EXIT = 6;
	public static final int STOP = 7;
	public static final int SET = 8;
	public static final int HOME = 9;
	public static final int GAME_SHOP = 10;
	/**
	 * These values are switched on directly in setDisplay and also stored in
	 * GameData.current_state, which the network thread compares with SELECT.
	 */
	public static final int SELECT_DI1=11;
	public static final int GAME_JISHI=12;
	public static final int SELECT_DI2=13;
	public static final int GAME_JING_YING=14;
	public static final int EMPTY=100;
	
	/**
	 * 存放需要动态回收的参数集合
	 */
	private Vector<Object> vectorRecycle;
	/**
	 * 存放对话框联合体
	 */
	private Vector<frmMainDialog> vectorDialogs;
	/**
	 * 存放锁屏的集合
	 */
	private Vector<LockScreen> vectorLockScreen;
	/**
	 * 存放飘渺的文字集合类
	 */
	private Vector<FlyString> vectorFlyString;
	
	/**
	 * 暂停逻辑更新
	 */
	private boolean bol_pause=false;
	/**
	 * 帧计数，用于设置退出标记
	 */
	private int time_finish = 0;
	
	boolean bol_YingJianJiaSu = true;
	/**
	 * 游戏场景默认构造函数   设定当前界面为Logo场景类
	 */
	@SuppressWarnings("static-access")
	public MyCanvas()
	{
		/**
		 * 场景初始化时间监测
		 */
		long startTime=System.currentTimeMillis();
		
		// All four collections are created before the frame thread starts, because run and paint
		// read their sizes every frame.
		this.vectorRecycle = new Vector<Object>();
		vectorDialogs=new Vector<frmMainDialog>();
		vectorLockScreen=new Vector<LockScreen>();
		vectorFlyString=new Vector<FlyString>();
		
		// 接口内引用
		// 把静态界面引用初始化后加载需要最先加载的资源菜单
		this.mc = this;
		
		// 刷屏画布设定
		this.image_buffer=new LImage(800,480);
		this.graphics=this.image_buffer.getLGraphics();
		
		// Menu images load on the constructing thread, unlike saved records, which the thread
		// below reads later.
		MyImages.getMenu();
		
		Util.println("MyCanvs上内部构造时间:" + (startTime - System.currentTimeMillis()));
		
		// Records load on a separate thread after a 2 s sleep, so the logo scene starts without
		// waiting; the values land in Data and GameData statics that later scenes read.
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				}
				
				long startTime=System.currentTimeMillis();
				MyRecord mr = MyRecord.getInstance();
				// 读取记录
				mr.open("guanka");
				// On first run there is no "guanka" record, so level 1 is stored; otherwise the
				// first int of the stored bytes becomes Data.guanka.
				if (mr.read("guanka") == null) {
					mr.addInt(1);
					mr.save("guanka");
				} else {
					// 拿出，查看里面的数
					byte[] b = mr.read("guanka");
					ByteArrayInputStream bais = new ByteArrayInputStream(b);
					DataInputStream dis = new DataInputStream(bais);
					try {
						Data.guanka = dis.readInt(); // 取出存的数
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					try {
						bais.close(); // 关掉这个流
						dis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				mr.close();

				// 读取存关卡
				mr = MyRecord.getInstance();
				mr.getInitData("guanka", Data.guanka);	
				// Money passes through MyEncryption both ways: getInt converts the in-memory
				// default for storage and getJiSuan converts the stored value back.
				GameData.money=MyEncryption.getJiSuan(mr.getInitData("money", MyEncryption.getInt(GameData.money)));
				GameData.jian_money=mr.getInitData("addhp",GameData.jian_money);
				mr.getInitData("jineng",GameData.JiNeng);
				MyRecord.getInstance().getInitData("myhp",GameData.HP);
				
				GameData.TianTi_GuanKa=MyRecord.getInstance().getInitData("tiantiguanka",GameData.TianTi_GuanKa);
				GameData.JingYing_GuanKa=MyRecord.getInstance().getInitData("jyguanka",GameData.JingYing_GuanKa);
				GameData.renren=MyRecord.getInstance().getInitData("renren",GameData.renren);
				GameData.auto_hp_lv=MyRecord.getInstance().getInitData("autolv",GameData.auto_hp_lv);
				GameData.JN_HIT=MyRecord.getInstance().getInitData("alljnhit",GameData.JN_HIT);
				GameData.HIT=MyRecord.getInstance().getInitData("pthit",GameData.HIT);
				GameData.zuanShiConst=""+MyRecord.getInstance().getInitData("a", Integer.parseInt(GameData.zuanShiConst));
				GameData.QianDao=MyRecord.getInstance().getInitData("qiandao",GameData.QianDao);	
				
				// 计算vip等级 和角色等级上限
				GameData.VipMoney=""+MyRecord.getInstance().getInitData("vm", Integer.parseInt(GameData.VipMoney));
				// Scans thresholds from the highest down and takes the first one the total
				// reaches; with thresholds {0,10,50} and 30 paid, i=2 fails and i=1 gives VipLv
				// "1". If none is reached, VipLv keeps its previous value.
				for(int i=GameData.VipLevelMoney.length-1;i>=0;i--)
				{
					if(Integer.parseInt(GameData.VipMoney)>=GameData.VipLevelMoney[i])
					{
						GameData.VipLv=""+i;
						break;
					}
				}
				// Level cap grows by 2 per VIP level, e.g. VipLv 3 gives 3*2+20 = 26.
				GameData.heroMaxLv=Integer.parseInt(GameData.VipLv)*2+20;
				Util.println("user all pay money: "+GameData.VipMoney+" vip level:"+GameData.VipLv);
				
				// 根据VIP等级计算出大招次数增加
				for(int i=0;i<GameData.JN_HIT_MAX.length;i++)
				{
					// Each cap restarts from the base value before the square of the VIP level is
					// added, so reloading does not stack; VipLv 3 adds 9.
					GameData.JN_HIT_MAX[i]=GameData.JN_HIT_FINAL_MAX[i];
					GameData.JN_HIT_MAX[i]+=Integer.parseInt(GameData.VipLv)*Integer.parseInt(GameData.VipLv);
				}
				
				GameData.userName=MyRecord.getInstance().getInitDataString("username", GameData.userName);
				GameData.userPassWord=MyRecord.getInstance().getInitDataString("userpassword", GameData.userPassWord);
				String[] str=MyRecord.getInstance().getInitDataStrings("userdingdan");
				
				if(str!=null&&str.length>=1)
				{
					for(int i=0;i<str.length;i++)
					{
						GameData.str_dingDan.add(str[i]);
						Util.println("订单："+str[i]);
					}
				}
				
				// 判断订单是否大于100个，如果超过就进行整理
				if(GameData.str_dingDan.size()>100)
				{
					Util.println("订单超过100个，重新整理");
					// Writes only the newest 100 orders back to the record; with 130 in the list,
					// indices 30 to 129 are saved.
					str=new String[100];
					for(int i=0;i<str.length;i++)
					{
						str[i]=GameData.str_dingDan.get(GameData.str_dingDan.size()-100+i);
						Util.println("订单："+str[i]);
					}
					MyRecord.getInstance().saveUTFs("userdingdan", str);
				}
				
				String str_qianDaoBi=MyRecord.getInstance().getInitDataString("qiandaobi", GameData.qianDaoBi);
				String str_qianDaoDay=MyRecord.getInstance().getInitDataString("leijiday", GameData.qianDaoDay);
				// An empty stored value resets the record to "0"; any other value is adopted into
				// GameData and saved again.
				if(str_qianDaoBi.equals(""))
				{
					MyRecord.getInstance().saveUTFs("qiandaobi", "0");
				}else {
					GameData.qianDaoBi=str_qianDaoBi;
					MyRecord.getInstance().saveUTFs("qiandaobi", GameData.qianDaoBi);
				}
				if(str_qianDaoDay.equals(""))
				{
					MyRecord.getInstance().saveUTFs("leijiday", "0");
				}else {
					GameData.qianDaoDay=str_qianDaoDay;
					MyRecord.getInstance().saveUTFs("leijiday", GameData.qianDaoDay);
				}
				
				// 加载音效信息
				MediaManager.getInstance().setOpenBgState(MyRecord.getInstance().getInitData("stryinyue", MediaManager.getInstance().isBlnOpenBgSound()));
				MediaManager.getInstance().setOpenEffectState(MyRecord.getInstance().getInitData("stryinxiao", MediaManager.getInstance().isBlnOpenEffectSound()));
				
				GameData.bol_TeXiao=MyRecord.getInstance().getInitData("strtexiao", GameData.bol_TeXiao);
				Data.bolFps=MyRecord.getInstance().getInitData("strzhenlv", Data.bolFps);
				Data.bolPaint=MyRecord.getInstance().getInitData("strrizhi", Data.bolPaint);
				
				Util.println("获取记录仓库所需要的时间:"+(startTime-System.currentTimeMillis()));
			}
		}).start();
		
		// Started before the Logo scene exists; its thread first sleeps a second before touching
		// lock screens.
		startMyThreadInternet();
		
		// 场景初始化工作
		MyCanvas.gm = new Logo();
		// 初始化动画类
		donghua = new DongHua();
		// 初始化当前场景
		gm.init();
		
		// 启动线程
		Thread t = new Thread(this);
		// The loop starts only after gm is created and initialised, since its first pass calls
		// gm.logic.
		t.start();
	}
	/**
	 * 用新线程联网获取时间，并弹出提示框
	 */
	@SuppressWarnings("static-access")
	public void startMyThreadInternet()
	{
		// Flag is cleared here and restored only when the thread finishes, so a second call during
		// a running check just logs and returns.
		if(Data.bol_MeiRi_TheOne)
		{
			Data.bol_MeiRi_TheOne=false;
			// Lock screen shown during the check; the polling loop below closes the top one each
			// second.
			Manage.addLockScreen(new LockScreen("获取服务器时间！",20));
			new Thread(new Runnable() {
				public void run() {
					int this_dya=0;
					boolean bol_LingGuo=false;
					long startTime=System.currentTimeMillis();
					Data.time_JiLu=MyRecord.getInstance().getInitData("mytime",Data.time_JiLu);
					this_dya=MyRecord.getInstance().readInt("mytime");
					
					// A stored day equal to today's system day counts as already claimed without
					// going online.
					if(this_dya!= Utiltime.getSystemDAY())
					{
						if(!Util.isInternet(Activity.am))
						{
							// 提示检测网络
							if(this_dya!=Utiltime.getSystemDAY())
							{
								Data.bol_LianWangTiXing=true;
							}
						}else {
							// 有网络
							try {
								int day=0;
								// Element 2 of the returned array is used as the day of month and
								// compared with the stored day; an IOException leaves both result
								// flags unset.
								day = Util.getInterDate()[2];
								Util.println("internet time day : "+day);
								if(this_dya!= day)
								{
									Data.bol_JiangLi=true;
								}else {
									// 今天领过
									bol_LingGuo=true;
								}
							} catch (IOException e) {
								e.printStackTrace();
							}	
						}
					}else {
						// 今天领过
						bol_LingGuo=true;
					}
			
					// Waits in 1 s steps until the menu has been reached or the select scene is
					// current, so the message is not shown over the logo.
					while(true)
					{
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(!Data.bol_isGoMyMenu&&GameData.current_state!=MyCanvas.SELECT)
						{
							Manage.closeLockScreen();
						}else {
							break;
						}
					}
					// Messages are chosen in priority order: no network, already claimed, reward
					// available, otherwise nothing to claim.
					if(Data.bol_LianWangTiXing)
					{
						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(0, 0);
						}
						Activity.am.Text_info(1);
					}else if(bol_LingGuo)
					{
						// 当天已领取
						Activity.am.Text_info(0);
					}else if(Data.bol_JiangLi)
					{
						if (MediaManager.getInstance().isBlnOpenEffectSound()) {
							MediaManager.getInstance().playSound(0, 0);
						}
						Activity.am.Text_info(2);
					}else {
						// 无领取
						Activity.am.Text_info(3);
					}
					
					
					// Re-arms the guard so a later call can run a new check.
					Data.bol_MeiRi_TheOne=true;
					
					Util.println("联网花费时间:"+(startTime-System.currentTimeMillis()));
				}
			}).start();
		}else {
			Util.println("禁止重复进入！");
		}
	}
	
	/**
	 * 添加对话框方法
	 */
	public void addDialogs(frmMainDialog fmd)
	{
		// Dialogs are unique by title; a second dialog with the same title is dropped.
		if(vectorDialogs.size()>=1)
		{
			for(int i=0;i<vectorDialogs.size();i++)
			{
				if(vectorDialogs.get(i).getStrTitleName().equals(fmd.getStrTitleName()))
				{
					Util.println("重复窗体");
					return;
				}
			}
		}
		vectorDialogs.add(fmd);
	}
	
	/**
	 * 获取最上层的对话框
	 */
	public frmMainDialog getDialogs()
	{
		// The last added dialog is the top one; null when none are open.
		return (vectorDialogs.size()>=1)?vectorDialogs.get(vectorDialogs.size()-1):null;
	}
	
	/**
	 * 添加弹出锁屏信息的方法
	 * @param ls 要添加的锁屏
	 */
	public void addLockScreen(LockScreen ls)
	{
		vectorLockScreen.add(ls);
	}
	
	/**
	 * 添加飞窜的信息
	 */
	public void addFlyString(FlyString fly)
	{
		vectorFlyString.add(fly);
	}
	
	public Vector<frmMainDialog> getVectorDialogs() {
		return vectorDialogs;
	}
	
	/**
	 * 外部调用的获得锁屏容器，提供给绘画类去绘画各种信息
	 */
	public Vector<LockScreen> getVectorLockScreen() {
		return vectorLockScreen;
	}
	
	/**
	 * 关闭对话框
	 */
	public void closeDialog()
	{
		// Only marks the top dialog closed; the run loop removes it once isClose reports true.
		if(vectorDialogs.size()>=1)
		    vectorDialogs.get(vectorDialogs.size()-1).close();
	}
	/**
	 * 关闭最上层锁屏
	 */
	public void closeLockScreen()
	{
		if(vectorLockScreen.size()>=1)
			vectorLockScreen.get(vectorLockScreen.size()-1).close();
	}
	
	/**
	 * Keys are ignored; all input arrives through the pointer methods.
	 */
	public void keyPressed(int arg0) {
	}

	public void keyReleased(int arg0) {
	}

	/**
	 * 游戏画布主绘画方法，先画到缓冲区再缩放到屏幕
	 */

	public void paint(LGraphics g)
	{
		// 清屏
		graphics.setColor(0);
		// Clears Data.pingw by Data.pingh of the buffer before layers are drawn.
		graphics.fillRect(0, 0, Data.pingw, Data.pingh);
		
		// False while setDisplay swaps scenes, when gm may be null, so only the clear and FPS text
		// are drawn.
		if(boolrepaint)
		{
			// ui绘画
			gm.paint(graphics);
			
			// Layer order is scene, dialogs, lock screens, transition, floating texts, df, so
			// later layers cover earlier ones.
			if(vectorDialogs.size()>=1)
			{
				for(int i=0;i<vectorDialogs.size();i++)
				{
					vectorDialogs.get(i).paint(graphics);
				}
			}
			
			// 锁屏绘制
			if(vectorLockScreen.size()>=1)
			{
				for(int i=0;i<vectorLockScreen.size();i++)
				{
					vectorLockScreen.get(vectorLockScreen.size()-1).paint(graphics);
				}
			}
			
			if(booldonghua)
			{
				// 调用场景动画绘制
				if(DongHua.countx==0)
				{
					// The pending scene from setMyDisplay is installed while DongHua.countx reads
					// 0, and the new scene is drawn under the transition.
					setDisplay(pendingScene);
					// 绘制当前ui界面
					gm.paint(graphics);
					DongHua.countx=0;
				}
				donghua.logic();
				donghua.paint(graphics,DongHua.countx);
			}
			// 掉血飞中文字
			if(vectorFlyString.size()>=1)
			{
				for(int i=0;i<vectorFlyString.size();i++)
				{
					vectorFlyString.get(i).paint(graphics);
				}
			}
			
			if(df!=null)
			{
				df.paint(graphics);
			}
		}
		// FPS is 1000 divided by the last frame time; a 41 ms frame shows "FPS:24 /24". Nothing is
		// drawn until a frame has been measured.
		if(Data.bolFps)
		{
			graphics.setColor(-1);
			graphics.setFont(30);
			if(overTime!=0)
				graphics.drawString("FPS:"+(1000/overTime)+" /24", 5, 35);
		}
		
		// 把缓冲区缩放绘制到屏幕
		g.drawImage(this.image_buffer, 0, 0, Activity.am.MaxW, Activity.am.MaxH, 0, 0, this.image_buffer.getWidth(), this.image_buffer.getHeight());
	}

	/**
	 * 画布屏幕滑动方法
	 */
	
	public void pointerMove(double arg0, double arg1) {
		// Input is ignored during a scene swap or transition.
		if (boolrepaint ) {
			if(!booldonghua)
			{
				// Any open lock screen blocks input to dialogs and the scene; an open dialog takes
				// input instead of gm.
				if(vectorLockScreen.size()<1)
				{
					if(vectorDialogs.size()>=1)
					{
						for(int i=0;i<vectorDialogs.size();i++)
						{
							vectorDialogs.get(vectorDialogs.size()-1).MouseMove(getMouseX(arg0),getMouseY(arg1));
						}
					}else {
						gm.MouseMove(getMouseX(arg0),getMouseY(arg1));
					}
				}
				
				// df still receives moves while a lock screen is open.
				if(df!=null)
				{
					df.getMoveMouse(getMouseX(arg0), getMouseY(arg1));
				}
			}
		}
	}

	/**
	 * 画布屏幕点击方法
	 */
	
	public void pointerPressed(double arg0, double arg1) {
		if (boolrepaint ) {
			if(!booldonghua)
			{
				if(vectorLockScreen.size()<1)
				{
					if(vectorDialogs.size()>=1)
					{
						for(int i=0;i<vectorDialogs.size();i++)
						{
							vectorDialogs.get(vectorDialogs.size()-1).MouseDown(getMouseX(arg0),getMouseY(arg1));
						}
					}else {
						gm.MouseDown(getMouseX(arg0),getMouseY(arg1));
					}
				}
				
				if(df!=null)
				{
					df.getDownMouse(getMouseX(arg0), getMouseY(arg1));
				}
			}
		}
	}

	/**
	 * 画布屏幕释放方法
	 */
	
	public void pointerReleased(double arg0, double arg1) {
		if (boolrepaint ) {
			if(!booldonghua)
			{
				if(vectorLockScreen.size()<1)
				{
					if(vectorDialogs.size()>=1)
					{
						for(int i=0;i<vectorDialogs.size();i++)
						{
							vectorDialogs.get(vectorDialogs.size()-1).MouseUp(getMouseX(arg0),getMouseY(arg1));
						}
					}else {
						gm.MouseUp(getMouseX(arg0),getMouseY(arg1));
					}
				}
				if(df!=null)
				{
					df.getUpMouse(getMouseX(arg0), getMouseY(arg1));
				}
			}
		}
	}

	/**
	 * 把屏幕X坐标映射到800宽的画布上
	 */
	public int getMouseX(double arg0)
	{
		// The double is truncated to int before scaling; on a 1600-wide screen x 400.7 becomes
		// 400*0.5 = 200.
		return (int)((int)arg0*(800.0F/getWidth()));
	}
	
	/**
	 * 把屏幕Y坐标映射到480高的画布上
	 */
	public int getMouseY(double arg0)
	{
		return (int)((int)arg0*(480.0F/getHeight()));
	}
	/**
	 * 外部调用的切换场景方法参数是几  画面是第几个 对应上
	 */
	public void setMyDisplay(int v)
	{
		// Requests made during a running transition are ignored, so only the first target is kept.
		if (!booldonghua) 
		{
			booldonghua = true;
			pendingScene = v;
		}
	}
	
	/**
	 * 具体切换  decide方法  参数是切换的画面号
	 */
	@SuppressWarnings("static-access")
	public void setDisplay(int v) {
		// 插屏广告控制
		MyAdsUtiltime.isAds(Activity.am);
		
		select_scene=v;
		// Blocks paint, input and logic while gm is replaced.
		boolrepaint = false;
		// 把原先的引用添加到回收器累中
		if (gm != null)
		{
			// The old scene is queued rather than cleaned up here; run calls gc on it later, once
			// it is no longer gm.
			vectorRecycle.add(gm);
			gm = null;
		}
		// v must match a case here, because gm was just cleared and init is called on whatever
		// this sets.
		switch (v)
		{
			case LOGO:
				gm = new Logo();
				GameData.current_state=LOGO;
				break;
				
			case MENU:
				gm = new MyMenu();
				GameData.current_state=MENU;
				break;
				
			case SELECT:
				gm = new Select();
				GameData.current_state=SELECT;
				break;
				
			case HELP:
				gm = new Help();
				GameData.current_state=HELP;
				break;
				
			case ABOUT:
				gm = new About();
				GameData.current_state=ABOUT;
				break;
				
			case GAME:
				
				// GAME picks the scene class from bol_tianti and leaves GameData.current_state
				// unchanged, as do GAME_JISHI and GAME_JING_YING.
				if(GameData.bol_tianti)
				{
					gm = new GameTianTi(false);
				}else {
					gm = new Game(false);
				}
				break;
				
			case EXIT:
				gm = new Exit();
				GameData.current_state=EXIT;
				break;
			case HOME:
				
				gm=new MyHome();
				GameData.current_state=HOME;
				
				break;
			case SELECT_DI1:
				gm=new Select_Di1();
				GameData.current_state=SELECT_DI1;
				break;
			case GAME_JISHI:
				// GAME_JISHI and GAME_JING_YING also set bol_tianti, so a later GAME opens the
				// matching kind of game.
				GameData.bol_tianti=false;
				gm=new Game(true);
				break;
			case SELECT_DI2:
				gm=new Select_Di2();
				GameData.current_state=SELECT_DI2;
				break;
			case GAME_JING_YING:
				GameData.bol_tianti=true;
				gm=new GameTianTi(true);
				break;
		}
		
		// 新引用初始化工作
		gm.init();
		
		boolrepaint = true;
	}
	
	/**
	 * 系统线程指挥中心类
	 */

	public void run() 
	{
		try 
		{
			while (true) {
				long startTime=System.currentTimeMillis();
				
				// Counts frames while bol_exit is false; on the 25th frame (about 1 s) it sets
				// bol_exit and restarts the count.
				if(!Activity.am.bol_exit)
				{
					time_finish++;
					if(time_finish>24)
					{
						// 计数超过24帧后置退出标记
						Activity.am.bol_exit=true;
						time_finish=0;
					}
				}
				
				/**
				 * 回收已经切换掉的旧场景
				 */
				if (vectorRecycle.size() >= 1 && MyCanvas.gm != vectorRecycle.get(0)) 
				{
					((GameMain) vectorRecycle.get(0)).gc();
					// Cleans up at most one old scene per frame, and never the one that is
					// current.
					vectorRecycle.remove(0);
				}

				if (boolrepaint) 
				{
					// Logic pauses during transitions and setPause, but repaint still runs so the
					// transition animates.
					if (!booldonghua&&!bol_pause) 
					{
						// UI 逻辑
						gm.logic();
						
						if(vectorDialogs.size()>=1)
						{
							for(int i=0;i<vectorDialogs.size();i++)
							{
								vectorDialogs.get(i).logic();
								if(vectorDialogs.get(i).isClose())
								{
									vectorDialogs.remove(i);
								}
							}
						}
						
						// 锁屏逻辑
						if(vectorLockScreen.size()>=1)
						{
							for(int i=0;i<vectorLockScreen.size();i++)
							{
								vectorLockScreen.get(vectorLockScreen.size()-1).logic();
								if(vectorLockScreen.get(vectorLockScreen.size()-1).isClose())
								{
									vectorLockScreen.remove(vectorLockScreen.size()-1);
								}
							}
						}
						
						//  掉血文字逻辑
						if(vectorFlyString.size()>=1)
						{
							for(int i=0;i<vectorFlyString.size();i++)
							{
								vectorFlyString.get(i).logic();
								if(vectorFlyString.get(i).isBol_die())
								{
									vectorFlyString.remove(i);
								}
							}
						}
						
						if(df!=null)
						{
							df.logic();
						}
					}
					repaint();
				}

				long outTime=System.currentTimeMillis();
				// Targets 41 ms per frame, about 24 fps: 10 ms of work sleeps 31 ms; 50 ms of work
				// sleeps only 1 ms.
				if(outTime-startTime<=41)
				{
					try {
						Thread.sleep(41-(outTime-startTime));
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
				}else {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
				}
				
				if(Data.bolFps)
				{
					// Measured after the sleep, so it is the full frame time shown in paint.
					overTime=System.currentTimeMillis()-startTime;
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public LGraphics getLg()
	{
		return graphics;
	}
	
	/**
	 * Takes effect on the next pass of run, where it stops logic updates but not drawing.
	 */
	public void setPause(Boolean BolPause)
	{
		this.bol_pause=BolPause;
	}
	
}
