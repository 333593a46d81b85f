/*
 * Opens the music question dialog when constructed and reports through isBol_go_game when the game
 * may continue. logic sets the flag once Manage holds no dialog or its dialog is closed, so the
 * caller must keep calling logic each frame to see the change.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.frm.FrmIsMusic;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 是否开启音乐
 */
public class IsMusic {
	private boolean bol_go_game;

	public IsMusic() {
		bol_go_game = false;

		Manage.addDialogs(new FrmIsMusic(400, 240, 650, 350));

	}

	public void setBol_go_game(boolean bol_go_game) {
		this.bol_go_game = bol_go_game;
	}

	public boolean isBol_go_game() {
		return bol_go_game;
	}

	// 处理事件-------------------------
	public void logic() {

		if (Manage.getDialogs() == null || Manage.getDialogs().isClose())
			bol_go_game = true;
	}

	// 绘制-------------------------------------
	public void paint(LGraphics g) {
	}

	// 鼠标事件-------------------------------------------------------------------------------------
	public void getDown(int point_x, int point_y) {

	}

	public void getUp(int point_x, int point_y) {

	}
}
