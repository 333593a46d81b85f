/*
 * UI_forms calls this on release only after a press inside it.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 单击：在控件内按下并在控件内抬起 */
public interface MyEventClickListener {
	void onClick(int x, int y);
}
