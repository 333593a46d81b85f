/*
 * Moves one homing projectile from a fixed start toward a target given on each tick, then plays an
 * end animation once and releases its frames. On each tick, logic rebuilds the path from the start
 * to the current target through PointOrPoint's static point lists and moves 7 entries along it,
 * turning the sprite with JiaoDu.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.tool.JiaoDu;
import com.melvemex.RenZhe.ShouHuZhan.tool.PointOrPoint;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class GenZongDanDao {
	private int frame = 0, startx, x, starty, y;
	private boolean bol_live, bol_d;
	private int JiaoDu_2, cont;
	private LImage image_start[], image_end[];

	public GenZongDanDao(LImage image_start[], LImage image_end[], int _x, int _y) {
		this.startx = _x;
		this.x = startx;
		this.starty = _y;
		this.y = starty;
		this.bol_live = true;
		this.bol_d = false;
		this.JiaoDu_2 = 0;
		this.cont = 0;
		// Copies the array slots so that gc can null them without touching the caller's arrays;
		// the images themselves stay shared.
		this.image_start = new LImage[image_start.length];
		for (int i = 0; i < image_start.length; i++) {
			this.image_start[i] = image_start[i];
		}
		this.image_end = new LImage[image_end.length];
		for (int i = 0; i < image_end.length; i++) {
			this.image_end[i] = image_end[i];
		}
	}

	public void logic(int _x, int _y) {
		if (bol_live) {
			if (bol_d) {
				frame++;
				if (frame > image_end.length - 1) {
					frame = 0;
					bol_live = false;
					gc();
				}
			} else {
				// The path always starts at startx,starty but is recomputed for the current
				// target, so a moving target bends the flight. Passing the end of the list
				// switches to the end phase without moving to the last point.
				JiaoDu_2 = JiaoDu.getJiaoDu(x, y, _x, _y);
				PointOrPoint.setPoint(startx, starty, _x, _y);
				cont += 7;
				if (cont > PointOrPoint.getKx().length - 1) {
					cont = PointOrPoint.getKx().length - 1;
					bol_d = true;
					frame = 0;

				} else {
					x = PointOrPoint.getKx()[cont];
					y = PointOrPoint.getKy()[cont];
					frame++;
					if (frame > image_start.length - 1) {
						frame = 0;
					}
				}
			}
		}
	}

	public void paint(LGraphics g) {
		if (bol_live) {
			if (bol_d) {
				g.drawImage(image_end[frame], x, y, 33);
			} else {
				ALUtil.PaintRotate(image_start[frame], x, y, JiaoDu_2, g, true);
			}
		}

	}

	public void gc() {
		for (int i = 0; i < image_start.length; i++) {
			image_start[i] = null;
		}
		image_start = null;
		for (int i = 0; i < image_end.length; i++) {
			image_end[i] = null;
		}
		image_end = null;
	}

	public boolean getlive() {
		return this.bol_live;
	}
}
