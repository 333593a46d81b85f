/*
 * Runs the first splash stage: a loading bar that fills while game images and media are loaded,
 * then a logo screen that ends by setting bol_go_game, which Logo polls to move on. logic advances
 * the state each frame and paint draws from the same fields, chiefly int_lan, int_jia, bol_alpha,
 * bol_go_alpha and cont_temp_alpha. The order is loading bar, a logo hold timed by cont_Alpha, a
 * 30-frame pause, then a fade driven by cont_temp_alpha.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_gameMenu;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 闪屏界面类
 */
public class MyGameLogo {


	private boolean bol_go_game;

	private int cont;
	private int cont_temp;

	private int cont_Alpha;
	private int cont_temp_alpha;

	private boolean bol;

	private boolean bol_alpha;
	private boolean bol_go_alpha;

	private int cont_i;
	private int cont_tt;

	private LImage image_myFont;

	private LImage image_loadingfont;
	private LImage image_loadingk;
	private LImage image_loadinglan;
	private int int_lan;

	private boolean bol_loading;

	private int int_jia;

	public MyGameLogo() {
		cont = 0;
		cont_temp = 12;
		cont_Alpha = 5;
		cont_temp_alpha = 5;
		cont_i = 0;
		cont_tt = 0;

		bol = true;
		bol_alpha = false;
		bol_go_alpha = false;

		bol_go_game = false;

		bol_loading = false;
		int_jia = 1;

		image_myFont = ImageManager.getImage("myfont.png");

		image_loadingfont = ImageManager.getImage("loadingfont.png");
		image_loadingk = ImageManager.getImage("loadingk.png");
		image_loadinglan = ImageManager.getImage("loadinglan.png");
		// int_lan counts the hidden part of the bar in pixels, starting fully hidden.
		int_lan = image_loadinglan.getWidth();
	}

	public boolean isBol_go_game() {
		return bol_go_game;
	}

	// 处理事件-------------------------
	public void logic() {
		if (!bol_go_game) {
			if (!bol) {
				cont += cont_temp;
				int ping = 480;
				if (cont > ping) {
					cont = ping;
					cont_temp = -cont_temp;
				}

				if (cont < 0) {
					bol = true;
				}
			} else {

				if (bol_go_alpha) {
					if (cont_tt < 30) {
						cont_tt++;
					} else {
						// After the 30-frame pause, cont_temp_alpha rises 10 a frame from 5 and
						// passes 245 on the 25th step, which ends the splash.
						cont_temp_alpha += 10;
					}

					if (cont_temp_alpha > 245) {
						cont_temp_alpha = 245;
						bol_go_game = true;
					}
				}

				if (bol_alpha) {
					// cont_Alpha only times the logo hold: going from 5 to past 245 in steps of 5
					// takes 49 frames before the fade begins.
					cont_Alpha += 5;
					if (cont_Alpha > 245) {
						cont_Alpha = 245;
						bol_go_alpha = true;
					}
				} else {

					//loading
					int_lan -= 5;
					// When the bar first empties, int_jia drops from 1 to 0 and int_lan keeps
					// falling; on the next frame the loading phase ends with int_lan pinned to 0.
					if (int_lan <= 0) {
						if (int_jia <= 0) {
							int_lan = 0;
							bol_loading = true;
							bol_alpha = true;
							cont_Alpha = 5;
						} else {
							bol_shua = true;
							int_jia--;
						}
					}

					// Loaders run on every frame whose int_lan lies strictly between 100 and 200:
					// at 160 all three groups run, at 130 only MyImages_Game loads. A bar image
					// 100 pixels wide or narrower never enters this range.
					if (int_lan > 100 && int_lan < 200) {
						if (int_lan > 120) {
							MyImages_Game.mig.LoadImage();
						}

						if (int_lan > 140) {
							MyImages.getMenu();
						}

						if (int_lan >= 150) {
							MyImages_gameMenu.getGameImages();
							MediaManager.getInstance();
						}

					}

				}

			}
		}
	}

	private boolean bol_shua=false;
	// 绘制-------------------------------------
	public void paint(LGraphics g) {

		if (bol) {
			if (bol_alpha) {
				g.setColor(0);
				g.fillRect(0, 0, Data.pingw, Data.pingh);
				g.drawImage(image_myFont, 800 / 2,
						480 / 2, LGraphics.HCENTER
								| LGraphics.VCENTER);
				if (bol_go_alpha) {
					g.setColor(0);
					g.setAlpha(255 - cont_temp_alpha);
					g.fillRect(0, 0, Data.pingw, Data.pingh);
				}
			} else {
				g.setColor(0);
				g.setAlpha(100f);
				g.fillRect(0, 0, Data.pingw, Data.pingh);

				// 加载界面

				int loadingx = 150;
				int loadingy = 110;
				// The clip shows only the first width minus int_lan pixels, so the bar grows from
				// the left as int_lan shrinks; the clip is reset before the frame image is drawn
				// over it.
				g.setClip(loadingx + 75, loadingy + 94,
						image_loadinglan.getWidth() - int_lan,
						image_loadinglan.getHeight());
				g.drawImage(image_loadinglan, loadingx + 75, loadingy + 94,
						LGraphics.LEFT | LGraphics.TOP);

				g.setClip(0, 0, Data.pingw, Data.pingh);
				g.drawImage(image_loadingk, loadingx, loadingy, LGraphics.LEFT
						| LGraphics.TOP);

				g.drawImage(image_loadingfont, loadingx + 195, loadingy + 94,
						LGraphics.LEFT | LGraphics.TOP);
				
				if(int_jia==0){
					g.setColor(0);
					g.fillRect(0, 0, Data.pingw, Data.pingh);
					g.drawImage(image_myFont, 800 / 2,
							480 / 2, LGraphics.HCENTER
									| LGraphics.VCENTER);
				}

			}
		}

		g.setColor(0);

	}

	// 鼠标事件-------------------------------------------------------------------------------------
	public void getDownMouse(int point_x, int point_y) {
	}

	public void getUpMouse(int point_x, int point_y) {
		if (!bol_go_game) {
			// A release during the logo phase ends the splash at once, skipping the hold and the
			// fade.
			if (bol_alpha && bol) {
				bol_go_game = true;
			}
		}
	}

	public void getMoveMouse(int point_x, int point_y) {

	}
}
