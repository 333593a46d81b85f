/*
 * Runs the hero upgrade screen: six hero slots, a stat panel for the selected slot, one action
 * button that awakens a locked hero or upgrades an awakened one, and a back button. logic advances
 * the frame counters (arrow frames, unlock flash, dots circling the button, tutorial blink) and
 * paint draws from them, while pointerPressed changes the selection and spends GameData.money. The
 * slot index JianTouWeiZhi is the shared key: it picks the HeroData hero, the arrow position, the
 * portrait and the bol_live entry. When the stage counter is 1, a two-step tutorial first asks for
 * a tap on slot 1 and then on the action button.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.SuperHero;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_gameMenu;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class GameMenu implements SuperClass {

	/**
	 * Top-left of the back button; pointerPressed tests a 142x57 box from here.
	 */
	public static int fanhuiX = 592, fanhuiY = 423;
	/**
	 * Offset of the moving dot inside the 70x35 button rectangle, advanced by the four-state walk
	 * in logic.
	 */
	private int zhuan_x, zhuan_y;
	private LImage image_jiantou[] = new LImage[4];
	private LImage image_TouXiang[] = new LImage[6];
	private LImage image_TouShan[] = new LImage[6];
	private LImage image_ShanGuang[] = new LImage[5];
	private LImage image_button[] = new LImage[4];
	private int button_x = 242, button_y = 349;
	/**
	 * donghua_cont counts ticks of the unlock flash; zhuan_cont is the side, 0 to 3, that the dot
	 * is walking.
	 */
	private int donghua_cont = 0, zhuan_cont = 0;
	/**
	 * Arrow animation frame, cycling 0 to 3 to index image_jiantou.
	 */
	private short JianTouIndex = 0;
	/**
	 * Selected slot, 0 to 5; it indexes every per-slot array and picks the hero: 0 MT, 1 SM, 2 DZ,
	 * 3 LR, 4 FS, 5 XD.
	 */
	private short JianTouWeiZhi = 0;
	/**
	 * Per-slot arrow positions, also used as the 111x141 tap boxes for slot selection and for the
	 * tutorial cut-out.
	 */
	private short JianTouX[] = { 360, 479, 609, 358, 478, 609 }, JianTouY[] = { 117, 121, 115, 276, 275, 277 };
	private short TouX[] = { 359, 479, 607, 358, 478, 607 }, TouY[] = { 108, 108, 108, 270, 270, 270 };
	/**
	 * Whether each slot's portrait shows and counts as awakened; entries start false and are set
	 * only by the flash in logic.
	 */
	private boolean bol_live[] = new boolean[6];
	/**
	 * bol_show_help_game turns the tutorial on; step 1 (bol_show_help_game1) waits for slot 1, and
	 * step 2 (bol_show_help_game2) waits for the action button.
	 */
	public boolean bol_show_help_game = false;
	public boolean bol_show_help_game1 = false;
	public boolean bol_show_help_game2 = false;
	/**
	 * Blink counter for the tutorial highlight, wrapped at 1000.
	 */
	private int bol_new_point2_cont = 0;
	public boolean bol_fanhui = false;
	private boolean bol_donghua = false;
	private LImage image_bk, image_fanhui0, image_fanhui1, image_money, image_shuzi;

	public GameMenu() {
		MyImages_gameMenu.getGameImages();
		image_bk = MyImages_gameMenu.image_bk;
		image_fanhui0 = MyImages_gameMenu.image_fanhui0;
		image_fanhui1 = MyImages_gameMenu.image_fanhui1;
		image_money = MyImages_gameMenu.image_money;// 金钱数字
		image_shuzi = MyImages_gameMenu.image_shuzi;// 英雄数据数字
		image_jiantou = MyImages_gameMenu.image_jiantou;
		image_TouXiang = MyImages_gameMenu.image_TouXiang;
		image_TouShan = MyImages_gameMenu.image_TouShan;
		image_ShanGuang = MyImages_gameMenu.image_ShanGuang;
		image_button = MyImages_gameMenu.image_button;
		// The tutorial starts in tianti mode only when TianTi_GuanKa is 1 and select_scene is not
		// 14, and otherwise only when Data.this_guanka is 1.
		if (GameData.bol_tianti) {
			if (MyCanvas.select_scene != 14 && GameData.TianTi_GuanKa == 1) {
				bol_show_help_game = true;
				bol_show_help_game1 = true;
			}
		} else if (Data.this_guanka == 1) {
			bol_show_help_game = true;
			bol_show_help_game1 = true;
		}
	}

	@Override
	public void init() {
	}

	@Override
	public void logic() {
		if (JianTouIndex < 3) {
			JianTouIndex++;
		} else {
			JianTouIndex = 0;
		}
		// The flash runs six ticks: at count 4 the slot becomes live, and after count 6 it resets.
		// paint therefore sees counts 0 to 5 but draws frames only up to 4.
		if (bol_donghua) {
			donghua_cont++;
			if (donghua_cont > 3)
				bol_live[JianTouWeiZhi] = true;
			if (donghua_cont > 5) {
				donghua_cont = 0;
				bol_donghua = false;
			}
		}
		// Walks the dot round the rectangle in steps of 10: x rises to 80 (the first value above
		// 70), y rises to 35 (clamped), x falls back to 0, y falls back to 0, and then both are
		// zeroed and the walk repeats.
		if (zhuan_cont == 0) {
			zhuan_x += 10;
			if (zhuan_x > 70)
				zhuan_cont = 1;
		} else if (zhuan_cont == 1) {
			zhuan_y += 10;
			if (zhuan_y > 35) {
				zhuan_cont = 2;
				zhuan_y = 35;
			}
		} else if (zhuan_cont == 2) {
			zhuan_x -= 10;
			if (zhuan_x <= 0)
				zhuan_cont = 3;
		} else if (zhuan_cont == 3) {
			zhuan_y -= 10;
			if (zhuan_y <= 0) {
				zhuan_cont = 0;
				zhuan_y = 0;
				zhuan_x = 0;
			}
		}
		if (bol_show_help_game) {
			bol_new_point2_cont++;
			if (bol_new_point2_cont > 1000)
				bol_new_point2_cont = 0;
		}
	}

	@Override
	public void paint(LGraphics g) {
		g.drawImage(image_bk, 0, 0, 20);
		for (int i = 0; i < image_TouXiang.length; i++) {
			if (bol_live[i])
				g.drawImage(image_TouXiang[i], TouX[i], TouY[i], 20);
		}
		// The stat panel follows the selection whether or not that hero is awakened.
		if (JianTouWeiZhi == 0) {
			SuperHeroPaint(g, HeroData.MT);
		} else if (JianTouWeiZhi == 1) {
			SuperHeroPaint(g, HeroData.SM);
		} else if (JianTouWeiZhi == 2) {
			SuperHeroPaint(g, HeroData.DZ);
		} else if (JianTouWeiZhi == 3) {
			SuperHeroPaint(g, HeroData.LR);
		} else if (JianTouWeiZhi == 4) {
			SuperHeroPaint(g, HeroData.FS);
		} else if (JianTouWeiZhi == 5) {
			SuperHeroPaint(g, HeroData.XD);
		}
		g.drawImage(image_jiantou[JianTouIndex], JianTouX[JianTouWeiZhi], JianTouY[JianTouWeiZhi], 20);
		if (bol_fanhui) {
			g.drawImage(image_fanhui0, fanhuiX, fanhuiY, 20);
		} else {
			g.drawImage(image_fanhui1, fanhuiX, fanhuiY, 20);
		}
		// image_button[2] is always drawn as the base and a state face goes on top: face 1 at
		// level 5 or more, face 0 for an awakened hero below that, and face 3 for a locked hero
		// once GameData.WeiZhi reaches 4.
		g.drawImage(image_button[2], button_x, button_y, 20);
		if (bol_live[JianTouWeiZhi]) {
			if (JianTouWeiZhi == 0) {
				heroPaint(g, HeroData.MT);
			} else if (JianTouWeiZhi == 1) {
				heroPaint(g, HeroData.SM);
			} else if (JianTouWeiZhi == 2) {
				heroPaint(g, HeroData.DZ);
			} else if (JianTouWeiZhi == 3) {
				heroPaint(g, HeroData.LR);
			} else if (JianTouWeiZhi == 4) {
				heroPaint(g, HeroData.FS);
			} else if (JianTouWeiZhi == 5) {
				heroPaint(g, HeroData.XD);
			}
		} else {
			if (GameData.WeiZhi >= 4)
				g.drawImage(image_button[3], button_x, button_y, 20);
		}
		// The TouShan frame appears only at count 2, and ShanGuang is indexed by the count, which
		// the <= 4 test keeps within its five frames.
		if (bol_donghua) {
			if (donghua_cont <= 4) {
				if (donghua_cont == 2) {
					g.drawImage(image_TouShan[JianTouWeiZhi], TouX[JianTouWeiZhi], TouY[JianTouWeiZhi], 20);
				}
				g.drawImage(image_ShanGuang[donghua_cont], TouX[JianTouWeiZhi] - 5, TouY[JianTouWeiZhi] + 20, 20);
			}
		}
		// Four dots mirror the moving one across the 70x35 rectangle at (zx,zy), (70-zx,35-zy),
		// (70-zx,zy) and (zx,35-zy); each dot is four concentric ovals from 11 down to 5 pixels
		// wide, kept centred by shrinking the offset from 3 to 0.
		int x = button_x;
		int y = button_y;
		g.setColor(0xffffffff);
		g.setAlpha(200.0F);
		g.fillOval(zhuan_x + x - 3, zhuan_y + y - 3, 11, 11);
		g.setAlpha(150.0F);
		g.fillOval(zhuan_x + x - 2, zhuan_y + y - 2, 9, 9);
		g.setAlpha(150.0F);
		g.fillOval(zhuan_x + x - 1, zhuan_y + y - 1, 7, 7);
		g.setAlpha(1.0F);
		g.fillOval(zhuan_x + x, zhuan_y + y, 5, 5);

		g.setAlpha(200.0F);
		g.fillOval(70 - zhuan_x + x - 3, 35 - zhuan_y + y - 3, 11, 11);
		g.setAlpha(150.0F);
		g.fillOval(70 - zhuan_x + x - 2, 35 - zhuan_y + y - 2, 9, 9);
		g.setAlpha(150.0F);
		g.fillOval(70 - zhuan_x + x - 1, 35 - zhuan_y + y - 1, 7, 7);
		g.setAlpha(1.0F);
		g.fillOval(70 - zhuan_x + x, 35 - zhuan_y + y, 5, 5);

		g.setAlpha(200.0F);
		g.fillOval(70 - zhuan_x + x - 3, zhuan_y + y - 3, 11, 11);
		g.setAlpha(150.0F);
		g.fillOval(70 - zhuan_x + x - 2, zhuan_y + y - 2, 9, 9);
		g.setAlpha(150.0F);
		g.fillOval(70 - zhuan_x + x - 1, zhuan_y + y - 1, 7, 7);
		g.setAlpha(1.0F);
		g.fillOval(70 - zhuan_x + x, zhuan_y + y, 5, 5);

		g.setAlpha(200.0F);
		g.fillOval(zhuan_x + x - 3, 35 - zhuan_y + y - 3, 11, 11);
		g.setAlpha(150.0F);
		g.fillOval(zhuan_x + x - 2, 35 - zhuan_y + y - 2, 9, 9);
		g.setAlpha(150.0F);
		g.fillOval(zhuan_x + x - 1, 35 - zhuan_y + y - 1, 7, 7);
		g.setAlpha(1.0F);
		g.fillOval(zhuan_x + x, 35 - zhuan_y + y, 5, 5);
		g.setAlpha(1.0F);
		// The tutorial dims everything but a cut-out: step 1 leaves the slot-1 column, 120 wide
		// from JianTouX[1], and step 2 leaves the 70-wide button strip. The white highlight shows
		// while bol_new_point2_cont / 5 is even, so it blinks every 5 ticks.
		if (bol_show_help_game) {
			if (bol_show_help_game1) {
				g.setColor(0x00000000);
				g.setAlpha(150.0F);
				g.fillRect(0, 0, JianTouX[1], 480);
				g.fillRect(JianTouX[1] + 120, 0, 400, 480);
				g.setAlpha(1.0F);
				if ((bol_new_point2_cont / 5) % 2 == 0) {
					g.setColor(0xffffffff);
					g.setAlpha(150.0F);
					g.fillRoundRect(JianTouX[1], JianTouY[1], 120, 120, 30, 30);
					g.setAlpha(1.0F);
				}
			}
			if (bol_show_help_game2) {
				g.setColor(0x00000000);
				g.setAlpha(150.0F);
				g.fillRect(0, 0, x, 480);
				g.fillRect(x + 70, 0, 800, 480);
				g.setAlpha(1.0F);
				if ((bol_new_point2_cont / 5) % 2 == 0) {
					g.setColor(0xffffffff);
					g.setAlpha(150.0F);
					g.fillRoundRect(x, y, 70, 35, 30, 30);
					g.setAlpha(1.0F);
				}
			}
		}
	}

	/**
	 * Picks the action button face for an awakened hero: image 1 at level 5 or more, otherwise
	 * image 0.
	 */
	private void heroPaint(LGraphics g, SuperHero sh) {
		if (sh.getLv() >= 5) {
			g.drawImage(image_button[1], button_x, button_y, 20);
		} else {
			g.drawImage(image_button[0], button_x, button_y, 20);
		}
	}

	/**
	 * Fills the stat panel for one hero. It first draws the current level with hit and time from
	 * index lv-1, or dashes at level 0. Below level 5 it then draws the cost money[lv], the
	 * current gold, and the next level lv+1 with hit[lv] and time[lv]; at level 5 or more the
	 * next-level rows show dashes. Each digit strip is cut into ten equal glyphs of width/10. For
	 * example, at lv 2 it shows hit[1] now and hit[2] next, at a cost of money[2].
	 */
	private void SuperHeroPaint(LGraphics g, SuperHero sh) {
		if (sh.getLv() != 0) {
			ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10,
					image_shuzi.getHeight(), sh.getLv(), 246, 174);
			ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10, image_shuzi.getHeight(), sh.getHit()[sh.getLv() - 1], 254,
					194);
			ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10, image_shuzi.getHeight(), sh.getTime()[sh.getLv() - 1], 259,
					214);
		} else {
			g.setColor(0x00000000);
			g.drawString("---", 246, 177, 20);
			g.drawString("---", 254, 197, 20);
			g.drawString("---", 259, 217, 20);
		}
		if (sh.getLv() >= 5) {
			g.setFont(20);
			g.setColor(0x00000000);
			g.drawString("---", 170, 360, 20);
			g.drawString("---", 242, 273, 20);
			g.drawString("---", 252, 293, 20);
			g.drawString("---", 257, 312, 20);
		} else {
			ALUtil.drawMyString(g, "所需金币:", 68, 375, 23);
			ALUtil.drawMyString(g, "当前金币:", 68, 425, 23);
			ALUtil.drawImageNumber(g, image_money, image_money.getWidth() / 10,image_money.getHeight(), MyEncryption.getInt(GameData.money), 173, 400);

			// Writes sh.lv back, so painting can change the hero's level field; this keeps a
			// negative level from indexing the arrays below.
			if (sh.getLv() < 0) {
				sh.lv = 0;
			} else if (sh.getLv() > 5) {
				sh.lv = 5;
			}
			// These rows are drawn only when getMoney() has an entry at lv; getHit() and getTime()
			// are read at the same index.
			if (sh.getLv() <= sh.getMoney().length - 1) {
				ALUtil.drawImageNumber(g, image_money, image_money.getWidth() / 10, image_money.getHeight(), sh.getMoney()[sh.getLv()], 173, 350);
				ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10, image_shuzi.getHeight(), sh.getLv() + 1, 242, 268);
				ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10, image_shuzi.getHeight(), sh.getHit()[sh.getLv()], 252, 288);
				ALUtil.drawImageNumber(g, image_shuzi, image_shuzi.getWidth() / 10, image_shuzi.getHeight(), sh.getTime()[sh.getLv()], 257, 307);
			}
		}
	}

	@Override
	public void pointerMove(int _x, int _y) {
	}

	@Override
	public void pointerPressed(int _x, int _y) {
		// Taps are ignored for the whole flash, so a second purchase cannot start until logic ends
		// it.
		if (!bol_donghua) {
			if (!bol_show_help_game1 && !bol_show_help_game2) {
				if (ALUtil.hitPoint(_x, _y, fanhuiX, fanhuiY, 142, 57)) {// 返回
					bol_fanhui = true;
				}
				// Slots are tested in order, so the last matching box wins.
				for (int i = 0; i < JianTouX.length; i++) {
					if (ALUtil.hitPoint(_x, _y, JianTouX[i], JianTouY[i], 111, 141)) {
						JianTouWeiZhi = (short) i;
					}
				}
			} else {
				// In tutorial step 1 only slot 1 responds: a tap there selects slot 1 and moves to
				// step 2, while the back button and the other slots stay inactive.
				if (ALUtil.hitPoint(_x, _y, JianTouX[1], JianTouY[1], 111, 141)) {
					JianTouWeiZhi = 1;
					bol_show_help_game1 = false;
					bol_show_help_game2 = true;
				}
			}
			// The action box is the button image grown by 20 pixels on each side. It responds in
			// normal play and in step 2, and any hit ends step 2.
			if (!bol_show_help_game1) {
				if (ALUtil.hitPoint(_x, _y, button_x - 20, button_y - 20, image_button[0].getWidth() + 40,image_button[0].getHeight() + 40)) {// 提升
					
					bol_show_help_game2 = false;
					// An awakened hero is upgraded; a locked one is awakened only while
					// GameData.WeiZhi is below 4.
					if (bol_live[JianTouWeiZhi]) {
						if (JianTouWeiZhi == 0) {
							upgrade(HeroData.MT);
						} else if (JianTouWeiZhi == 1) {
							upgrade(HeroData.SM);
						} else if (JianTouWeiZhi == 2) {
							upgrade(HeroData.DZ);
						} else if (JianTouWeiZhi == 3) {
							upgrade(HeroData.LR);
						} else if (JianTouWeiZhi == 4) {
							upgrade(HeroData.FS);
						} else if (JianTouWeiZhi == 5) {
							upgrade(HeroData.XD);
						}
					} else {
						if (GameData.WeiZhi < 4 && !bol_live[JianTouWeiZhi]) {
							if (JianTouWeiZhi == 0) {
								awaken(HeroData.MT);
							} else if (JianTouWeiZhi == 1) {
								awaken(HeroData.SM);
							} else if (JianTouWeiZhi == 2) {
								awaken(HeroData.DZ);
							} else if (JianTouWeiZhi == 3) {
								awaken(HeroData.LR);
							} else if (JianTouWeiZhi == 4) {
								awaken(HeroData.FS);
							} else if (JianTouWeiZhi == 5) {
								awaken(HeroData.XD);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Spends getMoney()[lv] and raises the level, only below level 5. The level is checked before
	 * the cost is read, so at level 5 nothing happens.
	 */
	private void upgrade(SuperHero sh) {// 升级
		if (sh.getLv() < 5 && MyEncryption.getInt(GameData.money) - sh.getMoney()[sh.getLv()] < 0) {
			Activity.am.dialog_money_buzu();
		} else {
			if (sh.getLv() < 5) {
				bol_donghua = true;
				// GameData.money is read through MyEncryption.getInt and written back through
				// getJiSuan. For example, money 300 and cost 200 store 100, and the level goes up
				// by one.
				GameData.money = MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money) - sh.getMoney()[sh.getLv()]);
				sh.setLv(sh.getLv() + 1);
				if(MediaManager.getInstance().isBlnOpenEffectSound()){
					MediaManager.getInstance().playSound(13, 0);
				}
			}
		}
	}

	/**
	 * Pays money[lv] with no level cap, raises the level, passes the current GameData.WeiZhi to
	 * init and then increments it, so each awakening gets the next value. Setting bol_donghua
	 * starts the flash, whose count 4 marks the slot live. When money is too low, only the
	 * shortage dialog opens.
	 */
	private void awaken(SuperHero sh) {// 觉醒
		if (MyEncryption.getInt(GameData.money) - sh.getMoney()[sh.getLv()] < 0) {
			Activity.am.dialog_money_buzu();
		} else {
			bol_donghua = true;
			GameData.money = MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money) - sh.getMoney()[sh.getLv()]);
			sh.setLv(sh.getLv() + 1);
			sh.init(GameData.WeiZhi);
			GameData.WeiZhi++;
			if(MediaManager.getInstance().isBlnOpenEffectSound()){
				MediaManager.getInstance().playSound(13, 0);
			}
			
		}
	}

	@Override
	public void pointerReleased(int _x, int _y) {
		// While the tutorial is showing, bol_fanhui is left unchanged.
		if (!bol_show_help_game1 && !bol_show_help_game2)
			bol_fanhui = false;
	}

	@Override
	public void gc() {

	}

}
