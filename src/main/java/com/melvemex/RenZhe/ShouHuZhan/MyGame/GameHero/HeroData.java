/*
 * Holds the six hero instances and copies their stats to and from GameData.heroData, one row per
 * hero in the fixed order MT, SM, DZ, LR, FS, XD. loadHeroData rebuilds the instances and fills
 * them from the rows. saveHeroData recomputes the derived columns from stat points, caps the
 * level, and resets any row holding oversized values after calling Activity.am.zuoBi. getImage
 * needs init to have taken the images from MyImages_Game.mig first.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;

/**
 * 英雄数据
 * 
 */
public abstract class HeroData {
	/** 英雄 **/
	public static SuperHero MT, SM, DZ, LR, FS,XD;
	/** 英雄图片 **/
	private static LImage[][] image_hero;
	/** 英雄购买花费 **/
	public static int[] hero_money = { 100, 200, 333, 666, 888 };

	/**
	 * 载入英雄数据
	 * */
	public static void loadHeroData() {
		// init creates new instances, so the fields loaded below land on fresh objects.
		init();
		load(MT, 0);
		load(SM, 1);
		load(DZ, 2);
		load(LR, 3);
		load(FS, 4);
		load(XD, 5);
	}

	private static void load(SuperHero s, int index) {
		// Row layout: 0 experience, 1 level, 2..7 attack, skill attack, HP, MP, auto HP, auto MP,
		// 8 free points, 9..14 points spent on each of those six.
		s.heroEX = GameData.heroData[index][0];
		s.heroLv = GameData.heroData[index][1];
		s.heroHit = GameData.heroData[index][2];
		s.heroSkillHit = GameData.heroData[index][3];
		s.heroHP = GameData.heroData[index][4];
		s.heroMP = GameData.heroData[index][5];
		s.heroAutoHP = GameData.heroData[index][6];
		s.heroAutoMP = GameData.heroData[index][7];
		s.StatPoint = GameData.heroData[index][8];
		s.StatPointATK = GameData.heroData[index][9];
		s.StatPointSkillATK = GameData.heroData[index][10];
		s.StatPointHP = GameData.heroData[index][11];
		s.StatPointMP = GameData.heroData[index][12];
		s.StatPointAutoHP = GameData.heroData[index][13];
		s.StatPointAutoMP = GameData.heroData[index][14];
	}

	/**
	 * 保存英雄数据
	 * */
	public static void saveHeroData() {
		save(MT, 0);
		save(SM, 1);
		save(DZ, 2);
		save(LR, 3);
		save(FS, 4);
		save(XD, 5);
	}

	private static void save(SuperHero s, int index) {
		GameData.heroData[index][0] = s.heroEX;
		GameData.heroData[index][1] = s.heroLv;
		// Columns 2..7 are derived from points, and each hero doubles one: MT attack, SM skill, DZ
		// auto MP, LR auto HP, FS HP, XD MP. For example, 3 HP points gives 3*10+100 = 130, or 160
		// for FS.
		if (index == 0) {
			GameData.heroData[index][2] = s.StatPointATK * 2;
		} else {
			GameData.heroData[index][2] = s.StatPointATK;
		}
		if (index == 1){
			GameData.heroData[index][3] = s.StatPointSkillATK*2*2;
		}else {
			GameData.heroData[index][3] = s.StatPointSkillATK*2;
		}
		if(index ==4){
			GameData.heroData[index][4] = s.StatPointHP*10*2+100;
		}else {
			GameData.heroData[index][4] = s.StatPointHP*10+100;
		}
		if(index ==5){
			GameData.heroData[index][5] = s.StatPointMP*5*2+10;
		}else {
			GameData.heroData[index][5] = s.StatPointMP*5+10;
		}
		if (index ==3){
			GameData.heroData[index][6] = s.StatPointAutoHP*2;
		}else {
			GameData.heroData[index][6] = s.StatPointAutoHP;
		}
		if(index == 2){
			GameData.heroData[index][7] = s.StatPointAutoMP*2*2;
		}else {
			GameData.heroData[index][7] = s.StatPointAutoMP*2;
		}
		GameData.heroData[index][8] = s.StatPoint;
		GameData.heroData[index][9] = s.StatPointATK;
		GameData.heroData[index][10] = s.StatPointSkillATK;
		GameData.heroData[index][11] = s.StatPointHP;
		GameData.heroData[index][12] = s.StatPointMP;
		GameData.heroData[index][13] = s.StatPointAutoHP;
		GameData.heroData[index][14] = s.StatPointAutoMP;

		boolean bol_ZuoBi = false;
		// At or above heroMaxLv the level is capped there and experience is zeroed.
		if (GameData.heroData[index][1] >= GameData.heroMaxLv) {
			s.heroLv = GameData.heroMaxLv;
			GameData.heroData[index][1] = s.heroLv;
			s.heroEX = 0;
			GameData.heroData[index][0] = 0;
		}
		// Any column from 1 reaching 50000, or any point column from 8 reaching 255, sets the flag
		// and calls zuoBi once per match; the flag then calls it once more and resets the row to
		// level 1 with all else zero.
		for (int i = 1; i < GameData.heroData[index].length; i++) {
			if (GameData.heroData[index][i] >= 50000) {
				bol_ZuoBi = true;
				Activity.am.zuoBi();
			}
		}
		for (int i = 8; i < GameData.heroData[index].length; i++) {
			if (GameData.heroData[index][i] >= 255) {
				bol_ZuoBi = true;
				Activity.am.zuoBi();
			}
		}
		if (bol_ZuoBi) {
			Util.println("用户作弊");
			Activity.am.zuoBi();
			GameData.heroData[index][0] = 0;
			GameData.heroData[index][1] = 1;
			GameData.heroData[index][2] = 0;
			GameData.heroData[index][3] = 0;
			GameData.heroData[index][4] = 0;
			GameData.heroData[index][5] = 0;
			GameData.heroData[index][6] = 0;
			GameData.heroData[index][7] = 0;
			GameData.heroData[index][8] = 0;
			GameData.heroData[index][9] = 0;
			GameData.heroData[index][10] = 0;
			GameData.heroData[index][11] = 0;
			GameData.heroData[index][12] = 0;
			GameData.heroData[index][13] = 0;
			GameData.heroData[index][14] = 0;
		}
	}

	/**
	 * Each slot's previous instance gets gc before being replaced.
	 */
	public static void init() {
		image_hero = MyImages_Game.mig.image_hero;
		if(MT!=null){
			MT.gc();
			MT=null;
		}
		MT = new HeroMT();
		if(SM!=null){
			SM.gc();
			SM=null;
		}
		SM = new HeroShaM();
		if(DZ!=null){
			DZ.gc();
			DZ=null;
		}
		DZ = new HeroDaiZ();
		if(LR!=null){
			LR.gc();
			LR=null;
		}
		LR = new HeroLieR();
		if(FS!=null){
			FS.gc();
			FS=null;
		}		
		FS = new HeroFaS();
		if(XD!=null){
			XD.gc();
			XD=null;
		}	
		XD = new HeroXiaoD();
	}

	public static void gc() {
		
	}

	/**
	 * The index is the hero slot; HeroDaiZ asks for 2.
	 */
	public static LImage[] getImage(int index){
		return image_hero[index];
	}
}
