/*
 * Draws the shop panel over the battle and turns taps into purchases. A tap acts only when press
 * and release land on the same button: a cell 0-5, a page tab or the close button. Purchases are
 * handed to Activity dialogs posted through its handler. Game reads bol_open_close to send frames
 * and touches here. On the items page the poison charm, when present, gets each touch first and
 * keeps it while its popup is visible.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDu;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDuData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 战斗内商店：覆盖在战场上的面板，打开时 GameData.current_state 为 10（返回键关闭）。
 * 技能页：6个英雄的觉醒技能开启/升级（Activity.dialog_jineng）；
 * 道具页：毒之符咒购买强化（GameItemZhongDu）、自动修复（dialog_autolv）、修补提速与快速修复（dialog_prop）。
 * 购买在 UI 线程的对话框里完成，成功后 Activity 置 bol_donghua，这里播放闪光。
 */
public class MyShop implements SuperClass {

	public static boolean bol_open_close = false;// 商店打开
	/**
	 * Once set, logic keeps it up for 12 frames, then clears it.
	 */
	public static boolean bol_donghua = false;// 购买成功动画
	public static boolean bol_new_point2_show1 = false;// 新手引导：开启技能
	public static boolean bol_new_point2_show2 = false;// 新手引导：返回战斗

	private static final int JINENG = 0, DAOJU = 1;
	/**
	 * open_shop does not reset it, so reopening within a battle shows the last page.
	 */
	private int select_ye = JINENG;// 当前页
	private int donghua_cont = 0;
	/**
	 * Wraps after 1000 and times the tutorial blink.
	 */
	private int help_cont = 0;
	/**
	 * Button index from getAnNiu at press time, or -1.
	 */
	private int down = -1;// 按下的按钮
	/**
	 * Set to the tapped cell's origin plus 50 on every cell release.
	 */
	private int guangX, guangY;// 闪光位置

	// 面板
	private int mianbanX = 100, mianbanY = 50, mianbanW = 600, mianbanH = 400;
	// 每页6格，3列2行
	private int[] geX = { 130, 320, 510, 130, 320, 510 }, geY = { 140, 140, 140, 290, 290, 290 };
	private LImage image_kuang, image_cha, image_xing_lv;
	private LImage[] image_jineng, image_daoju, image_liang, image_guang, image_hero_name;
	/** 道具页图标：1 自动修复 2 修补提速 3-5 快速修复，0 格为毒之符咒 */
	private LImage[] image_prop;
	private GameItemZhongDu zhongDu;// 毒之符咒

	public MyShop() {
		// The frame image is scaled to the 600x400 panel once, here.
		image_kuang = MyImages_Game.mig.image_kuang.scaledInstance(mianbanW, mianbanH);
		image_cha = MyImages_Game.mig.image_cha;
		image_xing_lv = MyImages_Game.mig.image_xing_lv;
		image_jineng = MyImages_Game.mig.image_jineng;
		image_daoju = MyImages_Game.mig.image_daoju;
		image_liang = MyImages_Game.mig.image_liang;
		image_guang = MyImages_Game.mig.image_guang;
		image_hero_name = MyImages_Game.mig.image_hero_name;
		image_prop = new LImage[] { null, MyImages_Game.mig.image_autohp, MyImages_Game.mig.image_shangdianxiuli,
				MyImages_Game.mig.image_hp100, MyImages_Game.mig.image_hp200, MyImages_Game.mig.image_hp500 };
		// 开启第一章后可以购买毒之符咒
		if (GameData.getOpenDi(1)) {
			// Without chapter one open, zhongDu stays null and every item-page path skips it. Item
			// cell 0 then has no image and can't be hit.
			zhongDu = new GameItemZhongDu(geX[0], geY[0]);
			// Registered in a static slot. gc clears it only if it still points at this charm.
			GameItemZhongDuData.zhongDuItem = zhongDu;
		}
	}

	/** 打开商店，还没有开启过技能时进入新手引导 */
	public static void open_shop() {
		bol_open_close = true;
		GameData.current_state = MyCanvas.GAME_SHOP;
		// Tutorial step 1 runs whenever no hero skill has been opened yet.
		bol_new_point2_show1 = !Game.isJiNengKai();
		bol_new_point2_show2 = false;
	}

	/** 关闭商店（返回键） */
	public static void exit_shop() {
		bol_open_close = false;
		bol_new_point2_show1 = false;
		bol_new_point2_show2 = false;
		GameData.current_state = MyCanvas.GAME;
	}

	public void init() {
	}

	public void logic() {
		if (bol_donghua) {
			donghua_cont++;
			// donghua_cont counts 1 to 12 and then resets, giving 12 flash frames.
			if (donghua_cont > 11) {
				donghua_cont = 0;
				bol_donghua = false;
			}
		}
		help_cont++;
		if (help_cont > 1000) {
			help_cont = 0;
		}
		// The charm animates only while its page is showing.
		if (zhongDu != null && select_ye == DAOJU) {
			zhongDu.logic();
		}
	}

	public void paint(LGraphics g) {
		g.setColor(0);
		g.setAlphaValue(150);
		g.fillRect(0, 0, Data.pingw, Data.pingh);
		g.setAlphaValue(255);
		g.drawImage(image_kuang, mianbanX, mianbanY, 20);
		// Tab image 0 marks the active page, image 1 the other one.
		g.drawImage(image_jineng[select_ye == JINENG ? 0 : 1], getYeX(JINENG), getYeY(), 20);
		g.drawImage(image_daoju[select_ye == DAOJU ? 0 : 1], getYeX(DAOJU), getYeY(), 20);
		g.drawImage(image_cha, getChaX(), getYeY(), 20);

		g.setFont(18);
		if (select_ye == JINENG) {
			for (int i = 0; i < image_liang.length; i++) {
				g.drawImage(image_liang[i], geX[i], geY[i], 20);
				g.drawImage(image_hero_name[i], geX[i], geY[i], 20);
				// 技能星级
				for (int j = 0; j < GameData.JiNeng[i]; j++) {
					// One star per skill level, laid side by side under the cell.
					g.drawImage(image_xing_lv, geX[i] + j * image_xing_lv.getWidth(), geY[i] + image_liang[i].getHeight(), 20);
				}
				if (GameData.JiNeng[i] == 0) {
					g.setColor(0xFFFFFF);
					g.drawString("未开启", geX[i], geY[i] + image_liang[i].getHeight(), 20);
				}
			}
		} else {
			String[] str = { "", "自动修复:" + GameData.auto_hp_lv, "修补提速:" + GameData.jian_money, "修复+100", "修复+200", "修复+500" };
			// Starts at 1 because cell 0 on this page belongs to the charm, which paints itself.
			for (int i = 1; i < image_prop.length; i++) {
				g.drawImage(image_prop[i], geX[i], geY[i], 20);
				g.setColor(0xFFFFFF);
				g.drawString(str[i], geX[i], geY[i] + image_prop[i].getHeight(), 20);
			}
			if (zhongDu != null) {
				zhongDu.paint(g);
			}
		}

		// 购买成功闪光
		if (bol_donghua) {
			// (donghua_cont/3)%4 shows each of the four images for 3 frames.
			g.drawImage(image_guang[(donghua_cont / 3) % 4], guangX, guangY, 3);
		}

		// 新手引导：先点英雄技能，再关闭商店
		if ((help_cont / 5) % 2 == 0) {
			// Blinks 5 frames on and 5 off. Step 1 marks hero cell 1 on the skill page, or the
			// skill tab when the other page is showing. Step 2 marks the close button.
			g.setColor(0xffffffff);
			g.setAlpha(150.0F);
			if (bol_new_point2_show1) {
				if (select_ye == JINENG) {
					g.fillRoundRect(geX[1], geY[1], image_liang[1].getWidth(), image_liang[1].getHeight(), 30, 30);
				} else {
					g.fillRoundRect(getYeX(JINENG), getYeY(), image_jineng[0].getWidth(), image_jineng[0].getHeight(), 30, 30);
				}
			} else if (bol_new_point2_show2) {
				g.fillRoundRect(getChaX(), getYeY(), image_cha.getWidth(), image_cha.getHeight(), 30, 30);
			}
			g.setAlpha(1.0F);
		}
	}

	private int getYeX(int ye) {
		// The skill tab sits 20px inside the panel, and the items tab follows the skill tab's
		// width plus 10. Example: a 100-wide tab puts the items tab at 230.
		return ye == JINENG ? mianbanX + 20 : mianbanX + 30 + image_jineng[0].getWidth();
	}

	private int getYeY() {
		return mianbanY + 15;
	}

	private int getChaX() {
		// The close button's right edge sits 15px inside the panel's right edge at 700.
		return mianbanX + mianbanW - 15 - image_cha.getWidth();
	}

	/** 按钮编号：0-5 格子，6 技能页，7 道具页，8 关闭 */
	private int getAnNiu(int x, int y) {
		// Close and tabs are tested before cells, so they win where they overlap.
		if (ALUtil.hitPoint(x, y, getChaX(), getYeY(), image_cha.getWidth(), image_cha.getHeight())) {
			return 8;
		}
		if (ALUtil.hitPoint(x, y, getYeX(JINENG), getYeY(), image_jineng[0].getWidth(), image_jineng[0].getHeight())) {
			return 6;
		}
		if (ALUtil.hitPoint(x, y, getYeX(DAOJU), getYeY(), image_daoju[0].getWidth(), image_daoju[0].getHeight())) {
			return 7;
		}
		for (int i = 0; i < 6; i++) {
			// Cells use the current page's images. A null image, item cell 0, is never hit.
			LImage image = select_ye == JINENG ? image_liang[i] : image_prop[i];
			if (image != null && ALUtil.hitPoint(x, y, geX[i], geY[i], image.getWidth(), image.getHeight())) {
				return i;
			}
		}
		return -1;
	}

	/** 毒之符咒的弹出菜单打开时，触摸只交给它 */
	private boolean isZhongDuOpen() {
		// The popup counts as open when the charm's first hint control exists and is visible.
		return zhongDu != null && select_ye == DAOJU && zhongDu.getVector_tiShi().size() >= 1
				&& zhongDu.getVector_tiShi().get(0).isVisible();
	}

	public void pointerPressed(int x, int y) {
		if (zhongDu != null && select_ye == DAOJU) {
			// The state is read before the charm handles the event, since the handler may change
			// it. If the popup was open, the shop ignores this touch.
			boolean open = isZhongDuOpen();
			zhongDu.MouseDown(x, y);
			if (open) {
				return;
			}
		}
		down = getAnNiu(x, y);
	}

	public void pointerReleased(int x, int y) {
		if (zhongDu != null && select_ye == DAOJU) {
			boolean open = isZhongDuOpen();
			zhongDu.MouseUp(x, y);
			if (open) {
				// Also drops any press recorded before the popup opened, so it can't fire later.
				down = -1;
				return;
			}
		}
		int d = down;
		down = -1;
		if (d == -1 || getAnNiu(x, y) != d) {
			return;
		}
		// The flash position is set on any cell tap, whether or not a purchase follows.
		if (d <= 5) {
			guangX = geX[d] + 50;
			guangY = geY[d] + 50;
		}
		if (d == 8) {
			if (MediaManager.getInstance().isBlnOpenEffectSound()) {
				MediaManager.getInstance().playSound(1, 0);
			}
			exit_shop();
		} else if (d == 6 || d == 7) {
			if (MediaManager.getInstance().isBlnOpenEffectSound()) {
				MediaManager.getInstance().playSound(0, 0);
			}
			select_ye = d == 6 ? JINENG : DAOJU;
		} else if (select_ye == JINENG) {
			// The hero index is captured as final for the Runnable. The level is read only when
			// the Runnable runs.
			final int hero = d;
			// 5星已满，dialog_jineng 只有0-4级的内容
			if (GameData.JiNeng[hero] >= GameData.suo_xu_money.length) {
				Manage.addToast("已经是最高等级！");
				return;
			}
			Activity.am.hand.post(new Runnable() {
				public void run() {
					Activity.am.dialog_jineng(hero, GameData.JiNeng[hero]);
				}
			});
		} else if (d == 1) {
			Activity.am.hand.post(new Runnable() {
				public void run() {
					Activity.am.dialog_autolv();
				}
			});
		} else if (d >= 2) {
			// 修补提速只有 suo_xu_HPmoney 的5级
			if (d == 2 && GameData.jian_money > GameData.suo_xu_HPmoney.length) {
				// Only the speed-up cell is capped. Example: with a 5-entry table, jian_money 6 or
				// more is refused.
				Manage.addToast("已经是最高等级！");
				return;
			}
			// Cells 2-5 map to dialog_prop 0-3: speed-up first, then the three heals.
			final int wei = d - 2;
			Activity.am.hand.post(new Runnable() {
				public void run() {
					Activity.am.dialog_prop(wei);
				}
			});
		}
	}

	public void pointerMove(int x, int y) {
		if (zhongDu != null && select_ye == DAOJU) {
			// Only the charm reacts to drags.
			zhongDu.MouseMove(x, y);
		}
	}

	public void gc() {
		if (zhongDu != null) {
			zhongDu.gc();
			// Clears the slot only if it still holds this shop's charm, so a newer shop's charm is
			// kept.
			if (GameItemZhongDuData.zhongDuItem == zhongDu) {
				GameItemZhongDuData.zhongDuItem = null;
			}
		}
	}
}
