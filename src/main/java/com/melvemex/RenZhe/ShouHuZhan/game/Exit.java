/*
 * Exit screen that fills the GameMain lifecycle with empty bodies: init, logic, paint, gc and the
 * three mouse handlers do nothing.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.GameMain;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 退出游戏
 */
public class Exit extends GameMain {


	// 初始化
	public void init() {

	}

	// 处理事件
	public void logic() {

	}

	// 绘制
	public void paint(LGraphics g) {

	}

	public void gc() {

	}

	public void MouseDown(int x, int y) {

	}

	public void MouseUp(int x, int y) {
		
	}

	public void MouseMove(int x, int y) {
		
	}
	
}
