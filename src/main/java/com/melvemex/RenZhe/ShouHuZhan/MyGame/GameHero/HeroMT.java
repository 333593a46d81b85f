/*
 * A hero unit run by the game loop: init places it on a map slot and adds bonuses to its
 * level-indexed damage tables, logic runs once per tick, and paint draws the state that logic
 * leaves. Each tick logic either keeps its locked foe, found by foe_shu, or picks a new one, and
 * fires a ZhuanDanDao at it on a cooldown while that foe is alive and in range. A skill charges
 * over 180 ticks; once it is ready, tapping the hero launches a ZhuanDanDaoMTJN whose damage
 * scales with the locked foe's HP. init must run first, since it loads the images and sets
 * bol_show, which gates logic, paint and taps.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.ZhuanDanDao;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.ZhuanDanDaoMTJN;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class HeroMT extends SuperHero {
	private LImage[] image_mthitover, image_hero;
	private LImage image_mthit, image_mtjn;
	/**
	 * Live normal-attack projectiles; logic advances each one and removes it once getLD() reports
	 * true, and paint draws the rest.
	 */
	private Vector<ZhuanDanDao> vzd;
	/**
	 * Animation tick for the current select_main state; reset to 0 when a shot fires.
	 */
	private int cont = 0;
	/**
	 * Ticks since the last shot; a shot needs at least time[level] * 3 ticks, which is 90 with the
	 * default 30.
	 */
	private int zdCD_cont = 0;
	/**
	 * Animation state, one of STOP, HIT or SKILL; logic sets HIT when it fires, and the HIT branch
	 * returns to STOP after 13 ticks.
	 */
	private int select_main = 0;
	/**
	 * True while foe_shu names a chosen target; cleared once that foe's select_main reads 2, which
	 * the targeting code treats as dead.
	 */
	private boolean bol_SuoDing = false;
	private boolean bol_foe_die;
	private int foe_shu;
	/**
	 * Skill damage as a fraction of the target's HP, indexed by skill tier; the boss table below
	 * is used instead when the foe's bol_boss is set.
	 */
	private double JiNengHit[] = { 0.2, 0.3, 0.4, 0.5, 0.6 };
	private double JiNengHit_boss[] = { 0.05, 0.1, 0.15, 0.2, 0.25 };
	/**
	 * Set while the locked foe's x is below 700; shots fire only then.
	 */
	private boolean bol_juli = false;
	private int heroWidth, heroHeight;
	private final static int STOP = 0, HIT = 1, SKILL = 2;
	private boolean bol_show = false;
	/**
	 * Current skill projectile; each skill tap replaces it.
	 */
	private ZhuanDanDaoMTJN zddmtjn;
	private LImage[] image_mtjnEnd = new LImage[5];

	public HeroMT() {
		JN_hit = new int[5];
		// Base shot damage for hero levels 1 to 5; init adds bonuses to each entry.
		hit = new int[] { 25, 50, 75, 120, 200 };
		time = new int[] { 30, 30, 30, 30, 30 };
		money = HeroData.hero_money;
	}

	@Override
	public void init(int id) {
		NOID = 0;
		name = Util.getStrings(R.string.hero_name_shaRen);
		WeiZhiID = id;
		HeroMTres.load();
		if (GameData.WeiZhi <= 3) {// 如果在地图内
			x = GameData.p[GameData.WeiZhi].x;
			y = GameData.p[GameData.WeiZhi].y;
		} else {
			Util.println("HeroMT class error");
		}
		image_hero = HeroData.getImage(NOID);
		vzd = new Vector<ZhuanDanDao>();
		image_mthit = HeroMTres.image_mthit;
		image_mtjn = HeroMTres.image_mtjn;
		image_mthitover = HeroMTres.image_mthitover;
		image_mtjnEnd = HeroMTres.image_mtjnEnd;
		bol_show = true;
		// Size of the first hero frame, used to fire from the hero's centre and to size the tap
		// box.
		heroWidth = image_hero[0].getWidth();
		heroHeight = image_hero[0].getHeight();
		for (int i = 0; i < hit.length; i++) {
			hit[i] += HeroData.MT.heroHit;
		}
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += HeroData.MT.heroSkillHit;
		}
		// Integer division: a JN_HIT[0] of 44 adds 2 to every entry.
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] +=GameData.JN_HIT[0] / 15;
		}
		for (int i = 0; i < hit.length; i++) {
			hit[i] += GameData.HIT[0] / 15;
		}
		Util.println("heroMT init over");
		initExQiu();
	}

	@Override
	public void logic() {
		if (bol_show) {
			hpQiuLogic();
			// While the skill is ready, jineng_cont loops 0..5 for the glow; otherwise
			// jineng_cont1 counts up and after 180 ticks makes the skill ready, but only if
			// GameData.JiNeng[0] is non-zero.
			if (bol_jineng) {
				jineng_cont ++;
				if (jineng_cont >= 6) {
					jineng_cont = 0;
				}
			} else {
				jineng_cont1 ++;
				if (jineng_cont1 > 180) {
					if (GameData.JiNeng[0] != 0) {
						bol_jineng = true;
					}
					jineng_cont = 0;
					jineng_cont1 = 0;
				}
			}
			if (bol_jineng1) {
				if (zddmtjn != null) {
					zddmtjn.logic();
				}
			}
			int i = 0;
			// Both branches run the same targeting, on GameTianTi.game's pool when bol_tianti is
			// set and on Game.game's otherwise.
			if (GameData.bol_tianti) {
				if (GameTianTi.game.getFoe_pond().size() >= 1) {
					if (bol_SuoDing) {
						// If the locked foe is gone from the pool, bol_foe_die and bol_juli keep
						// their last values.
						while (i < GameTianTi.game.getFoe_pond().size()) {
							if (foe_shu == GameTianTi.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (GameTianTi.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) {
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
							i++;
						}
						zdCD_cont ++;
						// Clamp to the last entry of time, so level 7 reads time[4].
						int l = lv - 1;
						if (lv - 1 > 4) {
							l = 4;
						}
						if (bol_foe_die == false) {
							if (bol_juli == true && zdCD_cont >= time[l] * 3) {
								zdCD_cont = 0;
								// The shot starts at the hero's centre, carrying foe_shu as its
								// target and hit[lv - 1] as its damage; HIT plays the attack
								// frames.
								vzd.addElement(new ZhuanDanDao(image_mthit,
										image_mthitover, x + (heroWidth >> 1),
										y + (heroHeight >> 1), foe_shu,
										hit[lv - 1], WeiZhiID));
								select_main = 1;
								cont = 0;
							}
						} else {
							bol_SuoDing = false;
						}
					} else {
						// Pick the living, unlocked foe with the smallest x under 1000 and mark it
						// locked, so later searches pass over it.
						boolean bol_suoDingTemp = false;
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (GameTianTi.game.getFoe_pond().elementAt(i)
									.getSelect_main() != 2) {
								if (GameTianTi.game.getFoe_pond().elementAt(i)
										.isBol_suoding() == false) {
									if (suoDingX > GameTianTi.game.getFoe_pond()
											.elementAt(i).getX()) {
										suoDingX = GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getX();
										suoDingIndexI = i;
										bol_suoDingTemp = true;
									}
								}
							}
						}
						if (bol_suoDingTemp) {
							// temp is still 1000000 here, so this test fails only for a foe_shu of
							// 1000000 or more.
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
						// temp stays 1000000 if no living foe has x below 1000; then foe_shu
						// becomes 1000000, matches no foe and nothing is locked.
						if (temp == 1000000) {// every living foe is already locked: take the nearest one
							for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
								if (GameTianTi.game.getFoe_pond().elementAt(i)
										.getSelect_main() != 2) {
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
						foe_shu = temp;
						// Without a match the lock stays off and the search runs again next tick.
						bol_SuoDing = temp != 1000000;
					}
				}
			} else {
				if (Game.game.getFoe_pond().size() >= 1) {
					if (bol_SuoDing) {
						while (i < Game.game.getFoe_pond().size()) {
							if (foe_shu == Game.game.getFoe_pond().elementAt(i)
									.getFoe_shu()) {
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
							i++;
						}
						zdCD_cont ++;
						int l = lv - 1;
						if (lv - 1 > 4) {
							l = 4;
						}
						if (bol_foe_die == false) {
							if (bol_juli == true && zdCD_cont >= time[l] * 3) {
								zdCD_cont = 0;
								vzd.addElement(new ZhuanDanDao(image_mthit,
										image_mthitover, x + (heroWidth >> 1),
										y + (heroHeight >> 1), foe_shu,
										hit[lv - 1], WeiZhiID));
								select_main = 1;
								cont = 0;
							}
						} else {
							bol_SuoDing = false;
						}
					} else {
						boolean bol_suoDingTemp = false;
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (Game.game.getFoe_pond().elementAt(i)
									.getSelect_main() != 2) {
								if (Game.game.getFoe_pond().elementAt(i)
										.isBol_suoding() == false) {
									if (suoDingX > Game.game.getFoe_pond()
											.elementAt(i).getX()) {
										suoDingX = Game.game.getFoe_pond()
												.elementAt(i).getX();
										suoDingIndexI = i;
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
								Game.game.getFoe_pond().elementAt(suoDingIndexI)
										.setBol_suoding(true);
							}
						}
						suoDingX = 1000;
						if (temp == 1000000) {// every living foe is already locked: take the nearest one
							for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (Game.game.getFoe_pond().elementAt(i)
										.getSelect_main() != 2) {
									if (suoDingX > Game.game.getFoe_pond()
											.elementAt(i).getX()) {
										suoDingX = Game.game.getFoe_pond()
												.elementAt(i).getX();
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
			if (vzd.size() >= 1) {
				for (i = 0; i < vzd.size(); i++) {
					vzd.elementAt(i).logic();
					if (vzd.elementAt(i).getLD()) {
						vzd.removeElementAt(i);
					}
				}
			}
			// STOP loops cont through 0..30 for the idle animation; HIT ends after cont 0..12 and
			// goes back to STOP.
			switch (select_main) {
			case STOP:
				cont ++;
				if (cont > 30) {
					cont = 0;
				}
				break;
			case HIT:
				cont ++;
				if (cont > 12) {
					cont = 0;
					select_main = 0;
				}
				break;
			case SKILL:
				break;
			}
		}
	}

	@Override
	public void paint(LGraphics g) {
		if (bol_show) {
			if (bol_jineng) {
				// jineng_cont 0..5 is halved to glow frames 0..2.
				g.drawImage(image_fennu[jineng_cont >> 1], x - 8, y - 10, 20);
			}
			switch (select_main) {
			case STOP:
				// Idle: frames 0 and 1 alternate every 5 ticks for cont 0..15, then frame 0 holds
				// until cont wraps after 30.
				if (cont > 15) {
					g.drawImage(image_hero[0], x, y, 20);
				} else {
					g.drawImage(image_hero[(cont / 5) % 2], x, y, 20);
				}
				break;
			case HIT:
				// Frames 2, 3 and 4 for four ticks each: cont 0-3 gives 2, 4-7 gives 3, 8-11 gives
				// 4, and 12 gives 2 again.
				g.drawImage(image_hero[(cont / 4) % 3 + 2], x, y, 20);
				break;
			case SKILL:
				break;
			}
			if (bol_jineng1) {
				if (zddmtjn != null) {
					zddmtjn.paint(g);
				}
			}
			if (vzd.size() >= 1) {
				for (int i = 0; i < vzd.size(); i++) {
					vzd.elementAt(i).paint(g);
				}
			}
			// Charge ring: the sweep is jineng_cont1 * 2 degrees clockwise from the top, so 90
			// ticks draws a half circle and 180 a full one; the outer arc is 2 px larger on each
			// side.
			if (GameData.bol_TeXiao)
				if (jineng_cont1 != 0) {
					if (GameData.JiNeng[0] != 0) {
						g.setColor(-1);
						g.drawArc(x - 2, y - 2, 24, 24, 90, -jineng_cont1 * 2);
						g.setColor(0xecef11);
						g.drawArc(x, y, 20, 20, 90, -jineng_cont1 * 2);
					}
				}
			hpQiuPaint(g);
		}
	}

	@Override
	public void gc() {

	}

	@Override
	public void pointerPressed(int x, int y) {
		if (bol_show) {
			if (bol_jineng) {
				// x and y here are the touch point, while this.x and this.y are the hero; the tap
				// box pads the hero frame by 10 px on every side.
				if (ALUtil.hitPoint(x, y, this.x - 10, this.y - 10,
						heroWidth + 20, heroHeight + 20)) {
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(16, 0);
					}
					// Spending the skill restarts the 180-tick charge and turns on the skill
					// projectile's logic and paint.
					bol_jineng = false;
					bol_jineng1 = true;
					jineng_cont = 0;
					jineng_cont1 = 0;
					int hh = 0;
					// The tier is the lower of hero level and GameData.JiNeng[0], as an index:
					// hero level 4 with skill level 2 uses index 1.
					int lv_temp = lv - 1;
					if (GameData.JiNeng[0] < lv) {
						lv_temp = GameData.JiNeng[0] - 1;
					}
					if (GameData.bol_tianti) {
						for (int i = 0; i < GameTianTi.game.getFoe_pond()
								.size(); i++) {
							if (foe_shu == GameTianTi.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								if (GameTianTi.game.getFoe_pond()
										.elementAt(i).bol_boss) {
									// Damage is a share of the foe's HP plus a flat bonus, with a
									// minimum of 1: a non-boss with HP 500 at index 2 takes 500 *
									// 0.4 = 200 plus JN_hit[2].
									hh = (int) (GameTianTi.game.getFoe_pond()
											.elementAt(i).HP
											* JiNengHit_boss[lv_temp] + JN_hit[lv_temp]);
								} else {
									hh = (int) (GameTianTi.game.getFoe_pond()
											.elementAt(i).HP
											* JiNengHit[lv_temp] + JN_hit[lv_temp]);
								}
								if (hh < 1) {
									hh = 1;
								}
								break;
							}
						}
					} else {
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (foe_shu == Game.game.getFoe_pond().elementAt(i)
									.getFoe_shu()) {
								if (Game.game.getFoe_pond().elementAt(i).bol_boss) {
									hh = (int) (Game.game.getFoe_pond()
											.elementAt(i).HP
											* JiNengHit_boss[lv_temp] + JN_hit[lv_temp]);
								} else {
									hh = (int) (Game.game.getFoe_pond()
											.elementAt(i).HP
											* JiNengHit[lv_temp] + JN_hit[lv_temp]);
								}
								if (hh < 1) {
									hh = 1;
								}
								break;
							}
						}
					}

					// If the locked foe was not found, hh stays 0 and the projectile still
					// launches toward foe_shu.
					zddmtjn = new ZhuanDanDaoMTJN(image_mtjn, image_mtjnEnd,
							this.x + (heroWidth >> 1),
							this.y + (heroHeight >> 1), foe_shu, hh, WeiZhiID);
					zddmtjn.setlive(true);
				}
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {

	}

	@Override
	public void pointerMove(int x, int y) {

	}

}
