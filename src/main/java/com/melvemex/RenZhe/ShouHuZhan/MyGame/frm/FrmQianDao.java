/*
 * Builds the daily sign-in reward dialog. It loads the sign-in counters from MyRecord and shows
 * the daily gold and crystal amounts scaled by VIP level, an optional sign-in button, and a
 * lottery that spends two coins to run a highlight across five chests. Signing in pays the
 * rewards, resets the ladder and elite stages, grants one lottery coin and raises the cumulative
 * day count, and all of this is saved. The lottery click handler starts the button's counter, and
 * the logic callback, run on each tick, animates the chests and pays a random reward scaled by day
 * count when the spin ends.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.frm;

import android.widget.Toast;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.Manage.Manage;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

import java.io.IOException;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class FrmQianDao extends frmMainDialog {
	
	public static final int BLANK_BUTTON = 1;
	public static final int SHOW_BUTTON = 0;
	public static final int YI_LING = 2;
	/**
	 * This is static and read in init, so it must be set before init runs: 0 allows the sign-in
	 * button and 2 switches the second line to the already-claimed message.
	 */
	public static int style;
	private UI_forms ui_box[];
	private UI_forms ui_money;
	private UI_forms ui_shuiJing;
	private UI_forms ui_FontText;
	private UI_forms ui_FontText2;
	private UI_forms ui_FontText3;
	private UI_forms ui_FontText4;
	private UI_forms ui_YaoJiangButton;
	private UI_forms ui_qdb;
	private UI_forms ui_QianDaoButton;
	
	
	//摇奖入口
	private int yaoJiangCong = 0;
	/**
	 * yaoJiangCong is the index of the lit chest (0 to 4). yaoJiangRam is the length in ticks of
	 * the slowing phase after tick 72. yaoJiangRamBuffer is the current gap between steps, and
	 * yaoJiangRamBufferCont counts the ticks toward that gap.
	 */
	private int yaoJiangRam = 0;
	private int yaoJiangRamBuffer = 0;
	private int yaoJiangRamBufferCont = 0;

	public FrmQianDao(int centre_x, int centre_y, int w, int h) {
		super("签到奖励", centre_x, centre_y, w, h);
	}

	@Override
	public void init() {
		// The coin and day counts are held as decimal strings and parsed with Integer.parseInt
		// throughout, so a non-numeric stored value throws NumberFormatException here in init.
		GameData.QianDao = MyRecord.getInstance().getInitData("qiandao", GameData.QianDao);
		GameData.qianDaoBi = MyRecord.getInstance().getInitDataString("qiandaobi", GameData.qianDaoBi);
		GameData.qianDaoDay = MyRecord.getInstance().getInitDataString("leijiday", GameData.qianDaoDay);
		ui_FontText = new UI_forms();
		ui_FontText.setColor(0);
		ui_FontText.setFontSize(25);
		ui_FontText.setAnchor(3);
		ui_FontText.setStrTitle("每日签到奖励金币和水晶。", centre_x, centre_y - 160);
		
		ui_FontText2 = new UI_forms();
		ui_FontText2.setColor(0);
		ui_FontText2.setFontSize(25);
		ui_FontText2.setAnchor(3);
		if(style == YI_LING){
			ui_FontText2.setStrTitle("亲！今日已领登陆奖励！", centre_x, centre_y - 120);
		}else{
			ui_FontText2.setStrTitle("每日签到重置天梯模式和精英的试炼。", centre_x, centre_y - 120);
		}
		
		
		ui_FontText3 = new UI_forms();
		ui_FontText3.setColor(0x000000);
		ui_FontText3.setFontSize(25);
		ui_FontText3.setAnchor(3);
		ui_FontText3.setStrTitle("天梯模式每5关送1水晶。", centre_x, centre_y - 80);
		
		ui_FontText4 = new UI_forms();
		ui_FontText4.setColor(0);
		ui_FontText4.setFontSize(25);
		ui_FontText4.setAnchor(3);
		// The range shown matches the payout in the lottery logic. Below 15 days, gold runs from
		// day*300 to day*900 and crystals from day/3 to day, so 7 days shows 2100~6300 and 2~7.
		// From 15 days on, the range is fixed.
		if(Integer.parseInt(GameData.qianDaoDay) >= 15){
			ui_FontText4.setStrTitle("随机获取5000~15000金币与5~15水晶",centre_x, centre_y + 45, 0x000000, 0xffff00);
		}else{
			ui_FontText4.setStrTitle("今日摇奖：随机获取" + Integer.parseInt(GameData.qianDaoDay) *300 + "~" + Integer.parseInt(GameData.qianDaoDay) *900 + "金币与" + Integer.parseInt(GameData.qianDaoDay)/3 +"~" + Integer.parseInt(GameData.qianDaoDay) +"水晶",centre_x, centre_y + 45, 0x000000, 0xffff00);
		}
		
		
		//宝箱
		int boxY = 295;
		// Five chests sit 150 pixels apart. The two added images, lit and then grey, are read back
		// by index 0 and 1 when the lottery logic swaps the up image.
		ui_box = new UI_forms[5];
		ui_box[0] = new UI_forms(50, boxY, ImageManager.getImage("baoxiang_hui.png"));
		ui_box[0].addImage("baoxiang.png");
		ui_box[0].addImage("baoxiang_hui.png");
		ui_box[1] = new UI_forms(200, boxY, ImageManager.getImage("baoxiang_hui.png"));
		ui_box[1].addImage("baoxiang.png");
		ui_box[1].addImage("baoxiang_hui.png");
		ui_box[2] = new UI_forms(350, boxY, ImageManager.getImage("baoxiang_hui.png"));
		ui_box[2].addImage("baoxiang.png");
		ui_box[2].addImage("baoxiang_hui.png");
		ui_box[3] = new UI_forms(500, boxY, ImageManager.getImage("baoxiang_hui.png"));
		ui_box[3].addImage("baoxiang.png");
		ui_box[3].addImage("baoxiang_hui.png");
		ui_box[4] = new UI_forms(650, boxY, ImageManager.getImage("baoxiang_hui.png"));
		ui_box[4].addImage("baoxiang.png");
		ui_box[4].addImage("baoxiang_hui.png");
		
		ui_money = new UI_forms(centre_x - 130, centre_y - 71, "gameing/money_bk.png");
		ui_money.addImage("gameing/money_new.png");
		ui_money.setPaint(new UI_paint() {
			
			@Override
			public void paint(LGraphics g) {
				LImage images = ui_money.getImages(0);
				// Image 0 is a strip of ten digit glyphs, so one glyph is a tenth of its width.
				// The amount is the base plus base times VIP level, so a base of 100 at VIP 2
				// shows 300, drawn just right of the background image.
				int w = ui_money.getImages(0).getWidth() / 10;
				int h = ui_money.getImages(0).getHeight() ;
				int ji = GameData.MeiRiMoney;
				int vi = GameData.MeiRiMoney * Integer.parseInt(GameData.VipLv);
				int jin = ji + vi;
				int x = ui_money.getX();
				ALUtil.drawImageNumber(g, images, w, h, jin, ui_money.getImage_bk().getWidth() + x, ui_money.getY() +11);
				
			}
		});
		ui_shuiJing = new UI_forms(centre_x + 40, centre_y - 71, "ninja_home/zuanshi.png");
		ui_shuiJing.setPaint(new UI_paint() {
			
			@Override
			public void paint(LGraphics g) {
				// This reuses the money widget's digit strip to draw the crystal amount, with the
				// same VIP scaling.
				LImage images = ui_money.getImages(0);
				int w = ui_money.getImages(0).getWidth() / 10;
				int h = ui_money.getImages(0).getHeight() ;
				int shuiJing = GameData.MeiRiShuiJing;
				int vi = GameData.MeiRiShuiJing * Integer.parseInt(GameData.VipLv);
				int jin = shuiJing + vi;
				int x = ui_shuiJing.getX();
				ALUtil.drawImageNumber(g, images, w, h, jin, ui_shuiJing.getImage_bk().getWidth() + x, ui_shuiJing.getY() +11);
				
			}
		});
		
		
		//签到
		if(Data.bol_JiangLi && style == SHOW_BUTTON){
			// The button is built and added only when the reward flag is set and style is
			// SHOW_BUTTON; otherwise the dialog has no sign-in button.
			int qdb_x = centre_x;
			int qdb_y = centre_y;
			ui_QianDaoButton = new UI_forms(qdb_x,qdb_y,"ninja_home/red_button.png");
			ui_QianDaoButton.setImage_down("ninja_home/red_button_hui.png");
			ui_QianDaoButton.setImage_up("ninja_home/red_button.png");
			ui_QianDaoButton.setMusicUP(0);
			ui_QianDaoButton.setFontSize(25);
			ui_QianDaoButton.setAnchor(3);
			ui_QianDaoButton.setStrTitle("签到", qdb_x, qdb_y+3, 0x6a6a6a, -1);
			ui_QianDaoButton.addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					try {
						// The flag and the stored day are checked again against
						// Util.getInterDate()[2], so a second tap or a second claim on the same
						// day does nothing. getInterDate can throw IOException, which the outer
						// catch handles.
						if (Data.bol_JiangLi && Data.time_JiLu != Util.getInterDate()[2]) {
							if(MediaManager.getInstance().isBlnOpenEffectSound()){
								MediaManager.getInstance().playSound(0, 0);
							}
							try {
								Data.time_JiLu = Util.getInterDate()[2];
							} catch (IOException e) {
								e.printStackTrace();
							}
							 // The claim day is saved and the flag cleared before any reward is
							 // added.
							 MyRecord.getInstance().saveInt("mytime", Data.time_JiLu);
							Data.bol_JiangLi = false;
							// 开始加
							GameData.money = MyEncryption.getJiSuan(MyRecord.getInstance().getInitData("money", MyEncryption.getInt(GameData.money)));
							GameData.money = MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money) + GameData.MeiRiMoney + GameData.MeiRiMoney * Integer.parseInt(GameData.VipLv));
							MyRecord.getInstance().saveInt("money", MyEncryption.getInt(GameData.money));
							// Crystals are a decimal string, saved as an int under the key "a".
							GameData.zuanShiConst = "" + (Integer.parseInt(GameData.zuanShiConst) + (GameData.MeiRiShuiJing + GameData.MeiRiShuiJing * Integer.parseInt(GameData.VipLv)));
							MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
							//重置天梯模式和精英试炼
							MyRecord.getInstance().saveInt("tiantiguanka", 1);
							MyRecord.getInstance().saveInt("jyguanka", 1);
							//记录硬币摇奖
							GameData.qianDaoBi = "" +(Integer.parseInt(GameData.qianDaoBi) + 1);
							MyRecord.getInstance().saveUTFs("qiandaobi", GameData.qianDaoBi);
							//累计签到
							GameData.qianDaoDay = "" +(Integer.parseInt(GameData.qianDaoDay) + 1);
							MyRecord.getInstance().saveUTFs("leijiday", GameData.qianDaoDay);
							close();
							setAllVisible(false);
							// 文本提示
							Toast.makeText(Activity.am, "恭喜！领取成功！", Toast.LENGTH_LONG).show();
							// The popup is given the same VIP-scaled amounts that were just added.
							Manage.addDialogs(new FrmZiYuanTiShi(GameData.MeiRiMoney + GameData.MeiRiMoney * Integer.parseInt(GameData.VipLv),GameData.MeiRiShuiJing + GameData.MeiRiShuiJing * Integer.parseInt(GameData.VipLv)));
						}
					} catch (NumberFormatException e) {
						
						e.printStackTrace();
					} catch (IOException e) {
						
						e.printStackTrace();
					} 

				}
			});
			getV_usf().add(ui_QianDaoButton);
		}
		
		
		//摇奖
			int qdb_x = centre_x;
			// With fewer than two coins, the button's up image is set to the pressed image, so it
			// looks disabled; clicks still reach the handler, which refuses the spin.
			int qdb_y = 420;
			ui_YaoJiangButton = new UI_forms(qdb_x,qdb_y,"ninja_home/big_button.png");
			ui_YaoJiangButton.setImage_down("ninja_home/big_button_p.png");
			ui_YaoJiangButton.setImage_up("ninja_home/big_button.png");
			if(Integer.parseInt(GameData.qianDaoBi) < 2){
				ui_YaoJiangButton.setImage_up("ninja_home/big_button_p.png");
			}
			ui_YaoJiangButton.setMusicUP(0);
			ui_YaoJiangButton.setFontSize(33);
			ui_YaoJiangButton.setAnchor(3);
			ui_YaoJiangButton.setStrTitle("2硬币|摇奖", qdb_x, qdb_y+8, -1, 0);
			ui_YaoJiangButton.addEventClickListener(new MyEventClickListener() {
				
				@Override
				public void onClick(int x, int y) {
					// A spin starts only when none is running (counter 0) and at least two coins
					// remain. The button is made unclickable and its paint hidden until the logic
					// callback ends the spin.
					if(ui_YaoJiangButton.getCounter() == 0 && Integer.parseInt(GameData.qianDaoBi) >= 2){
						ui_YaoJiangButton.startCounter();
						yaoJiangCong = 0;
						yaoJiangRamBuffer = 0;
						yaoJiangRamBufferCont = 0;
						yaoJiangRam = Util.getRandomNumber(24, 120);
						ui_YaoJiangButton.setBol_EventEffective(false);
						ui_YaoJiangButton.setVisiblePaint(false);
						//扣除硬币
						GameData.qianDaoBi = "" +(Integer.parseInt(GameData.qianDaoBi) - 2);
						MyRecord.getInstance().saveUTFs("qiandaobi", GameData.qianDaoBi);
						ui_qdb.setStrTitle("硬币：" + GameData.qianDaoBi, ui_qdb.getX(), ui_qdb.getY() + 60, 0, 0XFFFF00);
					}
					// This runs after any deduction, so the button greys out as soon as the coins
					// drop below two.
					if(Integer.parseInt(GameData.qianDaoBi) < 2){
						ui_YaoJiangButton.setImage_up("ninja_home/big_button_p.png");
					}
				}
			});
			
			ui_YaoJiangButton.setLogic(new UI_logic() {
				
				@Override
				public void logic() {
					// A non-zero counter means a spin is in progress.
					if(ui_YaoJiangButton.getCounter() != 0){
						if(ui_YaoJiangButton.getCounter() <= 72){
							// For ticks 1 to 72, the lit chest is the counter modulo 5, so it
							// moves every tick and plays a sound each time.
							yaoJiangCong = ui_YaoJiangButton.getCounter() % ui_box.length;
							//音效
							MediaManager.getInstance().playSound(5, 0);
						}else if(ui_YaoJiangButton.getCounter() <= yaoJiangRam + 72){
							// In the slowing phase, a step happens when the tick count reaches the
							// gap, and each step widens the gap by one. Starting from 0, the steps
							// come 1, 2, 3, ... ticks apart.
							yaoJiangRamBufferCont++;
							if(yaoJiangRamBufferCont >= yaoJiangRamBuffer){
								yaoJiangRamBufferCont = 0;
								yaoJiangRamBuffer ++;
								yaoJiangCong ++;
								yaoJiangCong = yaoJiangCong % ui_box.length;
								//音效
								MediaManager.getInstance().playSound(5, 0);
							}
						}else{
							// After 72 + yaoJiangRam ticks, the counter is reset and stopped, the
							// button is restored and the reward is paid.
							ui_YaoJiangButton.setCounter(0);
							ui_YaoJiangButton.closeCounter();
							//音效
							MediaManager.getInstance().playSound(10, 0);
							ui_YaoJiangButton.setBol_EventEffective(true);
							ui_YaoJiangButton.setVisiblePaint(true);
							//随机获取金币和水晶
							int money;
							int shuiJing;
							if(Integer.parseInt(GameData.qianDaoDay) >= 15){
								money = Util.getRandomNumber(5000, 15000);
								shuiJing = Util.getRandomNumber(5, 15);
							}else{
								// Below 15 days the bounds scale with the day count; for example,
								// 3 days gives gold from 900 and crystals from 1.
								money = Util.getRandomNumber(Integer.parseInt(GameData.qianDaoDay) *300, Integer.parseInt(GameData.qianDaoDay) *900 + 1);
								shuiJing = Util.getRandomNumber(Integer.parseInt(GameData.qianDaoDay)/3, Integer.parseInt(GameData.qianDaoDay) + 1);
							}
							// 开始加
							GameData.money = MyEncryption.getJiSuan(MyRecord.getInstance().getInitData("money", MyEncryption.getInt(GameData.money)));
							GameData.money = MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money) + money);
							MyRecord.getInstance().saveInt("money", MyEncryption.getInt(GameData.money));
							GameData.zuanShiConst = "" + (Integer.parseInt(GameData.zuanShiConst) + shuiJing);
							MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
							Manage.addDialogs(new FrmZiYuanTiShi(money, shuiJing));
						}
						
						// Lights the current chest and greys the others on every active tick,
						// including the final one, so the chest where the spin stops stays lit.
						for (int i = 0; i < ui_box.length; i++) {
							if(i == yaoJiangCong){
								ui_box[yaoJiangCong].setImage_up(ui_box[yaoJiangCong].getImages(0));
							}else{
								ui_box[i].setImage_up(ui_box[i].getImages(1));
							}
						}
					}
				}
			});
			
			
			
			//硬币
			ui_qdb = new UI_forms(670, 100, ImageManager.getImage("qian_dao_bi.png"));
			// The coin count is drawn 60 pixels below the coin icon, and the lottery click handler
			// redraws it at the same spot.
			ui_qdb.setFontSize(25);
			ui_qdb.setAnchor(3);
			ui_qdb.setStrTitle("硬币：" + GameData.qianDaoBi, ui_qdb.getX(), ui_qdb.getY() + 60, 0, 0XFFFF00);
			UI_forms ui_qd_day = new UI_forms();
			ui_qd_day.setFontSize(25);
			ui_qd_day.setAnchor(3);
			ui_qd_day.setStrTitle("累计签到：" + GameData.qianDaoDay + "天" , 670, 220, 0, 0XFFFF00);
			getV_usf().add(ui_qd_day);
			getV_usf().add(ui_qdb);
			for (int i = 0; i < ui_box.length; i++) {
				getV_usf().add(ui_box[i]);
			}
			getV_usf().add(ui_YaoJiangButton);
			getV_usf().add(ui_FontText);
			getV_usf().add(ui_FontText2);
			getV_usf().add(ui_FontText3);
			getV_usf().add(ui_FontText4);
			getV_usf().add(ui_money);
			getV_usf().add(ui_shuiJing);
		
	}

	@Override
	public void release() {
		
		
	}

}
