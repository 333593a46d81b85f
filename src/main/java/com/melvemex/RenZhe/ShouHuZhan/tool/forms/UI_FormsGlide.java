/*
 * Scrolls a row or column of UI_forms inside a clip rectangle by one shared offset, which layout
 * turns into every item's position each frame. scrollTo sets a clamped target, and logic moves
 * offset toward it at a fixed speed, pausing while a finger drags. On release, a drag snaps to an
 * item slot. A release without a drag is replayed on the topmost item under the finger and can
 * change the selection.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

/**
 * 滚动选择列表。元素由列表排列：显示区（setShowClip，默认为列表自身范围）起点加偏移量
 * （setListExcursion），沿滚动方向每个元素占“显示区长度/每页个数”。
 * 点击元素选中它并通知 SelectListener；setSuDu 按给定速度滚动一个元素的距离，
 * 正值朝开头（左/上）滚动；允许拖动时可用手指拖动，松手后对齐到元素。
 */
public class UI_FormsGlide extends UI_forms {
	/** 按下后移动超过这个距离算拖动，不算点击 */
	private static final int DRAG = 10;

	private Vector<UI_super_forms> vector_forms = new Vector<UI_super_forms>();
	private SelectListener selectListener;
	private int select = 0;
	private boolean bolThisSelectInvalid = true;

	private LImage image_focus;
	private int focus_dx, focus_dy;

	private int style;
	private boolean bolHorizontal = true;
	private int itemConst = 1;
	private int excursionX, excursionY;

	private boolean bol_showClip = false;
	private int showClipX, showClipY, showClipW, showClipH;

	// 滚动偏移（0 为开头，越滚向末尾越小）、滚动目标与速度
	private int offset = 0, goalOffset = 0, speed = 0;
	private boolean bol_scroll = false;

	private boolean bol_moveXY = false;
	private int maxSpeed = 50, minSpeed = 10;

	// 按下状态
	private boolean bol_down = false, bol_drag = false;
	private int downX, downY, downOffset, lastPos, lastDelta;

	public UI_FormsGlide(int x, int y, int w, int h) {
		super(x, y, w, h);
	}

	public UI_FormsGlide(int x, int y, LImage image) {
		super(x, y, image);
	}

	// ---------------------------------------------------------------- 元素

	public void addForms(UI_forms uf) {
		vector_forms.add(uf);
		layout();
	}

	public Vector<UI_super_forms> getVector_forms() {
		return vector_forms;
	}

	public void setSelectListener(SelectListener l) {
		selectListener = l;
	}

	/** 代码设置选中项，不触发监听，也不检查范围 */
	public void setSelect(int select) {
		this.select = select;
	}

	/** true：再次点中当前选中项时不响应 */
	public void setBolThisSelectInvalid(boolean b) {
		bolThisSelectInvalid = b;
	}

	/** 选中框图片，画在选中元素 + (dx,dy)；path 为 null 时去掉 */
	public void setImage_focus(int dx, int dy, String path) {
		focus_dx = dx;
		focus_dy = dy;
		image_focus = path == null ? null : ImageManager.getImage(path);
	}

	/** 列表样式（只用到 2：普通列表，方向由 setBolHorizontal 决定） */
	public void setStyle(int style) {
		this.style = style;
	}

	public void setBolHorizontal(boolean b) {
		bolHorizontal = b;
	}

	/** 一页显示几个元素 */
	public void setItemConst(int n) {
		itemConst = Math.max(1, n);
	}

	/** 元素相对显示区起点的偏移 */
	public void setListExcursion(int dx, int dy) {
		excursionX = dx;
		excursionY = dy;
	}

	// ---------------------------------------------------------------- 显示区

	public void setShowClip(int x, int y, int w, int h) {
		bol_showClip = true;
		showClipX = x;
		showClipY = y;
		showClipW = w;
		showClipH = h;
	}

	public int getShowClipX() {
		return bol_showClip ? showClipX : getLeft();
	}

	public int getShowClipY() {
		return bol_showClip ? showClipY : getTop();
	}

	public int getShowClipW() {
		return bol_showClip ? showClipW : getW();
	}

	public int getShowClipH() {
		return bol_showClip ? showClipH : getH();
	}

	// ---------------------------------------------------------------- 滚动

	/** 每个元素沿滚动方向所占长度 */
	private int getStep() {
		// With a clip 400 wide and itemConst 4, each item gets 100. The floor of 1 keeps snap from
		// dividing by zero.
		return Math.max(1, (bolHorizontal ? getShowClipW() : getShowClipH()) / itemConst);
	}

	/** 最小偏移（滚到末尾） */
	private int getMinOffset() {
		int view = bolHorizontal ? getShowClipW() : getShowClipH();
		// With step 100 and six items, 400 - 600 gives -200. A list that fits inside the clip
		// gives 0 and cannot scroll.
		return Math.min(0, view - vector_forms.size() * getStep());
	}

	private int clamp(int o) {
		return Math.max(getMinOffset(), Math.min(0, o));
	}

	/** 最接近 o 的元素对齐位置 */
	private int snap(int o) {
		int step = getStep();
		// Rounds to the nearest multiple of step: with step 100, -130 gives -100 and -150 gives
		// -200, because Math.round rounds halves up.
		return -Math.round(-o / (float) step) * step;
	}

	private void scrollTo(int goal, int v) {
		goalOffset = clamp(goal);
		speed = Math.max(1, Math.abs(v));
		// Speed is at least 1, so the target is always reached. No scroll starts if offset is
		// already at the goal.
		bol_scroll = goalOffset != offset;
	}

	/** 按速度 v 滚动一个元素：正值朝开头（左/上），负值朝末尾 */
	public void setSuDu(int v) {
		if (v != 0) {
			// Building on the pending goal lets repeated calls chain. Starting from 0 with step
			// 100, two quick calls with v -20 end at -200, clamped to the last slot.
			scrollTo(snap(bol_scroll ? goalOffset : offset) + (v > 0 ? getStep() : -getStep()), v);
		}
	}

	/** 已在开头，不能再朝左/上滚动 */
	public boolean isTopOrLeftOut() {
		return offset >= 0;
	}

	/** 已在末尾，不能再朝右/下滚动 */
	public boolean isDownOrRightOut() {
		return offset <= getMinOffset();
	}

	/** 是否允许手指拖动 */
	public void setBol_moveXY(boolean b) {
		bol_moveXY = b;
	}

	public void setMaxSpeed(int v) {
		maxSpeed = v;
	}

	public void setMinSpeed(int v) {
		minSpeed = v;
	}

	/** 按偏移排列元素 */
	private void layout() {
		int step = getStep();
		int bx = getShowClipX() + excursionX, by = getShowClipY() + excursionY;
		for (int i = 0; i < vector_forms.size(); i++) {
			UI_forms uf = (UI_forms) vector_forms.elementAt(i);
			if (bolHorizontal) {
				// The cast relies on the list holding UI_forms, as addForms adds. Slot i sits at
				// i*step plus offset from the clip origin plus the excursion.
				uf.setX(bx + i * step + offset);
				uf.setY(by);
			} else {
				uf.setX(bx);
				uf.setY(by + i * step + offset);
			}
		}
	}

	// ---------------------------------------------------------------- 逻辑与绘制

	public void logic() {
		super.logic();
		// Moves offset by speed pixels toward the goal and lands exactly on it once within one
		// move. A drag pauses this.
		if (bol_scroll && !bol_drag) {
			if (Math.abs(goalOffset - offset) <= speed) {
				offset = goalOffset;
				bol_scroll = false;
			} else {
				offset += goalOffset > offset ? speed : -speed;
			}
		}
		// layout runs before each item's own logic, so an item's own movement applies on top of
		// its slot until the next frame.
		layout();
		for (int i = 0; i < vector_forms.size(); i++) {
			vector_forms.elementAt(i).logic();
		}
	}

	public void paint(LGraphics g) {
		super.paint(g);
		if (!isVisible()) {
			return;
		}
		// Items outside the clip are cut off. Afterwards the clip is set to the full screen, not
		// to any earlier clip.
		g.setClip(getShowClipX(), getShowClipY(), getShowClipW(), getShowClipH());
		for (int i = 0; i < vector_forms.size(); i++) {
			vector_forms.elementAt(i).paint(g);
		}
		if (image_focus != null && select >= 0 && select < vector_forms.size()) {
			UI_forms uf = (UI_forms) vector_forms.elementAt(select);
			g.drawImage(image_focus, uf.getX() + focus_dx, uf.getY() + focus_dy, 20);
		}
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	// ---------------------------------------------------------------- 触摸

	/** 列表总是接收触摸 */
	public boolean isEventListener() {
		return true;
	}

	private boolean inShowClip(int px, int py) {
		return px >= getShowClipX() && px < getShowClipX() + getShowClipW() && py >= getShowClipY()
				&& py < getShowClipY() + getShowClipH();
	}

	public boolean onDown(int px, int py) {
		// A press counts if it is inside the list's own bounds or the clip. The starting offset is
		// stored so that a drag moves relative to it.
		if (!isActive() || !(isInside(px, py) || inShowClip(px, py))) {
			return false;
		}
		bol_down = true;
		bol_drag = false;
		downX = px;
		downY = py;
		downOffset = offset;
		lastPos = bolHorizontal ? px : py;
		lastDelta = 0;
		return true;
	}

	public boolean onMove(int px, int py) {
		if (!isActive() || !bol_down) {
			return false;
		}
		int d = bolHorizontal ? px - downX : py - downY;
		// Only movement along the scroll axis counts. Once past 10 pixels the gesture stays a
		// drag, even if the finger comes back. lastDelta holds the last step between moves and
		// becomes the release speed.
		if (bol_moveXY && (bol_drag || Math.abs(d) > DRAG)) {
			bol_drag = true;
			int pos = bolHorizontal ? px : py;
			lastDelta = pos - lastPos;
			lastPos = pos;
			offset = clamp(downOffset + d);
		}
		return true;
	}

	public boolean onUp(int px, int py) {
		boolean down = bol_down, drag = bol_drag;
		bol_down = false;
		bol_drag = false;
		if (!isActive()) {
			return false;
		}
		if (drag) {
			// 松手后朝拖动方向对齐到下一个元素，速度取最后一次移动量
			int v = Math.max(minSpeed, Math.min(maxSpeed, Math.abs(lastDelta)));
			int d = offset - downOffset;
			int goal = snap(offset);
			// A drag longer than a fifth of a step that would snap back to its start slot still
			// advances one item. With step 100, dragging from 0 to -30 snaps to 0, so the goal
			// becomes -100.
			if (Math.abs(d) > getStep() / 5 && goal == snap(downOffset)) {
				goal += d > 0 ? getStep() : -getStep();
			}
			scrollTo(goal, v);
			return true;
		}
		if (!down || !inShowClip(px, py)) {
			// A release with no earlier press, or outside the clip, counts as handled only if
			// there was a press and the point is inside the list's own bounds.
			return down && isInside(px, py);
		}
		for (int i = vector_forms.size() - 1; i >= 0; i--) {
			UI_forms uf = (UI_forms) vector_forms.elementAt(i);
			if (uf.isInside(px, py)) {
				// Replays down and up on the item so its own click listener and sound run. The
				// selection then changes unless it is the same item and repeats are ignored.
				uf.onDown(px, py);
				uf.onUp(px, py);
				if (i != select || !bolThisSelectInvalid) {
					select = i;
					if (selectListener != null) {
						selectListener.getSelectListener(i);
					}
				}
				break;
			}
		}
		return true;
	}
}
