/*
 * Drives one homing projectile that strikes an area on arrival and then lingers, striking it
 * again. logic(), called once per tick, steps it along a PointOrPoint path from the fixed launch
 * point toward the foe whose getFoe_shu matches id. Passing the path end plays sound 19, hits
 * every live foe in an 80 by 30 box and starts the end animation. That animation advances one
 * frame per tick and pauses at frame 8 for 150 ticks, striking every 20 ticks. It then finishes,
 * clears the live flag and frees the images through gc().
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ZhuanDanDaoXD {
	private LImage image_start;
	private LImage image_end[];
	private int x;
	private int y;
	private int startx;
	private int starty;
	
	/**
	 * After arrival it counts animation ticks, and paint() halves it, so each end image shows for
	 * two ticks.
	 */
	private int frame = 0;
	/**
	 * Ticks spent holding at frame 8.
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
	
	public ZhuanDanDaoXD(LImage image_start, LImage[] image_end, int x, int y, int id, int hit, int WeiZhiID) {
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
				if(frame == 8)
				{
					frameA++;
					if(frameA >= 150)
					{
						frame ++;
						frameA = 0;
					}
					if(frameA % 20 == 0)
					{
						// 对怪物产生伤害
						if (GameData.bol_tianti) {
							for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
								// The repeating box is 80 by 28 centred on the landing point, and
								// it strikes every live foe inside, not only the target.
								if (ALUtil.hitPoint(
										GameTianTi.game.getFoe_pond().elementAt(i).x,
										GameTianTi.game.getFoe_pond().elementAt(i).y,
										x - 40, y - 14, 80, 28)) {
									if(GameTianTi.game.getFoe_pond().elementAt(i).HP > 0 )
									{
										GameTianTi.game.getFoe_pond().elementAt(i).setHP((short)(hit), 0x00ff00, startx, starty, WeiZhiID);
									}
								}
							}
						} else {
							for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
								if (ALUtil.hitPoint(
										Game.game.getFoe_pond().elementAt(i).x,
										Game.game.getFoe_pond().elementAt(i).y,
										x - 40, y - 14, 80, 28)) {
									if(Game.game.getFoe_pond().elementAt(i).HP > 0)
									{
										Game.game.getFoe_pond().elementAt(i).setHP((short)(hit), 0x00ff00, startx, starty, WeiZhiID);
									}
								}
							}
						}
					}
				}
				else
				{
					frame ++;
				}
				// Ends once frame reaches twice the image count. With four or fewer end images,
				// frame passes this check before reaching 8, so there is no hold and no repeated
				// strikes.
				if (frame > image_end.length*2 - 1) {
					frame = 0;
					bol_live = false;
					// gc() comes after bol_live is cleared, so later calls skip the freed images.
					gc();
				}
			} else {
				if(JiaoDuCont <= -359)
				{
					JiaoDuCont = 0;
				}
				// 追踪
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
				// The path is rebuilt each tick toward the target's current position, with cont
				// advancing 10 indices per tick.
				PointOrPoint.setPoint(startx, starty, tox, toy);
				cont += 10;
				if (cont > PointOrPoint.getKx().length - 1) {
					cont = PointOrPoint.getKx().length - 1;
					// On arrival, x and y keep the last in-path position, and this first strike
					// uses an 80 by 30 box, two pixels taller than the repeating one.
					bol_d = true;
					if(MediaManager.getInstance().isBlnOpenEffectSound())
					{
						MediaManager.getInstance().playSound(19, 0);
					}
					// 对怪物产生伤害
					if (GameData.bol_tianti) {
						for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++) {
							if (ALUtil.hitPoint(
									GameTianTi.game.getFoe_pond().elementAt(i).x,
									GameTianTi.game.getFoe_pond().elementAt(i).y,
									x - 40, y - 15, 80, 30)) {
								if(GameTianTi.game.getFoe_pond().elementAt(i).HP > 0)
								{
									GameTianTi.game.getFoe_pond().elementAt(i).setHP((short)(hit), 0x00ff00, startx, starty, WeiZhiID);
								}
							}
						}
					} else {
						for (int i = 0; i < Game.game.getFoe_pond().size(); i++) {
							if (ALUtil.hitPoint(
									Game.game.getFoe_pond().elementAt(i).x,
									Game.game.getFoe_pond().elementAt(i).y,
									x - 40, y - 15, 80, 30)) {
								if(Game.game.getFoe_pond().elementAt(i).HP > 0)
								{
									Game.game.getFoe_pond().elementAt(i).setHP((short)(hit), 0x00ff00, startx, starty, WeiZhiID);
								}
							}
						}
					}
					// Resets frame so the end animation starts at image 0; during flight frame
					// only cycled below image_end.length.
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
				g.drawImage(image_end[frame>>1], x, y, 3);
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
	 * True only after the projectile has both arrived and died.
	 */
	public boolean getLD() {
		return bol_d && !bol_live;
	}
}
