/*
 * Drives one homing shot at the enemy whose getFoe_shu equals id. Each live tick rebuilds the path
 * from the launch point to that enemy's current position and moves 30 steps along it. The shot
 * then plays its impact frames and damages matching enemies once. It starts inactive, so
 * setlive(true) must be called first. The enemy pool comes from GameTianTi.game or Game.game
 * according to GameData.bol_tianti, and the images are freed right after the hit.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class GenZongDanDaoLR 
{
	private int startx;
	private int starty;
	private int x;
	private int y;
	private boolean bol_live;
	/**
	 * Set when cont passes the end of the path, switching to the impact animation.
	 */
	private boolean bol_d;
	private LImage image_start;
	private LImage[] image_end;
	private int frame;
	private int JiaoDu_2;
	private int cont;
	private int id;
	private int hit;
	//攻击的序位(战斗列表对象中的ID)
	private int WeiZhiID;     
	
	public GenZongDanDaoLR(LImage image_start,LImage[] image_end,int startx,int starty,int id,int hit,int WeiZhiID)
	{
		this.frame = 0;
		this.WeiZhiID = -1;
		this.startx = startx;
		this.x = startx;
		this.starty = starty;
		this.y = starty;
		this.WeiZhiID = WeiZhiID;
		// logic() and paint() do nothing until setlive(true) is called.
		this.bol_live = false;
		this.bol_d = false;
		this.JiaoDu_2 = 0;
		this.cont = 0;
		this.id = id;
		this.hit = hit;		
		
		this.image_start = new LImage(image_start);
		this.image_end = new LImage[image_end.length];
		// Only the array is new; its entries are the caller's images, and gc() clears only these
		// slots.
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
				if(frame > image_end.length-1)
				{
					frame = 0;
					
					bol_live = false;

					// 击中目标
					if (MediaManager.getInstance().isBlnOpenEffectSound() == true)
						MediaManager.getInstance().playSound(11,0);
					
					if(GameData.bol_tianti==true)
					{
						for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++)
						{
							// This loop has no break, so every living enemy sharing the id takes
							// the damage. hit is narrowed to short, so values past 32767 wrap.
							if(id == GameTianTi.game.getFoe_pond().elementAt(i).getFoe_shu())
							{
								if(GameTianTi.game.getFoe_pond().elementAt(i).HP > 0)
									GameTianTi.game.getFoe_pond().elementAt(i).setHP((short)hit, 16777215, startx, starty,WeiZhiID);
							}
						}
					}
					else
					{
						for(int i=0;i<Game.game.getFoe_pond().size();i++)
						{
							if(id == Game.game.getFoe_pond().elementAt(i).getFoe_shu())
							{
								if(Game.game.getFoe_pond().elementAt(i).HP > 0)
									Game.game.getFoe_pond().elementAt(i).setHP((short)hit, 16777215, startx, starty,WeiZhiID);
							}
						}						
					}
					
					// Runs after bol_live is false, so paint() skips the nulled images.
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
							// Aims h/2 above the enemy's y; for example, y 300 with h 80 gives
							// 260.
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
				
				// The path is read right after setPoint, from the fixed start to the target's
				// current spot.
				PointOrPoint.setPoint(startx, starty, endx, endy);
				
				// Example: on a 100-point path, cont runs 30, 60 and 90, then reaches 120, so the
				// shot arrives on the fourth tick with x and y left at the last drawn point.
				cont += 30;
				if(cont > PointOrPoint.getKx().length-1)
				{
					cont = PointOrPoint.getKx().length-1;
					bol_d = true;
					frame = 0;
				}
				else
				{
					x = PointOrPoint.getKx()[cont];
					y = PointOrPoint.getKy()[cont];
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
				g.drawImage(image_end[frame], x, y, 17);
			}
			else
				ALUtil.PaintRotate(image_start, x, y, JiaoDu_2, g,true);
		}
	}
	
	/**
	 * Call at most once, because a second call reads image_end.length after image_end was nulled.
	 */
	public void gc()
	{
		this.image_start = null;
		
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
		// True only when the shot arrived and finished the impact.
		return (bol_d == true && this.bol_live == false);
	}
}
