/*
 * Help pager that lets the player swipe between six pages, with select wrapping from 5 to 0 and
 * back. MouseMove drags the offset x while no animation runs. MouseUp picks a direction from how
 * far the page was dragged, and logic then slides x each frame until the page change or snap-back
 * finishes.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Help extends GameMain {
	private int select = 0;
	private int x = 0;
	private int y = 0;

	private int down_x = 0;
	private int down_y = 0;
	private int cont_x = 30;
	private boolean bol_auto = false;

	private int left_z_right = 0;

	public void init() {

	}

	/**
	 * Released at x = -100, the drag stays within 160, so the page snaps back 30 per frame: -70,
	 * -40, -10, then 20 is clamped to 0 and the animation stops.
	 */
	public void logic() {
		if (bol_auto) {
			if (left_z_right == -1) {
				// Moves 45 pixels a frame; once a full 800-pixel width is covered, x resets and
				// the next page becomes current.
				x -= 1.5 * cont_x;
				if (x <= -800) {
					bol_auto = false;
					x = 0;
					select++;
					if (select > 5) {
						select = 0;
					}
				}

			} else if (left_z_right == 1) {
				x += 1.5 * cont_x;
				if (x >= 800) {
					bol_auto = false;
					x = 0;
					select--;
					if (select < 0) {
						select = 5;
					}
				}
			} else if (left_z_right == 0) {
				if (x > 0) {
					x -= cont_x;
					if (x <= 0) {
						x = 0;
						bol_auto = false;
					}
				} else {
					x += cont_x;
					if (x >= 0) {
						x = 0;
						bol_auto = false;
					}
				}
			}
		}
	}

	public void paint(LGraphics g) {

	}

	public void gc() {
	}
	
	public void MouseDown(int point_x, int point_y) {
		if(Util.hitPoint(point_x, point_y, 712, 395, 100, 100))
		{
			exit_menu();
		}
		if (bol_auto == false) {
			down_x = point_x;
			down_y = point_y;
		}
	}

	public void MouseUp(int point_x, int point_y) {
		bol_auto = true;
		if (x < -160) {
			left_z_right = -1;
		} else if (x > 160) {
			left_z_right = 1;
		} else {
			left_z_right = 0;
		}
	}

	public void MouseMove(int point_x, int point_y) {
		if (bol_auto == false) {
			x = point_x - down_x;
		}
	}
	
	/**
	 * 离开界面
	 */
	public static void exit_menu() {
		MyCanvas.mc.setMyDisplay(1);
		
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}

		new Thread(new Runnable() {

			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}
}
