package com.melvemex.RenZhe.ShouHuZhan;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 场景基类：MyCanvas 持有当前场景 gm，切换时 init，之后每帧 logic/paint，
 * 触摸坐标已映射到 800x480，旧场景切走后回收 gc。
 */
public abstract class GameMain {

	/** 初始化（或重新初始化）场景 */
	public abstract void init();

	/** 每帧逻辑 */
	public abstract void logic();

	/** 绘制到 800x480 缓冲区 */
	public abstract void paint(LGraphics g);

	/** 回收资源 */
	public abstract void gc();

	/**
	 * Coordinates arrive already mapped to the 800x480 space that paint uses.
	 */
	public abstract void MouseDown(int x, int y);

	public abstract void MouseUp(int x, int y);

	public abstract void MouseMove(int x, int y);
}
