/*
 * Base class for foes: it sets a level, takes hits, runs poison ticks and pays out an experience
 * orb after death. The per-frame publicLogic drains vector_zhongDu through setHP. setHP queues
 * floating damage numbers in vector and, when HP reaches zero, records the killer's position and
 * WeiZhiID. initExQiu uses that record to spawn the orb, and exLogic then credits the matching
 * hero and reports when the orb is gone. publicPaint and exPaint draw the poison icon and the
 * orbs.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.SuperHero;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.SuperClass;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class SuperFoe implements SuperClass {

	//---------怪的状态-------------
	public short NO;//怪的类型
	public final static short status_MOVE=0;//跑动
	public final static short status_HIT=1;//攻击
	public final static short status_DIE=2;//死亡
	public final static short status_SKILL=3;//技能
	public final static short status_STOP=4;//停止,城外矿战
	public float move;//每个怪的移动速度
	public int select_main;//选择哪个主角攻击
	public int x,y;
	public short HitRate;//与技力攻速有关
	public int HP,MaxHP;//怪的血量
	public float hpTiaoBi;
	public int foe_shu;//此刻是第几个怪
	public int startX;//是由谁启动了怪的死亡
	public int startY;
	public int WeiZhiID;
	public int w, h;    //怪的宽度，长度
	public int fangYu,miss,block,money;
	public boolean bol_suoding=false;//锁定选中怪的边框
	public int suodint_cont=0;
	public int lv=0,lv_tt=0;
	public boolean bol_zhanli=false;//放特效
	public int zhanli_conta,zhanli_cont=0;
	public boolean bol_boss=false;
	private final int heroJiaEX=20;
	private int hpJianQiuCont=40;
	public int PiaoFuShu=0;
	public boolean bol_open_closs=true;//开启出口
	public short hit;//主角掉血血量
	public boolean bol_delete=false;//去吧怪物删掉，准备加入新的怪物
	public boolean bol_diaoxue;
	public int diaoxue;
	public boolean bol_ZhongDu=false;
	public UI_forms zhongDu;//中毒效果
	public Vector<zhongDu> vector_zhongDu;//中毒血的Vector;
	public boolean bol_BingDong=false;//判断是否冰冻
	public int color_z;
	public List <UI_forms>vector_ex_qiu;//经验球
	public Vector<diaoxue> vector;
	public SuperFoe(int lv,int lv_tt) {
		// A -1 in either argument means a normal spawn, so the level is taken from the current
		// stage. In ladder mode only lv_tt is set, otherwise only lv.
		if(lv==-1||lv_tt==-1){//没有出现特殊出现的机关怪
			if(GameData.bol_tianti){
				if(MyCanvas.select_scene==14){
					// For example, JingYing_GuanKa=2 gives 60 plus a random value from -5 to 10.
					this.lv_tt=GameData.JingYing_GuanKa*20+20+Util.getRandomNumber(-5, 10);
				}else{
					this.lv_tt=GameData.TianTi_GuanKa+Util.getRandomNumber(-2, 4);
				}
			}else{
				this.lv=Data.this_guanka-1+Util.getRandomNumber(-2, 4);
			}
			if(this.lv<=0){
				this.lv=0;
			}
			if(this.lv_tt<=0){
				this.lv_tt=0;
			}
		}else{//特殊怪物出现
			this.lv=lv+Util.getRandomNumber(-2, 4);
			this.lv_tt=lv_tt+Util.getRandomNumber(-2, 4);
			// Both levels are clamped at 0 so that random jitter near level 0 never goes negative.
			if(this.lv<=0){
				this.lv=0;
			}
			if(this.lv_tt<=0){
				this.lv_tt=0;
			}
		}
		zhongDu=new UI_forms();
		zhongDu.setAnchor(33);
		vector_zhongDu=new Vector<zhongDu>();
	}
	public void isAutoLv(){

	}
	/**
	 * Stores how long the pause lasts and restarts its counter from 0.
	 */
	public void set_Bol_zhanli(int conta){//放技能时停止移动
		zhanli_conta=conta;
		zhanli_cont=0;
		bol_zhanli=true;
	}

	public void setBol_suoding(boolean bol_suoding) {
		this.bol_suoding = bol_suoding;
	}
	public boolean isBol_suoding() {
		return bol_suoding;
	}
	/***
	 * 	
	 * 获得血量
	 * @return HP
	 */
	public int getHP() {
		return HP;
	}
	/***
	 * 设置毒药属性
	 * @param time 中毒持续时间
	 * @param zhongDuCD 中毒时的cd
	 * @param hit 中毒掉血数量
	 * @param startX 开始技能的主角X
	 * @param startY 开始技能的主角Y
	 * @param WeiZhiID 开始技能的ID
	 */
	public void setZhongDu(int time,int zhongDuCD,int hit,int startX,int startY,int WeiZhiID){
		// Poisons stack: each call adds an independent entry, and all of them tick in publicLogic
		// until they run out.
		bol_ZhongDu=true;
		vector_zhongDu.add(new zhongDu(time,zhongDuCD,hit,startX,startY,WeiZhiID));
	}


	/***
	 * 
	 * 逻辑
	 * 
	 */
	public void publicLogic() {
		if(zhongDu!=null){
			zhongDu.logic();
		}
		// The icon follows the foe; type 5 gets a 20-pixel x offset.
		if(bol_ZhongDu){
			zhongDu.setVisible(true);
			if(NO==5){
				zhongDu.setX(this.x+20);
			}else{
				zhongDu.setX(this.x);
			}
			zhongDu.setY(this.y+13);
			zhongDu.playImages(true, 2);
			if(vector_zhongDu.size()>=1){
				for (int i = 0; i < vector_zhongDu.size(); i++) {
					vector_zhongDu.get(i).logic();
					// Each due tick is applied as a green damage number credited to the caster,
					// and the flag is cleared so it fires once per cooldown.
					if(vector_zhongDu.get(i).bol_SetHp){//已经到达扣血时间
						setHP((short)vector_zhongDu.get(i).hit, 0xFF00, vector_zhongDu.get(i).startX, vector_zhongDu.get(i).startY, vector_zhongDu.get(i).WeiZhiID);//中毒扣掉为绿色
						vector_zhongDu.get(i).bol_SetHp=false;
					}
					if(vector_zhongDu.get(i).bol_die){//中毒结束
						vector_zhongDu.remove(i);
					}
				}
			}else{
				// The flag drops only once the list is empty, and the next frame then hides the
				// icon.
				bol_ZhongDu=false;
			}
		}else{
			zhongDu.setVisible(false);
			zhongDu.playImages(false, 2);
		}
	}
	/***
	 * 
	 * 绘制
	 * @param g
	 * 
	 */
	public void publicPaint(LGraphics g){
		if(zhongDu!=null){
			zhongDu.paint(g);
		}

	}

	public void initExQiu(){
		// The null check means only one orb is ever created per foe, whatever the number of calls.
		if(vector_ex_qiu==null){
			vector_ex_qiu=new ArrayList<UI_forms>();
			UI_forms uf=null;
			int xTemp=this.x+Util.getRandomNumber(-10, 10);
			int yTemp=this.y+Util.getRandomNumber(-15, 15);
			// An orb is created only when setHP has recorded a killer position with both
			// coordinates non-zero. Otherwise the list stays empty, and exLogic returns true at
			// once.
			if(this.startX!=0&&this.startY!=0){
				uf=new UI_forms(xTemp, yTemp,LImage.createImage("/assets/gameing/ex_qiu.png"));
				if(GameData.bol_TeXiao){
					// With effects on, the orb follows a spiral path from near the foe toward the
					// killer's position, starting at a random angle from 0 to 360.
					uf.setTrackArithmetic(xTemp,yTemp, this.startX, this.startY, Util.getRandomNumber(0, 360));//开启螺旋轨迹
					uf.openBol_TuoWei(10,1);
				}
				// X2 carries MaxHP as the experience value shown to the hero.
				uf.setX2(MaxHP);
				vector_ex_qiu.add(uf);//单个经验球死亡
				if(MediaManager.getInstance().isBlnOpenEffectSound()){
					MediaManager.getInstance().playSound(10, 0);
				}
			}
		}
	}
	/**
	 * Returns false while the list is null, meaning initExQiu has not run, and true once every orb
	 * has been removed.
	 */
	public boolean exLogic(){
		boolean bol=false;
		if(vector_ex_qiu!=null){
			if(vector_ex_qiu.size()>=1){
				for (int i = 0; i < vector_ex_qiu.size(); i++) {
					if(GameData.bol_TeXiao){
						(vector_ex_qiu.get(i)).logic();
						if((vector_ex_qiu.get(i)).getTrackArithmetic().isBol_over()){
							(vector_ex_qiu.get(i)).stopBol_StopTuoWei();
							// With effects on, the orb is credited only after its path has ended
							// and its trail has shrunk to one segment, so the visual catches up
							// before the text appears.
							if((vector_ex_qiu.get(i)).getVectorTuoWei()==null||(vector_ex_qiu.get(i)).getVectorTuoWei().size()<=1){
								// The hero whose WeiZhiID matches the recorded killer shows the
								// experience text near its position; if none matches, the orb is
								// still removed.
								if(HeroData.MT.WeiZhiID==WeiZhiID){
									HeroData.MT.addExFont((HeroData.MT.x+Util.getRandomNumber(0, 10)), HeroData.MT.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}else if(HeroData.SM.WeiZhiID==WeiZhiID){
									HeroData.SM.addExFont((HeroData.SM.x+Util.getRandomNumber(0, 10)), HeroData.SM.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}else if(HeroData.DZ.WeiZhiID==WeiZhiID){
									HeroData.DZ.addExFont((HeroData.DZ.x+Util.getRandomNumber(0, 10)), HeroData.DZ.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}else if(HeroData.LR.WeiZhiID==WeiZhiID){
									HeroData.LR.addExFont((HeroData.LR.x+Util.getRandomNumber(0, 10)), HeroData.LR.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}else if(HeroData.FS.WeiZhiID==WeiZhiID){
									HeroData.FS.addExFont((HeroData.FS.x+Util.getRandomNumber(0, 10)), HeroData.FS.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}else if(HeroData.XD.WeiZhiID==WeiZhiID){
									HeroData.XD.addExFont((HeroData.XD.x+Util.getRandomNumber(0, 10)), HeroData.XD.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
								}
								vector_ex_qiu.remove(i);
							}
						}
					}else{
						// With effects off, the orb is credited and removed on the first pass.
						if(HeroData.MT.WeiZhiID==WeiZhiID){
							HeroData.MT.addExFont((HeroData.MT.x+Util.getRandomNumber(0, 10)), HeroData.MT.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}else if(HeroData.SM.WeiZhiID==WeiZhiID){
							HeroData.SM.addExFont((HeroData.SM.x+Util.getRandomNumber(0, 10)), HeroData.SM.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}else if(HeroData.DZ.WeiZhiID==WeiZhiID){
							HeroData.DZ.addExFont((HeroData.DZ.x+Util.getRandomNumber(0, 10)), HeroData.DZ.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}else if(HeroData.LR.WeiZhiID==WeiZhiID){
							HeroData.LR.addExFont((HeroData.LR.x+Util.getRandomNumber(0, 10)), HeroData.LR.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}else if(HeroData.FS.WeiZhiID==WeiZhiID){
							HeroData.FS.addExFont((HeroData.FS.x+Util.getRandomNumber(0, 10)), HeroData.FS.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}else if(HeroData.XD.WeiZhiID==WeiZhiID){
							HeroData.XD.addExFont((HeroData.XD.x+Util.getRandomNumber(0, 10)), HeroData.XD.y+Util.getRandomNumber(0, 20), (vector_ex_qiu.get(i)).getX2(), 0xff00);
						}
						vector_ex_qiu.remove(i);
					}
				}
			}
			if(vector_ex_qiu.size()==0){
				bol=true;
			}
		}
		return bol;
	}
	public void exPaint(LGraphics g){
		if(vector_ex_qiu!=null){
			if(vector_ex_qiu.size()>=1){
				for (UI_forms uf : vector_ex_qiu) {
					uf.paint(g);
				}
			}
		}
	}
	/***
	 * 	
	 * @param hP 失血
	 * @param color_z 失血颜色
	 * @param startX 开始技能的主角X
	 * @param startY 开始技能的主角Y
	 * @param WeiZhiID 开始技能的ID
	 */
	public void setHP(short hP,int color_z,int startX,int startY,int WeiZhiID) {
		// Nothing happens to a foe whose HP is already negative.
		if(HP>=0){
			// The field keeps the caller's colour; only the local value is overridden for heavy
			// hits.
			this.color_z=color_z;
			this.diaoxue=hP;
			if(hP>=150){//伤害大于等于150为红色
				color_z=0xFF0000;
			}
			// Armour is subtracted after the colour check, and the result is floored at 1. For
			// example, 200 with fangYu 30 gives 170 in red, while 10 with fangYu 30 gives 1.
			hP-=fangYu;
			if(hP<=1){
				hP=1;
			}
			bol_diaoxue=true;
			int odds=Util.getRandomNumber(0, 1000);
			int odds2=Util.getRandomNumber(0, 1000);
			// miss and block are compared against rolls from 0 to 1000, so miss=50 dodges when the
			// roll is 50 or less. HP is lowered only in the final branch; a block shows half the
			// damage.
			if(odds<=this.miss){//丢失
				diaoxue d=new diaoxue(x, y, HP, hP, money,-1,23);
					d.bol_miss=true;
					vector.addElement(d);
			}else if(odds2<=this.block){//格挡
				diaoxue d=new diaoxue(x, y, HP, hP>>1, money,-1,23);
				d.bol_block=true;
				vector.addElement(d);
			}else{
				// The number grows with remaining HP: with HP 5000, the font size is 20 plus a
				// random value from 0 to 7.
				vector.addElement(new diaoxue(x, y, HP, hP, money,color_z,Util.getRandomNumber(0, HP/1000+2)+20));
				HP-=hP;
			}
			// On death the reward is added through the MyEncryption round trip, and the killer's
			// position and ID are stored for initExQiu and exLogic.
			if(HP<=0){
				GameData.money=MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money)+money);
				this.startX=startX;
				this.startY=startY;
				this.WeiZhiID=WeiZhiID;
			}
		}
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}


	public int getSelect_main() {
		return select_main;
	}
	public void setSelect_main(int select_main) {
		this.select_main = select_main;
	}

	public short getNO() {
		return NO;
	}

	public int getFoe_shu() {
		return foe_shu;
	}
	public void setFoe_shu(int foe_shu) {
		this.foe_shu = foe_shu;
	}

	/***
	 * 掉血
	 */
	class diaoxue {

		/**
		 * HP is the foe's HP before this hit, so a value of 0 or less at paint time marks the
		 * killing blow.
		 */
		private int HP,x,y; 
		private int diaoxue_cont,diaoxue,size=20,money,color_z; 
		public boolean bol_miss =false,bol_block=false;
		private boolean bol_diaoxue;


		public diaoxue(int x, int y, int hP,int diaoxue,int money, int color_z) {
			this.HP=hP;
			this.x=x;
			this.y=y-10;
			this.diaoxue=diaoxue;
			this.money=money;
			this.color_z=color_z;
			bol_diaoxue=true;
		}
		public diaoxue(int x, int y, int hP,int diaoxue,int money, int color_z,int size) {
			this.HP=hP;
			this.x=x;
			this.y=y-10;
			this.diaoxue=diaoxue;
			this.money=money;
			this.color_z=color_z;
			bol_diaoxue=true;
			this.size=size;
		}
		/**
		 * Each paint raises the text one pixel. After diaoxue_cont passes 30, so after 31 frames,
		 * the entry stops drawing. A negative amount is shown as a "+" heal.
		 */
		public void paint(LGraphics g) {
			if(bol_diaoxue){
				g.setColor(color_z);
				g.setFont(size);
				if(bol_miss){
					Util.drawBeautiString(g, "丢失", this.x, this.y-diaoxue_cont, size, 0, color_z, 0xff, 3);
				}else if(bol_block){
					Util.drawBeautiString(g, "格挡 -"+diaoxue, this.x, this.y-diaoxue_cont, size, 0, color_z, 0xff, 3);
				}else{
					if(diaoxue>=0){
						g.drawString("-"+diaoxue, this.x, this.y-diaoxue_cont, 3);
					}else{
						g.drawString("+"+(-diaoxue), this.x, this.y-diaoxue_cont, 3);
					}
				}
				if(HP<=0){
					g.setColor(0xffff00);
					// On the killing blow, the coin amount is drawn 10 pixels above the damage
					// number.
					g.drawString("$"+money, this.x, this.y-10-diaoxue_cont, 3);//出现金币
				}
				diaoxue_cont++;
				if(diaoxue_cont>30){
					diaoxue_cont=0;
					bol_diaoxue=false;
				}
			}
		}
	}
}
