/*
 * Abstract base for a hero that keeps its stats in public fields and runs two per-frame lists.
 * addExFont queues floating diaoxue numbers into vector, and hpQiuPaint draws them; when an entry
 * finishes, its value is added to heroEX and upLv may be called. upLv calls selectHeroSet, which
 * raises the level and saves records on a background thread. initExQiu builds the HP orb list
 * once, and hpQiuLogic turns collected orbs into the shared GameData.HPMAX and GameData.HP,
 * reporting true once the list is empty.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.SuperClass;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class SuperHero implements SuperClass{
	//获得攻击力
	public int[] getHit(){
		return hit;
	}
	//获得暴击机率
	public int[] getTime(){
		return time;
	}
	//获取升级所需要的资源
	public int[] getMoney(){
		return money;
	}
	
	//等级
	public int getLv(){
		return lv;
	}
	public void setLv(int lv){
		this.lv = lv;
	}
	//初始化经验血球
	public void initExQiu(){
		// Orbs are built only on the first call; while the list is non-null, later calls add
		// nothing.
		if(vector_HP_qiu == null){
			vector_HP_qiu = new Vector<UI_forms>();
			int qiu_x = x+Util.getRandomNumber(-1, 10);
			int qiu_y = y+Util.getRandomNumber(-1, 15);
			// One orb per 5 HP, rounded down: heroHP 100 gives 20 orbs, and at 5 each they add
			// back 100; heroHP below 5 gives none.
			for(int i=0;i<heroHP/5;i++){
				int x = this.x+Util.getRandomNumber(-1, 10);
				int y = this.y+Util.getRandomNumber(-1, 15);
				UI_forms uf = new UI_forms(x, y, LImage.createImage("/assets/gameing/hp_qiu.png"));
				// Only with effects on does an orb get a flight path, and hpQiuLogic reads
				// getTrackArithmetic only in that same bol_TeXiao case.
				if(GameData.bol_TeXiao){
					uf.setTrackArithmetic(x, y+Util.getRandomNumber(-15, 15), 30, 30, Util.getRandomNumber(0, 360));
				}
				vector_HP_qiu.add(uf);
			}
		}
	}
	
	//经验血球逻辑
	public boolean hpQiuLogic(){
		boolean bol_hpqiu = false;
		if(vector_HP_qiu != null){
			if(vector_HP_qiu.size()>=1){
					for(int i=0; i<vector_HP_qiu.size();i++){
						if(GameData.bol_TeXiao){
							vector_HP_qiu.get(i).logic();
							if(vector_HP_qiu.get(i).getTrackArithmetic().isBol_over()){
								vector_HP_qiu.remove(i);
								// A finished orb adds 5 to both the shared maximum and current HP.
								GameData.HPMAX +=5;
								GameData.HP +=5;
								if(MediaManager.getInstance().isBlnOpenEffectSound()){
									MediaManager.getInstance().playSound(5, 0);
								}
							}
						}else{
							vector_HP_qiu.remove(i);
							GameData.HPMAX +=5;
							GameData.HP +=5;
							if(MediaManager.getInstance().isBlnOpenEffectSound()){
								MediaManager.getInstance().playSound(5, 0);
							}
						}
					}
			}
			// True only when the list exists and is empty; before initExQiu it stays false.
			if(vector_HP_qiu.size()==0) bol_hpqiu = true;
		}
		return bol_hpqiu;
	}
	//经验血球绘制
	public void hpQiuPaint(LGraphics g){
		if(vector_HP_qiu!= null){
			if(vector_HP_qiu.size()>=1){
				for(int i=0; i<vector_HP_qiu.size();i++){
					vector_HP_qiu.get(i).paint(g);
				}
			}
		}
		// Painting also advances a diaoxue entry's frame counter, so these numbers progress only
		// while this method is called.
		if(vector != null){
			if(vector.size()>=1){
				for(int i=0; i<vector.size();i++){
					vector.get(i).paint(g);
					if(!vector.get(i).isBol_diaoxue()){
						// A finished entry's value moves into heroEX and the entry is dropped.
						heroEX += vector.get(i).getDiaoxue();
						vector.remove(i);
						// Automatic level-up happens here only for VipLv 2 or higher; VipLv must
						// hold a decimal integer or parseInt throws.
						if(Integer.parseInt(GameData.VipLv) >=2){
							if(heroEX>=GameData.getExpCoefficient(heroLv)){
								upLv();
							}
						}
					}
				}
			}
		}
	}
	//升级EX
	public void upLv(){
		// Rechecks the threshold so callers below it do nothing; the sound plays before the level
		// change, which runs asynchronously.
		if(heroEX>=GameData.getExpCoefficient(heroLv)){
			if(MediaManager.getInstance().isBlnOpenEffectSound()){
				MediaManager.getInstance().playSound(13, 0);
			}
			selectHeroSet(this);
		}
	}
	
	/**
	 * Returns at heroMaxLv or below the EX threshold; otherwise the update runs on a new thread,
	 * so the caller sees the new level only after that thread runs.
	 */
	public void selectHeroSet(final SuperHero hero){
		if(hero.heroLv >=GameData.heroMaxLv)return;
		if(hero.heroEX<GameData.getExpCoefficient(hero.heroLv)) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(hero.heroEX == 0) return;
				// Surplus EX is discarded: 230 EX at level 2 (threshold 200) ends as 0 EX at level
				// 3.
				hero.heroEX = 0;
				hero.heroLv++;
				//分发属性点
				hero.StatPoint++;
				// Each row of GameData.heroData is written under the key at the same index of
				// Data.STR_Hero_Data, so that key array must be at least as long.
				HeroData.saveHeroData();
				//保存数据
				for(int I = 0; I< GameData.heroData.length; I++){
					MyRecord.getInstance().saveInt(Data.STR_Hero_Data[I],GameData.heroData[I]);
				}
				// money may carry a 0x prefix, which MyEncryption.getInt strips; diamonds go under
				// key a, as in setZuanShiConst.
				MyRecord.getInstance().saveInt("money",MyEncryption.getInt(GameData.money));
				MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
				// Names the hero this method was called on, not the hero argument; upLv passes
				// this, so both match there.
				if(SuperHero.this.name != null){
					Manage.addString(SuperHero.this.name+":等级提升", 3, 60, 0xff00);
				}
			}
		}).start();
	}
	//添加EX浮动数字
	public void addExFont(int x,int y,int ex,int color_z){
		//注意，设置最大等级后 经验不会增长
		int exx = ex;
		// At max level the entry is still shown but carries 0, so EX stops growing.
		if( heroLv >= GameData.heroMaxLv)exx = 0;
		diaoxue d = new diaoxue(x, y, exx, color_z);
		d.bol_ex = true;
		vector.add(d);
	}
	public boolean bol_jineng = false;//此技能正在释放
	public boolean bol_jineng1 = false;//此技能正在释放2  区分上下同时释放
	public int heroEX = 0;//当前经验
	public int heroLv = 1;//当前等级
	public int heroHit = 0;//攻击
	public int heroSkillHit = 0;//技能攻击
	public int heroHP = 100;//血量
	public int heroMP = 10;//蓝量
	public int heroAutoHP = 0;//自动回血
	public int heroAutoMP = 0;//自动回蓝
	public int WeiZhiID = -1;//当前UI显示位置ID
	public int NOID = -1;//唯一标识用ID
	public int StatPoint = 0;//未分配属性点
	public int StatPointATK = 0;//已分攻击配点
	public int StatPointSkillATK = 0;//已分配技能攻击点
	public int StatPointHP = 0;//已分配血点
	public int StatPointMP = 0;//已分配蓝点
	public int StatPointAutoHP = 0;//已分配自动回血点
	public int StatPointAutoMP = 0;//已分配自动回蓝点
	public String name;
	public int x,y;
	public int[] time;
	public int[] hit;
	public int[] JN_hit;//技能攻击值
	public  int lv;
	public Vector<diaoxue> vector = new Vector<diaoxue>();//掉血
	public Vector<UI_forms> vector_HP_qiu;//爆血珠
	public int jineng_cont = 0;
	public int jineng_cont1;
	/**
	 * Read from MyImages_Game.mig when the hero is constructed, so mig must already be set.
	 */
	public LImage[] image_fennu = MyImages_Game.mig.image_fennu;
	/**
	 * Refers to the shared HeroData.hero_money array, so a change through one hero shows in all.
	 */
	public int[] money = HeroData.hero_money;
	public abstract void init(int x);
	@Override
	public  void init(){
	}
}
