/*
 * Darkens the whole screen with a translucent black layer and draws a white 270-degree arc above a
 * line of centred text. Each logic call turns the arc 15 degrees, so one full turn takes 24 calls.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

/**
 * 锁屏提示（“请稍候”）：压暗整个画面，中间显示文字和转圈；存在时 MyCanvas 屏蔽所有触摸。
 * close() 可在任何线程重复调用。
 */
public class LockScreen {
	private String text;
	private int size;
	private int angle = 0;
	/**
	 * This is volatile so that the frame loop polling isClose sees a close made on another thread.
	 */
	private volatile boolean bol_close = false;

	public LockScreen(String text, int size) {
		this.text = text;
		this.size = size;
	}

	public void logic() {
		angle = (angle + 15) % 360;
	}

	public void paint(LGraphics g) {
		g.setColor(0);
		g.setAlphaValue(150);
		g.fillRect(0, 0, Data.pingw, Data.pingh);
		g.setAlphaValue(255);
		g.setColor(0xffffff);
		g.drawArc(380, 180, 40, 40, 90 - angle, -270);
		Util.drawBeautiString(g, text, 400, 250, size, 0, 0xffffff, 255, 17);
	}

	public void close() {
		bol_close = true;
	}

	public boolean isClose() {
		return bol_close;
	}
}
