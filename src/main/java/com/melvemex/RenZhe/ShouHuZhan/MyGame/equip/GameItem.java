/*
 * Drives an item icon that shows the owned count and, when tapped, opens a popup of action buttons
 * beside a column of text panels. initGameItem builds the icon, and addbutton and addString then
 * create hidden forms, registering each in getV_usf and in this class's own lists. The icon's
 * click handler lays the popup out next to the tap point and shows it. MouseDown and MouseUp route
 * touches to the forms top-down and hide the popup when a touch misses everything or a menu button
 * fires. The count comes from static GameItemZhongDuData, shared by all instances.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.equip;

import com.melvemex.RenZhe.ShouHuZhan.GameMainSceneForms;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class GameItem extends GameMainSceneForms {
	private UI_forms equip;// 装备按钮背景
	/**
	 * Popup action buttons in insertion order; each one's FigureID is its index and picks its
	 * vertical slot when the popup opens.
	 */
	private Vector<UI_forms> vector_button;// 装备拥有的内容按钮
	/**
	 * Text panels stacked to the right of the buttons; each FigureID is its index in this list.
	 */
	private Vector<UI_forms> vector_tiShi;// 装备拥有的内容的描述提示
	private int ID;

	/**
	 * Top-left of the popup's button column, set from the tap point in the icon's click handler.
	 */
	private int d_x, d_y;// 子按钮x、y
	private int tiShi_x, tiShi_y;// 提示框x、y
	/**
	 * Set once the popup has been laid out and shown; MouseDown and MouseUp only hide the popup
	 * while this is set.
	 */
	private boolean bol_open = false;
	private int button_cont = 0;// 按钮个数
	private int tiShi_cont = 0;// 提示框个数
	/**
	 * Icon position; the paint callback copies it onto the icon every frame, so setX and setY move
	 * the icon.
	 */
	private int x, y;

	/**
	 * The lists must exist before addbutton or addString is called.
	 */
	public GameItem(String imageStr, int x, int y) {
		this.x = x;
		this.y = y;

		vector_button = new Vector<UI_forms>();
		vector_tiShi = new Vector<UI_forms>();

		initGameItem(imageStr);
	}

	public void initGameItem(String imageStr) {

		equip = new UI_forms();
		// The icon's hit box takes the background image's size.
		equip.setBackground(ImageManager.getImage(imageStr));
		equip.setX(x);
		equip.setY(y);
		equip.setW(equip.getImage_bk().getWidth());
		equip.setH(equip.getImage_bk().getHeight());

		// 画数量
		equip.setPaint(new UI_paint() {
			@Override
			public void paint(LGraphics g) {
				equip.setX(x);
				equip.setY(y);

				// Nothing is drawn for a zero count. The number is right-aligned at 20 px per
				// digit: a count of 12 starts 40 px left of the icon's right edge and 30 px above
				// its bottom. Each digit glyph is a tenth of the money image's width. A
				// non-numeric count string throws NumberFormatException.
				if (Integer.parseInt(GameItemZhongDuData.itemQuantity) != 0)
					ALUtil.drawImageNumber(g, MyImages_Game.mig.image_money,
							MyImages_Game.mig.image_money.getWidth() / 10,
							MyImages_Game.mig.image_money.getHeight(),
							Integer.parseInt(GameItemZhongDuData.itemQuantity),
							x + equip.getImage_bk().getWidth()
									- GameItemZhongDuData.itemQuantity.length()
									* 20, y + equip.getImage_bk().getHeight()
									- 30);

			}
		});

		// 给按钮添加单击事件
		equip.addEventClickListener(new MyEventClickListener() {

			@Override
			public void onClick(int x, int y) {

				// Here x and y are the tap position, shadowing the icon fields.
				int i;
				// 计算所有子按钮Y变化一致性的偏移量
				int zong_H = 0;
				// 提示框们
				if (vector_tiShi != null && vector_tiShi.size() >= 1) {
					// Total height of all text panels, used to keep the panel column on screen.
					for (i = 0; i < vector_tiShi.size(); i++) {
						zong_H += vector_tiShi.get(i).getImage_bk().getHeight();
					}
				}

				d_x = x;
				// Clamp so the panel column, stacked down from d_y, ends no lower than 480. With
				// 200 px of panels, a tap at y=350 gives d_y=280.
				if (y <= 480 - zong_H)
					d_y = y;
				else
					d_y = 480 - zong_H;

				// Panels start just right of the button column, whose width is the button image's
				// width.
				tiShi_x = d_x
						+ ImageManager.getImage("game_item_button.png")
								.getWidth();
				tiShi_y = d_y;

				// 按钮们
				if (vector_button != null && vector_button.size() >= 1) {
					// Buttons are repositioned on every open because addbutton placed them from
					// whatever d_x and d_y held at that time (0 before the first tap). Slot k sits
					// at d_y + 2 + k*height, so with 40 px buttons slot 1 is at d_y+42. Its label
					// is 30 px in and 20 px below d_y + k*height.
					for (i = 0; i < vector_button.size(); i++) {
						// 计算按钮X
						vector_button.get(i).setX(d_x);
						// 计算按钮y，按钮ID*按钮H为后面按钮向下偏移
						vector_button.get(i).setY(
								d_y
										+ 2
										+ vector_button.get(i).getFigureID()
										* vector_button.get(i).getImage_bk()
												.getHeight());
						// 计算按钮文字x
						vector_button.get(i).setStrTitle_x(d_x + 30);
						// 计算按钮文字y，按钮ID*按钮H为后面按钮文字向下偏移
						vector_button.get(i).setStrTitle_y(
								d_y
										+ 20
										+ vector_button.get(i).getFigureID()
										* vector_button.get(i).getImage_bk()
												.getHeight());
					}
				}

				// 提示框们
				int tiShi_H = 0;
				if (vector_tiShi != null && vector_tiShi.size() >= 1) {
					for (i = 0; i < vector_tiShi.size(); i++) {
						// 计算提示框X
						vector_tiShi.get(i).setX(tiShi_x + 1);
						// 计算提示框y，前几个提示框H为后面提示框向下偏移
						vector_tiShi.get(i).setY(tiShi_y + tiShi_H);

						// Each panel overlaps the one above it by 2 px.
						tiShi_H += vector_tiShi.get(i).getImage_bk().getHeight() - 2;
					}
				}

				showAll();

				bol_open = true;

			}

		});

		// Added before any button, panel or logic form, so the touch loops, which scan from the
		// end, reach the icon after all of them.
		getV_usf().add(equip);
	}

	// 显示所有按钮
	private void showAll() {
		int i;

		if (vector_button != null && vector_button.size() >= 1) {
			for (i = 0; i < vector_button.size(); i++) {
				vector_button.get(i).setVisible(true);
			}
		}

		if (vector_tiShi != null && vector_tiShi.size() >= 1) {
			for (i = 0; i < vector_tiShi.size(); i++) {
				vector_tiShi.get(i).setVisible(true);
			}
		}
	}

	// 隐藏所有按钮
	private void hideAll() {
		int i;
		if (vector_button != null && vector_button.size() >= 1) {
			for (i = 0; i < vector_button.size(); i++) {
				vector_button.get(i).setVisible(false);
			}
		}

		if (vector_tiShi != null && vector_tiShi.size() >= 1) {
			for (i = 0; i < vector_tiShi.size(); i++) {
				vector_tiShi.get(i).setVisible(false);
			}
		}
	}

	// 关闭所有按钮
	private void closeAll() {
		// Hides every visible button and panel; used when a press misses all forms or a menu
		// button is released.
		int i;
		if (vector_button != null && vector_button.size() >= 1) {
			for (i = 0; i < vector_button.size(); i++) {
				if (vector_button.get(i).isVisible())
					vector_button.get(i).setVisible(false);
			}
		}

		if (vector_tiShi != null && vector_tiShi.size() >= 1) {
			for (i = 0; i < vector_tiShi.size(); i++) {
				if (vector_tiShi.get(i).isVisible())
					vector_tiShi.get(i).setVisible(false);
			}
		}
	}

	/**
	 * Creates a hidden menu button with the given label and click handler. Its starting position
	 * uses the current d_x and d_y, and the icon's click handler recomputes it on every open.
	 */
	public void addbutton(MyEventClickListener mecl, String strButtonName) {
		// 内容1按钮
		UI_forms shiYong_button = new UI_forms();
		shiYong_button.setMusicUP(0);
		shiYong_button.setBackground("game_item_button.png");
		shiYong_button.setImage_up("game_item_button.png");
		shiYong_button.setImage_down("game_item_button_p.png");
		shiYong_button.setX(d_x);
		shiYong_button.setY(d_y + 2 + button_cont
				* shiYong_button.getImage_bk().getHeight());
		shiYong_button.setW(shiYong_button.getImage_bk().getWidth());
		shiYong_button.setH(shiYong_button.getImage_bk().getHeight());
		shiYong_button.setColor(-1);
		shiYong_button.setFontSize(25);
		shiYong_button.setStrTitle(strButtonName, d_x + 30, d_y + 20 + button_cont
				* shiYong_button.getImage_bk().getHeight());
		// 给按钮添加单击事件
		shiYong_button.addEventClickListener(mecl);
		shiYong_button.setFigureID(button_cont);
		button_cont++;// 借用FigureID给按钮排序

		// Hidden until the icon is tapped. Registering in getV_usf lets the scene draw the button
		// and route touches to it, while vector_button drives layout and visibility.
		shiYong_button.setVisible(false);

		getV_usf().add(shiYong_button);
		vector_button.add(shiYong_button);
	}

	/**
	 * Builds a text panel on the frame image scaled to w by h.
	 */
	public void addString(int w, int h, int[] fontSize, int[] fontColor,
			String[] str) {
		LImage image_kuang = ImageManager.getImage("game_item_kuang.png");
		image_kuang = image_kuang.scaledInstance(w, h);

		addString(image_kuang, fontSize, fontColor, str);
	}

	/**
	 * Builds a text panel on the frame image at its natural size.
	 */
	public void addString(int[] fontSize, int[] fontColor, String[] str) {
		LImage image_kuang = ImageManager.getImage("game_item_kuang.png");

		addString(image_kuang, fontSize, fontColor, str);
	}

	/**
	 * Renders the strings onto a copy of the frame once and wraps the result in a hidden form, so
	 * later text changes need a new panel. fontSize and fontColor are read by the string's index
	 * and must be at least as long as str.
	 */
	private void addString(LImage image_kuang, int[] fontSize, int[] fontColor,
			String[] str) {
		LImage image = LImage.createImage(image_kuang.getWidth(),
				image_kuang.getHeight(), true);
		LGraphics g = image.getLGraphics();

		g.drawImage(image_kuang, 0, 0);
		int i, j;
		int hangShu;

		int tiShiH = 0;
		// Lines wrap at the frame width minus 10, starting 5 px in. Each string starts one font
		// height below the text drawn so far, and tiShiH grows by one font height per wrapped line
		// returned: with a 24 px font, a string that wraps to 2 lines adds 48.
		for (i = 0; i < str.length; i++) {
			g.setFont(fontSize[i]);
			hangShu = Util.drawMulityLineString(g, str[i],
					image_kuang.getWidth() - 10, 5, tiShiH
							+ g.getFont().getHeight(), g.getFont(), 0,
					fontColor[i], 1, 1);

			for (j = 0; j < hangShu; j++) {
				tiShiH += g.getFont().getHeight();
			}

		}

		UI_forms shiYong_button = new UI_forms();

		shiYong_button.setBackground(image);

		shiYong_button.setFigureID(tiShi_cont);
		tiShi_cont++;
		// Only advances the stored offset; the icon's click handler overwrites tiShi_y on each
		// open.
		tiShi_y += image.getHeight();

		shiYong_button.setVisible(false);

		getV_usf().add(shiYong_button);
		vector_tiShi.add(shiYong_button);
	}

	public UI_forms getEquip() {
		return equip;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Reads and writes the shared static text count, so every GameItem sees the same number.
	 */
	public int getItemQuantity() {
		return Integer.parseInt(GameItemZhongDuData.itemQuantity);
	}

	public void setItemQuantity(int itemQuantity) {
		GameItemZhongDuData.itemQuantity = itemQuantity + "";
	}

	/**
	 * Offers the press to forms from the most recently added down, stopping at the first whose
	 * onDown reports a hit. If none reports a hit and the popup was opened, the popup is hidden.
	 */
	@Override
	public void MouseDown(int x, int y) {
		// 按下响应

		// 按钮
		boolean bolClose = true;
		if (getV_usf().size() >= 1) {
			for (int i = getV_usf().size() - 1; i >= 0; i--) {
				if (((UI_super_forms) getV_usf().elementAt(i)).isEventListener())
					if (((UI_super_forms) getV_usf().elementAt(i)).onDown(x, y)) {
						bolClose = false;
						break;
					}
			}
		}

		if (bolClose && bol_open) {
			closeAll();
		}

	}

	/**
	 * Menu buttons get the first chance: the first one, scanning from the last added, whose onUp
	 * reports a hit hides the popup. The release is then passed top-down to all registered forms,
	 * stopping at the first hit.
	 */
	@Override
	public void MouseUp(int x, int y) {
		// 松开响应

		// 装备按钮内容
		int i;
		if (vector_button != null && vector_button.size() >= 1) {
			for (i = vector_button.size() - 1; i >= 0; i--) {
				if (vector_button.elementAt(i).isEventListener()
						&& vector_button.elementAt(i).onUp(x, y)) {
					if (bol_open) {
						closeAll();
					}
					break;
				}
			}
		}

		// 按钮popUp里的图片和文字
		if (getV_usf().size() >= 1) {
			for (i = getV_usf().size() - 1; i >= 0; i--) {
				if (((UI_super_forms) getV_usf().elementAt(i)).isEventListener())
					if (((UI_super_forms) getV_usf().elementAt(i)).onUp(x, y)) {
						return;
					}
			}
		}

	}

	public Vector<UI_forms> getVector_tiShi() {
		return vector_tiShi;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

}
