/*
 * Process-wide game state kept in static fields: currencies held as decimal strings, progress and
 * mode flags, per-hero stat and cap tables, skill timers, shop price tables and the shared battle
 * HP. Other classes read and write these fields directly. getExpCoefficient supplies the level-up
 * EX threshold. setZuanShiConst changes the diamond balance and saves it under key a, or shows a
 * dialog when a spend is too large.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;

import java.util.Vector;

public class GameData {
	public static boolean bol_exit = false;//是否退出
	public static int int_show_fps;//判断是否显示FPS
	public static final int open_GuanKa = 3;//默认关卡起始ID
	public static final int OPEN_ = 2;
	public static final int OPEN_SHENG_CUN = 31;
	public static int select;
	public static String userName;
	public static String userPassWord;
	public static int wei;
	public static short WeiZhi = 0;//当前位置
	/**
	 * SuperHero reads this through MyEncryption.getInt, which also accepts a 0x prefix.
	 */
	public static String money = "0";//金币
	public static int[] JiNeng = {0, 0, 0, 0, 0,0};//技能刷新时间
	public static int jian_money = 1;//人头分
	public static int MeiRiMoney = 1_000;//每日金币
	public static int MeiRiShuiJing = 1;//每日水晶
	public static int foeMaxCont= 28;//当前关卡的怪物最大数量
	public static String zuanShiConst = "0";//钻石数量
	public static String qianDaoBi = "0";
	public static String qianDaoDay = "0";//天数
	public static boolean bol_TeXiao = true;//默认开打特效
	public static boolean bol_auto_JiNeng = false; // 自动技能
	
	public static Vector<String> str_dingDan = new Vector<String>();	//保存订单号
	public static int select_ZhangJie = 0;
	public static boolean getOpenShengCun(){
		// Needs stage 31 or later and a qianDaoDay of at least 4; qianDaoDay must be a decimal
		// string or parseInt throws.
		if(Data.guanka>=31&&Integer.parseInt(qianDaoDay)>=4) return true;
		return false;
	}
	public static boolean getOpenDi(int ax){
		// Needs stage ax*10+1 and ax+1 days: for example, ax 2 needs stage 21 and 3 days.
		if(Data.guanka>=(ax*10+1)&&Integer.parseInt(qianDaoDay)>=ax+1) return true;
		return false;
	}
	
	public static final int tianTi_JiangLi = 5;
	
	public static int uesr_Money = 1;//卖出英雄获得的经济系数
	public static int uesr_ShuiJing = 1;//卖出英雄获得的经济系数
	//获取
	public static GameMain getMainGame(){
		return Game.game;
	}

	//设置得钻石数
	public static boolean setZuanShiConst(int z){
		boolean bol_ = true;
		if(z<0){
			if(Integer.parseInt(GameData.zuanShiConst)+z>=0){
				zuanShiConst = ""+(Integer.parseInt(GameData.zuanShiConst)+z);
				MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
			}else{
				// Which dialog appears depends on Activity.bol_main; the first offers the pay
				// screen, plus a second button only when bol_Qiang2 is set.
				if(Activity.bol_main){
					ShowDialog show = new ShowDialog(Activity.am, "水晶比例1:10", "水晶不足，是否获取水晶？");
					show.setOKButton("购买水晶", new MyEventClickDialog() {
						@Override
						public void logicListener() {
							Activity.am.showPay2();
						}
					});
					if(Activity.bol_Qiang2){
						show.setCancelButton("免费水晶", new MyEventClickDialog() {
							@Override
							public void logicListener() {
								Activity.am.showQiang2();
							}
						});
					}
					show.show();
				}else{
					// This dialog's only button calls Activity.am.startThreadInit.
					ShowDialog show = new ShowDialog(Activity.am, "水晶不足", "请检查一下网络吧！");
					show.setOKButton("取消", new MyEventClickDialog() {
						@Override
						public void logicListener() {
							Activity.am.startThreadInit();
						}
					});
					show.show();
				}
				bol_ = false;
			}
		}else{
			zuanShiConst = ""+(Integer.parseInt(zuanShiConst)+z);
			MyRecord.getInstance().saveInt("a", Integer.parseInt(zuanShiConst));
		}
		return bol_;
	}
	//当前的关卡
	public static int current_state = 0;
	// 天梯状态中常量.
	public static boolean bol_tianti = false; // 是否正在进行天梯模式.
	// 天梯相关判断
	public static int TianTi_GuanKa = 1; // 天堂 默认从1星开始.
	public static int JingYing_GuanKa = 1; // 精英默认从1关开始.
	//设置最高解锁精英关卡
	public static int JingYingMaxGuanKa = 7;
	public static final byte[] chengZhang = { 1, 2, 10, 5, 1, 2 };
	//任务
	public static int[] QianDao = new int[15];
	//赢得最高技能刷新次数
	public static int[] JN_HIT = new int[6];
	//技能单次刷新时间
	public static int[] JN_HIT_MAX = {20,20,20,20,20,20};
	public static final int[] JN_HIT_FINAL_MAX = {20,20,20,20,20,20};
	public static final int exCoefficient = 25;
	public static final int MY_MT = 0;
	public static final int MY_SM = 1;
	public static final int MY_DZ = 2;
	public static final int MY_LR = 3;
	public static final int MY_FS = 4;
	public static final int MY_XD = 5;
	public static final int AUTO_LV_MAX = 2;
	//最大等级限制
	public final static int heroMaxlvFinal = 20;	
	/**
	 * Unlike heroMaxlvFinal, this can change at run time, and SuperHero compares levels against
	 * this one.
	 */
	public static int heroMaxLv = 20;	
	//当前英雄属性
	public static int[][] heroData = {{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0},{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0},{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0},{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0},{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0},{0,1,0,0,100,10,0,0,1,0,0,0,0,0,0}};
	//最后几个数字为技能最高加点数
	public static int[][] heroDataMAX = {{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20},
		{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20},
		{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20},
		{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20},
		{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20},
		{50000,100,999,999,9999,9999,99,99,100 ,20,20,20,20,20,20}};

	public static int[] HIT = new int[6]; //技能得攻击力
	public static int[] HIT_MAX = {40,10,30,10,20,10}; //技能得攻击力
	//升级所需经验
	public static int getExpCoefficient(int lv){
		// The cube of the level times 25: level 1 needs 25, level 3 needs 675 and level 20 needs
		// 200000.
		return lv * exCoefficient * lv * lv;
	}
	//VIP字符串
	public static String VipLv = "0";
	//VIP 每个等级中的钻石数量
	public final static int[] VipLevelMoney = {0,1,10,30,50,100,200,300,400,500,999} ;
	//VIP 已经领取的钻石
	public static String VipMoney = "0";
	
	public static int JNSM_double = 0;  //  用来标记怪物对技能伤害的倍数
	// 用来设置技能的购买价格
	public static int auto_money = 800; // 购买提示.
	// 商店显示
	public static int[] DingJiaShow = new int[] { 1500, 3000, 7500, 15000,
			45000, 126000, 264000 };
	
	// 现价
	public static int[] DingJia_Show = new int[] { 1500, 3000, 7500, 15000,
		45000, 126000, 264000 };
	// 显示折扣
	public static Double[] DingJia = new Double[] { .99d, 1.98d, 4.88d,
			8.88d, 26.90d, 58.80d ,88.80d};
	
	public static int HPMAX = 100;
	/**
	 * HP takes HPMAX's value of 100 at class load; SuperHero HP orbs later raise both by 5 each.
	 */
	public static int HP = HPMAX;
	
	// 购买价格
		public static int[] suo_xu_money = new int[] { 100, 3000, 5000, 8000,
				12000 };
		public static int[] suo_xu_HPmoney = new int[] { 1000, 2000, 3000, 4000,
			5000 };
		// 锁需
		public static int[] suo_xu_HP = new int[] { 100, 200, 500
				 };
	public static int auto_hp_lv = 0;  // 自动回血等级
	public static int renren = 0;
	public static int foe_shu = 0;  // 遭遇怪物的个数.
	
	public static final MyPoint[] p = new MyPoint[] { new MyPoint(100, 133),
		new MyPoint(153, 176),
		new MyPoint(116, 250),
		new MyPoint(212, 203)
	};
}
