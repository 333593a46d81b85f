/*
 * Abstract contract for a control: per-frame logic and paint, touch handling split into down, up
 * and move calls that each return a handled flag, a visibility setter, and an optional vertical
 * Fly_buffer.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.tool.Fly_buffer;

/**
 * 所有控件的基类。onDown/onUp/onMove 返回 true 表示事件已被本控件处理。
 */
public abstract class UI_super_forms {
	public abstract void logic();

	public abstract void paint(LGraphics g);

	/** 是否接收触摸（与是否可见无关） */
	public abstract boolean isEventListener();

	public abstract boolean onDown(int x, int y);

	public abstract boolean onUp(int x, int y);

	public abstract boolean onMove(int x, int y);

	public abstract void setVisible(boolean visible);

	/** Y 方向缓冲飞行，没有设置时为 null */
	public abstract Fly_buffer getFb_y();
}
