/*
 * ShowDialog calls this after dismissing the dialog on a button press.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 对话框按钮回调 */
public interface MyEventClickDialog {
	void logicListener();
}
