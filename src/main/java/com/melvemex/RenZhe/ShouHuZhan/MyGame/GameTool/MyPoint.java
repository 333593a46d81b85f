/*
 * A mutable pair of public int coordinates with no other behavior.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

/**
 * 整数坐标点（英雄站位、拖尾节点）
 */
public class MyPoint {
	public int x;
	public int y;

	public MyPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
