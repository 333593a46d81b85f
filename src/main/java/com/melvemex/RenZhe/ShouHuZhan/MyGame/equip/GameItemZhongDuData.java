/*
 * Static state shared by every poison charm instance: upgrade bonuses and the owned count kept as
 * decimal text.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.equip;

public class GameItemZhongDuData {

	/**
	 * 放一些重要数据进去，控制
	 */
	
	public static GameItemZhongDu zhongDuItem;
	
	public static int jia_hit = 0;// 升级的效果，攻击力的加成值
	public static int jia_scope = 0;// 升级的效果，攻击范围的加成值
	public static float jia_hitTime = 0;// 升级的效果，持续时间的加成值
	
	public static String itemQuantity = "0";// 买的个数
	
}
