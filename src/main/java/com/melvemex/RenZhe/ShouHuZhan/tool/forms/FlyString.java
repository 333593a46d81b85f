/*
 * Shows a line of text that rises and fades out. Each logic call counts one frame up to life and
 * raises y by one pixel every second frame. paint derives the alpha from that count, and isBol_die
 * reports when the count is used up.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

/**
 * 飘字提示：在画面中央偏上显示 time 秒（每秒 24 帧），边上升边在最后三分之一时间里淡出。
 */
public class FlyString {
	private String text;
	private int size, color;
	private int life, cont = 0;
	private int y = 200;

	public FlyString(String text, int time, int size, int color) {
		this.text = text;
		this.size = size;
		this.color = color;
		this.life = Math.max(1, time * 24);
	}

	public void logic() {
		if (cont < life) {
			cont++;
			if (cont % 2 == 0) {
				y--;
			}
		}
	}

	public void paint(LGraphics g) {
		// For example, time 2 gives life 48, so fading starts at frame 32, and at frame 40 the
		// alpha is 255*8*3/48 = 127.
		int alpha = cont < life * 2 / 3 ? 255 : 255 * (life - cont) * 3 / life;
		Util.drawBeautiString(g, text, 400, y, size, 0, color, Math.max(0, Math.min(255, alpha)), 17);
	}

	public boolean isBol_die() {
		return cont >= life;
	}
}
