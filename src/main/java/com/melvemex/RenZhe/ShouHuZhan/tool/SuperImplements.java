/*
 * Contract for screen objects, driven by pointer events with coordinates, a logic step and
 * painting onto an LGraphics.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 基本接口
 */
public interface SuperImplements {
	void init();

	void gc();

	void getDownMouse(int mouseX, int mouseY);

	void getUpMouse(int mouseX, int mouseY);

	void getMoveMouse(int nx, int ny);

	void logic();

	void paint(LGraphics g);
}
