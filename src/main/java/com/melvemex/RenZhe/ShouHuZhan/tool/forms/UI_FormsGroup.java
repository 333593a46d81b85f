/*
 * Holds child controls that hit-test and draw at their own screen coordinates. logic goes to every
 * child, and paint goes to every child only while the group is visible. A press goes to the
 * topmost visible child under it and is remembered in downIndex. A selection fires only when the
 * release lands on that same child.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 一组可点选的子控件（坐标都是屏幕绝对坐标，不随组移动）。
 * 在子控件上按下并抬起即选中它，通知 SelectListener。
 */
public class UI_FormsGroup extends UI_forms {
	private Vector<UI_forms> vector_forms = new Vector<UI_forms>();
	private SelectListener selectListener;
	private int select = 0;
	private boolean bolThisSelectInvalid = true;
	private boolean bol_init = false;
	private int style;
	// 按下的子控件序号
	private int downIndex = -1;

	public UI_FormsGroup(int x, int y, int w, int h) {
		super(x, y, w, h);
	}

	public UI_FormsGroup(int x, int y, LImage image) {
		super(x, y, image);
	}

	/** 初始化组：清空子控件与监听，选中第 0 个 */
	public void UI_FormsGroupInit() {
		// Replaces the list rather than clearing it. Setting bol_init makes isEventListener true
		// even without a listener.
		vector_forms = new Vector<UI_forms>();
		selectListener = null;
		select = 0;
		downIndex = -1;
		bol_init = true;
	}

	public void addForms(UI_forms uf) {
		vector_forms.add(uf);
	}

	public UI_forms getForms(int i) {
		return vector_forms.elementAt(i);
	}

	public int getFormsSize() {
		return vector_forms.size();
	}

	/** 没有子控件时为 true */
	public boolean isVector_formsEmpty() {
		return vector_forms.isEmpty();
	}

	public void removeVector_forms() {
		vector_forms.clear();
		downIndex = -1;
	}

	public void setSelectListener(SelectListener l) {
		selectListener = l;
	}

	public boolean isSelectListener() {
		return selectListener != null;
	}

	public int getSelect() {
		return select;
	}

	/** true：再次点中当前选中项时不响应 */
	public void setBolThisSelectInvalid(boolean b) {
		bolThisSelectInvalid = b;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	/** 初始化过或设置了选择监听就接收触摸 */
	public boolean isEventListener() {
		return bol_init || selectListener != null;
	}

	public void logic() {
		super.logic();
		for (int i = 0; i < vector_forms.size(); i++) {
			vector_forms.elementAt(i).logic();
		}
	}

	public void paint(LGraphics g) {
		super.paint(g);
		if (isVisible()) {
			for (int i = 0; i < vector_forms.size(); i++) {
				vector_forms.elementAt(i).paint(g);
			}
		}
	}

	/** 最上层被点中的子控件序号，没有为 -1 */
	private int hitIndex(int px, int py) {
		// Scans from the end because later children are painted on top, so the first hit found is
		// the one on top.
		for (int i = vector_forms.size() - 1; i >= 0; i--) {
			UI_forms uf = vector_forms.elementAt(i);
			if (uf.isVisible() && uf.isInside(px, py)) {
				return i;
			}
		}
		return -1;
	}

	public boolean onDown(int px, int py) {
		downIndex = -1;
		if (!isActive()) {
			return false;
		}
		int i = hitIndex(px, py);
		if (i >= 0) {
			downIndex = i;
			vector_forms.elementAt(i).onDown(px, py);
		}
		return i >= 0;
	}

	public boolean onUp(int px, int py) {
		int down = downIndex;
		downIndex = -1;
		// If the group became inactive during a press, the pressed child's flag is cleared so it
		// cannot fire a click later.
		if (down >= 0 && down < vector_forms.size() && !isActive()) {
			vector_forms.elementAt(down).setBol_PlayerClick(false);
		}
		if (!isActive()) {
			return false;
		}
		int i = hitIndex(px, py);
		if (i >= 0) {
			vector_forms.elementAt(i).onUp(px, py);
			if (i == down && (i != select || !bolThisSelectInvalid)) {
				select = i;
				if (selectListener != null) {
					selectListener.getSelectListener(i);
				}
			}
		} else if (down >= 0 && down < vector_forms.size()) {
			vector_forms.elementAt(down).onUp(px, py);
		}
		return i >= 0;
	}

	public boolean onMove(int px, int py) {
		// Moves are consumed only over a child, and none are forwarded to the children.
		return isActive() && hitIndex(px, py) >= 0;
	}
}
