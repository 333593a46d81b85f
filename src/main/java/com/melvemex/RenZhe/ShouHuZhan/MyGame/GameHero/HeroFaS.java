/*
 * Runs a hero that fires homing projectiles (GenZongDanDaoFS) at foes in the active foe pool. The
 * pool is GameTianTi.game's when GameData.bol_tianti is set, otherwise Game.game's. init must run
 * before logic or paint: it loads the shared frames through HeroFaSres.load, places the hero and
 * adds upgrade bonuses to the damage tables. Each logic tick advances the skill charge, keeps one
 * foe locked by its foe_shu, fires at it on a level-based cooldown and updates the projectiles.
 * Tapping a charged hero sends a volley at several living foes.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GenZongDanDaoFS;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 
 * 火属性主角 
 *
 */
public class HeroFaS extends SuperHero {
	private static final int STOP = 0;
	private static final int HIT = 1;
	private static final int SKILL = 2;
	/**
	 * Frame counter for the current animation state; it is reset to 0 whenever a shot starts the
	 * HIT pose.
	 */
	private int cont = 0;
	private int zdCD_cont = 0;// 子弹冷却cont
	/**
	 * Projectiles in flight; logic and pointerPressed add to it, logic advances and removes them,
	 * and paint draws them.
	 */
	private Vector<GenZongDanDaoFS> vzd;
	private LImage[] image_hero;// 主角图片
	private LImage[] image_mthit;// 主角子弹
	private LImage[] image_mthitover;// 子弹消失
	/**
	 * True when the locked foe's x is under 700; normal shots are only fired while this holds.
	 */
	private boolean bol_juli = false;
	private boolean bol_show = false;
	private boolean bol_SuoDing = false;// 锁定
	private boolean bol_foe_die = false;// 锁定的敌人已死亡
	/**
	 * foe_shu of the locked foe; 1000000 means no target was found.
	 */
	private int foe_shu = 0;
	/**
	 * Animation state, STOP or HIT; logic and paint both switch on it.
	 */
	private int select_main = 0;
	private int heroWidth;
	private int heroHeight;

	public HeroFaS() {
		// Per-level tables indexed by lv - 1; init adds bonuses to hit and JN_hit, and time is the
		// base firing cooldown.
		JN_hit = new int[] { 10, 20, 30, 40, 50 };
		hit = new int[] { 10, 20, 30, 40, 50 };
		time = new int[] { 30, 29, 28, 27, 26 };
		money = HeroData.hero_money;
	}

	@Override
	public void init(int ID) {
		NOID = 4;
		name = Util.getStrings(R.string.hero_name_huoRen);
		WeiZhiID = ID;
		HeroFaSres.load();
		// GameData.p is indexed by GameData.WeiZhi, not by ID; a value above 3 leaves x and y
		// unset.
		if (GameData.WeiZhi <= 3) {
			this.x = GameData.p[GameData.WeiZhi].x;
			this.y = GameData.p[GameData.WeiZhi].y;
		} else
			Util.println("HeroMT class error");
		image_hero = HeroData.getImage(3);
		vzd = new Vector<GenZongDanDaoFS>();
		image_mthit = HeroFaSres.image_mthit;
		image_mthitover = HeroFaSres.image_mthitover;
		bol_show = true;
		// Frame 0's size is the hero box, used for the projectile launch point at its centre and
		// for the tap area.
		heroWidth = image_hero[0].getWidth();
		heroHeight = image_hero[0].getHeight();
		int i;
		for (i = 0; i < hit.length; i++) {
			hit[i] += HeroData.FS.heroHit;
		}
		for (i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += HeroData.FS.heroSkillHit;
		}
		// Integer division: with GameData.JN_HIT[4] = 30, each skill damage entry gains 2.
		for (i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += GameData.JN_HIT[4] / 15;
		}
		for (i = 0; i < hit.length; i++) {
			hit[i] += GameData.HIT[4] / 15;
		}
		initExQiu();
	}

	@Override
	public void logic() {
		int i = 0;
		if (bol_show) {
			hpQiuLogic();
			// While charged, jineng_cont cycles 0..5 so paint shows glow frames 0..2 via
			// jineng_cont >> 1. Otherwise jineng_cont1 counts to 181 and then charges the skill,
			// but only if GameData.JiNeng[4] is nonzero; the counters restart either way.
			if (bol_jineng) {
				jineng_cont++;
				if (jineng_cont >= 6) {
					jineng_cont = 0;
				}
			} else {
				jineng_cont1++;
				if (jineng_cont1 > 180) {
					if (GameData.JiNeng[4] != 0)
						bol_jineng = true;
					jineng_cont = 0;
					jineng_cont1 = 0;
				}
			}
			if (GameData.bol_tianti) {
				if (GameTianTi.game.getFoe_pond().size() >= 1) {
					// With a lock, find the foe by id and note whether it is dead (select_main 2)
					// and within range; if the id is gone from the pool, both flags keep their
					// previous values.
					if (bol_SuoDing) {
					for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
						if (foe_shu == GameTianTi.game
								.getFoe_pond().elementAt(i).getFoe_shu()) {
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2) {
								bol_foe_die = false;
							} else
								bol_foe_die = true;
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).x < 700) {
								bol_juli = true;
							} else
								bol_juli = false;
							break;
						}
					}

					zdCD_cont++;
					// l clamps the level index to the 5-entry time table; for lv 3 the cooldown is
					// time[2]*3 = 84 ticks.
					int l = lv - 1;
					if (lv - 1 > 4)
						l = 4;
					if (!bol_foe_die) {
						if (bol_juli) {
							if (zdCD_cont >=  time[l]*3) {
								zdCD_cont = 0;
								vzd.addElement(new GenZongDanDaoFS(image_mthit,
										image_mthitover, x + (heroWidth >> 1), y
												+ (heroHeight >> 1), foe_shu,
										hit[lv - 1], WeiZhiID));
								// If the hero is already in the HIT pose, the new projectile gets
								// setlive(true) at once; otherwise the HIT case below does this
								// after 12 ticks.
								if (select_main == 1 && vzd.size() >= 1) {
									vzd.elementAt(vzd.size() - 1).setlive(true);
								}
								select_main = 1;
								cont = 0;
							}
						}
					} else {
						// A dead target drops the lock, so the next tick chooses a new one.
						bol_SuoDing = false;
					}

				}else {
					// Without a lock, pick the leftmost living foe (getX below 1000) that
					// isBol_suoding does not show as claimed, mark it claimed and take its id.
					int x_ay = 1000;
					boolean bol_suoDing = false;
					int temp=1000000;
					int temp1=0;
					for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
						if(GameTianTi.game.getFoe_pond().elementAt(
								i).getSelect_main() != 2&&!GameTianTi.game.getFoe_pond().elementAt(
										i).isBol_suoding()){
							if (x_ay > GameTianTi.game
									.getFoe_pond().elementAt(i).getX()) {
								x_ay = GameTianTi.game
										.getFoe_pond().elementAt(i).getX();
								temp1=i;
								bol_suoDing=true;
							}
						}
					}
					if(bol_suoDing){
						// temp starts at 1000000, so this holds for any id below that value.
						if(temp>GameTianTi.game
								.getFoe_pond().elementAt(temp1).getFoe_shu()){
							temp=GameTianTi.game
									.getFoe_pond().elementAt(temp1).getFoe_shu();
							GameTianTi.game
									.getFoe_pond().elementAt(temp1).setBol_suoding(true);
						}
					}
					x_ay = 1000;
					// 没有未被锁定的敌人时，锁定最靠左的存活敌人
					if (temp==1000000) {
						for (i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2) {
								if (x_ay > GameTianTi.game
										.getFoe_pond().elementAt(i).getX()) {
									x_ay = GameTianTi.game
											.getFoe_pond().elementAt(i).getX();
									temp=GameTianTi.game
											.getFoe_pond().elementAt(i).getFoe_shu();
								}
							}
						}
					}
					// If no living foe exists, foe_shu stays at 1000000 and nothing is locked.
					foe_shu=temp;
					bol_SuoDing=temp!=1000000;
				}
			}
			}
			else if (Game.game.getFoe_pond().size() >= 1) {
				// Same lock check and cooldown firing as the ladder branch above, against
				// Game.game's pool.
				if (bol_SuoDing) {
				for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
					if (foe_shu == Game.game.getFoe_pond()
							.elementAt(i).getFoe_shu()) {
						if (Game.game.getFoe_pond().elementAt(i)
								.getSelect_main() != 2) {
							bol_foe_die = false;
						} else
							bol_foe_die = true;
						if (Game.game.getFoe_pond().elementAt(i).x < 700) {
							bol_juli = true;
						} else
							bol_juli = false;
						break;
					}
				}

				zdCD_cont++;
				int l = lv - 1;
				if (lv - 1 > 4)
					l = 4;
				if (!bol_foe_die) {
					if (bol_juli) {
						if (zdCD_cont >=  time[l]*3) {
							zdCD_cont = 0;
							vzd.addElement(new GenZongDanDaoFS(image_mthit,
									image_mthitover, x + (heroWidth >> 1), y
											+ (heroHeight >> 1), foe_shu,
									hit[lv - 1], WeiZhiID));
							if (select_main == 1 && vzd.size() >= 1) {
								vzd.elementAt(vzd.size() - 1).setlive(true);
							}
							select_main = 1;
							cont = 0;
						}
					}
				} else {
					bol_SuoDing = false;
				}
			}else {
				// Same target choice as the ladder branch: first the leftmost unclaimed living
				// foe, then the leftmost living foe.
				int x_ay = 1000;
				boolean bol_suoDing = false;
				int temp=1000000;
				int temp1=0;
				for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
					if(Game.game.getFoe_pond().elementAt(
							i).getSelect_main() != 2&&!Game.game.getFoe_pond().elementAt(
									i).isBol_suoding()){
						if (x_ay > Game.game
								.getFoe_pond().elementAt(i).getX()) {
							x_ay = Game.game
									.getFoe_pond().elementAt(i).getX();
							temp1=i;
							bol_suoDing=true;
						}
					}
				}
				if(bol_suoDing){
					if(temp>Game.game
							.getFoe_pond().elementAt(temp1).getFoe_shu()){
						temp=Game.game
								.getFoe_pond().elementAt(temp1).getFoe_shu();
						Game.game
								.getFoe_pond().elementAt(temp1).setBol_suoding(true);
					}
				}
				x_ay = 1000;
				// 没有未被锁定的敌人时，锁定最靠左的存活敌人
				if (temp==1000000) {
					for (i = 0; i < Game.game.getFoe_pond().size(); i++) {
						if (Game.game.getFoe_pond()
								.elementAt(i).getSelect_main() != 2) {
							if (x_ay > Game.game
									.getFoe_pond().elementAt(i).getX()) {
								x_ay = Game.game
										.getFoe_pond().elementAt(i).getX();
								temp=Game.game
										.getFoe_pond().elementAt(i).getFoe_shu();
							}
						}
					}
				}
				foe_shu=temp;
				bol_SuoDing=temp!=1000000;
			}
			}
			// Each projectile runs its logic and is removed from vzd once getLD reports true.
			if (vzd.size() >= 1) {
				for (i = 0; i < vzd.size(); i++) {
					vzd.elementAt(i).logic();
					if (vzd.elementAt(i).getLD()) {
						vzd.removeElementAt(i);
					}
				}
			}
			// STOP loops cont through 0..30 for the idle animation. HIT lasts 13 ticks, then
			// returns to STOP and gives the newest projectile setlive(true).
			switch (select_main) {
			case STOP:
				cont++;
				if (cont > 30) {
					cont = 0;
				}
				break;
			case HIT:
				cont++;
				if (cont > 12) {
					cont = 0;
					select_main = 0;
					if (vzd.size() >= 1) {
						vzd.elementAt(vzd.size() - 1).setlive(true);
					}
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
			if (bol_jineng)
				g.drawImage(image_fennu[jineng_cont >> 1], x - 8, y - 10, 20);
			switch (select_main) {
			case STOP:
				// For cont 0..15 the idle pose alternates frames 0 and 1 every 5 ticks, then holds
				// frame 0; for example cont 7 gives (7/5)%2 = 1.
				if (cont > 15) {
					g.drawImage(image_hero[0], x, y, 20);
				} else
					g.drawImage(image_hero[(cont / 5) % 2], x, y, 20);
				break;
			case HIT:
				// HIT plays frames 2..4 for 4 ticks each: cont 0..3 gives 2, 4..7 gives 3, 8..11
				// gives 4, and 12 wraps back to 2.
				g.drawImage(image_hero[(cont / 4) % 3 + 2], x, y, 20);
				break;
			default:
				break;
			}
			if (vzd.size() >= 1) {
				for (int i = 0; i < vzd.size(); i++) {
					vzd.elementAt(i).paint(g);
				}
			}
			// The charge ring sweeps clockwise from the top by 2 degrees per tick, so it closes
			// the full 360 at jineng_cont1 = 180.
			if (GameData.bol_TeXiao && jineng_cont1 != 0) {
				if (GameData.JiNeng[4] != 0) {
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
	public void pointerMove(int x, int y) {

	}

	@Override
	public void pointerPressed(int x, int y) {
		if (bol_show) {
			// The tap area is the hero box grown by 10 pixels on each side.
			if (bol_jineng &&  (ALUtil.hitPoint(x, y, this.x -10, this.y-10, heroWidth + 20, heroHeight +20))) {
				if(MediaManager.getInstance().isBlnOpenEffectSound()){
					MediaManager.getInstance().playSound(16, 0);
				}
				int tempa = 0;
				if (GameData.bol_tianti) {
					// Volley size is 3 while both lv and GameData.JiNeng[4] are at most 3,
					// otherwise 5. Targets are taken from the end of the pool backwards, and dead
					// foes are skipped.
					if (lv <= 3 && GameData.JiNeng[4] <= 3) {
						for (int i = GameTianTi.game.getFoe_pond().size() - 1; i >= 0; i--) {
							
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2) {
								// Damage uses the lower of lv and the skill level; for lv 4 and
								// JiNeng[4] 2 it is JN_hit[1]. JiNeng[4] is nonzero here because
								// charging requires it.
								int hit_temp = JN_hit[lv - 1];
								if (GameData.JiNeng[4] < lv) {
									hit_temp = JN_hit[GameData.JiNeng[4] - 1];
								}
								vzd.addElement(new GenZongDanDaoFS(image_mthit,
										image_mthitover, this.x
												+ (heroWidth >> 1), this.y
												+ (heroHeight >> 1),
										GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getFoe_shu(), hit_temp,WeiZhiID));
								tempa++;
								if (tempa >= 3) {
									break;
								}
							}
						}
					} else {
						for (int i = GameTianTi.game.getFoe_pond().size() - 1; i >= 0; i--) {
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2) {
								int hit_temp = JN_hit[lv - 1];
								if (GameData.JiNeng[4] < lv) {
									hit_temp = JN_hit[GameData.JiNeng[4] - 1];
								}
								vzd.addElement(new GenZongDanDaoFS(image_mthit,
										image_mthitover, this.x
												+ (heroWidth >> 1), this.y
												+ (heroHeight >> 1),
										GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getFoe_shu(), hit_temp,WeiZhiID));
								tempa++;
								if (tempa >= 5) {
									break;
								}
							}
						}
					}
				}

				else {
					// Same volley rules as the ladder branch, against Game.game's pool.
					if (lv <= 3 && GameData.JiNeng[4] <= 3) {
						for (int i = Game.game.getFoe_pond().size() - 1; i >= 0; i--) {
							if (Game.game.getFoe_pond().elementAt(
									i).getSelect_main() != 2) {
								int hit_temp = JN_hit[lv - 1];
								if (GameData.JiNeng[4] < lv) {
									hit_temp = JN_hit[GameData.JiNeng[4] - 1];
								}
								vzd.addElement(new GenZongDanDaoFS(image_mthit,
										image_mthitover, this.x
												+ (heroWidth >> 1), this.y
												+ (heroHeight >> 1),
										Game.game.getFoe_pond()
												.elementAt(i).getFoe_shu(),
										hit_temp,WeiZhiID));
								tempa++;
								if (tempa >= 3) {
									break;
								}
							}
						}
					} else {
						for (int i = Game.game.getFoe_pond().size() - 1; i >= 0; i--) {
							if (Game.game.getFoe_pond().elementAt(
									i).getSelect_main() != 2) {
								int hit_temp = JN_hit[lv - 1];
								if (GameData.JiNeng[4] < lv) {
									hit_temp = JN_hit[GameData.JiNeng[4] - 1];
								}
								vzd.addElement(new GenZongDanDaoFS(image_mthit,
										image_mthitover, this.x
												+ (heroWidth >> 1), this.y
												+ (heroHeight >> 1),
										Game.game.getFoe_pond()
												.elementAt(i).getFoe_shu(),
										hit_temp,WeiZhiID));
								tempa++;
								if (tempa >= 5) {
									break;
								}
							}
						}
					}
				}
				// Using the skill clears the charge, restarts the 180-tick timer and sets
				// bol_jineng1.
				bol_jineng = false;
				bol_jineng1 = true;
				jineng_cont = 0;
				jineng_cont1 = 0;
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {

	}

}
