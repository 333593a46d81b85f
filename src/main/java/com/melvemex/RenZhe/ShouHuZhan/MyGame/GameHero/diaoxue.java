/*
 * A floating number that rises one pixel per paint call and hides itself after 31 draws; its text
 * is a fading ex+ value, miss, or a signed amount.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero;

import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class diaoxue {
	private int x,y;
	private int diaoxue;
	private boolean bol_diaoxue = true;//是否显示
	private int diaoxue_cont;
	private int size = 20;//大小
	private int color_z;
	private int Alpha = 255;
	public boolean bol_miss = false;//是否未击中
	public boolean bol_ex = false;
	public diaoxue(int x,int y,int diaoxue,int color_z) {
		super();
		this.x = x;
		this.y = y - 10;
		this.diaoxue = diaoxue;
		this.color_z = color_z;
		this.bol_diaoxue = true;
	}
	public diaoxue(int x,int y,int diaoxue,int color_z,int size) {
		super();
		this.x = x;
		this.y = y - 10;
		this.diaoxue = diaoxue;
		this.color_z = color_z;
		this.bol_diaoxue = true;
		this.size = size;
	}
	public void paint(LGraphics g){
		if(bol_diaoxue){
			g.setColor(color_z);
			g.setFont(size);
			if(bol_ex){
				// Alpha falls 5 per draw, so over 31 draws it goes from 250 to 100 and neither
				// clamp is reached in one run.
				Alpha -= 5;
				 if(Alpha<=1){
					Alpha = 1; 
				 }else if(Alpha>=255){
					Alpha = 255; 
				 }
				Util.drawBeautiString(g, "ex+"+diaoxue, x, y - diaoxue_cont, size, 0, color_z, Alpha, 20);
			}else{
				if(bol_miss){
					g.drawString("miss", x, y - diaoxue_cont, 3);
				}else{
					// Non-negative values show as -n and negative ones as +n, e.g. -8 shows +8.
					if(diaoxue>=0){
						g.drawString("-"+diaoxue, x, y - diaoxue_cont, 3);
					}else{
						g.drawString("+"+(-diaoxue), x, y - diaoxue_cont, 3);
					}
				}
			}
			diaoxue_cont++;
			// After the draw at offset 30 the entry hides, and hpQiuPaint then collects it.
			if(diaoxue_cont >30){
				diaoxue_cont =0;
				bol_diaoxue = false;
			}
		}
	}
	public boolean isBol_diaoxue() {
		return bol_diaoxue;
	}
	public void setBol_diaoxue(boolean bol_diaoxue) {
		this.bol_diaoxue = bol_diaoxue;
	}
	public int getDiaoxue() {
		return diaoxue;
	}
	public void setDiaoxue(int diaoxue) {
		this.diaoxue = diaoxue;
	}
	
}
