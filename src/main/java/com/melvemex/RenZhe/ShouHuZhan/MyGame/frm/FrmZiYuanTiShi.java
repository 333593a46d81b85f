/*
 * Shows a reward popup that congratulates the player and lists the money and crystal amounts
 * passed to the constructor. init builds the centered title text. init2 runs from the constructor
 * after the superclass setup and builds one row per currency. Each row has its own paint callback
 * that draws the amount as digit images to the right of the row's icon. Both rows take their digit
 * glyphs from the image added to the money row, so that row is built even when its amount is zero.
 * A row is only shown when its amount is non-zero.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.frm;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class FrmZiYuanTiShi extends frmMainDialog{
	private int money=0;
	private int shuiJing=0;
	private UI_forms ui_FontText;

	public FrmZiYuanTiShi(int money,int shuiJing) {
		super("恭喜您", 400, 240, 400, 240);
		this.money=money;
		this.shuiJing=shuiJing;
		init2();
	}

	@Override
	public void init() {
		//恭喜您获得如下奖励！
		ui_FontText = new UI_forms();
		ui_FontText.setColor(0);
		ui_FontText.setFontSize(25);
		ui_FontText.setAnchor(LGraphics.HCENTER | LGraphics.VCENTER);
		ui_FontText.setStrTitle("恭喜您获得如下奖励！", centre_x, centre_y-40, 0, 0xffff00);
		getV_usf().add(ui_FontText);
	}
	
	private UI_forms ui_money;
	private UI_forms ui_shuiJing;
	
	private void init2() {
		ui_money=new UI_forms(centre_x-80,centre_y-20,"gameing/money_bk.png");
		ui_money.addImage("gameing/money_new.png");
		ui_money.setPaint(new UI_paint() {
			public void paint(LGraphics g) {
				LImage images = ui_money.getImages(0);
				// The digit strip holds ten equal glyphs side by side, so a 200-pixel-wide strip
				// gives 20-pixel digits.
				int imgW = ui_money.getImages(0).getWidth() / 10;
				int imgH = ui_money.getImages(0).getHeight();
				int num = money;
				int x = ui_money.getX();
				int y = ui_money.getY();
				ALUtil.drawImageNumber(g, images, imgW, imgH, num, x
						+ ui_money.getImage_bk().getWidth(), y + 11);
			}
		});
		
		ui_shuiJing=new UI_forms(centre_x-80,centre_y+20,"ninja_home/zuanshi.png");
		ui_shuiJing.setPaint(new UI_paint() {
			public void paint(LGraphics g) {
				// 数字图片与金币共用
				LImage images = ui_money.getImages(0);
				int imgW = ui_money.getImages(0).getWidth() / 10;
				int imgH = ui_money.getImages(0).getHeight();
				int num = shuiJing;
				int x = ui_shuiJing.getX();
				int y = ui_shuiJing.getY();
				ALUtil.drawImageNumber(g, images, imgW, imgH, num, x
						+ ui_shuiJing.getImage_bk().getWidth(), y + 11);
			}
		});
		if(money!=0){
			getV_usf().add(ui_money);
		}
		if(shuiJing!=0){
			getV_usf().add(ui_shuiJing);
		}
	}

	@Override
	public void release() {

	}

}
