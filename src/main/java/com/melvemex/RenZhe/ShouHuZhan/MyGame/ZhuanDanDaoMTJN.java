/*
 * Drives one homing projectile that is advanced by logic() once per tick and drawn by paint(). In
 * flight it spins its start image along a path PointOrPoint rebuilds each tick from the fixed
 * launch point to the foe whose getFoe_shu matches id. Passing the path end starts the end
 * animation. When the animation runs out, it plays a sound, damages the matching foe, calls
 * set_Bol_zhanli(30) on nearby foes and frees its images through gc(). GameData.bol_tianti chooses
 * between the GameTianTi.game and Game.game foe lists.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ZhuanDanDaoMTJN {
	private LImage image_start;
	private LImage[] image_end;
	private int x;
	private int y;
	private int startx;
	private int starty;
	/**
	 * False while flying; set true once cont passes the path end, which switches both logic() and
	 * paint() to the end animation.
	 */
	private boolean bol_d;
	private boolean bol_live;
	private int JiaoDu;
	/**
	 * Index into the PointOrPoint path arrays, advanced 10 per flying tick.
	 */
	private int cont;
	private int frame = 0;
	private int id;
	private int hit;
	private int JiaoDuCont = 0;
	private int WeiZhiID = -1;

	public ZhuanDanDaoMTJN(LImage image_start, LImage[] image_end, int x, int y, int id, int hit, int WeiZhiID) {
		this.startx = x;
		this.x = x;
		this.starty = y;
		this.y = y;
		this.WeiZhiID = WeiZhiID;
		bol_live = true;
		bol_d = false;
		this.JiaoDu = 0;
		this.cont = 0;
		this.id = id;
		this.hit = hit;
		// The start image is wrapped in a new LImage, while the new end array holds the caller's
		// image references.
		this.image_start = new LImage(image_start);

		this.image_end = new LImage[image_end.length];
		for (int i = 0; i < image_end.length; i++) {
			this.image_end[i] = image_end[i];
		}
	}

	public void logic() {
		if (bol_live) {
			if (bol_d) {
				// 如果炮弹到达
				frame++;
				// With L end images, frame runs 1 to L-1 on the ticks after arrival, and the tick
				// that reaches L ends the projectile, so damage lands L ticks after arrival.
				if (frame > image_end.length - 1) {
					frame = 0;
					bol_live = false;
					//播放声音
					if(MediaManager.getInstance().isBlnOpenEffectSound())
					{
						MediaManager.getInstance().playSound(15, 0);
					}
					
					// 产生伤害
					if (GameData.bol_tianti) {
						// Only the first foe with this id and HP above 0 is hit; if none remains,
						// no damage is dealt.
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu() && GameTianTi.game
									.getFoe_pond().elementAt(i).HP > 0) {
								// 有这个怪物
								GameTianTi.game.getFoe_pond().elementAt(i).setHP((short) (hit), 0xff0000, startx, starty, WeiZhiID);
								break;
							}
						}
						// 影响附近的怪物
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							// Every foe whose point lies in the 40 by 40 box centred on the
							// landing point gets set_Bol_zhanli(30), with no HP check.
							if (ALUtil.hitPoint(
									GameTianTi.game.getFoe_pond().elementAt(i).x,
									GameTianTi.game.getFoe_pond().elementAt(i).y,
									x - 20, y - 20, 40, 40)) {
								GameTianTi.game.getFoe_pond().elementAt(i).set_Bol_zhanli(30);
							}
						}
					} else {
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (id == Game.game.getFoe_pond().elementAt(i).getFoe_shu() && Game.game
									.getFoe_pond().elementAt(i).HP > 0) {
								// 有这个怪物
								Game.game.getFoe_pond().elementAt(i).setHP((short) (hit), 0xff0000, startx, starty, WeiZhiID);
								break;
							}
						}
						// 影响附近的怪物
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (ALUtil.hitPoint(
									Game.game.getFoe_pond().elementAt(i).x,
									Game.game.getFoe_pond().elementAt(i).y,
									x - 20, y - 20, 40, 40)) {
								Game.game.getFoe_pond().elementAt(i).set_Bol_zhanli(30);
							}
						}
					}
					// bol_live is already false, so later logic() and paint() calls skip the
					// nulled images.
					gc();
				}
			} else {
				// The angle steps -40, -80 ... -360, after which the counter restarts at 0.
				JiaoDu = JiaoDuCont -= 40;
				if(JiaoDuCont <= -359)
				{
					JiaoDuCont = 0;
				}
				// Fallback target when no foe carries this id.
				int tox = 1600;
				int toy = 240;
				if (GameData.bol_tianti) {
					for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
						if(id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu())
						{
							tox = GameTianTi.game.getFoe_pond().elementAt(i).x;
							toy = GameTianTi.game.getFoe_pond().elementAt(i).y;
							break;
						}
					}
				} else {
					for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
						if(id == Game.game.getFoe_pond().elementAt(i).getFoe_shu())
						{
							tox = Game.game.getFoe_pond().elementAt(i).x;
							toy = Game.game.getFoe_pond().elementAt(i).y;
							break;
						}
					}
				}
				// The path is rebuilt each tick toward the target's current position, so a moving
				// target reshapes it while cont keeps its index.
				PointOrPoint.setPoint(startx, starty, tox, toy);
				cont += 10;
				// Example: on a 95-point path, x and y take indices 10, 20 ... 90. Then 100 is
				// clamped to 94 and the projectile arrives, with x and y keeping their previous
				// values.
				if (cont > PointOrPoint.getKx().length - 1) {
					cont = PointOrPoint.getKx().length - 1;
					bol_d = true;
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
				g.drawImage(image_end[frame], x, y, 0x21);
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
	
	public int getId()
	{
		return id;
	}
}
