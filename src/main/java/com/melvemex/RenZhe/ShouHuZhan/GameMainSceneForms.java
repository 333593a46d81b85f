/*
 * Holds an ordered list of controls and passes the scene callbacks to them. logic and paint go
 * from the start of the list to the end, so controls added later draw on top. Touch events go the
 * other way and stop at the first listening control whose handler returns true. gc calls the
 * subclass's release, then empties the list.
 */
package com.melvemex.RenZhe.ShouHuZhan;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

/**
 * 由控件列表组成的场景：逐个控件执行逻辑与绘制（先加入的在下层），
 * 触摸从最后加入的控件往前分发，遇到第一个处理了事件的控件即停止。
 * 构造时只建立列表，不调用 init()。
 */
public abstract class GameMainSceneForms extends GameMain {
	/**
	 * Index 0 paints first and gets touches last.
	 */
	private Vector<UI_super_forms> v_usf = new Vector<UI_super_forms>();

	public Vector<UI_super_forms> getV_usf() {
		return v_usf;
	}

	/** 释放子类持有的控件 */
	public abstract void release();

	public void logic() {
		for (int i = 0; i < v_usf.size(); i++) {
			v_usf.elementAt(i).logic();
		}
	}

	public void paint(LGraphics g) {
		for (int i = 0; i < v_usf.size(); i++) {
			v_usf.elementAt(i).paint(g);
		}
	}

	public void MouseDown(int x, int y) {
		// Going in reverse gives the top control the first chance at the touch. Controls whose
		// isEventListener is false are passed over and never consume it.
		for (int i = v_usf.size() - 1; i >= 0; i--) {
			if (v_usf.elementAt(i).isEventListener() && v_usf.elementAt(i).onDown(x, y)) {
				break;
			}
		}
	}

	public void MouseUp(int x, int y) {
		for (int i = v_usf.size() - 1; i >= 0; i--) {
			if (v_usf.elementAt(i).isEventListener() && v_usf.elementAt(i).onUp(x, y)) {
				break;
			}
		}
	}

	public void MouseMove(int x, int y) {
		for (int i = v_usf.size() - 1; i >= 0; i--) {
			if (v_usf.elementAt(i).isEventListener() && v_usf.elementAt(i).onMove(x, y)) {
				break;
			}
		}
	}

	public void gc() {
		release();
		v_usf.removeAllElements();
	}
}
