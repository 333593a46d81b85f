/*
 * A hero that locks onto one foe at a time and fires homing GenZongDanDaoSM bullets at it on a
 * cooldown, but only while that foe is alive and left of x 700. When its skill is charged, a tap
 * on the hero fires a volley of weaker homing bullets at several foes. init must run first: it
 * loads the shared images through HeroShaMres, places the hero and adds stat bonuses to hit and
 * JN_hit. Each logic tick updates the skill timer, the lock, the bullet list and the animation
 * state, which paint then draws. The foe list comes from GameTianTi.game when GameData.bol_tianti
 * is set and from Game.game otherwise.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoSM;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/*
 * 雷人人英雄：锁定敌人并发射追踪子弹
 */
public class HeroShaM extends SuperHero{
	/* 动画状态 */
	private static final int HIT = 1;
	private static final int SKILL = 2;
	private static final int STOP = 0;
	private boolean bol_foe_die;
	private int foe_shu;
	private int height,width;
	private Vector<GenZongDanDaoSM> bullets;
	/* 子弹图片 */
	private LImage image_mthit;
	private LImage[] image_mthitover;
	private LImage[] image_hero;// 英雄图片
	private int cont = 0;
	private int zdCD_cont = 0;
	/**
	 * Falloff multipliers for the skill volley: the n-th bullet fired in pointerPressed deals
	 * JN_hit times JNhit[n], so this array holds at most ten bullets per volley.
	 */
	private double[] JNhit = { 1, 0.9, 0.8, 0.7, 0.6, 0.5, 0.4, 0.3, 0.2, 0.1 };
	/**
	 * bol_SuoDing says foe_shu names a held target; bol_juli records whether that target was last
	 * seen with x below 700.
	 */
	private boolean bol_SuoDing = false;
	private boolean bol_juli = false;
	private boolean bol_show = false;
	private LImage[] image_dashandian;
	public HeroShaM() {
		// 普通攻击子弹伤害
		hit = new int[] { 10, 20, 30, 40, 50 };
		// 普通攻击子弹CD时间
		time = new int[] { 9, 9, 9, 9, 9 };
		// 雷人人技能伤害
		JN_hit = new int[] { 10, 20, 30, 40, 50 };
		// 英雄的money
		money = HeroData.hero_money;
	}

	/* 哪个英雄 */
	@Override
	public void init(int id) {
		NOID = 1;
		name=Util.getStrings(R.string.hero_name_leiRen);
		WeiZhiID = id;//英雄位置id
		HeroShaMres.load();
		// Only positions 0 to 3 of GameData.p are used; a larger WeiZhi leaves x and y unchanged
		// and only logs.
		if (GameData.WeiZhi <= 3 ) {
			x = GameData.p[GameData.WeiZhi].x;
			y = GameData.p[GameData.WeiZhi].y;
		} else {
			Util.println("HeroMT class error");
		}
		image_hero=HeroData.getImage(NOID);
		bullets = new Vector<GenZongDanDaoSM>();
		image_mthit = HeroShaMres.image_mthit;
		image_mthitover = HeroShaMres.image_mthitover;
		image_dashandian = HeroShaMres.image_dashandian;
		bol_show = true;
		width = image_hero[0].getWidth();
		height = image_hero[0].getHeight();
		// The bonuses are added to the arrays in place, so each call of init on the same instance
		// adds them again.
		for (int i = 0; i < hit.length; i++) {
			hit[i] += HeroData.SM.heroHit;
		}
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += HeroData.SM.heroSkillHit;
		}
		
		// The global bonus is integer-divided by 15, so a GameData.JN_HIT[1] of 40 adds 2 to every
		// skill damage entry.
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += GameData.JN_HIT[1]/15;
		}
		
		for (int i = 0; i < hit.length; i++) {
			hit[i] += GameData.HIT[1]/15;
		}
		initExQiu();
	}

	/**
	 * 0 (STOP) idles and 1 (HIT) plays the firing animation; each shot sets 1, and the HIT case
	 * returns to 0 after 12 ticks.
	 */
	private int select_main = 0;// 动画状态

	@Override
	public void logic() {
		if (bol_show) {
			hpQiuLogic();
			/*
			 * 技能
			 */
			if (bol_jineng) {
				jineng_cont++;
				if (jineng_cont >= 6) {
					jineng_cont = 0;
				}
			} else {
				jineng_cont1++;
				if (jineng_cont1 > 180) {
					if (GameData.JiNeng[1] != 0)
						bol_jineng = true;
					jineng_cont = 0;
					jineng_cont1 = 0;
				}
			}
			/* 如果还有敌人就执行下面的动作 */
			if(GameData.bol_tianti){
				if (GameTianTi.game.getFoe_pond().size() >= 1) {
					/* 锁定了要求锁定的敌人 */
					if (bol_SuoDing) {
						/* 查找锁定的敌人状态 */
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (foe_shu == GameTianTi.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2)
									bol_foe_die = false;// 没死锁定成功
								else
									bol_foe_die = true;// 以销毁
								if (GameTianTi.game.getFoe_pond().elementAt(i).x < 700)
									bol_juli = true;
								else
									bol_juli = false;
								break;
							}
						}
						// The cooldown only advances while a lock is held; l clamps the level to
						// the last time entry, and since every entry is 9, a shot fires at most
						// every 27 ticks.
						zdCD_cont++;
						int l = lv - 1;
						if (lv - 1 > 4)
							l = 4;
						/* 没有死就攻击 */
						if (!bol_foe_die) {
							if (bol_juli) {// 攻击距离
								if (zdCD_cont >= time[l] * 3) {
									zdCD_cont = 0;
									//射击
									bullets
											.addElement(new GenZongDanDaoSM(
													image_mthit, image_mthitover,
													x
															+ (width  >> 1),
													y
															+ (height >> 1),
													foe_shu, hit[lv - 1], false,WeiZhiID));
									// If the previous shot's animation is still running, the new
									// bullet is set live at once; otherwise the HIT case below
									// sets the newest bullet live when its animation ends.
									if (select_main == 1 && bullets.size() >= 1)
										bullets.elementAt(bullets.size()-1).setlive(true);// 弹夹未空继续射击
									select_main = 1;
									cont = 0;
								}
							}
						} else {

							// A dead target drops the lock, so the next tick picks a new one.
							bol_SuoDing = false;
						}
					} else {
						// Picks the leftmost living foe with x below 1000 that is not yet marked
						// by isBol_suoding, and marks it; for example, with foes at x 300 (marked)
						// and 500 (unmarked), the foe at 500 is chosen.
						boolean bol_suoDingTemp = false;
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2
									&& GameTianTi.game.getFoe_pond().elementAt(i).isBol_suoding() == false) {
								if (suoDingX > GameTianTi.game.getFoe_pond()
										.elementAt(i).getX()) {
									suoDingX = GameTianTi.game.getFoe_pond()
											.elementAt(i).getX();
									suoDingIndexI = i;
									bol_suoDingTemp = true;
								}
							}
						}
						// 有存在没有被锁定的敌人了
						if (bol_suoDingTemp) {
							if (temp > GameTianTi.game.getFoe_pond().elementAt(
									suoDingIndexI).getFoe_shu()) {
								temp = GameTianTi.game.getFoe_pond().elementAt(
										suoDingIndexI).getFoe_shu();
								GameTianTi.game.getFoe_pond().elementAt(
										suoDingIndexI).setBol_suoding(true);
							}
						}
						suoDingX = 1000;
						// If every living foe is already marked, this falls back to the leftmost
						// living foe and shares it without marking it.
						if (temp == 1000000) {
							for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
								if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
									if (suoDingX > GameTianTi.game
											.getFoe_pond().elementAt(i).getX()) {
										suoDingX = GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getX();
										temp = GameTianTi.game.getFoe_pond()
												.elementAt(i).getFoe_shu();
									}
								}
							}
						}
						// If no living foe exists, foe_shu becomes 1000000, which matches no foe;
						// nothing is locked, so the next tick searches again.
						foe_shu = temp;

						bol_SuoDing = temp != 1000000;
					}
				}
			}else{
				if (Game.game.getFoe_pond().size() >= 1) {
					/* 锁定了要求锁定的敌人 */
					if (bol_SuoDing) {
						/* 查找锁定的敌人状态 */
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (foe_shu == Game.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (Game.game.getFoe_pond().elementAt(i).getSelect_main() != 2)
									bol_foe_die = false;// 没死锁定成功
								else
									bol_foe_die = true;// 以销毁
								if (Game.game.getFoe_pond().elementAt(i).x < 700)
									bol_juli = true;
								else
									bol_juli = false;
								break;
							}
						}
						zdCD_cont++;
						int l = lv - 1;
						if (lv - 1 > 4)
							l = 4;
						/* 没有死就攻击 */
						if (!bol_foe_die) {
							if (bol_juli) {// 攻击距离
								if (zdCD_cont >= time[l] * 3) {
									zdCD_cont = 0;
									//射击
									bullets
											.addElement(new GenZongDanDaoSM(
													image_mthit, image_mthitover,
													x
															+ (width  >> 1),
													y
															+ (height >> 1),
													foe_shu, hit[lv - 1], false,WeiZhiID));
									if (select_main == 1 && bullets.size() >= 1)
										bullets.elementAt(bullets.size()-1).setlive(true);// 弹夹未空继续射击
									select_main = 1;
									cont = 0;
								}
							}
						} else {

							bol_SuoDing = false;
						}
					} else {
						boolean bol_suoDingTemp = false;
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (Game.game.getFoe_pond().elementAt(i).getSelect_main() != 2
									&& Game.game.getFoe_pond().elementAt(i).isBol_suoding() == false) {
								if (suoDingX > Game.game.getFoe_pond()
										.elementAt(i).getX()) {
									suoDingX = Game.game.getFoe_pond()
											.elementAt(i).getX();
									suoDingIndexI = i;
									bol_suoDingTemp = true;
								}
							}
						}
						// 有存在没有被锁定的敌人了
						if (bol_suoDingTemp) {
							if (temp > Game.game.getFoe_pond().elementAt(
									suoDingIndexI).getFoe_shu()) {
								temp = Game.game.getFoe_pond().elementAt(
										suoDingIndexI).getFoe_shu();
								Game.game.getFoe_pond().elementAt(
										suoDingIndexI).setBol_suoding(true);
							}
						}
						suoDingX = 1000;
						if (temp == 1000000) {
							for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (Game.game.getFoe_pond().elementAt(i).getSelect_main() != 2) {
									if (suoDingX > Game
											.game.getFoe_pond().elementAt(i).getX()) {
										suoDingX = Game
												.game.getFoe_pond().elementAt(i)
												.getX();
										temp = Game.game.getFoe_pond()
												.elementAt(i).getFoe_shu();
									}
								}
							}
						}
						foe_shu = temp;

						bol_SuoDing = temp != 1000000;
					}
				}
			}
			// Each bullet advances one step, and any whose getLD returns true is removed from the
			// list.
			if (bullets.size() >= 1) {
				for (int i = 0; i < bullets.size(); i++) {
					bullets.elementAt(i)
							.logic();
					if (bullets.elementAt(i)
							.getLD())
						bullets.removeElementAt(i);
				}
			}
			/* 英雄switch动画 */
			switch (select_main) {
			case STOP:
				cont++;
				if (cont > 30) {
					cont = 0;
				}
				break;
			case HIT:
				cont++;
				/* 动画中循环判定发子弹 */
				if (cont > 12) {
					cont = 0;
					select_main = 0;
					if (bullets.size() >= 1)
						bullets.elementAt(bullets.size()-1).setlive(true);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		if (bol_show) {
			/*
			 * 画出英雄
			 */
			if (bol_jineng) {
				// jineng_cont >> 1 maps the 0 to 5 counter onto frames 0 to 2 of image_fennu.
				g.drawImage(image_fennu[jineng_cont >> 1], x - 8, y - 10, 20);
			}
			switch (select_main) {
			case STOP:
				// In STOP, frames 0 and 1 alternate every 5 ticks while cont is 0 to 15, then
				// frame 0 holds until cont wraps after 30.
				if (cont > 15) {
					g.drawImage(image_hero[0], x, y, 20);
				} else {
					g.drawImage(image_hero[(cont / 5) % 2], x, y, 20);
				}
				break;
			case HIT:
				// HIT uses frames 2 to 4, advancing every 4 ticks: cont 0 to 3 gives frame 2, 4 to
				// 7 gives 3, 8 to 11 gives 4, and 12 wraps back to 2.
				g.drawImage(image_hero[(cont / 4) % 3 + 2], x, y, 20);
				break;
			default:
				break;
			}
			/*
			 * 画出子弹
			 */
			if (bullets.size() >= 1) {
				for (int i = 0; i < bullets.size(); i++) {
					bullets.elementAt(i).paint(g);
				}
			}
			// The charge ring sweeps clockwise from the top by 2 degrees per tick and reaches a
			// full circle at jineng_cont1 180, just before the skill charges.
			if(GameData.bol_TeXiao&&jineng_cont1 != 0&&GameData.JiNeng[1]!=0){
				g.setColor(0xffffffff);
				g.drawArc(x-2, y-2, 24, 24, 90, -jineng_cont1*2);
				g.setColor(0xECEF11);
				g.drawArc(x, y, 20, 20, 90, -jineng_cont1*2);
			}
			hpQiuPaint(g);
		}
	}

	// 触屏事件
	@Override
	public void pointerMove(int x, int y) {
	}

	@Override
	public void pointerPressed(int x, int y) {
		// A tap counts only while charged and only within 10 pixels around the hero's image box.
		if (bol_show && bol_jineng
				&& ALUtil.hitPoint(x, y, this.x - 10, this.y - 10, width + 20,
						height + 20)) {
			if (MediaManager.getInstance().isBlnOpenEffectSound())
				MediaManager.getInstance().playSound(16, 0);
			bol_jineng = false;
			bol_jineng1 = true;
			jineng_cont = 0;
			jineng_cont1 = 0;
			int tempa = 0;
			// The skill level is the hero level capped by GameData.JiNeng[1]: with lv 4 and
			// JiNeng[1] 2, lv_temp is 1.
			int lv_temp = lv - 1;
			if (GameData.JiNeng[1] < lv)
				lv_temp = GameData.JiNeng[1] - 1;
			if(GameData.bol_tianti){
				// Foes are visited from the end of the list backwards, and each living one gets
				// one bullet.
				for (int i = GameTianTi.game.getFoe_pond().size() - 1; i >= 0; i--) {
					if (GameTianTi.game.getFoe_pond().elementAt(i)
							.getSelect_main() != 2) {

						// Damage falls off per bullet and is floored at 2 before the constructor
						// gets hith - 1; a JN_hit of 20 gives 20, 18 and 16 for the first three
						// bullets.
						int hith = (int) (JN_hit[lv_temp] * JNhit[tempa]);
						if (hith <= 2)
							hith = 2;
						bullets.addElement(new GenZongDanDaoSM(image_mthit,
								image_dashandian, (this.x
										+ (width  >> 1)),
								(this.y
										+ (height >> 1)), GameTianTi.game
										.getFoe_pond().elementAt(i)
										.getFoe_shu(), hith - 1, true,WeiZhiID));
						tempa++;
						// The volley stops after (lv_temp + 1) * 2 + 1 bullets or ten, whichever
						// comes first, so lv_temp 1 allows five.
						if (tempa > (lv_temp+1) * 2 || tempa >= JNhit.length)
							break;
					}
				}
			}else{
				for (int i = Game.game.getFoe_pond().size() - 1; i >= 0; i--) {
					if (Game.game.getFoe_pond().elementAt(i)
							.getSelect_main() != 2) {
	
						int hith = (int) (JN_hit[lv_temp] * JNhit[tempa]);
						if (hith <= 2)
							hith = 2;
						bullets.addElement(new GenZongDanDaoSM(image_mthit,
								image_dashandian, (this.x
										+ (width  >> 1)),
								(this.y
										+ (height >> 1)), Game.game
										.getFoe_pond().elementAt(i)
										.getFoe_shu(), hith - 1, true,WeiZhiID));
						tempa++;
						if (tempa > (lv_temp+1) * 2 || tempa >= JNhit.length)
							break;
					}
				}
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
	}

	@Override
	public void gc() {
	}
}
