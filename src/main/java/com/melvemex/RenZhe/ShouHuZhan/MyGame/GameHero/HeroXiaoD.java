/*
 * Runs one hero that, once per frame, locks onto a single foe, fires projectiles at it on a
 * level-based cooldown, and fires a skill volley when the player taps it while the skill is ready.
 * init must run before logic or paint: it loads the shared images through HeroXiaoDres, creates
 * both projectile vectors, and adds upgrade and talent bonuses to the per-level damage tables.
 * logic reads foes from GameTianTi.game when GameData.bol_tianti is set and from Game.game
 * otherwise, and marks the foe it picks as locked. logic also sets select_main and cont, which
 * paint uses to choose the hero frame.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.ZhuanDanDaoXD;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.ZhuanDanDaoXDJN;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

//英雄：小D
public class HeroXiaoD extends SuperHero {

	/**
	 * Values of select_main; in the shown code only STOP and HIT are ever set, and the SKILL cases
	 * do nothing.
	 */
	private static final int STOP = 0;// 站立时状态
	private static final int HIT = 1;// 攻击时状态
	private static final int SKILL = 2;// 释放技能时状态
	private LImage image_mthit; // 图像攻击
	private LImage[] image_mthitover; // 图像
	private LImage image_JNhit; // 图像攻击
	private LImage[] image_JNhitover; // 图像
	// 敌人
	private boolean bol_foe_die; // 敌人是否死亡
	/**
	 * Holds the foe's getFoe_shu() id, not its index in the pond, so the target can still be found
	 * after the pond reorders. It is 1000000 when no target was found.
	 */
	private int foe_shu; // 敌人的编号
	// 动画
	private int cont = 0; // 动画帧
	/**
	 * Counts frames while locked on a foe; a shot fires when it reaches time[l]*3, so at level 1
	 * that is 30*3 = 90 frames.
	 */
	private int zdCD_cont = 0; // 发射子弹的CD
	private boolean bol_SuoDing = false; // 是否锁定敌人
	private int select_main = 0; // 显示状态
	private int width; // 图片的宽度
	private int height; // 图片的高度
	private boolean bol_juli = false; // 距离是否小于700
	private boolean bol_show = false; // 是否显示该角色
	private Vector<ZhuanDanDaoXD> vzd; // 发射的子弹
	private Vector<ZhuanDanDaoXDJN> xdjn; // 技能发射的子弹
	private LImage[] image_hero;// 图像

	public HeroXiaoD() {
		// All three tables are read at index lv-1, five levels each; init adds bonuses to hit and
		// JN_hit in place.
		JN_hit = new int[] { 1, 2, 3, 4, 5 };// 每个等级对应的技能伤害值
		hit = new int[] { 2, 4, 6, 8, 10 };// 每个等级对应的伤害值 5级5个
		time = new int[] { 30, 29, 28, 27, 26 }; // 每个等级对应的攻击速度
		money = HeroData.hero_money;
	}
	// 初始加载该人物所有图片
	@Override
	public void init(int id) {
		NOID = 5; // 英雄编号
		name=Util.getStrings(R.string.hero_name_shuiRen); // 英雄名称
		WeiZhiID = id; // 英雄位置编号
		HeroXiaoDres.load();
		// 初始加载英雄
		if (GameData.WeiZhi <= 3) {// 位置编号的设置
			x = GameData.p[GameData.WeiZhi].x;
			y = GameData.p[GameData.WeiZhi].y;
		} else {
			Util.println("HeroMT class error");
		}
		image_hero = HeroData.getImage(4); // 获取游戏人物图片
		vzd = new Vector<ZhuanDanDaoXD>();
		xdjn = new Vector<ZhuanDanDaoXDJN>();
		image_mthit = HeroXiaoDres.image_mthit; // 获取攻击的人物图片
		image_mthitover = HeroXiaoDres.image_mthitover; // 获取攻击的人物图片
		image_JNhit = HeroXiaoDres.image_JNhit; // 获取攻击的人物技能图片
		image_JNhitover = HeroXiaoDres.image_JNhitover; // 获取攻击的人物技能图片
		bol_show = true;
		// The first frame's size sets where projectiles start (the hero's centre) and the size of
		// the tap box.
		width = image_hero[0].getWidth();
		height = image_hero[0].getHeight();
		for (int i = 0; i < hit.length; i++) {
			hit[i] += HeroData.XD.heroHit; // 经过升星或进化 英雄伤害增加的部分
		}
		for (int i = 0; i < JN_hit.length; i++) {
			JN_hit[i] += HeroData.XD.heroSkillHit;// 经过升星或进化 英雄技能伤害增加的部分
		}
		for (int i = 0; i < JN_hit.length; i++) {
			// Talent bonus uses integer division, so JN_HIT[5] = 44 adds 44/15 = 2 to every level.
			JN_hit[i] += GameData.JN_HIT[5] / 15; // 天赋增加英雄技能的伤害
		}
		for (int i = 0; i < hit.length; i++) {
			hit[i] += GameData.HIT[5] / 15; // 天赋增加英雄攻击的伤害
		}
		initExQiu(); // 初始化附加气球
	}

	// 数据逻辑 不停刷新
	@Override
	public void logic() {
		if (bol_show) {
			hpQiuLogic();
			// While the skill is ready, jineng_cont cycles 0..5, and paint shows
			// image_fennu[jineng_cont >> 1], which is frames 0, 1 and 2.
			if (bol_jineng) {
				jineng_cont++;
				if (jineng_cont >= 6) {
					jineng_cont = 0;
				}
			} else {
				jineng_cont1++;
				// The counter reaches 181 before this holds; the skill becomes ready only if
				// GameData.JiNeng[5] is nonzero, otherwise the wait restarts.
				if (jineng_cont1 > 180) { // 技能需要的冷却时间
					if (GameData.JiNeng[5] != 0) {
						bol_jineng = true;
					}
					jineng_cont = 0;
					jineng_cont1 = 0;
				}
			}
			if (bol_jineng1) {
				if (xdjn.size() >= 1) {
					for (int j = 0; j < xdjn.size(); j++) {
						xdjn.elementAt(j).logic(); // 子弹的运动逻辑
					}
				}
			}

			if (GameData.bol_tianti) {
				if (GameTianTi.game.getFoe_pond().size() < 1) { // 没有敌人存在
				} else { // 还有敌人存在
					// Finds the locked foe by id and refreshes its dead and in-range flags; if the
					// id is no longer in the pond, both flags keep their last values.
					if (bol_SuoDing) { // 还有敌人存在,且是锁定的
						// 判断敌人是否走进了范围
						for (int i = 0; i < GameTianTi.game.getFoe_pond()
								.size(); i++) {
							if (foe_shu == GameTianTi.game
									.getFoe_pond().elementAt(i).getFoe_shu()) {
								// 是否死亡
								if (GameTianTi.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) {
									bol_foe_die = false;
								} else {
									bol_foe_die = true;
								}
								// 距离是否小于700
								if (GameTianTi.game.getFoe_pond()
										.elementAt(i).x < 700) {
									bol_juli = true;
								} else {
									bol_juli = false;
								}
								break;
							}
						}
						// 发射子弹
						zdCD_cont++; // 发射子弹的CD
						// Caps the cooldown index at 4, so a level above 5 uses time[4].
						int l = lv - 1;
						if(lv-1>4){//防止溢出
							l=4;
						}
						if (!bol_foe_die) { // 敌人没有死亡 锁定的敌人还存在
							if (bol_juli) { // 且锁定的敌人距离小于700
								// A new projectile starts at the hero's centre, aims at foe_shu
								// and carries the current level's damage.
								if (zdCD_cont >= time[l]*3) {
									zdCD_cont = 0;
									vzd.addElement(new ZhuanDanDaoXD(image_mthit,image_mthitover, x + (width >> 1), y
											+ (height >> 1),foe_shu, hit[lv - 1], WeiZhiID));
									// If the previous attack animation is still running, the new
									// projectile goes live at once; otherwise the HIT case below
									// makes it live when the 13-frame animation ends.
									if (select_main == 1) { // 上一次攻击动画未结束时 立即激活新子弹
										if (vzd.size() >= 1) {
											vzd.elementAt(vzd.size() - 1)
													.setlive(true);
										}
									}
									select_main = 1;
									cont = 0;
								}
							}
						} else { // 敌人死亡 锁定的敌人已死亡，更换定位
							// The next frame takes the unlocked branch and picks a new target.
							bol_SuoDing = false;
						}
					} else { // 如果锁定没有
						// First pass: among living foes not yet locked, take the one with the
						// smallest x below 1000; ties keep the earliest in the pond. Example: foes
						// at x 400 (already locked), 650 and 300 (dead) give the one at 650.
						boolean bol_suoDingTemp = false;// 是否找到未被锁定的敌人
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						// 1000000 marks "no target found"; it stays as foe_shu when no living foe
						// is left of x 1000, and then nothing is locked.
						int temp = 1000000;
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (GameTianTi.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2
									&& !GameTianTi.game
											.getFoe_pond().elementAt(i)
											.isBol_suoding()) { // 去除死亡的和已被锁定的
								if (suoDingX > GameTianTi.game
										.getFoe_pond().elementAt(i).getX()) {
									suoDingX = GameTianTi.game
											.getFoe_pond().elementAt(i).getX();
									suoDingIndexI = i;
									bol_suoDingTemp=true;
								}
							}
						}
						if(bol_suoDingTemp){
							// temp is still 1000000 here, so the chosen foe is taken and marked
							// locked unless its id is 1000000 or more.
							if (temp > GameTianTi.game
									.getFoe_pond().elementAt(suoDingIndexI)
									.getFoe_shu()) {
								temp = GameTianTi.game
										.getFoe_pond().elementAt(suoDingIndexI)
										.getFoe_shu();
								GameTianTi.game.getFoe_pond()
										.elementAt(suoDingIndexI)
										.setBol_suoding(true);
							}
						}
						// 都被锁定了 直接还原初始值
						suoDingX = 1000;
						// Fallback when every living foe is already locked: share the living foe
						// with the smallest x, without marking it.
						if (temp == 1000000) {
							for (int i = 0; i < GameTianTi.game.getFoe_pond()
									.size(); i++) {
								if (GameTianTi.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) { // 去除死亡的
									if (suoDingX > GameTianTi.game
											.getFoe_pond().elementAt(i).getX()) {
										suoDingX = GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getX();
										temp = GameTianTi.game
												.getFoe_pond().elementAt(i)
												.getFoe_shu();
									}
								}
							}
						}
						foe_shu = temp;
						// Locks only if either pass found an id.
						bol_SuoDing = temp != 1000000;
					}
				}
			} else {
				// Same targeting and firing steps as above, applied to the foe pond of Game.game.
				if (Game.game.getFoe_pond().size() < 1) { // 没有敌人存在
				} else { // 还有敌人存在
					if (bol_SuoDing) { // 还有敌人存在,且是锁定的
						// 判断敌人是否走进了范围
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (foe_shu == Game.game.getFoe_pond()
									.elementAt(i).getFoe_shu()) {
								// 是否死亡
								if (Game.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) {
									bol_foe_die = false;
								} else {
									bol_foe_die = true;
								}
								// 距离是否小于700
								if (Game.game.getFoe_pond()
										.elementAt(i).x < 700) {
									bol_juli = true;
								} else {
									bol_juli = false;
								}
								break;
							}
						}
						// 发射子弹
						zdCD_cont++; // 发射子弹的CD
						int l = lv - 1;
						if(lv-1>4){//防止溢出
							l=4;
						}
						if (!bol_foe_die) { // 敌人没有死亡 锁定的敌人还存在
							if (bol_juli) { // 且锁定的敌人距离小于700
								if (zdCD_cont >= time[l]*3) {
									zdCD_cont = 0;
									vzd.addElement(new ZhuanDanDaoXD(image_mthit,image_mthitover, x + (width >> 1), y
											+ (height >> 1),foe_shu, hit[lv - 1], WeiZhiID));
									if (select_main == 1) { // 上一次攻击动画未结束时 立即激活新子弹
										if (vzd.size() >= 1) {
											vzd.elementAt(vzd.size() - 1)
													.setlive(true);
										}
									}
									select_main = 1;
									cont = 0;
								}
							}
						} else { // 敌人死亡 锁定的敌人已死亡，更换定位
							bol_SuoDing = false;
						}
					} else { // 如果锁定没有
						boolean bol_suoDingTemp = false;// 是否找到未被锁定的敌人
						int suoDingX = 1000;
						int suoDingIndexI = 0;
						int temp = 1000000;
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (Game.game.getFoe_pond()
									.elementAt(i).getSelect_main() != 2
									&& !Game.game.getFoe_pond()
											.elementAt(i).isBol_suoding()) { // 去除死亡的和已被锁定的
								if (suoDingX > Game.game
										.getFoe_pond().elementAt(i).getX()) {
									suoDingX = Game.game
											.getFoe_pond().elementAt(i).getX();
									suoDingIndexI = i;
									bol_suoDingTemp=true;
								}
							}
						}
						if(bol_suoDingTemp){
							if (temp > Game.game.getFoe_pond()
									.elementAt(suoDingIndexI).getFoe_shu()) {
								temp = Game.game.getFoe_pond()
										.elementAt(suoDingIndexI).getFoe_shu();
								Game.game.getFoe_pond().elementAt(
										suoDingIndexI).setBol_suoding(true);
							}
						}
						// 都被锁定了 直接还原初始值
						suoDingX = 1000;
						if (temp == 1000000) {
							for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (Game.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) { // 去除死亡的
									if (suoDingX > Game.game
											.getFoe_pond().elementAt(i).getX()) {
										suoDingX = Game.game
												.getFoe_pond().elementAt(i)
												.getX();
										temp = Game.game
												.getFoe_pond().elementAt(i)
												.getFoe_shu();
									}
								}
							}
						}
						foe_shu = temp;
						bol_SuoDing = temp != 1000000;
					}
				}
			}
			// Steps every projectile and drops those whose getLD() reports done.
			if (vzd.size() >= 1) {
				for (int j = 0; j < vzd.size(); j++) {
					vzd.elementAt(j).logic(); // 子弹的运动逻辑
					if (vzd.elementAt(j).getLD()) {
						vzd.removeElementAt(j);
					}
				}
			}
			// STOP loops cont over 0..30 for the idle cycle; HIT runs 13 frames, then returns to
			// STOP and makes the newest projectile live.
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
					select_main = STOP;
					vzd.elementAt(vzd.size() - 1).setlive(true);
				}
				break;
			case SKILL:
				break;
			default:
				break;
			}
		}
	}

	// 负责画图
	@Override
	public void paint(LGraphics g) {
		if (bol_show) {
			if (bol_jineng) {
				g.drawImage(image_fennu[jineng_cont >> 1], x - 8, y - 10, 20);
			}
			switch (select_main) {
			case STOP:
				// For cont 0..15, frames 0 and 1 alternate every five ticks; from 16 to 30 frame 0
				// is held.
				if (cont > 15) {
					g.drawImage(image_hero[0], x, y, 20);
				} else {
					g.drawImage(image_hero[(cont / 5) % 2], x, y, 20);
				}
				break;
			case HIT:
				// Cycles image_hero 2, 3 and 4, four ticks each: cont 0-3 gives 2, 4-7 gives 3,
				// 8-11 gives 4, 12 gives 2.
				g.drawImage(image_hero[(cont / 4) % 3 + 2], x, y, 20);
				break;
			case SKILL:
				break;
			default:
				break;
			}
			if (vzd.size() >= 1) {
				for (int j = 0; j < vzd.size(); j++) {
					vzd.elementAt(j).paint(g); // 子弹的图
				}
			}
			if (bol_jineng1) {
				if (xdjn.size() >= 1) {
					for (int j = 0; j < xdjn.size(); j++) {
						xdjn.elementAt(j).paint(g); // 子弹的图
					}
				}
			}
			// Cooldown ring: the arc grows by 2 degrees per cooldown frame from the top, reaching
			// 360 at 180 frames; a white arc of 24 px sits around a 20 px inner arc.
			if (GameData.bol_TeXiao) {
				if (jineng_cont1 != 0) {
					if (GameData.JiNeng[5] != 0) {
					g.setColor(0xffffffff);
					g.drawArc(x-2, y-2, 24, 24, 90,-jineng_cont1*2);
					g.setColor(0xECEF11);
					g.drawArc(x, y, 20, 20, 90,-jineng_cont1*2);
					}
				}
			}
			hpQiuPaint(g);
		}
	}

	// 触屏按下
	@Override
	public void pointerPressed(int x, int y) {
		if (bol_show) {
			if (bol_jineng) {
				// The tap box is the hero image widened by 10 px on each side.
				if (ALUtil.hitPoint(x, y, this.x - 10, this.y - 10,
						(width + 20), (height + 20))) {
					if(MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(16, 0);
					}
					bol_jineng = false; // 点击了技能图 技能开始进入冷却
					bol_jineng1 = true; // 技能发动
					jineng_cont = 0;
					jineng_cont1 = 0;
					int temp;
					// The skill level is the smaller of lv and GameData.JiNeng[5]; for example, lv
					// 4 with JiNeng[5] = 2 gives 2 - 1 + 1 = 2.
					int lv_temp = lv - 1;
					if (GameData.JiNeng[5] < lv) {
						lv_temp = GameData.JiNeng[5] - 1;
					}
					lv_temp += 1;
					if (GameData.bol_tianti) {
						// Level 1 sends one projectile at the current foe_shu; levels 2 to 5 send
						// one to each of up to lv_temp living foes.
						if (lv_temp == 1) {
							// 单体攻击锁定的敌人
							xdjn.addElement(new ZhuanDanDaoXDJN(image_JNhit,
									image_JNhitover, this.x + (width >> 1),
									this.y + (height >> 1), foe_shu, JN_hit[lv_temp - 1],
									WeiZhiID));
						} else if (lv_temp >= 2 && lv_temp <= 5) { // 群攻
							temp = 0;
							// 攻击最多lv_temp只存活的敌人
							for (int i = GameTianTi.game.getFoe_pond().size() - 1; i >= 0; i--) {
								if (GameTianTi.game.getFoe_pond().elementAt(i).getSelect_main() != 2) { // 去除死亡的
									xdjn.addElement(new ZhuanDanDaoXDJN(
											image_JNhit,
											image_JNhitover,
											this.x + (width >> 1),
											this.y + (height >> 1),
											GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu(),
											JN_hit[lv_temp - 1], WeiZhiID));
									temp++;
									if (temp > (lv_temp - 1)) {
										break;
									}
								}
							}
						}
					} else {
						if (lv_temp == 1) {
							// 单体攻击锁定的敌人
							xdjn.addElement(new ZhuanDanDaoXDJN(image_JNhit,
									image_JNhitover, this.x + (width >> 1),
									this.y + (height >> 1), foe_shu, JN_hit[lv_temp - 1],
									WeiZhiID));
						} else if (lv_temp == 2 || lv_temp == 3) {
							temp = 0;
							// 攻击最多2~3只存活的敌人
							for (int i = Game.game.getFoe_pond().size() - 1; i >= 0; i--) {
								if (Game.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) { // 去除死亡的
									xdjn.addElement(new ZhuanDanDaoXDJN(
											image_JNhit,
											image_JNhitover,
											this.x + (width >> 1),
											this.y + (height >> 1),
											Game.game.getFoe_pond().elementAt(i).getFoe_shu(),
											JN_hit[lv_temp - 1], WeiZhiID));
									temp++;
									if (temp > (lv_temp - 1)) {
										break;
									}
								}
							}
						} else {
							// Covers every skill level other than 1, 2 and 3; it targets up to
							// five living foes, each hit for JN_hit[lv_temp - 1].
							temp = 0;
							// 攻击最多5只存活的敌人
							for (int i = Game.game.getFoe_pond().size() - 1; i >= 0; i--) {
								if (Game.game.getFoe_pond()
										.elementAt(i).getSelect_main() != 2) { // 去除死亡的
									xdjn.addElement(new ZhuanDanDaoXDJN(
											image_JNhit,
											image_JNhitover,
											this.x + (width >> 1),
											this.y + (height >> 1),
											Game.game.getFoe_pond().elementAt(i).getFoe_shu(),
											JN_hit[lv_temp - 1], WeiZhiID));
									temp++;
									if (temp > 4) {
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// 触屏抬起
	@Override
	public void pointerReleased(int x, int y) {
	}

	// 触屏移动
	@Override
	public void pointerMove(int x, int y) {
	}

	// 功用 释放掉没用的资源
	@Override
	public void gc() {

	}

}
