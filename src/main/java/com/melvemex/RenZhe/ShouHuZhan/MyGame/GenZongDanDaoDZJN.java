/*
 * Drives a homing shot that poisons its target over up to 32 rounds instead of landing one hit. In
 * flight, each tick rebuilds the path from the launch point to the enemy whose getFoe_shu equals
 * id and moves cont 30 steps along it. After arrival nothing is drawn, and image_end's length only
 * sets how many ticks each round lasts. Some rounds mark matching enemies and apply poison. The
 * shot ends after its last round, or when a matching enemy reports getSelect_main() 2, and then
 * frees its images.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

// 跟踪弹（命中后对目标施加持续的中毒效果）
public class GenZongDanDaoDZJN
{
	private int startx;
	private int starty;
	private int x;
	private int y;
	private boolean bol_live;
	/**
	 * Set on arrival; from then on, logic() counts poison rounds and paint() draws nothing.
	 */
	private boolean bol_d;
	private LImage image_start;
	private LImage[] image_end;
	private int frame;
	private int JiaoDu_2;
	private int cont;
	private int id;
	private int hit;
	private int heroLv;	// 英雄等级，等级越高中毒间隔越短
	private int conts;	// 持续伤害的轮次

	// 攻击的序位(战斗列表对象中的ID)
	private int WeiZhiID;

	public GenZongDanDaoDZJN(LImage image_start, LImage[] image_end,
			int startx, int starty, int id, int hit, int WeiZhiID, int heroLv)
	{
		this.frame = 0;
		this.conts = 0;
		this.heroLv = 0;
		this.WeiZhiID = -1;
		this.startx = startx;
		this.x = startx;
		this.starty = starty;
		this.y = starty;
		this.WeiZhiID = WeiZhiID;
		// Inactive until setlive(true) is called.
		this.bol_live = false;
		this.bol_d = false;
		this.JiaoDu_2 = 90;
		this.cont = 0;
		this.id = id;
		this.hit = hit;
		this.heroLv = heroLv;

		this.image_start = new LImage(image_start);
		this.image_end = new LImage[image_end.length];
		// Only the array is new; its slots point at the caller's images, and gc() clears only
		// these slots.
		for (int i = 0; i < image_end.length; i++)
			this.image_end[i] = image_end[i];
	}

	public void logic()
	{
		if (bol_live)
		{
			if (bol_d)
			{
				frame += 1;
				if (frame > image_end.length - 1)
				{
					// frame restarts here, so one round passes every image_end.length ticks.
					frame = 0;
					boolean bol = false;
					// 持续伤害最多30轮次，等级越高，施加中毒的间隔越短
					int tempa = 30;
					// Integer division sets the interval. heroLv 0 gives 30/5 = 6, so rounds 0, 6,
					// 12, 18, 24 and 30 apply poison; heroLv 10 gives 2; heroLv 11 to 25 give 1,
					// which means every round. A non-negative heroLv above 25 makes the divisor 0
					// and throws ArithmeticException.
					if (conts % (tempa/(heroLv+5)) == 0)
					{
						if (GameData.bol_tianti == true)
						{
							for (int j = 0; j < GameTianTi.game.getFoe_pond()
									.size(); j++)
							{
								if (this.id == GameTianTi.game.getFoe_pond()
										.elementAt(j).getFoe_shu())
								{
									// Only enemies above 0 HP are marked, and the poison call also
									// requires GameData.bol_TeXiao.
									if (GameTianTi.game.getFoe_pond()
											.elementAt(j).HP > 0)
									{
										GameTianTi.game.getFoe_pond()
												.elementAt(j).set_Bol_zhanli(
														10);
										if (GameData.bol_TeXiao == true)
											GameTianTi.game.getFoe_pond()
													.elementAt(j).setZhongDu(
															(byte) 10, (byte) 10, hit,
															startx, starty,
															WeiZhiID);
									}
									
									// This check runs even when HP is 0, so it can end the shot
									// whatever the enemy's health.
									if (GameTianTi.game.getFoe_pond()
											.elementAt(j).getSelect_main() == 2)
									{
										bol = true;
									}
								}
							}
						} else
						{
							for (int j = 0; j < Game.game.getFoe_pond().size(); j++)
							{
								if (this.id == Game.game.getFoe_pond()
										.elementAt(j).getFoe_shu())
								{
									if (Game.game.getFoe_pond().elementAt(j).HP > 0)
									{
										Game.game.getFoe_pond()
												.elementAt(j).set_Bol_zhanli(
														10);
										if (GameData.bol_TeXiao == true)
											Game.game.getFoe_pond()
													.elementAt(j).setZhongDu(
															(byte) 10, (byte) 10, hit,
															startx, starty,
															WeiZhiID);
									}
									if (Game.game.getFoe_pond()
											.elementAt(j).getSelect_main() == 2)
									{
										bol = true;
									}
								}
							}
						}
					}
					
					// conts takes the values 0 through 31, so the shot ends after its 32nd round,
					// or right after any round that set bol.
					if (conts>tempa || bol == true)
					{
						gc();
						bol_live = false;
					}
					else
					{
						conts ++;
						// The sound plays once, after the first round.
						if(conts == 1)
						{
							if (MediaManager.getInstance().isBlnOpenEffectSound() == true)
								MediaManager.getInstance().playSound(3,0);
						}
					}
				}
			} else
			{
				// Fallback aim point, used when no enemy carries this id.
				int endx = 1600;
				int endy = 240;

				if (GameData.bol_tianti == true)
				{
					for (int i = 0; i < GameTianTi.game.getFoe_pond().size(); i++)
					{
						if (id == GameTianTi.game.getFoe_pond().elementAt(i)
								.getFoe_shu())
						{
							endx = GameTianTi.game.getFoe_pond()
									.elementAt(i).x;
							// Aims h/2 above the enemy's y; for example, y 300 with h 80 gives
							// 260.
							endy = GameTianTi.game.getFoe_pond()
									.elementAt(i).y
									- (GameTianTi.game.getFoe_pond()
											.elementAt(i).h >> 1);
							break;
						}
					}
				} else
				{
					for (int i = 0; i < Game.game.getFoe_pond().size(); i++)
					{
						if (id == Game.game.getFoe_pond().elementAt(i)
								.getFoe_shu())
						{
							endx = Game.game.getFoe_pond().elementAt(i).x;
							endy = Game.game.getFoe_pond().elementAt(i).y
									- (Game.game.getFoe_pond().elementAt(i).h >> 1);
							break;
						}
					}
				}
				JiaoDu_2 = JiaoDu.getJiaoDu(x, y, endx, endy);

				// The path runs from the fixed launch point to the target's current spot and is
				// read right after, so the shot tracks a moving enemy.
				PointOrPoint.setPoint(startx, starty, endx, endy);

				cont += 30;
				// Arrival: cont is clamped, x and y stay at the last drawn point, and the rounds
				// start from frame 0.
				if (cont > PointOrPoint.getKx().length - 1)
				{
					cont = PointOrPoint.getKx().length - 1;
					bol_d = true;
					frame = 0;
				} else
				{
					x = PointOrPoint.getKx()[cont];
					y = PointOrPoint.getKy()[cont];
				}
			}
		}
	}

	public void paint(LGraphics g)
	{
		if (bol_live)
		{
			// Only the flying shot is drawn; the poison rounds have no image.
			if (!bol_d)
				ALUtil.PaintRotate(image_start, x, y, JiaoDu_2, g, true);
		}
	}

	/**
	 * Call at most once, because a second call reads image_end.length after image_end was nulled.
	 */
	public void gc()
	{
		this.image_start = null;

		image_start = null;
		for (int i = 0; i < image_end.length; i++)
			image_end[i] = null;
		image_end = null;
	}

	public boolean getLD()
	{
		// True only after the poison rounds have ended; a shot switched off in flight leaves bol_d
		// false.
		return (bol_d == true && this.bol_live == false);
	}

	public boolean getlive()
	{
		return this.bol_live;
	}

	public void setlive(boolean bol_f)
	{
		this.bol_live = bol_f;
	}
}
