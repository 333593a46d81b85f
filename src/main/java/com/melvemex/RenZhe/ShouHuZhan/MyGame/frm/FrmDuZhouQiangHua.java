/*
 * Shows the upgrade dialog for the poison charm and lets the player raise its damage with gold,
 * and its area and duration with crystals. init reloads the saved bonuses into the static fields
 * of GameItemZhongDuData and draws a fixed background. It then builds three upgrade buttons. Their
 * paint callbacks read those shared static values on every frame, and their click listeners spend
 * currency, raise a bonus and save both. close refreshes the item's tip list so that it matches
 * the new bonuses.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.frm;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDuData;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Modal dialog built on frmMainDialog. Every control is created in init and placed in the base
 * class's getV_usf() list, and release has nothing to free.
 */
public class FrmDuZhouQiangHua extends frmMainDialog {

	private UI_forms ui_QiangHua_hit;//毒咒攻击力
	private UI_forms ui_QiangHua_scope;//毒咒攻击范围
	private UI_forms ui_QiangHua_hitTime;//毒咒攻击时间
	private UI_forms ui_zuanShi;//钻石
	private UI_forms ui_money;
	private UI_forms ui_Icon;//头像
	
	/**
	 * Bonus added per purchase. Each bonus is divided by its step to get the level shown on its
	 * button and used for pricing.
	 */
	private static final int CHENG_ZHANG_HIT=10;//攻击力增长
	private static final int CHENG_ZHANG_SCOPE=2;//攻击范围增长
	private static final float CHENG_ZHANG_HITTIME=0.5f;//攻击时间增长
	
	/**
	 * Used only by getSuoXuMoney, which charges moneyCoefficient times the cube of the level, plus
	 * moneyBase.
	 */
	private final int moneyCoefficient=5;//金币公式系数
	private final int moneyBase=1000;	//强化基础金币

	/**
	 * Base stats that are printed once onto the background image. They are separate from the
	 * purchased bonuses in GameItemZhongDuData.
	 */
	private int hit=10;
	private int scope=100;
	private float hitTime=1;
	
	
	
	public FrmDuZhouQiangHua() {
		super("毒之符咒强化",400,240,800,480);

	}

	@Override
	public void init() {
		// The fields are reset on every init, so reopening the dialog always prints the same base
		// values.
		hit=CHENG_ZHANG_HIT;
		scope=100;
		hitTime=1;
		
		// The record value overrides the static bonus, and the current static value is passed as
		// the fallback when nothing has been saved.
		GameItemZhongDuData.jia_hit=MyRecord.getInstance().getInitData("gizdhit", GameItemZhongDuData.jia_hit);
		GameItemZhongDuData.jia_scope=MyRecord.getInstance().getInitData("gizdscope", GameItemZhongDuData.jia_scope);
		// 持续时间以百分之一为单位保存
		GameItemZhongDuData.jia_hitTime=MyRecord.getInstance().getInitData("gizdhittime", 0)/100.0f;
		
		// Static text is drawn once into an 800x480 image, which then becomes ui_Icon, so it is
		// not redrawn every frame.
		LImage imageBK=LImage.createImage(800,480,true);
		LGraphics g=imageBK.getLGraphics();
		
		g.drawImage(ImageManager.getImage("zhong_du_icon.png"), 44, 84);
		g.setColor(0);
		g.setFont(24);
		g.drawString("基础属性：",176, 80);
		g.drawString("描述：",400,130);
	
		
		// Column headers start at x=145 and are spaced 121 pixels apart, giving 145, 266, 387 and
		// 508 on the y=235 row.
		String[] array={"强化属性","强化等级","强化成长","强化费用"};
		int x=145;
		for (int i = 0; i < array.length; i++) {
			String str=array[i];
			g.drawString(str, x+i*121, 235);
		}
		
		// Row labels sit at y=280, 345 and 410. These match the button rows at y=250, 315 and 380,
		// which are also 65 pixels apart.
		array= new String[]{"攻击力","攻击范围","持续时间"};
		x=27;
		int y=280;
		for (int i = 0; i < array.length; i++) {
			String str=array[i];
			g.drawString(str, x, y+i*65);
		}
		
		g.setColor(0x2E130D);
		g.setFont(20);
		// By this point array holds the row labels, so array[0..2] name the three base stats.
		g.drawString(new StringBuilder().append(array[0]).append(":").append(hit).toString(), 176,110);
		g.drawString(new StringBuilder().append(array[1]).append(":").append(scope).toString(), 176,145);
		g.drawString(new StringBuilder().append(array[2]).append(":").append(hitTime).toString(), 176,180);
	
		Util.drawMulityLineString(g, "封印被解开时，区域范围内所有敌人中毒。毒忍在场，掉血速度加倍！", 360, 400, 160, g.getFont(), 2, 2);
	
		// The background form is placed at 0,0 so that its coordinates match the absolute
		// positions used in the paint callbacks.
		ui_Icon=new UI_forms(0,0,imageBK);
		ui_QiangHua_hit=new UI_forms(666,250,"ninja_home/red_button.png");
		ui_QiangHua_scope=new UI_forms(666,315,"ninja_home/red_button.png");
		ui_QiangHua_hitTime=new UI_forms(666,380,"ninja_home/red_button.png");
		
		//攻击力强化按钮
		ui_QiangHua_hit.setImage_down("ninja_home/red_button_hui.png");
		ui_QiangHua_hit.setImage_up("ninja_home/red_button.png");
		ui_QiangHua_hit.addImage("gameing/money_bk.png");
		// This callback runs on every paint, so the bonus, level and cost always reflect the
		// latest purchase.
		ui_QiangHua_hit.setPaint(new UI_paint() {
			
			@Override
			public void paint(LGraphics g) {
				//升级后的攻击力显示
				Util.drawBeautiString(g, "+".concat(GameItemZhongDuData.jia_hit+""),164, ui_QiangHua_hit.getY()+20, 30, 0x909090, 0x00ff00);
				g.setFont(30);
				g.setColor(255);
				// Level is the bonus divided by 10. For example, jia_hit=30 shows lv.3, and the
				// price shown comes from getSuoXuMoney(3)=5*27+1000=1135.
				g.drawString("lv.".concat(""+GameItemZhongDuData.jia_hit/10), 278, ui_QiangHua_hit.getY()+29);
				g.drawString("10", 405, ui_QiangHua_hit.getY()+29);
				g.drawImage(ui_QiangHua_hit.getImages(0),489,ui_QiangHua_hit.getY()-10);
				Util.drawBeautiString(g, getSuoXuMoney(GameItemZhongDuData.jia_hit/10)+"", 533, ui_QiangHua_hit.getY()+18, 30, 0, 0xFFFF00);
			
				// Once the level passes 99 or GameData.heroMaxLv, the button is greyed and its
				// events are switched off. Nothing here turns them back on, so the button stays
				// disabled until init builds a new one.
				if(GameItemZhongDuData.jia_hit/10>99||GameItemZhongDuData.jia_hit/10>GameData.heroMaxLv){
					ui_QiangHua_hit.setImage_up("ninja_home/red_button_hui.png");
					Util.drawBeautiString(g, "MAX", ui_QiangHua_hit.getX()+27,ui_QiangHua_hit.getY()+15, 25, 0x525252, -1);
					ui_QiangHua_hit.setBol_EventEffective(false);
					
				}else{
					Util.drawBeautiString(g, "强化", ui_QiangHua_hit.getX()+27,ui_QiangHua_hit.getY()+15, 25, 0x525252, -1);
				}
			}
		});
		
		//攻击范围强化按钮
		ui_QiangHua_scope.setImage_down("ninja_home/red_button_hui.png");
		ui_QiangHua_scope.setImage_up("ninja_home/red_button.png");
		ui_QiangHua_scope.addImage("ninja_home/zuanshi.png");
		ui_QiangHua_scope.setPaint(new UI_paint() {
			
			@Override
			public void paint(LGraphics g) {
				//升级后的攻击范围显示
				Util.drawBeautiString(g, "+".concat(GameItemZhongDuData.jia_scope+""),164, ui_QiangHua_scope.getY()+20, 30, 0x909090, 0x00ff00);
				g.setFont(30);
				g.setColor(255);
				// jia_scope is divided by 2, so jia_scope=6 shows lv.3 and a crystal price of
				// getSuoXuShuiJing(3)=10.
				g.drawString("lv.".concat(""+GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE), 278, ui_QiangHua_scope.getY()+29);
				g.drawString(""+CHENG_ZHANG_SCOPE, 405, ui_QiangHua_scope.getY()+29);
				//所需水晶
				g.drawImage(ui_QiangHua_scope.getImages(0),489,ui_QiangHua_scope.getY()-10);
				Util.drawBeautiString(g, getSuoXuShuiJing(GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE)+"", 533, ui_QiangHua_scope.getY()+18, 30, 0, 0xFFFF00);
			
				if(GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE>99||GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE>GameData.heroMaxLv){
					ui_QiangHua_scope.setImage_up("ninja_home/red_button_hui.png");
					Util.drawBeautiString(g, "MAX", ui_QiangHua_scope.getX()+27,ui_QiangHua_scope.getY()+15, 25, 0x525252, -1);
					ui_QiangHua_scope.setBol_EventEffective(false);
					
				}else{
					Util.drawBeautiString(g, "强化", ui_QiangHua_scope.getX()+27,ui_QiangHua_scope.getY()+15, 25, 0x525252, -1);
				}
				
			}
		});
		
		//持续时间强化按钮
		ui_QiangHua_hitTime.setImage_down("ninja_home/red_button_hui.png");
		ui_QiangHua_hitTime.setImage_up("ninja_home/red_button.png");
		ui_QiangHua_hitTime.addImage("ninja_home/zuanshi.png");
		ui_QiangHua_hitTime.setPaint(new UI_paint() {
			
			@Override
			public void paint(LGraphics g) {
				//升级后的持续时间显示
				Util.drawBeautiString(g, "+".concat(GameItemZhongDuData.jia_hitTime+""),164, ui_QiangHua_hitTime.getY()+20, 30, 0x909090, 0x00ff00);
				g.setFont(30);
				g.setColor(255);
				// The float bonus is truncated to an int level. For example, 1.5/0.5 gives lv.3,
				// so the next upgrade costs 10 crystals.
				g.drawString("lv.".concat(""+(int)(GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME)), 278, ui_QiangHua_hitTime.getY()+29);
				g.drawString(""+CHENG_ZHANG_HITTIME, 405, ui_QiangHua_hitTime.getY()+29);
				//所需水晶
				g.drawImage(ui_QiangHua_hitTime.getImages(0),489,ui_QiangHua_hitTime.getY()-10);
				Util.drawBeautiString(g, getSuoXuShuiJing((int) (GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME))+"", 533, ui_QiangHua_hitTime.getY()+18, 30, 0, 0xFFFF00);
			
				// Same cap rule as the other two buttons, with the level truncated in the same
				// way.
				if((int) (GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME)>99||(int) (GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME)>GameData.heroMaxLv){
					ui_QiangHua_hitTime.setImage_up("ninja_home/red_button_hui.png");
					Util.drawBeautiString(g, "MAX", ui_QiangHua_hitTime.getX()+27,ui_QiangHua_hitTime.getY()+15, 25, 0x525252, -1);
					ui_QiangHua_hitTime.setBol_EventEffective(false);
					
				}else{
					Util.drawBeautiString(g, "强化", ui_QiangHua_hitTime.getX()+27,ui_QiangHua_hitTime.getY()+15, 25, 0x525252, -1);
				}
				
			}
		});
		
		//攻击力强化事件
		ui_QiangHua_hit.addEventClickListener(new MyEventClickListener() {
			
			@Override
			public void onClick(int x, int y) {
				//播放点击声音
				if(MediaManager.getInstance().isBlnOpenEffectSound())
					MediaManager.getInstance().playSound(13, 0);
				
				// Price is checked against the current level before the bonus is raised, so the
				// player pays for the level being left. At jia_hit=0 the cost is moneyBase, 1000.
				if(MyEncryption.getInt(GameData.money)>=getSuoXuMoney(GameItemZhongDuData.jia_hit/CHENG_ZHANG_HIT)){
					//如果金币足够就加攻击力
					GameData.money=MyEncryption.getJiSuan(MyEncryption.getInt(GameData.money)-getSuoXuMoney(GameItemZhongDuData.jia_hit/CHENG_ZHANG_HIT));
					
					//加数值+10
					GameItemZhongDuData.jia_hit+=CHENG_ZHANG_HIT;
					
					//保存数据
					MyRecord.getInstance().saveInt("money", MyEncryption.getInt(GameData.money));
					// Both gold and the bonus are saved in the same click, so the record keeps the
					// spent amount and the gained level together.
					MyRecord.getInstance().saveInt("gizdhit", GameItemZhongDuData.jia_hit);
				}else{
					// Without enough gold, the dialog depends on Activity.bol_main. When it is
					// set, a purchase offer is shown, with a free option only if bol_Qiang2 is
					// also set. Otherwise a network notice is shown whose button calls
					// startThreadInit.
					if(Activity.bol_main){
						ShowDialog show=new ShowDialog(Activity.am,"金币比例1:2000","金币不足，是否获取金币？");
						show.setOKButton("购买金币", new MyEventClickDialog() {	
							@Override
							public void logicListener() {
								 Activity. am.MyGetMoney();
							}
						});
						if(Activity.bol_Qiang2){
							show.setCancelButton("免费金币", new MyEventClickDialog() {	
								@Override
								public void logicListener() {
									Activity. am.showQiang();
								}
							});
						}
						show.show();
					}else{
						ShowDialog show=new ShowDialog(Activity.am,"金币不足","请检查一下网络吧！");
						show.setOKButton("取消", new MyEventClickDialog() {	
							@Override
							public void logicListener() {
								Activity.am.startThreadInit();
							}
						});
						show.show();
					}
				}
			}
		});
		
		//攻击范围强化事件
		ui_QiangHua_scope.addEventClickListener(new MyEventClickListener() {
			
			@Override
			public void onClick(int x, int y) {
				//播放点击声音
				if(MediaManager.getInstance().isBlnOpenEffectSound())
					MediaManager.getInstance().playSound(13, 0);
				
				// The crystal balance is kept as a decimal string, so it is parsed for the
				// comparison and parsed again for the subtraction below.
				if(Integer.parseInt(GameData.zuanShiConst)>=getSuoXuShuiJing(GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE)){
					//如果水晶足够就加攻击范围
					GameData.zuanShiConst=""+(Integer.parseInt(GameData.zuanShiConst)-getSuoXuShuiJing(GameItemZhongDuData.jia_scope/CHENG_ZHANG_SCOPE));
					
					//加数值+2
					GameItemZhongDuData.jia_scope+=CHENG_ZHANG_SCOPE;
					
					//保存数据
					MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
					MyRecord.getInstance().saveInt("gizdscope", GameItemZhongDuData.jia_scope);
				
				}else{
					if(Activity.bol_main){
						ShowDialog show=new ShowDialog(Activity.am,"水晶比例1:10","水晶不足，是否获取水晶？");
						show.setOKButton("购买水晶", new MyEventClickDialog() {	
							@Override
							public void logicListener() {
								 Activity. am.showPay2();;
							}
						});
						if(Activity.bol_Qiang2){
							show.setCancelButton("免费水晶", new MyEventClickDialog() {	
								@Override
								public void logicListener() {
									Activity. am.showQiang2();;
								}
							});
						}
						show.show();
					}else{
						ShowDialog show=new ShowDialog(Activity.am,"水晶不足","请检查一下网络吧！");
						show.setOKButton("取消", new MyEventClickDialog() {	
							@Override
							public void logicListener() {
								Activity.am.startThreadInit();
							}
						});
						show.show();
					}
				}
			}
		});
		
		//持续时间强化事件
				ui_QiangHua_hitTime.addEventClickListener(new MyEventClickListener() {
					
					@Override
					public void onClick(int x, int y) {
						//播放点击声音
						if(MediaManager.getInstance().isBlnOpenEffectSound())
							MediaManager.getInstance().playSound(13, 0);
						
						// Same flow as the area upgrade. The only difference is that the level
						// comes from the truncated float duration bonus.
						if(Integer.parseInt(GameData.zuanShiConst)>=getSuoXuShuiJing((int)(GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME))){
							//如果水晶足够就加持续时间
							GameData.zuanShiConst=""+(Integer.parseInt(GameData.zuanShiConst)-getSuoXuShuiJing((int)(GameItemZhongDuData.jia_hitTime/CHENG_ZHANG_HITTIME)));
							
							//加数值+0.5
							GameItemZhongDuData.jia_hitTime+=CHENG_ZHANG_HITTIME;
							
							//保存数据
							MyRecord.getInstance().saveInt("a", Integer.parseInt(GameData.zuanShiConst));
							// Duration is stored in hundredths to fit saveInt. For example, 1.5 is
							// saved as 150, and init reads it back as 150/100f=1.5.
							MyRecord.getInstance().saveInt("gizdhittime", (int) (GameItemZhongDuData.jia_hitTime*100));
						
						}else{
							if(Activity.bol_main){
								ShowDialog show=new ShowDialog(Activity.am,"水晶比例1:10","水晶不足，是否获取水晶？");
								show.setOKButton("购买水晶", new MyEventClickDialog() {	
									@Override
									public void logicListener() {
										 Activity. am.showPay2();;
									}
								});
								if(Activity.bol_Qiang2){
									show.setCancelButton("免费水晶", new MyEventClickDialog() {	
										@Override
										public void logicListener() {
											Activity. am.showQiang2();;
										}
									});
								}
								show.show();
							}else{
								ShowDialog show=new ShowDialog(Activity.am,"水晶不足","请检查一下网络吧！");
								show.setOKButton("取消", new MyEventClickDialog() {	
									@Override
									public void logicListener() {
										Activity.am.startThreadInit();
									}
								});
								show.show();
							}
						}
					}
				});
		
		
		//钻石数显示
		if(ui_zuanShi==null){
			ui_zuanShi=new UI_forms(400,50,ImageManager.getImage("ninja_home/zuanshi.png"));
			ui_zuanShi.setPaint(new UI_paint() {
				
				@Override
				public void paint(LGraphics g) {
					String moneyString =GameData.zuanShiConst;								
					int x=ui_zuanShi.getX();
					// The number is drawn right after the icon, at the form's x plus the width of
					// its background image.
					Util.drawBeautiString(g, moneyString, ui_zuanShi.getImage_bk()
							.getWidth()+x, ui_zuanShi.getY()+25, 30, 0, 0xFFFF00);
				}
			});
		}
		
		//金币数显示
		if(ui_money==null){
			ui_money=new UI_forms(525,50,ImageManager.getImage("gameing/money_bk.png"));
			ui_money.setPaint(new UI_paint() {
						
				@Override
				public void paint(LGraphics g) {
					// Gold is decoded on every paint, because GameData.money holds the encoded
					// form.
					String moneyString =MyEncryption.getInt(GameData.money)+"";
					int x=ui_money.getX();
					Util.drawBeautiString(g, moneyString, ui_money.getImage_bk()
							.getWidth()+x, ui_money.getY()+25, 30, 0, 0xFFFF00);

				}
				
			});
			
		}
		
	

		// All six forms are registered here. The upgrade buttons are new objects on every init,
		// while the two balance forms are reused instances.
		getV_usf().add(ui_Icon);
		getV_usf().add(ui_QiangHua_hit);
		getV_usf().add(ui_QiangHua_scope);
		getV_usf().add(ui_QiangHua_hitTime);
		getV_usf().add(ui_money);
		getV_usf().add(ui_zuanShi);
				
	}

	@Override
	public void release() {
		
	}

	//获取毒咒强化需要的金币
	private int getSuoXuMoney(int a){
		// Equivalent to 5*a^3+1000. Level 0 costs 1000, level 2 costs 1040, and level 10 costs
		// 6000.
		return a*moneyCoefficient*a*a+moneyBase;
	}
	//获取毒咒强化需要的水晶
	private int getSuoXuShuiJing(int a){
		// Crystal cost grows with the square of the level. Level 0 costs 1 and level 4 costs 17.
		return a*a+1;
	}

	@Override
	public void close() {
		
		// After the base close, the tip list is cleared before addTishi is called, so old entries
		// do not remain alongside the new ones, which reflect the bonuses bought here.
		super.close();
		GameItemZhongDuData.zhongDuItem.getVector_tiShi().clear();
		GameItemZhongDuData.zhongDuItem.addTishi();
	}

}
