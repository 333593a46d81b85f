/*
 * Drives one fast homing projectile, moving 25 path indices per tick, that hits an area on arrival
 * and then lingers. While lingering it damages foes and calls set_Bol_zhanli(80) on them. logic()
 * steps it along a path PointOrPoint rebuilds each tick from the launch point to the foe whose
 * getFoe_shu matches id. The arrival tick plays sound 20 and hits every live foe in an 80 by 30
 * box. The end animation then advances a frame per tick and holds at frame 8 for 120 ticks,
 * pulsing every 30. It finishes by clearing the live flag and calling gc(). GameData.bol_tianti
 * selects the GameTianTi.game or Game.game foe list.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ZhuanDanDaoXDJN {
	private LImage image_start;
	private LImage image_end[];
	private int x;
	private int y;
	private int startx;
	private int starty;
	private int frame = 0;
	/**
	 * Ticks held at frame 8, running 0 to 119.
	 */
	private int frameA = 0;
	private int JiaoDuCont = 0;
	private boolean bol_d;
	private boolean bol_live;
	// 角度
	private int JiaoDu;
	private int cont;
	private int id;
	private int hit;
	private int WeiZhiID = -1;

	public ZhuanDanDaoXDJN(LImage image_start, LImage[] image_end, int x, int y, int id, int hit, int WeiZhiID) {
		this.startx = x;
		this.x = x;
		this.starty = y;
		this.y = y;
		this.WeiZhiID = WeiZhiID;
		bol_live = true;
		bol_d = false;
		JiaoDu = 0;
		cont = 0;
		this.image_start = new LImage(image_start);
		this.id = id;
		this.hit = hit;
		this.image_end = new LImage[image_end.length];
		for (int i = 0; i < image_end.length; i++) {
			this.image_end[i] = image_end[i];
		}

	}

	public void logic() {
		if (bol_live) {
			if (bol_d) {
				// 如果炮弹到达
				if (frame == 8) {
					if (frameA % 30 == 0) {
						// 产生伤害
						if (GameData.bol_tianti) {
							for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
								// The box is 80 by 30 from x-40 and y-12, so it reaches 18 pixels
								// below the landing point but only 12 above.
								if (ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(i).x,
										GameTianTi.game.getFoe_pond().elementAt(i).y, x - 40, y - 12, 80,
										30)) {
									if (GameTianTi.game.getFoe_pond().elementAt(i).HP > 0) {
										GameTianTi.game.getFoe_pond().elementAt(i).setHP((short) (hit),
												0x83460b, startx, starty, WeiZhiID);
									}
								}
							}

							// Only the pulses at 0, 30 and 60 also call set_Bol_zhanli(80), with
							// no HP check; the pulse at 90 only damages.
							if (frameA < 90) {
								// 前90帧内影响附近的怪物
								for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
									if (ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(i).x,
											GameTianTi.game.getFoe_pond().elementAt(i).y, x - 40, y - 12,
											80, 30)) {
										GameTianTi.game.getFoe_pond().elementAt(i).set_Bol_zhanli(80);
									}
								}
							}
						} else {
							for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(i).x,
										Game.game.getFoe_pond().elementAt(i).y, x - 40, y - 12, 80, 30)) {
									if (Game.game.getFoe_pond().elementAt(i).HP > 0) {
										Game.game.getFoe_pond().elementAt(i).setHP((short) (hit),
												0x83460b, startx, starty, WeiZhiID);
									}
								}
							}
							if (frameA < 90) {
								// 前90帧内影响附近的怪物
								for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
									if (ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(i).x,
											Game.game.getFoe_pond().elementAt(i).y, x - 40, y - 12, 80,
											30)) {
										Game.game.getFoe_pond().elementAt(i).set_Bol_zhanli(80);
									}
								}
							}
						}
					}

					frameA++;
					// After 120 ticks, frame moves to 9 and the remaining end images play two
					// ticks each.
					if (frameA >= 120) {
						frame++;
						frameA = 0;
					}
				} else {
					frame++;
				}

				// Ends once frame reaches twice the number of end images. With four or fewer
				// images this happens before frame reaches 8, skipping the hold and its pulses.
				if (frame > image_end.length * 2 - 1) {
					frame = 0;
					bol_live = false;
					// bol_live is cleared first, so later logic() and paint() calls never touch
					// the nulled images.
					gc();
				}
			} else {
				if (JiaoDuCont <= -359) {
					JiaoDuCont = 0;
				}
				// 追踪
				int tox = 1600;
				int toy = 240;
				if (GameData.bol_tianti) {
					for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
						if (id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu()) {
							tox = GameTianTi.game.getFoe_pond().elementAt(i).x;
							toy = GameTianTi.game.getFoe_pond().elementAt(i).y;
							break;
						}
					}
				} else {
					for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
						if (id == Game.game.getFoe_pond().elementAt(i).getFoe_shu()) {
							tox = Game.game.getFoe_pond().elementAt(i).x;
							toy = Game.game.getFoe_pond().elementAt(i).y;
							break;
						}
					}
				}
				// The path is rebuilt each tick toward the target's current position, so a moving
				// target reshapes it while cont keeps its index.
				PointOrPoint.setPoint(startx, starty, tox, toy);
				// Example: on a 90-point path, x and y take indices 25, 50, 75. Then 100 is
				// clamped to 89 and the projectile arrives on the fourth tick.
				cont += 25;
				if (cont > PointOrPoint.getKx().length - 1) {
					cont = PointOrPoint.getKx().length - 1;
					// On the arrival tick, x and y keep the last in-path position, and this first
					// hit is coloured 0x00ff00, unlike the pulses.
					bol_d = true;
					if (MediaManager.getInstance().isBlnOpenEffectSound()) {
						MediaManager.getInstance().playSound(20, 0);
					}
					// 对怪物产生伤害
					if (GameData.bol_tianti) {
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(i).x,
									GameTianTi.game.getFoe_pond().elementAt(i).y, x - 40, y - 12, 80, 30)) {
								if (GameTianTi.game.getFoe_pond().elementAt(i).HP > 0) {
									GameTianTi.game.getFoe_pond().elementAt(i).setHP((short) (hit), 0x00ff00,
											startx, starty, WeiZhiID);
								}
							}
						}
					} else {
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(i).x,
									Game.game.getFoe_pond().elementAt(i).y, x - 40, y - 12, 80, 30)) {
								if (Game.game.getFoe_pond().elementAt(i).HP > 0) {
									Game.game.getFoe_pond().elementAt(i).setHP((short) (hit), 0x00ff00,
											startx, starty, WeiZhiID);
								}
							}
						}
					}
					// Resets frame so the end animation starts at image 0; in flight frame only
					// cycled below image_end.length.
					frame = 0;
				} else {
					x = PointOrPoint.getKx()[cont];
					y = PointOrPoint.getKy()[cont];
					frame++;
					if (frame > image_end.length - 1) {
						frame = 0;
					}
				}
			}
		}
	}

	public void paint(LGraphics g) {
		if (bol_live) {
			if (bol_d) {
				// frame>>1 maps frames 0 to 2L-1 onto images 0 to L-1.
				g.drawImage(image_end[frame >> 1], x, y, 3);
			} else {
				ALUtil.PaintRotate(image_start, x, y, JiaoDu, g, true);
			}
		}

	}

	// 内存回收
	public void gc() {
		image_start = null;
		image_start = null;
		for (int i = 0; i < image_end.length; i++) {
			image_end[i] = null;
		}
		image_end = null;

	}

	public boolean getlive() {
		return bol_live;
	}

	/**
	 * Clearing the flag stops logic() and paint() without damage or gc().
	 */
	public void setlive(boolean bol) {
		bol_live = bol;
	}

	/**
	 * True only after the projectile has both arrived and died, so a setlive(false) during flight
	 * leaves it false.
	 */
	public boolean getLD() {
		return bol_d && !bol_live;
	}
}
