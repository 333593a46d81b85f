/*
 * Each logic() call moves the shared static countx by one step, and paint draws the panels for
 * whatever countx it is passed; creating a DongHua resets that shared progress.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;

/**
 * 场景切换动画：先合拢（countx 从 MAX 减到 0，全遮住时 MyCanvas 切换场景），
 * 再拉开（countx 从 0 加回 MAX），结束时清除 MyCanvas.booldonghua。
 */
public class DongHua {
	/** 每个阶段的帧数 */
	private static final int MAX = 10;
	/** 当前进度，0 表示完全遮住 */
	public static int countx = MAX;
	/** 是否处于拉开阶段 */
	private boolean bol_open = false;

	public DongHua() {
		countx = MAX;
		bol_open = false;
	}

	public void logic() {
		if (!bol_open) {
			// With MAX 10, ten calls take countx to 0 and ten more bring it back.
			if (--countx <= 0) {
				countx = 0;
				bol_open = true;
			}
		} else if (++countx >= MAX) {
			countx = MAX;
			bol_open = false;
			MyCanvas.booldonghua = false;
		}
	}

	/**
	 * 两扇门从左右合拢再拉开，合拢程度由 countx 决定；门缝处叠画过场图。
	 */
	public void paint(LGraphics g, int countx) {
		if (countx >= MAX) {
			return;
		}
		// countx 5 gives half 200 and alpha 127 below.
		int half = 400 * (MAX - countx) / MAX;
		g.setColor(0x101018);
		g.fillRect(0, 0, half, 480);
		g.fillRect(800 - half, 0, half, 480);
		if (MyImages.donghua != null) {
			g.setAlphaValue(255 * (MAX - countx) / MAX);
			g.drawImage(MyImages.donghua, 400, 240, 3);
			g.setAlphaValue(255);
		}
	}
}
