/*
 * Drives an animated homing shot that flies toward the enemy with a given getFoe_shu and, on
 * impact, damages every living enemy near the spot. Each flight tick rebuilds the path from the
 * launch point to the target's current position, advances cont 10 steps and cycles frame through
 * image_start. On arrival, frame restarts and counts through twice image_end's length, and paint()
 * shows each end image for two ticks. When that animation ends, damage is dealt, the sound plays
 * and the images are freed. The shot is live as soon as it is built.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

// 范围攻击的跟踪弹
public class GenZongDanDaoFS
{
	private int startx;
	private int starty;
	private int x;
	private int y;
	private boolean bol_live;
	/**
	 * Becomes true when cont passes the end of the path, switching to the impact animation.
	 */
	private boolean bol_d;
	private LImage[] image_start;
	private LImage[] image_end;
	private int frame;
	private int JiaoDu_2;
	private int cont;
	private int id;
	private int hit;
	//攻击的序位(战斗列表对象中的ID)
	private int WeiZhiID;     
	
	public GenZongDanDaoFS(LImage[] image_start,LImage[] image_end,int startx,int starty,int id,int hit,int WeiZhiID)
	{
		this.frame = 0;
		this.WeiZhiID = -1;
		this.startx = startx;
		this.x = startx;
		this.starty = starty;
		this.y = starty;
		this.WeiZhiID = WeiZhiID;
		this.bol_live = true;
		this.bol_d = false;
		this.id = id;
		this.hit = hit;		
		this.JiaoDu_2 = 0;
		this.cont = 0;
		
		this.image_start = new LImage[image_start.length];
		// The arrays are new, but they hold the caller's images, so gc() clears only these slots.
		for(int i=0;i<image_start.length;i++)
			this.image_start[i] = image_start[i];
		this.image_end = new LImage[image_end.length];
		for(int i=0;i<image_end.length;i++)
			this.image_end[i] = image_end[i];
	}
	
	public void logic()
	{
		if(bol_live)
		{
			if(bol_d)
			{
				frame += 1;
				// Example: with 4 end images, frame runs from 0 to 7, drawn as images 0 to 3, and
				// at 8 the damage is dealt.
				if(frame > image_end.length*2-1)
				{
					frame = 0;
					
					bol_live = false;

					// 击中目标
					if (MediaManager.getInstance().isBlnOpenEffectSound() == true)
						MediaManager.getInstance().playSound(4,0);

					
					if(GameData.bol_tianti==true)
					{
						// Enemies are matched by position, not by id, so the tracked enemy is hit
						// only if its aim point (y minus h/2) lies inside the box around x and y.
						for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++)
						{
							// 命中点周围60x60范围内的敌人都受到伤害
							if((ALUtil.hitPoint(GameTianTi.game.getFoe_pond().elementAt(i).x, GameTianTi.game.getFoe_pond().elementAt(i).y - (GameTianTi.game.getFoe_pond().elementAt(i).h >> 1), x-30, y-30, 60, 60))&&GameTianTi.game.getFoe_pond().elementAt(i).HP > 0)
							{
								// hit is narrowed to short, so values past 32767 wrap.
								GameTianTi.game.getFoe_pond().elementAt(i).setHP((short)hit, 16777215, startx, starty,WeiZhiID);
							}
						}
					}
					else
					{
						for(int i=0;i<Game.game.getFoe_pond().size();i++)
						{
							if((ALUtil.hitPoint(Game.game.getFoe_pond().elementAt(i).x, Game.game.getFoe_pond().elementAt(i).y - (Game.game.getFoe_pond().elementAt(i).h >> 1), x-30, y-30, 60, 60))&&Game.game.getFoe_pond().elementAt(i).HP > 0)
							{
								Game.game.getFoe_pond().elementAt(i).setHP((short)hit, 16777215, startx, starty,WeiZhiID);
							}
						}						
					}
					
					gc();
				}
			}
			else
			{
				// Fallback aim point, used when no enemy carries this id.
				int endx = 1600;
				int endy = 240;
				if(GameData.bol_tianti==true)
				{
					for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++)
					{
						if(id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu())
						{
							endx = GameTianTi.game.getFoe_pond().elementAt(i).x;
							endy = GameTianTi.game.getFoe_pond().elementAt(i).y - (GameTianTi.game.getFoe_pond().elementAt(i).h >> 1);
							break;
						}
					}
				}
				else
				{
					for(int i=0;i<Game.game.getFoe_pond().size();i++)
					{
						if(id == Game.game.getFoe_pond().elementAt(i).getFoe_shu())
						{
							endx = Game.game.getFoe_pond().elementAt(i).x;
							endy = Game.game.getFoe_pond().elementAt(i).y - (Game.game.getFoe_pond().elementAt(i).h >> 1);
							break;
						}
					}
				}
				JiaoDu_2 = JiaoDu.getJiaoDu(x, y, endx,endy);
				
				// The path is rebuilt from the fixed launch point each tick and read at once, so
				// the shot follows the target as it moves.
				PointOrPoint.setPoint(startx, starty, endx, endy);
				
				// Example: on a 100-point path, cont 10 through 90 are drawn, and on the tenth
				// tick cont reaches 100, which is above 99, so the shot arrives; x and y keep the
				// last drawn point.
				cont += 10;
				if(cont > PointOrPoint.getKx().length-1)
				{
					cont = PointOrPoint.getKx().length-1;
					bol_d = true;
					// frame still holds the flight image index here, so it is reset for the impact
					// animation to start at image 0.
					frame = 0;
				}
				else
				{
					x = PointOrPoint.getKx()[cont];
					y = PointOrPoint.getKy()[cont];
					
					frame += 1;
					// The flight animation wraps; with 3 images, frame goes 0, 1, 2, 0.
					if(frame > image_start.length-1)
					{
						frame = 0;						
					}	
				}
			}
		}
	}
	
	public void paint(LGraphics g)
	{
		if(bol_live)
		{
			if(bol_d)
			{
				// frame counts up to twice the number of end images, so halving it keeps the index
				// in range.
				g.drawImage(image_end[frame>>1], x, y, 3);
			}
			else
				ALUtil.PaintRotate(image_start[frame], x, y, JiaoDu_2, g,true);
		}
	}
	
	public void gc()
	{
		// Call at most once, because a second call reads image_start.length after image_start was
		// nulled.
		for(int i=0;i<image_start.length;i++)
			image_start[i] = null;		
		image_start = null;
		for(int i=0;i<image_end.length;i++)
			image_end[i] = null;		
		image_end = null;
	}
	
	public boolean getlive()
	{
		return this.bol_live;
	}
	public void setlive(boolean bol_f)
	{
		this.bol_live = bol_f;
	}
	public boolean getLD()
	{
		// True only when the impact finished, not when the shot was switched off in flight.
		return (bol_d == true && this.bol_live == false);
	}
}
