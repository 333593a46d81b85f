/*
 * Declares one callback that draws extra content onto the LGraphics its caller passes in.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/** 控件的附加绘制，在控件图片之后执行 */
public interface UI_paint {
	void paint(LGraphics g);
}
