/*
 * Declares one no-argument hook that a control implements for its extra per-frame behaviour.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 控件的附加逻辑，每帧执行一次 */
public interface UI_logic {
	void logic();
}
