/*
 * Runs one hero that locks onto a foe from the active foe pool, fires tracking bullets at it on a
 * level-based cooldown, and charges a skill the player spends by tapping the hero.
 * GameData.bol_tianti picks which game's foe pool is read, GameTianTi.game or Game.game; both
 * branches run the same steps. logic() updates the skill charge, the target lock, the bullets and
 * the animation counters; paint() draws from that same state; pointerPressed() spends a ready
 * skill. init() must run before logic() or paint(), because it builds the bullet vectors, loads
 * the images and adds the bonuses to the damage tables.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoLR;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoLRJN;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class HeroLieR extends SuperHero {
	private LImage[] image_hero;
	private static final int STOP = 0;
	private static final int HIT = 1;
	private static final int SKILL = 2;

	/**
	 * Skill bullets, updated and drawn only once bol_jineng1 has been set by a tap.
	 */
	private Vector<GenZongDanDaoLRJN> trackingBulletsJN;

	/**
	 * Normal bullets; each is dropped once its getLD() turns true.
	 */
	private Vector<GenZongDanDaoLR> trackingBullets = null;

	/**
	 * Animation counter: in STOP it wraps after 30; in HIT it returns to STOP after 13 ticks.
	 */
	private int cont = 0;

	/**
	 * Cooldown ticks, counted only while a target is locked.
	 */
	private int zdCD_cont = 0;

	private int select_main = 0;

	/**
	 * Id of the locked foe, matched against getFoe_shu(); 1000000 means no target.
	 */
	private int foe_shu;

	private boolean bol_SuoDing = false;

	private int heroWidth, heroHeight;

	private boolean bol_foe_die;

	/**
	 * True while the locked foe's x is below 700; the hero fires only then.
	 */
	private boolean bol_juli = false;

	private boolean bol_show = false;

	private LImage image_mthit, image_JNhit0;

	private LImage[] image_mthitover;

	public HeroLieR() {
		// Damage tables indexed by lv - 1; init() adds the bonuses to every entry.
		JN_hit = new int[] { 4, 8, 12, 16, 20 };
		hit = new int[] { 4, 8, 12, 16, 20 };
		time = new int[] { 4, 4, 4, 4, 4 };
		this.money = HeroData.hero_money;
	}

	@Override
	public void init(int id) {
		NOID = 3;
		name = Util.getStrings(R.string.hero_name_fengRen);
		WeiZhiID = id;
		HeroLieRres.load();
		// Position comes from slot GameData.WeiZhi, not the id argument; a slot above 3 only
		// prints a message and leaves x and y unchanged.
		if (GameData.WeiZhi <= 3) {
			x = GameData.p[GameData.WeiZhi].x;
			y = GameData.p[GameData.WeiZhi].y;
		} else {
			Util.println("HeroMT class error");
		}
		image_hero = HeroData.getImage(5);
		trackingBulletsJN = new Vector<GenZongDanDaoLRJN>();
		trackingBullets = new Vector<GenZongDanDaoLR>();
		image_mthit = HeroLieRres.image_mthit;
		image_mthitover = HeroLieRres.image_mthitover;
		image_JNhit0 = HeroLieRres.image_JNhit0;
		bol_show = true;
		heroWidth = image_hero[0].getWidth();
		heroHeight = image_hero[0].getHeight();

		for (int i = 0; i < hit.length; i++) {
			hit[i] += HeroData.LR.heroHit;
		}

		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += HeroData.LR.heroSkillHit;
		}

		// Integer division: with GameData.JN_HIT[3] = 40, each entry gains 2; values under 15 add
		// nothing.
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += GameData.JN_HIT[3] / 15;
		}

		for (int i = 0; i < hit.length; i++) {
			hit[i] += GameData.HIT[3] / 15;
		}
		initExQiu();
	}

	@Override
	public void logic() {
		if (bol_show) {
			hpQiuLogic();
			// While ready, jineng_cont cycles 0..5, and paint() halves it to frames 0..2;
			// otherwise jineng_cont1 counts 181 ticks and the skill turns ready only if
			// GameData.JiNeng[3] is nonzero, and the count restarts either way.
			if (bol_jineng) {
				jineng_cont++;
				if (jineng_cont >= 6) {
					jineng_cont = 0;
				}
			} else {
				jineng_cont1++;
				if (jineng_cont1 > 180) {
					if (GameData.JiNeng[3] != 0) {
						bol_jineng = true;
					}
					jineng_cont = 0;
					jineng_cont1 = 0;
				}
			}
			int i;
			if (bol_jineng1) {
				if (trackingBulletsJN != null) {
					for (i = 0; i < trackingBulletsJN.size(); i++) {
						trackingBulletsJN.get(i).logic();
						if (!trackingBulletsJN.get(i).getlive()) {
							trackingBulletsJN.remove(i);
						}
					}
				}
			}

			if (GameData.bol_tianti) {
				if (GameTianTi.game.getFoe_pond().size() >= 1) {
					// Finds the locked foe by id and records whether it is dead (select_main 2)
					// and whether it is in range; if no foe matches, both flags keep their last
					// values.
					if (bol_SuoDing) {
						for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (foe_shu == GameTianTi.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (GameTianTi.game.getFoe_pond().elementAt(i)
										.getSelect_main() != 2) {
									bol_foe_die = false;
								} else {
									bol_foe_die = true;
								}
								if (GameTianTi.game.getFoe_pond().elementAt(i).x < 700) {
									bol_juli = true;
								} else {
									bol_juli = false;
								}
								break;
							}
						}
						zdCD_cont++;

						// Clamps the cooldown index to 4 so it stays inside the five-entry time
						// table.
						int time1 = 0;
						if (lv - 1 > 4) {
							time1 = 4;
						} else {
							time1 = lv - 1;
						}
						if (!bol_foe_die) {
							// 设置攻击时间
							if (bol_juli) {
								// Example: lv 3 gives time[2] = 4, so a bullet fires every 12th
								// tick while the target is in range.
								if (zdCD_cont >= time[time1] * 3) {
									zdCD_cont = 0;
									trackingBullets
											.addElement(new GenZongDanDaoLR(
													image_mthit,
													image_mthitover,
													x + (heroWidth >> 1),
													y + (heroHeight >> 1),
													foe_shu, hit[lv - 1],
													WeiZhiID));
									// A bullet fired while HIT is already playing is made live at
									// once; one fired from STOP stays held until the HIT animation
									// ends.
									if (select_main == 1) {
										if (trackingBullets.size() >= 1) {
											trackingBullets.elementAt(
													trackingBullets.size() - 1)
													.setlive(true);
										}
									}
									select_main = 1;
									cont = 0;
								}
							}
						} else {
							// A dead target frees the lock, so a new target is chosen on the next
							// tick.
							bol_SuoDing = false;
						}
					} else {

						// The first pass picks the leftmost living foe not yet locked, with x
						// below 1000, and marks it locked. If there is none, the second pass takes
						// the leftmost living foe even if it is locked, and does not mark it.
						// Example: a locked foe at x 300 and a free foe at x 500 give 500; if both
						// are locked, 300.
						boolean bol_suoDingTemp = false;
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						int j = 0;
						for (j = 0; j < GameTianTi.game.getFoe_pond().size(); j++) {
							// 如果怪物死亡
							if (GameTianTi.game.getFoe_pond().elementAt(j)
									.getSelect_main() == 2) {

							} else {

								// 如果该怪物没有被锁定
								if (!GameTianTi.game.getFoe_pond()
										.elementAt(j).isBol_suoding()) {
									if (suoDingX > GameTianTi.game
											.getFoe_pond().elementAt(j).getX()) {
										suoDingX = GameTianTi.game
												.getFoe_pond().elementAt(j)
												.getX();
										suoDingIndexI = j;
										bol_suoDingTemp = true;
									}
								}
							}
						}
						if (bol_suoDingTemp) {
							// temp is still 1000000 here, so any id below that passes.
							if (temp > GameTianTi.game.getFoe_pond()
									.elementAt(suoDingIndexI).getFoe_shu()) {
								temp = GameTianTi.game.getFoe_pond()
										.elementAt(suoDingIndexI).getFoe_shu();
								GameTianTi.game.getFoe_pond()
										.elementAt(suoDingIndexI)
										.setBol_suoding(true);
							}
						}
						suoDingX = 1000;
						if (temp == 1000000) {
							for (j = 0; j < GameTianTi.game.getFoe_pond()
									.size(); j++) {
								// 如果怪物死亡
								if (GameTianTi.game.getFoe_pond()
										.elementAt(j).getSelect_main() == 2) {
								} else {
									if (suoDingX > GameTianTi.game
											.getFoe_pond().elementAt(j).getX()) {
										suoDingX = GameTianTi.game
												.getFoe_pond().elementAt(j)
												.getX();
										temp = GameTianTi.game.getFoe_pond()
												.elementAt(j).getFoe_shu();
									}
								}
							}
						}
						// If no living foe exists, foe_shu becomes 1000000, which matches no foe,
						// so nothing is locked and the next tick searches again.
						foe_shu = temp;
						bol_SuoDing = temp != 1000000;
					}
				}
			} else {

				// Same lock and fire steps as above, read from Game.game's foe pool.
				if (Game.game.getFoe_pond().size() >= 1) {
					if (bol_SuoDing) {

						for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (foe_shu == Game.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (Game.game.getFoe_pond().elementAt(i)
										.getSelect_main() != 2) {
									bol_foe_die = false;
								} else {
									bol_foe_die = true;
								}
								if (Game.game.getFoe_pond().elementAt(i).x < 700) {
									bol_juli = true;
								} else {
									bol_juli = false;
								}
								break;
							}
						}
						zdCD_cont++;

						int time1 = 0;
						if (lv - 1 > 4) {
							time1 = 4;
						} else {
							time1 = lv - 1;
						}
						if (!bol_foe_die) {
							// 设置攻击时间
							if (bol_juli) {
								if (zdCD_cont >= time[time1] * 3) {
									zdCD_cont = 0;
									trackingBullets
											.addElement(new GenZongDanDaoLR(
													image_mthit,
													image_mthitover,
													x + (heroWidth >> 1),
													y + (heroHeight >> 1),
													foe_shu, hit[lv - 1],
													WeiZhiID));
									if (select_main == 1) {
										if (trackingBullets.size() >= 1) {
											trackingBullets.elementAt(
													trackingBullets.size() - 1)
													.setlive(true);
										}
									}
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
						int j = 0;
						for (j = 0; j < Game.game.getFoe_pond().size(); j++) {
							// 如果怪物死亡
							if (Game.game.getFoe_pond().elementAt(j)
									.getSelect_main() == 2) {

							} else {

								// 如果该怪物没有被锁定
								if (!Game.game.getFoe_pond().elementAt(j)
										.isBol_suoding()) {
									if (suoDingX > Game.game.getFoe_pond()
											.elementAt(j).getX()) {
										suoDingX = Game.game.getFoe_pond()
												.elementAt(j).getX();
										suoDingIndexI = j;
										bol_suoDingTemp = true;
									}
								}
							}
						}
						if (bol_suoDingTemp) {
							if (temp > Game.game.getFoe_pond()
									.elementAt(suoDingIndexI).getFoe_shu()) {
								temp = Game.game.getFoe_pond()
										.elementAt(suoDingIndexI).getFoe_shu();
								Game.game.getFoe_pond()
										.elementAt(suoDingIndexI)
										.setBol_suoding(true);
							}
						}
						suoDingX = 1000;
						if (temp == 1000000) {
							for (j = 0; j < Game.game.getFoe_pond().size(); j++) {
								// 如果怪物死亡
								if (Game.game.getFoe_pond().elementAt(j)
										.getSelect_main() == 2) {
								} else {
									if (suoDingX > Game.game.getFoe_pond()
											.elementAt(j).getX()) {
										suoDingX = Game.game.getFoe_pond()
												.elementAt(j).getX();
										temp = Game.game.getFoe_pond()
												.elementAt(j).getFoe_shu();
									}
								}
							}
						}
						foe_shu = temp;
						bol_SuoDing = temp != 1000000;
					}
				}
			}
			// Bullets update after the lock step, so a bullet fired this tick also moves this
			// tick.
			if (trackingBullets.size() >= 1) {
				for (i = 0; i < trackingBullets.size(); i++) {
					trackingBullets.elementAt(i).logic();
					if (trackingBullets.elementAt(i).getLD()) {
						trackingBullets.removeElementAt(i);
					}
				}
			}
			switch (select_main) {
			case STOP:
				cont++;
				if (cont > 30) {
					cont = 0;
				}
				break;
			case HIT:
				cont++;
				// The end of HIT releases the newest bullet, tying a shot from STOP to the end of
				// the attack animation.
				if (cont > 12) {
					cont = 0;
					select_main = STOP;
					if (trackingBullets.size() >= 1) {
						trackingBullets.elementAt(trackingBullets.size() - 1)
								.setlive(true);
					}
				}
				break;
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		if (bol_show) {
			if (bol_jineng) {
				// 技能
				g.drawImage(image_fennu[jineng_cont >> 1], x - 8, y - 10, 20);
			}
			switch (select_main) {

			case STOP:
				// STOP alternates frames 0 and 1 every 5 ticks up to cont 15, then holds frame 0
				// until cont wraps.
				if (cont > 15) {
					g.drawImage(image_hero[0], x, y, 20);
				} else {
					g.drawImage(image_hero[cont / 5 % 2], x, y, 20);
				}
				break;
			case HIT:
				// HIT shows frames 2, 3 and 4, each for 4 ticks.
				g.drawImage(image_hero[cont / 4 % 3 + 2], x, y, 20);
				break;
			}

			int i;
			if (bol_jineng1) {
				if (trackingBulletsJN != null) {
					for (i = 0; i < trackingBulletsJN.size(); i++) {
						trackingBulletsJN.get(i).paint(g);
					}
				}
			}
			if (trackingBullets.size() >= 1) {
				for (i = 0; i < trackingBullets.size(); i++) {
					trackingBullets.elementAt(i).paint(g);
				}
			}

			// 绘制特效
			if (GameData.bol_TeXiao) {
				// The charge arc sweeps clockwise from the top by 2 degrees per tick, so 180 ticks
				// give a full circle.
				if (jineng_cont1 != 0) {
					if (GameData.JiNeng[3] != 0) {
						g.setColor(-1);
						g.drawArc(x - 2, y - 2, 24, 24, 90,
								-jineng_cont1 * 2);
						g.setColor(15527697);
						g.drawArc(x, y, 20, 20, 90, -jineng_cont1 * 2);
					}
				}
			}
			hpQiuPaint(g);
		}
	}

	@Override
	public void pointerMove(int x, int y) {

	}

	@Override
	public void pointerPressed(int x, int y) {
		if (bol_show) {
			if (bol_jineng) {
				// The tap area is the hero's bounds grown by 10 px on each side.
				if (ALUtil.hitPoint(x, y, this.x - 10, this.y - 10,
						heroWidth + 20, heroHeight + 20)) {
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(16, 0);
					}
					// Spending the skill restarts the charge; bol_jineng1 stays true so skill
					// bullets keep being updated and drawn.
					bol_jineng = false;
					bol_jineng1 = true;
					jineng_cont = 0;
					jineng_cont1 = 0;

					// Skill damage uses the lower of hero level and GameData.JiNeng[3]; minLv ends
					// up as that lower level less one, the 0-based level passed to the skill bullet.
					int hit_temp = JN_hit[lv - 1];
					// Example: with lv 4 and JiNeng[3] = 2, the damage is JN_hit[1] and minLv is
					// 1; with lv 2 and JiNeng[3] = 5, the damage is JN_hit[1] and minLv is 1.
					int minLv = GameData.JiNeng[3] - 1;
					if (GameData.JiNeng[3] < lv) {
						hit_temp = JN_hit[minLv];
					} else {
						minLv = lv - 1;
					}

					// The skill bullet is aimed at the current foe_shu, which may be 1000000 if
					// nothing is locked.
					trackingBulletsJN.add(new GenZongDanDaoLRJN(image_JNhit0,
							this.x + (heroWidth >> 1),
							this.y + (heroHeight >> 1),
							foe_shu,
							hit_temp,
							WeiZhiID, minLv));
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
