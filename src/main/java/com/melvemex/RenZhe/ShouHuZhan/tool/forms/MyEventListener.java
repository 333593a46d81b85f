/*
 * UI_forms keeps this listener separate from MyEventAllListener and calls both.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 控件范围内的按下、抬起、移动 */
public interface MyEventListener {
	void onDown(int x, int y);

	void onUp(int x, int y);

	void onMove(int x, int y);
}
