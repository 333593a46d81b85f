/*
 * Splash screen run as three stages chosen by select: 0 drives the MyGameLogo loading sequence, 1
 * shows the IsMusic dialog, and 2 fades in the logo image and blinks a prompt. Each stage's logic
 * checks its helper's finish flag before advancing, and paint and the mouse handlers route to the
 * helper of the current stage. A release in stage 2 after the fade switches the canvas to display
 * 1.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 闪屏界面类
 */
public class Logo extends GameMain {
	private MyGameLogo mgl;
	private LImage logo1;
	private LImage re;
	private int logo_index = 0;

	private int select = 0;

	private IsMusic im;

	public Logo() {
		mgl = new MyGameLogo();
	}

	// 初始化--------------------------------------
	public void init() {
		logo1 = ImageManager.getImage("logo/logo.png");
		re = ImageManager.getImage("logo/re.png");

		MyImages.getMenu();
	}

	// 处理事件-------------------------
	public void logic() {

		switch (select) {
		case 0:
			// 游戏loading
			if (mgl.isBol_go_game()) {
				select = 1;
				// 是否音乐
				im = new IsMusic();
			}

			mgl.logic();
			break;
		case 1:
			// 是否音乐
			if (im.isBol_go_game()) {
				select = 2;
			}
			im.logic();

			break;
		case 2:
			logo_index += 15;
			break;
		default:
			break;
		}

	}

	// 绘制-------------------------------------
	public void paint(LGraphics g) {

		switch (select) {
		case 0:
			mgl.paint(g);
			break;
		case 1:
			im.paint(g);

			break;
		case 2:
			g.setColor(-1);
			g.fillRect(0, 0, Data.pingw, Data.pingh);
			// logo_index climbs 15 per frame, so the alpha reaches 255 after 17 frames, and the
			// fade ends after 27 frames once logo_index passes 400.
			if (logo_index <= 400) {
				int x = logo_index;
				if (x > 255) {
					x = 255;
				}
				g.setColor(0);
				g.fillRect(0, 0, Data.pingw, Data.pingh);
				g.setAlphaValue(x);
				g.drawImage(logo1, 0, 0, 20);
			} else {
				g.drawImage(logo1, 0, 0, 20);
				// logo_index is always a multiple of 15, so its remainder by 120 cycles through
				// eight values and the prompt shows on two frames of every eight.
				if (logo_index % 120 == 0 || logo_index % 120 == 15) {
					g.drawImage(re,
							(800 - re.getWidth()) >> 1,
							480 - re.getHeight() - 15, 20);// 闪
				}
			}
			// Restores full opacity so the fade alpha does not carry into later drawing.
			g.setAlphaValue(255);
			break;
		default:
			break;
		}

	}

	public void gc() {
		mgl = null;
		Util.println("logo  gc 释放");
	}

	// 鼠标事件-------------------------------------------------------------------------------------
	public void MouseDown(int point_x, int point_y) {
		switch (select) {
		case 0:
			mgl.getDownMouse(point_x, point_y);
			break;
		case 1:
			im.getDown(point_x, point_y);
			break;
		default:
			break;
		}

	}

	public void MouseUp(int point_x, int point_y) {

		switch (select) {
		case 0:
			mgl.getUpMouse(point_x, point_y);
			break;
		case 1:
			im.getUp(point_x, point_y);
			break;
		case 2:
			if (logo_index > 400) {
				MyCanvas.mc.setDisplay(1);
			}
			break;
		default:
			break;
		}
	}

	public void MouseMove(int point_x, int point_y) {

	}

}
