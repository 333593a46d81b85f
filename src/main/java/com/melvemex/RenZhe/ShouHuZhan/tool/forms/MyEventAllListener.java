/*
 * UI_forms calls these only for points inside its bounds.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 控件范围内的全部触摸事件（按下、抬起、移动），用于可拖动的控件 */
public interface MyEventAllListener {
	void onDown(int x, int y);

	void onUp(int x, int y);

	void onMove(int x, int y);
}
