/*
 * A hero that picks one foe from the current foe pool, fires tracking bullets at it on a cooldown,
 * and offers a skill bullet the player fires by tapping the hero once a charge counter fills.
 * GameData.bol_tianti selects the foe pool: GameTianTi.game when set, Game.game otherwise. init
 * must run before the other methods, since it sets the position, images, bullet vector and level
 * tables. logic then advances the charge counters, the targeting, the bullets and the select_main
 * animation state, and paint reads those counters to choose frames and the charge arc. The lock is
 * shared through foe_shu, bol_SuoDing and the foe's own suoding flag.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoDZ;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoDZJN;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class HeroDaiZ  extends SuperHero{

	/**
	 * STOP and HIT are the values select_main takes: idle animation and attack animation.
	 */
	private final static int STOP=0,HIT=1,SKILL=2;
	private int select_main=0;
	private LImage[] image_hero;
	private LImage image_JNhit;// 技能子弹的图片
	private LImage image_mthit;// 普通子弹的图片
	private LImage[] image_mthitover;
	// 存储普通子弹的容器
	private Vector<GenZongDanDaoDZ> bullets;
	private GenZongDanDaoDZJN skillBullet;


	private int width;
	private int height;

	private int foe_shu;

	private boolean bol_foe_die;
	private boolean bol_SuoDing=false;
	private boolean bol_juli=false;
	private boolean bol_show=false;

	public HeroDaiZ() {
		// Per-level tables indexed by lv-1; a time entry of 20 gives a shot every 20*3 = 60 logic
		// calls.
		JN_hit=new int[]{10,20,30,40,50};
		hit=new int[]{22,44,66,88,110};
		time=new int[]{20,20,20,20,20};
		money=HeroData.hero_money;
	}

	@Override
	public void init(int id) {
		this.NOID=2;
		name=Util.getStrings(R.string.hero_name_duRen);
		this.WeiZhiID=id;
		HeroDaiZres.load();
		// Only slots 0..3 of GameData.p are read; any other value leaves x and y unset and prints
		// a message.
		if(GameData.WeiZhi<=3){
			x=GameData.p[GameData.WeiZhi].x;
			y=GameData.p[GameData.WeiZhi].y;
		}else{
			Util.println("HeroMT class error");
		}
		image_hero=HeroData.getImage(2);
		bullets=new Vector<GenZongDanDaoDZ>();
		image_JNhit=HeroDaiZres.image_JNhit;
		image_mthit=HeroDaiZres.image_mthit;
		image_mthitover=HeroDaiZres.image_mthitover;
		this.bol_show = true;
		// Frame size of the first hero image, used for the bullet spawn centre and the enlarged
		// tap box.
		this.width=image_hero[0].getWidth();
		this.height=image_hero[0].getHeight();

		// Bonuses are added into the arrays in place, so each call to init raises them again; e.g.
		// hit[0]=22, heroHit=5, GameData.HIT[2]=30 gives 22+5+30/15 = 29.
		for (int i = 0; i < hit.length; i++) {
			hit[i] = hit[i] + HeroData.DZ.heroHit;
		}

		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] = JN_hit[i] + HeroData.DZ.heroSkillHit;
		}

		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] = JN_hit[i] + GameData.JN_HIT[2]/15;
		}

		for (int i = 0; i < hit.length; i++) {
			hit[i] = hit[i] + GameData.HIT[2]/15;
		}
		initExQiu();
	}

	/**
	 * cont drives the idle and attack animations; zdCD_cont counts logic calls toward the next
	 * normal shot.
	 */
	private int cont=0;
	private int zdCD_cont=0;
	@Override
	public void logic() {
		if(this.bol_show){
			hpQiuLogic();
			// While the skill is ready, jineng_cont cycles 0..5, and paint halves it to pick glow
			// frames 0..2.
			if(bol_jineng){
				jineng_cont++;
				if(jineng_cont>=6){
					jineng_cont=0;
				}
			}else{
				jineng_cont1++;
				// After 180 charging calls the skill becomes ready, but only if the skill level
				// GameData.JiNeng[2] is nonzero; otherwise charging restarts.
				if(jineng_cont1>720/4){
					if(GameData.JiNeng[2]!=0){
						bol_jineng=true;
					}
					jineng_cont=0;
					jineng_cont1=0;
				}
			}
			if(bol_jineng1){
				if(skillBullet!=null){
					skillBullet.logic();
				}
			}
			if(GameData.bol_tianti){
				if(GameTianTi.game.getFoe_pond().size()>=1){
					// Locked: find the target by number; a foe whose select_main is 2 is treated
					// as dead. If the number is no longer in the pool, bol_foe_die and bol_juli
					// keep their earlier values.
					if(bol_SuoDing){
						for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++){
							if(this.foe_shu==GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()){
								if(GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main()!=2){
									bol_foe_die=false;
								}else{
									bol_foe_die=true;
								}
								if(GameTianTi.game.getFoe_pond().elementAt(i).x<700){
									bol_juli=true;
								}else{
									bol_juli=false;
								}
								break;
							}
						}
						// The cooldown keeps counting while the target is out of range, so the
						// first shot after it moves under x 700 can be immediate.
						zdCD_cont++;
						// The cooldown index is capped at 4, while hit is read at lv-1 without a
						// cap.
						int l=lv-1;
								if(lv-1>4){
									l=4;
								}
						if(!bol_foe_die){
						if(bol_juli){
						if(zdCD_cont>=time[l]*3){
							zdCD_cont=0;
							bullets.addElement(new GenZongDanDaoDZ(image_mthit, image_mthitover, this.x+(this.width>>1), y+(this.height>>1), foe_shu, hit[lv-1],WeiZhiID));
							// If an attack animation is already running, the new bullet is
							// released at once; otherwise the HIT branch below releases it when
							// the animation ends.
							if(select_main==1){
								bullets.elementAt(bullets.size()-1).setlive(true);
							}
							select_main=1;
							cont=0;
						}
						}
						}else{
							// Dead target: drop the lock so the next call picks a new foe.
							bol_SuoDing=false;
						}
					}else{
						// First pass: the leftmost live foe (x under 1000) that no one has locked
						// yet. It is marked locked. Second pass, used only when none was found:
						// the leftmost live foe, even one already locked, left unmarked. The value
						// 1000000 means nothing was chosen.
						boolean bol_suoDingTemp = false;
						int suoDingX=1000;
						int suoDingIndexI=0;
						int temp = 1000000;
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
								if (!GameTianTi.game.getFoe_pond().elementAt(i).isBol_suoding()) {
									if(suoDingX>GameTianTi.game.getFoe_pond().elementAt(i).getX()){
										suoDingX=GameTianTi.game.getFoe_pond().elementAt(i).getX();
										suoDingIndexI=i;
										bol_suoDingTemp=true;
									}
								}
							}
						}
						if(bol_suoDingTemp){
							if (temp > GameTianTi.game.getFoe_pond().elementAt(suoDingIndexI).getFoe_shu()) {
								temp = GameTianTi.game.getFoe_pond().elementAt(suoDingIndexI).getFoe_shu();
								GameTianTi.game.getFoe_pond().elementAt(suoDingIndexI).setBol_suoding(true);
							}
						}
						suoDingX=1000;
						if (temp == 1000000) {
							for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
								if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
									if(suoDingX>GameTianTi.game.getFoe_pond().elementAt(i).getX()){
										suoDingX=GameTianTi.game.getFoe_pond().elementAt(i).getX();
										temp=GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu();
									}
								}
							}
						}
						// If no live foe qualifies at all, foe_shu stays 1000000 and nothing is
						// locked, so the next frame searches again.
						foe_shu=temp;
						bol_SuoDing=temp!=1000000;
					}
				}
			}else{
				// Same targeting and firing as the branch above, using the normal game's foe pool.
				if(Game.game.getFoe_pond().size()>=1){
					if(bol_SuoDing){
						for(int i=0;i<Game.game.getFoe_pond().size();i++){
							if(this.foe_shu==Game.game.getFoe_pond().elementAt(i).getFoe_shu()){
								if(Game.game.getFoe_pond().elementAt(i).getSelect_main()!=2){
									bol_foe_die=false;
								}else{
									bol_foe_die=true;
								}
								if(Game.game.getFoe_pond().elementAt(i).x<700){
									bol_juli=true;
								}else{
									bol_juli=false;
								}
								break;
							}
						}
						zdCD_cont++;
						int l=lv-1;
						if(lv-1>4){
							l=4;
						}
						if(!bol_foe_die){
							if(bol_juli){
								if(zdCD_cont>=time[l]*3){
									zdCD_cont=0;
									bullets.addElement(new GenZongDanDaoDZ(image_mthit, image_mthitover, this.x+(this.width>>1), y+(this.height>>1), foe_shu, hit[lv-1],WeiZhiID));
									if(select_main==1){
										bullets.elementAt(bullets.size()-1).setlive(true);
									}
									select_main=1;
									cont=0;
								}
							}
						}else{
							bol_SuoDing=false;
						}
					}else{
						boolean bol_suoDingTemp = false;
						int suoDingX=1000;
						int suoDingIndexI=0;
						int temp = 1000000;
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (Game.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
								if (!Game.game.getFoe_pond().elementAt(i).isBol_suoding()) {
									if(suoDingX>Game.game.getFoe_pond().elementAt(i).getX()){
										suoDingX=Game.game.getFoe_pond().elementAt(i).getX();
										suoDingIndexI=i;
										bol_suoDingTemp=true;
									}
								}
							}
						}
						if(bol_suoDingTemp){
							if (temp > Game.game.getFoe_pond().elementAt(suoDingIndexI).getFoe_shu()) {
								temp = Game.game.getFoe_pond().elementAt(suoDingIndexI).getFoe_shu();
								Game.game.getFoe_pond().elementAt(suoDingIndexI).setBol_suoding(true);
							}
						}
						suoDingX=1000;
						if (temp == 1000000) {
							for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (Game.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
									if(suoDingX>Game.game.getFoe_pond().elementAt(i).getX()){
										suoDingX=Game.game.getFoe_pond().elementAt(i).getX();
										temp=Game.game.getFoe_pond().elementAt(i).getFoe_shu();
									}
								}
							}
						}
						foe_shu=temp;
						bol_SuoDing=temp!=1000000;
					}
				}
			}
			// Each bullet advances one step, and the vector drops any bullet whose getLD() returns
			// true.
			if(bullets.size()>=1){
				for(int i=0;i<bullets.size();i++){
					bullets.elementAt(i).logic();
					if(bullets.elementAt(i).getLD()){
						bullets.removeElementAt(i);
					}
				}
			}
			// STOP wraps cont past 30 for the idle blink; HIT returns to STOP after 13 calls and
			// releases the newest bullet.
			switch(select_main){				
				case STOP:
					cont++;
					if(cont>30){
						cont=0;		
						
					}
					break;
				case HIT:
					cont++;
					if(cont>12){
						cont=0;
						select_main=STOP;
						bullets.elementAt(bullets.size()-1).setlive(true);
					}
					break;
			}
		}
	}

	
	@Override
	public void paint(LGraphics g) {
		if(this.bol_show){
		if(bol_jineng){
			g.drawImage(image_fennu[jineng_cont>>1], x-8, y-10, 20);
		}
		switch(select_main){
			case STOP:
				// Idle: for cont up to 15, frames 0 and 1 alternate every 5 ticks (cont 7 gives
				// 7/5%2 = 1); after that, frame 0 only.
				if(cont>15){
					g.drawImage(image_hero[0],x,y,20);
				}else{
					g.drawImage(image_hero[cont/5%2],x,y,20);
				}
				break;
			case HIT:
				// Attack uses frames 2..4, changing every 4 ticks; cont 9 gives 9/4%3+2 = 4.
				g.drawImage(image_hero[cont/4%3+2],x,y,20);
				break;
			
		}
		if(bol_jineng1){
			if(skillBullet!=null){
				skillBullet.paint(g);
			}
		}
		if(bullets.size()>=1){
			for(int i=0;i<bullets.size();i++){
				bullets.elementAt(i).paint(g);
			}			
		}

		// Charge indicator: two concentric arcs sweep from the top, 2 degrees per call, so 180
		// calls close the full 360-degree circle.
		if(GameData.bol_TeXiao){
			if(!(jineng_cont1==0)){
				if(!(GameData.JiNeng[2]==0)){
					g.setColor(0xffffffff);
					g.drawArc(x-2, y-2, 24, 24, 90, -jineng_cont1*2);
					g.setColor(0xecef11);
					g.drawArc(x, y, 20, 20, 90, -jineng_cont1*2);
				}
			}
		}
		hpQiuPaint(g);}
	}

	
	@Override
	public void gc() {
		
	}


	@Override
	public void pointerMove(int x, int y) {
		
	}


	@Override
	public void pointerPressed(int x, int y) {
		if(this.bol_show){
		if(bol_jineng){
			// The tap box extends 10 px beyond the hero on every side; a hit fires the skill and
			// restarts charging.
			if(ALUtil.hitPoint(x, y, this.x-10, this.y-10, width+20, height+20)){
				if(MediaManager.getInstance().isBlnOpenEffectSound()){
				MediaManager.getInstance().playSound(16, 0); 
				}
				bol_jineng=false;
				bol_jineng1=true;
				jineng_cont=0;
				jineng_cont1=0;	
				
				int hh = 0;
				if(GameData.bol_tianti){
					for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++){
						if(foe_shu==GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()){
							break;
						}
					}
				}else{
					for(int i=0;i<Game.game.getFoe_pond().size();i++){
						if(foe_shu==Game.game.getFoe_pond().elementAt(i).getFoe_shu()){
							break;
						}
					}
				}
				
				// Skill damage uses the lower of hero level and skill level; e.g. lv 4 with
				// JiNeng[2]=2 uses JN_hit[1] and passes minLv 1.
				int hit_temp=JN_hit[lv-1];
				
				int minLv=GameData.JiNeng[2]-1;
				if(GameData.JiNeng[2]<lv){
					hit_temp=JN_hit[minLv];
				}else{
					minLv=lv-1;
				}
				
				skillBullet=new GenZongDanDaoDZJN(image_JNhit, image_mthitover, this.x+(this.width>>1), this.y+(this.height>>1), foe_shu, hit_temp,WeiZhiID,minLv);
				skillBullet.setlive(true);
			}
		}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		
	}

}
