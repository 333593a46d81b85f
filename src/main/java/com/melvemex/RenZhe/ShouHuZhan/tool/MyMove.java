/*
 * Steps an integer from start toward goal by a fixed step, one logic() call at a time, and flags
 * when it has arrived; callers read the current value with getStart.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

public class MyMove {
	private int start; // 开始
	private int goal; // 目标

	private int step; // 步

	private boolean bolOver; // 是否结束
	private boolean bolDirection; // 方向

	public MyMove(int start, int goal, int step) {
		this.start = start;
		this.goal = goal;
		this.step = step;

		if (start > goal)
			bolDirection = true;
		else
			bolDirection = false;
	}

	public void setInit(int start, int goal, int step) {
		this.start = start;
		this.goal = goal;
		this.step = step;

		if (start > goal)
			bolDirection = true;
		else
			bolDirection = false;

		bolOver = false;
	}

	/**
	 * The value may overshoot by less than one step and is snapped to goal on the following call;
	 * e.g. 0 to 10 by 4 gives 4, 8, 12, then 10.
	 */
	public void logic() {
		if (!bolOver) {
			if (bolDirection) { // 递减
				if (start > goal) {
					start -= step;
				} else {
					start = goal;
					bolOver = true;
				}
			} else {
				if (start < goal) {
					start += step;
				} else {
					start = goal;
					bolOver = true;
				}
			}
		}
	}

	/**
	 * 获取是否结束
	 * 
	 * @return
	 */
	public boolean isBolOver() {
		return bolOver;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}
}
