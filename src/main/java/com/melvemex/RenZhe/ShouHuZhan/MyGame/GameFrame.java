/*
 * Builds and drives the in-battle overlay: the HP bar, money and diamond counters, the pause menu,
 * the auto-skill button and the poison item tray. GameFrame keeps one shared list of widgets,
 * v_usf. Each frame it runs logic and then paint on every widget from index 0 upward. Touches go
 * from the last index down until one widget reports it handled the event. The inner My_ui creates
 * the widgets, wires their listeners, and puts them into that list through addUI. The listeners
 * share state through the bol_pause flag, the static pause flags on Game and GameTianTi, and
 * GameData.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDu;
import com.melvemex.RenZhe.ShouHuZhan.R;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventAllListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.SelectListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.ShowDialog;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_FormsGlide;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_class;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

//--------------------------------------------------------------
public class GameFrame extends GameMain {

	//私有
	private Vector<UI_super_forms> v_usf;
	/**
	 * Holds every widget and its listeners; it is built once and reused when init runs again.
	 */
	private My_ui cp_ui;

	//道具相关
	//额外信息
	private GameItemZhongDu GameItem_ZhongDu=new GameItemZhongDu(0, 0);


	//--------------------------------------------------------------
	public GameFrame(){
		// Setting up in the constructor means the widget list is ready before the first logic,
		// paint or touch call.
		init();
	}
	
	//初始化游戏---------------------------------------------------------
	public void init(){ 
		// The list and the UI are made only when missing. When init runs again, the existing My_ui
		// is re-initialised instead of replaced, and its widgets are handed to the same list.
		if(v_usf==null){
			v_usf=new Vector<UI_super_forms>();
		}
		if(cp_ui==null){
			cp_ui=new My_ui();
		}else{
			cp_ui.init();
		}

		if(cp_ui!=null){
			// addUI fills v_usf, so it has to run after cp_ui exists and after the list is
			// created.
			cp_ui.addUI(v_usf);
		}
		
	}

	//逻辑---------------------------------------------------------
	public void logic(){
		// Returns early after gc has nulled the list, or before anything has been added.
		if(v_usf==null || v_usf.size()<1){
			return ;
		}
		for(int i=0;i<v_usf.size();i++){
			v_usf.elementAt(i).logic();
		}
	}

	//绘制---------------------------------------------------------
	public void paint(LGraphics g) {
		// Widgets paint in list order, so a later index draws over an earlier one.
		if(v_usf==null || v_usf.size()<1){
			return ;
		}
		for(int i=0;i<v_usf.size();i++){
			v_usf.elementAt(i).paint(g);
		}
	}

	//按下---------------------------------------------------------
	public void MouseDown(int x, int y) {
		if(v_usf==null || v_usf.size()<1){
			return ;
		}
		// Walks from the last index down, so the widget drawn on top gets the touch first. The
		// first onDown that returns true stops the walk, and widgets not listening for events are
		// skipped.
		for(int i=v_usf.size()-1;i>=0;i--){
			if(v_usf.elementAt(i).isEventListener()){
				if(v_usf.elementAt(i).onDown(x, y)){
					break;
				}
			}
		}
	}

	//抬起---------------------------------------------------------
	public void MouseUp(int x, int y) {
		if(v_usf==null || v_usf.size()<1){
			return ;
		}
		// Same top-down dispatch as MouseDown, using onUp.
		for(int i=v_usf.size()-1;i>=0;i--){
			if(v_usf.elementAt(i).isEventListener()){
				if(v_usf.elementAt(i).onUp(x, y)){
					break;
				}
			}
		}
	}

	//移动---------------------------------------------------------
	public void MouseMove(int x, int y) {
		if(v_usf==null || v_usf.size()<1){
			return ;
		}
		// Same top-down dispatch as MouseDown, using onMove.
		for(int i=v_usf.size()-1;i>=0;i--){
			if(v_usf.elementAt(i).isEventListener()){
				if(v_usf.elementAt(i).onMove(x, y)){
					break;
				}
			}
		}
	}

	//释放---------------------------------------------------------
	public void gc(){
		// Empties and drops the list; logic, paint and touch calls then do nothing until init
		// builds a new one.
		cp_ui=null;
		v_usf.removeAllElements();
		v_usf=null;
	}
	
	/*
	 * 界面
	 */
	class My_ui extends UI_class{
		/**
		 * HUD widgets. Each is made only once, in init. ui_use is different: selectGameItem
		 * creates and clears it on demand.
		 */
		private UI_forms ui_TouXiang,ui_jiaFull,ui_hp,ui_right,ui_top,ui_back,ui_continue,ui_home,ui_reset,ui_TeXiao,ui_music,
		ui_money,ui_auto,ui_auto_bk,ui_shuiJing,ui_use,ui_ZhongDu;
		private UI_FormsGlide ui_FormsGlide_GameItem;
		private int intSelect=0;
		/**
		 * Backdrop drawn at 258,160 by the poison icon's paint while ui_use exists, which is the
		 * same origin as the drop check in ui_use's onUp.
		 */
		private LImage image_di_k=ImageManager.getImage("ying_guang_bk.png");


		/**
		 * The HUD's own pause flag. It is set by the pause button and by a failed refill, and
		 * cleared by continue; the home, reset and item listeners check it.
		 */
		private boolean bol_pause=false;
		/**
		 * The displayed HP in bar pixels, which is HP/5. It moves one step per ui_hp logic call
		 * toward the real value, so the bar slides instead of jumping.
		 */
		private int BufferHP=0;//缓存
		/**
		 * The vertices of the pause panel's dark quad. Indexes 0 and 3 are rewritten on each paint
		 * to follow ui_continue.
		 */
		private int[] duoBianXingX=new int[]{
				615,900,900,510
		};
		private int[] duoBianXingY=new int[]{
				0,0,480,480
		};
		/**
		 * The inner quad, drawn over the first. Indexes 0 and 3 also track ui_continue.
		 */
		private int[] duoBianXingBaiBianX=new int[]{
				625,790,790,520
		};
		private int[] duoBianXingBaiBianY=new int[]{
				10,10,470,470
		};

		/**
		 * Pixel width of one full HP bar layer. Since width is HP/5, one layer equals 1000 HP.
		 */
		private int hpMax_XiangSu=200;
		/**
		 * The auto-skill cycle length in counter steps. init_ui_auto lowers it to 180 for VipLv 3
		 * and above.
		 */
		private int autoCD=360;
		//-----------------------------------------------------
		public My_ui(){
			// Creates the widgets and wires their listeners; GameFrame then calls addUI to put
			// them in its list.
			init();
		}

		//-----------------------------------------------------
		public void init(){

			// Each widget is created only when null, so a second init keeps the same objects while
			// the init_ui_* steps below run on them again.
			if(ui_TouXiang==null){
				ui_TouXiang=new UI_forms(5, 5,"gameing/left_top_kuang.png");
			}

			if(ui_jiaFull==null){
				ui_jiaFull=new UI_forms(3, 3, "gameing/add_full.png");
			}

			if(ui_hp==null){
				ui_hp=new UI_forms(0, 0, 0, 0);
			}

			if(ui_right==null){
				ui_right=new UI_forms(0, 0, "gameing/hp_right.png");
			}

			if(ui_top==null){
				ui_top=new UI_forms(0, 0, "gameing/hp_top.png");
			}


			if(ui_back==null){
				ui_back=new UI_forms(800, 0, "gameing/button_home_down.png");
			}

			if(ui_continue==null){
				ui_continue=new UI_forms(800, 0, "gameing/button_resume_up.png");
			}

			if(ui_home==null){
				ui_home=new UI_forms(800, 0, "gameing/button_home_up.png");
			}

			if(ui_reset==null){
				ui_reset=new UI_forms(800, 0, "gameing/button_retry_up.png");
			}

			if(ui_TeXiao==null){
				ui_TeXiao=new UI_forms(800, 0, "gameing/te_xiao_open.png");
			}

			if(ui_music==null){
				ui_music=new UI_forms(800, 0, "menu/open_music.png");
			}

			if(ui_money==null){
				ui_money=new UI_forms(530, 0, "gameing/money_bk.png");
			}

			// ui_auto_bk is created only together with ui_auto, so it exists whenever init_ui_auto
			// uses it without a null check in setLogic.
			if(ui_auto==null){
				ui_auto=new UI_forms(698, 398, "auto.png");
				ui_auto_bk=new UI_forms();
			}

			if(ui_FormsGlide_GameItem==null){
				// The item tray: a vertical list showing 3 items in a 90x240 area at 715,140.
				// init_ui_FormsGlide_GameItem sets it up.
				ui_FormsGlide_GameItem=new UI_FormsGlide(715, 140, 90, 240);
			}

			if(ui_shuiJing==null){
				ui_shuiJing=new UI_forms(370, 0,"ninja_home/zuanshi.png");//钻石
				// Draws the diamond count right of the diamond icon, reusing ui_money's digit
				// strip and glyph width so both counters match.
				ui_shuiJing.setPaint(new UI_paint() {
					public void paint(LGraphics g) {
						LImage images=ui_money.getImages(0);
						int numberW=ui_money.getImages(0).getWidth()/10;
						int h=ui_money.getImages(0).getHeight();
						// The diamond count is stored as a String. A non-numeric value makes
						// parseInt throw a NumberFormatException here, during paint.
						int number=Integer.parseInt(GameData.zuanShiConst);
						int x=ui_shuiJing.getX();
						ALUtil.drawImageNumber(g, images, numberW, h, number, x+ui_shuiJing.getImage_bk().getWidth(), 12);
					}
				});
			}

			//初始化界面
			init_ui_jiaFull();
			// The order matters: init_ui_hp sets ui_hp's position from ui_TouXiang before
			// init_ui_right and init_ui_top copy that position.
			init_ui_money();
			init_ui_auto();

			init_ui_continue();
			init_ui_home();
			init_ui_reset();
			init_ui_TeXiao();

			init_ui_music();
			init_ui_back();
			init_ui_hp();
			init_ui_right();
			init_ui_top();

			// The tray is set up after the other widgets because it builds the poison icon and its
			// selection listener from the GameItem_ZhongDu state as it is now.
			init_ui_FormsGlide_GameItem();

		}
		
		//gameing 游戏初始化玩家使用道具------------------------------------------------------------------------------------
		public void init_ui_FormsGlide_GameItem(){
			// Clip, style, orientation and item count are set again on each init, so the tray
			// returns to the same layout after a restart.
			ui_FormsGlide_GameItem.setClip(715, 140, 90, 240);
			ui_FormsGlide_GameItem.setStyle(2);
			ui_FormsGlide_GameItem.setListExcursion(0, 0);
			ui_FormsGlide_GameItem.setBolHorizontal(false);
			ui_FormsGlide_GameItem.setItemConst(3);
			ui_FormsGlide_GameItem.setShowClip(ui_FormsGlide_GameItem.getX(), ui_FormsGlide_GameItem.getY(), ui_FormsGlide_GameItem.getW(), ui_FormsGlide_GameItem.getH());

			//装备图标
			if(ui_ZhongDu!=null){
				// Takes the previous poison icon out of the tray before a new one is added, so
				// re-running init does not list it twice.
				ui_FormsGlide_GameItem.getVector_forms().remove(ui_ZhongDu);
			}
			ui_ZhongDu=new UI_forms(ui_FormsGlide_GameItem.getX(), ui_FormsGlide_GameItem.getY(), "zhong_du_icon_small.png");//毒；
			// An empty stock starts the icon greyed out; the use path below greys it once the last
			// one is spent.
			if(GameItem_ZhongDu.getItemQuantity()<1){
				ui_ZhongDu.setBackground("zhong_du_icon_small_hui.png");//毒；
			}
			ui_ZhongDu.addImage("zhong_du_icon_font.png");//毒；
			ui_ZhongDu.addImage("tishi.png");//毒；
			ui_ZhongDu.setPaint(new UI_paint() {
				public void paint(LGraphics g) {
					// Widens the clip to the whole screen so the count badge and the drop backdrop
					// can draw outside the tray's clip area.
					g.setClip(0,0, Data.pingw, Data.pingh);
					if(ui_use!=null){
						// While a poison circle is being dragged, this backdrop marks the drop
						// area.
						g.drawImage(image_di_k, 258, 160);
					}
					g.drawImage(ui_ZhongDu.getImages(0), ui_ZhongDu.getX()+3, ui_ZhongDu.getY()+ui_ZhongDu.getH()-ui_ZhongDu.getImages(0).getHeight());
					if(GameItem_ZhongDu.getItemQuantity()>=1){
						g.drawImage(ui_ZhongDu.getImages(1), ui_ZhongDu.getX()-10, ui_ZhongDu.getY()-18);

						g.setColor(0xFFFFFFFF);
						g.setFont(20);
						// Shifts the count left as it gains digits: +9 for one digit, +1 for two,
						// and -5 for three. Four or more digits draw no number.
						if((GameItem_ZhongDu.getItemQuantity()+"").length()==1){
							g.drawString(GameItem_ZhongDu.getItemQuantity()+"", ui_ZhongDu.getX()+9, ui_ZhongDu.getY()+12);
						}else if((GameItem_ZhongDu.getItemQuantity()+"").length()==2){
							g.drawString(GameItem_ZhongDu.getItemQuantity()+"", ui_ZhongDu.getX()+1, ui_ZhongDu.getY()+12);
						}else if((GameItem_ZhongDu.getItemQuantity()+"").length()==3){
							g.drawString(GameItem_ZhongDu.getItemQuantity()+"", ui_ZhongDu.getX()-5, ui_ZhongDu.getY()+12);
						}

					}
				}
			});
			// The ID "1" is what the select listener parses and passes to selectGameItem, where
			// case 1 handles poison.
			ui_ZhongDu.setID("1");
			ui_FormsGlide_GameItem.setBolThisSelectInvalid(false);
			ui_FormsGlide_GameItem.addForms(ui_ZhongDu);

			ui_FormsGlide_GameItem.setSelectListener(new SelectListener() {

				@Override
				public void getSelectListener(int select) {
					// Tray taps are ignored while paused.
					if(!bol_pause){
						ui_FormsGlide_GameItem.setImage_focus(-10, -5,"di_k.png");//围绕盒子 
						// The selected form's ID string picks the item: "1" goes to the poison
						// branch, and any other number falls to default and does nothing.
						selectGameItem(Integer.parseInt(((UI_forms)ui_FormsGlide_GameItem.getVector_forms().get(select)).getID()));

						if(MediaManager.getInstance().isBlnOpenEffectSound()){
							MediaManager.getInstance().playSound(0,0);//选中音效
						}
					}
				}

			});
		}
		
		//选中道具的功能---------------------------------------------------------
		public void selectGameItem(int select){
			switch (select) {
			case 1:

				// Acts as a toggle. With no active circle and stock of at least 1, a draggable
				// circle is created. Otherwise any active circle is removed and the focus frame
				// cleared, so tapping the item again cancels it.
				if(ui_use==null){
					if(GameItem_ZhongDu.getItemQuantity()>=1){
						//毒
						ui_use=new UI_forms(300, 200, ImageManager.getImage("magiccircle.png").scaledInstance(GameItem_ZhongDu.getJia_scope()+100, GameItem_ZhongDu.getJia_scope()+100));

						// The circle image is scaled to jia_scope+100 pixels square and anchored
						// at its centre. For example, jia_scope 60 gives a 160 px circle and a hit
						// radius of 80, the (jia_scope+100)>>1 used below.
						ui_use.setAnchor(3);//水平、垂直居中
						ui_use.addEventListener(new MyEventAllListener() {

							public void onUp(int x, int y) {
								// The poison is applied only when the finger lifts with the
								// hitPoint check against 258,160,447,220 passing. Otherwise the
								// circle stays active and can be dragged again.
								if(Util.hitPoint(x, y, 258, 160, 447, 220)){

									// Ladder mode reads enemies from GameTianTi.game and normal
									// mode from Game.game. Both branches do the same work.
									if(GameData.bol_tianti){
										if(GameTianTi.game.getFoe_pond().size()>=1){
											for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++){
												//将敌人转换为圆形检测碰撞
												if(Util.hitPointRound(GameTianTi.game.getFoe_pond().get(i).x, GameTianTi.game.getFoe_pond().get(i).y,ui_use.getX(),ui_use.getY(), (GameItem_ZhongDu.getJia_scope()+100)>>1)){

													// Duration is (hitTime + jia_hitTime) * 24,
													// truncated to int. For example, 3 + 0.5 gives 84.
													float helpHit=GameItem_ZhongDu.getHitTime()+GameItem_ZhongDu.getJia_hitTime();
													// The damage tick interval is 24, or 12 when
													// HeroData.DZ.WeiZhiID is not -1, which gives twice
													// as many ticks over the same duration.
													int helpSpeed=24;//掉血间隔
													if(HeroData.DZ.WeiZhiID!=-1){
														helpSpeed=12;
													}

													// Each enemy whose position is within the circle's
													// radius is poisoned with that duration and interval
													// and with damage hit + jia_hit; the last three
													// arguments are 0.
													GameTianTi.game.getFoe_pond().get(i).setZhongDu((int)(helpHit*24),
															helpSpeed,GameItem_ZhongDu.getHit()+GameItem_ZhongDu.getJia_hit(),
															0,0,0);
												}
											}
										}
										
									}else{
										// Normal-mode version of the same area poison, using
										// Game.game's enemy pool.
										if(Game.game.getFoe_pond().size()>=1){
											for(int i=0;i<Game.game.getFoe_pond().size();i++){
												//将敌人转换为圆形检测碰撞
												if(Util.hitPointRound(Game.game.getFoe_pond().get(i).x, Game.game.getFoe_pond().get(i).y,ui_use.getX(),ui_use.getY(), (GameItem_ZhongDu.getJia_scope()+100)>>1)){

													float helpHit=GameItem_ZhongDu.getHitTime()+GameItem_ZhongDu.getJia_hitTime();
													int helpSpeed=24;//掉血间隔
													if(HeroData.DZ.WeiZhiID!=-1){
														helpSpeed=12;
													}

													Game.game.getFoe_pond().get(i).setZhongDu((int)(helpHit*24),
															helpSpeed,GameItem_ZhongDu.getHit()+GameItem_ZhongDu.getJia_hit(),
															0,0,0);
												}
											}
										}
										
									}

									// The stock is re-checked, ≥ 1, so a stock of zero is never driven
									// negative; then ui_use is removed from v_usf and cleared.
									if(GameItem_ZhongDu.getItemQuantity()>=1){
										// Uses one item and stores the new count under the record
										// key "gizdcont".
										GameItem_ZhongDu.setItemQuantity(GameItem_ZhongDu.getItemQuantity()-1);
										MyRecord.getInstance().saveInt("gizdcont", GameItem_ZhongDu.getItemQuantity());
										// Greys the icon once the last item is used, matching the
										// check made when the tray is built.
										if(GameItem_ZhongDu.getItemQuantity()<=0){
											ui_ZhongDu.setBackground("zhong_du_icon_small_hui.png");//毒；
										}

										if(MediaManager.getInstance().isBlnOpenEffectSound()){
											MediaManager.getInstance().playSound(21, 0);//闪电音效
										}
										
										// Clearing the focus frame, removing the circle from v_usf
										// and nulling ui_use must all happen together, so the next
										// selection starts from the create branch.
										ui_FormsGlide_GameItem.setImage_focus(-10, -5,null);//围绕盒子 
										v_usf.remove(ui_use);
										ui_use=null;
									}
								}
							}

							// The circle's centre jumps to the touch point so it sits under the
							// finger.
							public void onDown(int x, int y) {
								ui_use.setX(x);
								ui_use.setY(y);
							}

							// While dragging, the circle follows the finger, and its rotation
							// shows whether any enemy is inside the radius.
							public void onMove(int x, int y) {
								ui_use.setX(x);
								ui_use.setY(y);

								if(GameData.bol_tianti){

									boolean bol_Zhuan=false;
									if(GameTianTi.game.getFoe_pond().size()>=1){
										for(int i=0;i<GameTianTi.game.getFoe_pond().size();i++){
											//将敌人转换为圆形检测碰撞
											if(Util.hitPointRound(GameTianTi.game.getFoe_pond().get(i).x, GameTianTi.game.getFoe_pond().get(i).y,ui_use.getX(),ui_use.getY(), (GameItem_ZhongDu.getJia_scope()+100)>>1)){

												bol_Zhuan=true;
												break;

											}
										}
									}
									if(bol_Zhuan){
										// With an enemy in range, a rotation target is set.
										// Otherwise the angle returns to 0 and auto-rotate is
										// turned off, so the circle stops spinning once it leaves
										// every enemy.
										ui_use.setGoalJiaoDu(36000, 1);
									}else{
										ui_use.setJiaoDu(0);
										ui_use.setBol_AutoRotate(false);
									}
								}else{

									boolean bol_Zhuan=false;
									if(Game.game.getFoe_pond().size()>=1){
										for(int i=0;i<Game.game.getFoe_pond().size();i++){
											//将敌人转换为圆形检测碰撞
											if(Util.hitPointRound(Game.game.getFoe_pond().get(i).x, Game.game.getFoe_pond().get(i).y,ui_use.getX(),ui_use.getY(), (GameItem_ZhongDu.getJia_scope()+100)>>1)){

												bol_Zhuan=true;
												break;

											}
										}
									}
									if(bol_Zhuan){
										ui_use.setGoalJiaoDu(36000, 1);
									}else{
										ui_use.setJiaoDu(0);
										ui_use.setBol_AutoRotate(false);
									}
								}
							}
						});
						// The circle goes to theOneUI with the shared v_usf list; the use and
						// cancel paths remove it from that same list with v_usf.remove.
						theOneUI(v_usf,ui_use);
					}else{

						// With no stock there is nothing to use, so the focus frame is cleared and
						// the state reset.
						ui_FormsGlide_GameItem.setImage_focus(-10, -5,null);//围绕盒子 
						v_usf.remove(ui_use);
						ui_use=null;
					}
				}else{
					// A second selection while a circle is active cancels it without using an
					// item.
					ui_FormsGlide_GameItem.setImage_focus(-10, -5,null);//围绕盒子 
					v_usf.remove(ui_use);
					ui_use=null;
				}

				break;

			default:
				break;
			}
		}
		
		//智能 初始化界面----------------------------------------------------------------
		public void init_ui_auto(){
			// The button image follows the saved auto-skill flag when the HUD is built.
			if(GameData.bol_auto_JiNeng){
				ui_auto.setImage_up("auto.png");
			}else{
				ui_auto.setImage_up("auto_hui.png");
			}
			ui_auto.setMusicUP(0);
			ui_auto.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					// Toggling needs VipLv of 2 or more, parsed from a String. Switching on
					// restarts ui_auto_bk's counter from 0, and switching off resets and closes
					// it.
					if(Integer.parseInt(GameData.VipLv)>=2){
						GameData.bol_auto_JiNeng=!GameData.bol_auto_JiNeng;
						if(GameData.bol_auto_JiNeng){
							ui_auto.setImage_up("auto.png");
							if(ui_auto_bk!=null){
								ui_auto_bk.setCounter(0);
								ui_auto_bk.startCounter();
							}
						}else{
							ui_auto.setImage_up("auto_hui.png");
							if(ui_auto_bk!=null){
								ui_auto_bk.setCounter(0);
								ui_auto_bk.closeCounter();
							}
						}
					}else{
						// Below the VIP level, the dialog text depends on Activity.bol_main.
						if(Activity.bol_main){
							//提示需要VIP2级
							new ShowDialog(Activity.am, "提示", "VIP2级以上可以使用！", "确定");
						}else{
							//提示连接网络
							new ShowDialog(Activity.am, "提示", "亲！连接网络试试！", "确定");
						}
					}
				}
			});


			// If auto-skill was already on, the counter is started here; otherwise nothing would
			// advance it until the player taps again.
			if(GameData.bol_auto_JiNeng){
				ui_auto.setImage_up("auto.png");
				if(ui_auto_bk!=null){
					ui_auto_bk.setCounter(0);
					ui_auto_bk.startCounter();
				}
			}
			// VipLv 3 and above halves the cycle length from 360 to 180.
			if(Integer.parseInt(GameData.VipLv)>=3){
				autoCD=180;
			}
			// Runs the auto-skill cycle from ui_auto_bk's counter value.
			ui_auto_bk.setLogic(new UI_logic() {
				public void logic() {
					if(GameData.bol_auto_JiNeng){
						// Fires 55 steps after the cooldown ends, giving the glow from paint time
						// to fade in. For example, with autoCD 360 it fires at 415, then resets to
						// 0.
						if(ui_auto_bk.getCounter()>=autoCD+55){
							ui_auto_bk.setCounter(0);

							//开始使用技能
							if(HeroData.MT.x!=0 && HeroData.MT.y!=0){
								// Each of the six hero entries is pressed at its own x,y, but only
								// when both coordinates are non-zero. MT and SM are pressed one
								// pixel right and down.
								HeroData.MT.pointerPressed(HeroData.MT.x+1, HeroData.MT.y+1);
							}

							if(HeroData.SM.x!=0 && HeroData.SM.y!=0){
								HeroData.SM.pointerPressed(HeroData.SM.x+1, HeroData.SM.y+1);
							}

							if(HeroData.DZ.x!=0 && HeroData.DZ.y!=0){
								HeroData.DZ.pointerPressed(HeroData.DZ.x, HeroData.DZ.y);
							}

							if(HeroData.LR.x!=0 && HeroData.LR.y!=0){
								HeroData.LR.pointerPressed(HeroData.LR.x, HeroData.LR.y);
							}

							if(HeroData.FS.x!=0 && HeroData.FS.y!=0){
								HeroData.FS.pointerPressed(HeroData.FS.x, HeroData.FS.y);
							}

							if(HeroData.XD.x!=0 && HeroData.XD.y!=0){
								HeroData.XD.pointerPressed(HeroData.XD.x, HeroData.XD.y);
							}
						}
					}
				}
			});

			// Draws the cooldown ring around ui_auto while auto-skill is on; nothing is drawn when
			// it is off.
			ui_auto_bk.setPaint(new UI_paint() {
				public void paint(LGraphics g) {
					if(GameData.bol_auto_JiNeng){
						if(ui_auto_bk.getCounter()>=autoCD){
							// Once the counter passes autoCD, three full rings fade in at 5 alpha
							// per step, capped at 255. For example, 20 steps past gives alpha 100,
							// and the cap is reached at 51, before the fire point at 55.
							int nowint=ui_auto_bk.getCounter()-autoCD;
							int alphaInt=(nowint)*5;
							if(alphaInt>255){
								alphaInt=255;
							}
							
							g.setColor(0xFFFFFFFF);
							// The outer white ring uses half of that alpha.
							g.setAlphaValue(alphaInt/2);
							g.drawArc(ui_auto.getX()-5, ui_auto.getY()-13, ui_auto.getW()+10, ui_auto.getH()+10, 90, -360);//整个圈最长


							g.setColor(0xf9a132);
							g.setAlphaValue(alphaInt);//最长为255
							g.drawArc(ui_auto.getX()-3, ui_auto.getY()-10, ui_auto.getW()+6, ui_auto.getH()+6, 90, -360);//整个圈最长


							g.setColor(0xf1fd72);
							g.setAlphaValue(alphaInt);
							g.drawArc(ui_auto.getX(), ui_auto.getY()-7, ui_auto.getW(), ui_auto.getH(), 90, -360);//整个圈最长

							g.setAlphaValue(255);
						}else{
							g.setColor(0xf9a132);
							g.setAlphaValue(155);
							// Progress arc: 360/autoCD is integer division, which is 1 for autoCD
							// 360 and 2 for 180. The arc then sweeps counter or 2*counter degrees
							// clockwise from the top, closing the circle just as the counter
							// reaches autoCD.
							g.drawArc(ui_auto.getX()-3, ui_auto.getY()-10, ui_auto.getW()+6, ui_auto.getH()+6, 90, 360/autoCD*-ui_auto_bk.getCounter());

							g.setColor(0xf1fd72);
							g.setAlphaValue(200+0);
							g.drawArc(ui_auto.getX(), ui_auto.getY()-7, ui_auto.getW(), ui_auto.getH(), 90, 360/autoCD*-ui_auto_bk.getCounter());
							g.setAlphaValue(255);
						}
					}
				}
			});


		}

		//-----------------------------------------------------
		public void init_ui_music(){
			// The icon shows isAllOpen when built, but the click checks isBlnOpenBgSound to decide
			// which way to switch.
			if(MediaManager.getInstance().isAllOpen()){
				ui_music.setImage_up("menu/open_music.png");
			}else{
				ui_music.setImage_up("menu/close_music.png");
			}
			ui_music.setMusicUP(0);
			ui_music.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					if(MediaManager.getInstance().isBlnOpenBgSound()){
						MediaManager.getInstance().setAllOpen(false);//关闭音乐
						MediaManager.getInstance().stopAllMedia();//停止背景音乐
						ui_music.setImage_up("menu/close_music.png");
					}else{
						MediaManager.getInstance().setAllOpen(true);//开启音乐
						//播放背景音乐

						if(GameData.bol_tianti){
							// Ladder mode picks the background track at random; the result is used
							// directly as an index into Game.str_bkmusic.
							int ttemp_music=Util.getRandomNumber(0, 3);
							MediaManager.getInstance().playMedia(Game.str_bkmusic[ttemp_music], true);//播放音乐
						}else{
							// Campaign mode changes track every five levels and clamps to the last
							// one. For example, level 12 gives (12-1)/5 = 2, and any index past
							// the end uses the final entry.
							int temp=(Data.this_guanka-1)/5;
							if(temp>Game.str_bkmusic.length-1){
								temp=Game.str_bkmusic.length-1;
							}
							MediaManager.getInstance().playMedia(Game.str_bkmusic[temp], true);//播放音乐
						}

						ui_music.setImage_up("menu/open_music.png");
					}
				}
			});
		}

		//-----------------------------------------------------
		public void init_ui_TeXiao(){
			// Toggles the effects flag, swaps the icon, and saves the new value under "strtexiao"
			// so it lasts across sessions.
			if(GameData.bol_TeXiao){
				ui_TeXiao.setImage_up("gameing/te_xiao_open.png");
			}else{
				ui_TeXiao.setImage_up("gameing/te_xiao_close.png");
			}
			ui_TeXiao.setMusicUP(0);
			ui_TeXiao.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					if(GameData.bol_TeXiao){
						GameData.bol_TeXiao=false;
						ui_TeXiao.setImage_up("gameing/te_xiao_close.png");
						MyRecord.getInstance().saveBoolean("strtexiao", GameData.bol_TeXiao);
					}else{
						GameData.bol_TeXiao=true;
						ui_TeXiao.setImage_up("gameing/te_xiao_open.png");
						MyRecord.getInstance().saveBoolean("strtexiao", GameData.bol_TeXiao);
					}
				}
			});
		}

		//-----------------------------------------------------
		public void init_ui_money(){
			// The money count is drawn from a digit strip split into ten equal-width cells, placed
			// right of the background image. The stored value is read through MyEncryption.getInt.
			ui_money.addImage("gameing/money_new.png");

			ui_money.setPaint(new UI_paint() {
				public void paint(LGraphics g) {
					LImage images=ui_money.getImages(0);
					int numberW=ui_money.getImages(0).getWidth()/10;
					int h=ui_money.getImages(0).getHeight();
					int number=MyEncryption.getInt(GameData.money);
					int x=ui_money.getX();
					ALUtil.drawImageNumber(g, images, numberW, h, number, x+ui_money.getImage_bk().getWidth(), 12);
				}
			});
		}

		//-----------------------------------------------------
		public void init_ui_jiaFull(){
			ui_jiaFull.setLogic(new UI_logic() {

				public void logic() {
					// The refill button is live only while HP is at or below half of HPMAX;
					// HPMAX>>1 is the integer half, so 501 gives 250.
					if(GameData.HP<=(GameData.HPMAX>>1)){
						//显示
						if(ui_jiaFull.getAlpha()<=0){
							// Pulses the button: at alpha 0 it starts fading toward 255, and at
							// 255 back toward 0, in steps of 15. Above half HP it is held
							// invisible.
							ui_jiaFull.setAutoAlpha(255, 15);
						}else if(ui_jiaFull.getAlpha()>=255){
							ui_jiaFull.setAutoAlpha(0, 15);
						}
					}else{
						ui_jiaFull.setAlpha(0);
					}
				}
			});
			ui_jiaFull.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					if(GameData.HP<=(GameData.HPMAX>>1)){
						// If setZuanShiConst(-1) reports success, HP is refilled to HPMAX.
						// Otherwise the game pauses with the same steps as the pause button.
						if(GameData.setZuanShiConst(-1)){
							GameData.HP=GameData.HPMAX;
						}else{
							//暂停
							if(GameData.bol_tianti){
								// Pauses whichever game runs in the current mode, then sets the
								// local flag that the other buttons check.
								GameTianTi.bol_Pause=true;
							}else{
								Game.bol_Pause=true;
							}
							bol_pause=true;

							ui_back.setAlpha(125);
							ui_back.setBol_EventEffective(false);

							// Flies the five menu buttons from their resting spot to fixed
							// positions inside the pause panel.
							ui_home.setFly_bufferX(ui_home.getX(), 660, 1,false);
							ui_home.setFly_bufferY(ui_home.getY(), 242, 1,false);

							ui_reset.setFly_bufferX(ui_reset.getX(), 660, 1,false);
							ui_reset.setFly_bufferY(ui_reset.getY(), 116, 1,false);

							ui_TeXiao.setFly_bufferX(ui_TeXiao.getX(), 670, 1,false);
							ui_TeXiao.setFly_bufferY(ui_TeXiao.getY(), 368, 1,false);

							ui_music.setFly_bufferX(ui_music.getX(), 560, 1,false);
							ui_music.setFly_bufferY(ui_music.getY(), 368, 1,false);

							ui_continue.setFly_bufferX(ui_continue.getX(), 523, 1,false);
							ui_continue.setFly_bufferY(ui_continue.getY(), 188, 1,false);


							// Disables the HUD widgets underneath so that while paused only the
							// menu buttons react.
							ui_auto_bk.setBol_EventEffective(false);
							ui_auto.setBol_EventEffective(false);


							ui_hp.setBol_EventEffective(false);
							ui_right.setBol_EventEffective(false);
							ui_top.setBol_EventEffective(false);
							ui_TouXiang.setBol_EventEffective(false);
							ui_jiaFull.setBol_EventEffective(false);

							ui_money.setBol_EventEffective(false);
							ui_shuiJing.setBol_EventEffective(false);

							ui_back.setBol_EventEffective(false);
						}
						// The click sound plays whether the refill worked or the game paused.
						if(MediaManager.getInstance().isBlnOpenEffectSound()){
							MediaManager.getInstance().playSound(5, 0);//点击按钮
						}
					}
				}
			}); 
		}

		//-----------------------------------------------------
		public void init_ui_continue(){
			// Resume button of the pause menu.
			ui_continue.setImage_up("gameing/button_resume_up.png");
			ui_continue.setImage_down("gameing/button_resume_down.png");
			ui_continue.setMusicUP(0);
			ui_continue.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					if(bol_pause){
						// Resuming waits until the home, reset and continue buttons have finished
						// their vertical flight, so a tap during the slide-in is ignored.
						if(ui_home.getFb_y().isBol_over() && ui_reset.getFb_y().isBol_over() && ui_continue.getFb_y().isBol_over()
								){
							if(GameData.bol_tianti){
								GameTianTi.bol_Pause=false;
							}else{
								Game.bol_Pause=false;
							}
							bol_pause=false;

							ui_back.setAlpha(255);
							ui_back.setBol_EventEffective(true);

							// Sends the five menu buttons back toward 800,-50, above the right
							// edge of the screen.
							ui_home.setFly_bufferX(ui_home.getX(), 800, 1,true);
							ui_home.setFly_bufferY(ui_home.getY(), -50, 1,true);

							ui_reset.setFly_bufferX(ui_reset.getX(), 800, 1,true);
							ui_reset.setFly_bufferY(ui_reset.getY(), -50, 1,true);

							ui_TeXiao.setFly_bufferX(ui_TeXiao.getX(), 800, 1,true);
							ui_TeXiao.setFly_bufferY(ui_TeXiao.getY(), -50, 1,true);

							ui_music.setFly_bufferX(ui_music.getX(), 800, 1,true);
							ui_music.setFly_bufferY(ui_music.getY(), -50, 1,true);

							ui_continue.setFly_bufferX(ui_continue.getX(), 800, 1,true);
							ui_continue.setFly_bufferY(ui_continue.getY(), -50, 1,true);


							// Re-enables every widget that pausing disabled; this list must match
							// the pause lists.
							ui_auto_bk.setBol_EventEffective(true);
							ui_auto.setBol_EventEffective(true);

							ui_hp.setBol_EventEffective(true);
							ui_right.setBol_EventEffective(true);
							ui_top.setBol_EventEffective(true);
							ui_TouXiang.setBol_EventEffective(true);
							ui_jiaFull.setBol_EventEffective(true);

							ui_money.setBol_EventEffective(true);
							ui_shuiJing.setBol_EventEffective(true);

							ui_back.setBol_EventEffective(true);
						}
					}
				}
			});	
		}

		//-----------------------------------------------------
		public void init_ui_home(){
			ui_home.setImage_up("gameing/button_home_up.png");
			ui_home.setImage_down("gameing/button_home_down.png");
			ui_home.setMusicUP(0);
			ui_home.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					// Leaves only while paused; the display id passed to setMyDisplay picks the
					// next screen.
					if(bol_pause){
						//停止游戏 
						MyCanvas.mc.setMyDisplay(2);
					}
				}
			});
		}
		
		//-----------------------------------------------------
		public void init_ui_reset(){
			ui_reset.setImage_up("gameing/button_retry_up.png");
			ui_reset.setImage_down("gameing/button_retry_down.png");
			ui_reset.setMusicUP(0);
			ui_reset.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					// Same rule as home but with a different display id.
					if(bol_pause){
						//停止游戏 
						MyCanvas.mc.setMyDisplay(5);
					}
				}
			});
		}
		
		//-----------------------------------------------------
		public void init_ui_back(){
			// The pause button. Its paint also draws the whole pause panel, so the panel sits at
			// ui_back's place in the list.
			ui_back.setImage_down("gameing/pause_button_down.png");
			ui_back.setImage_up("gameing/pause_button_up.png");
			// Right-aligns the button against x 800 using its own image width.
			ui_back.setX(800-ui_back.getImage_up().getWidth());
			ui_back.setMusicUP(0);
			ui_back.setColor(0x414040);
			ui_back.setPaint(new UI_paint() {
				public void paint(LGraphics g) {
					// While paused, covers the whole screen, then draws the two quads and the
					// level label.
					if(bol_pause){

						//底  看不透
						g.fillRect(0,0, Data.pingw, Data.pingh);

						g.setColor(0xFFFFFFFF);
						// The panel's slanted edges track ui_continue's x, so the panel slides in
						// with it. For example, continue at 523 puts x[0] at 613 and x[3] at 493.
						duoBianXingX[0]=ui_continue.getX()+90;
						duoBianXingX[3]=ui_continue.getX()-30;
						g.fillPolygon(duoBianXingX, duoBianXingY, 1); 

						g.setColor(0x414450);
						duoBianXingBaiBianX[0]=ui_continue.getX()+100;
						duoBianXingBaiBianX[3]=ui_continue.getX()-15;
						g.fillPolygon(duoBianXingBaiBianX, duoBianXingBaiBianY, 1); 

						int guan_ka_x=ui_continue.getX()+95;
						int guan_ka_y=45;
						g.setFont(30);
						g.setColor(0xFF051D8B);
						String str_name_temp=Util.getStrings(R.string.this_guanKa);
						// Draws the label at sixteen offsets of 1 and 2 pixels in the dark colour
						// to make an outline, then once more in the light colour on top.
						g.drawString(str_name_temp, guan_ka_x + 1, guan_ka_y + 1, 20);
						g.drawString(str_name_temp, guan_ka_x + 1, guan_ka_y - 1, 20);
						g.drawString(str_name_temp, guan_ka_x + 1, guan_ka_y, 20);
						g.drawString(str_name_temp, guan_ka_x - 1, guan_ka_y + 1, 20);
						g.drawString(str_name_temp, guan_ka_x - 1, guan_ka_y - 1, 20);
						g.drawString(str_name_temp, guan_ka_x - 1, guan_ka_y, 20);
						g.drawString(str_name_temp, guan_ka_x, guan_ka_y - 1, 20);
						g.drawString(str_name_temp, guan_ka_x, guan_ka_y + 1, 20);
						g.drawString(str_name_temp, guan_ka_x + 2, guan_ka_y + 2, 20);
						g.drawString(str_name_temp, guan_ka_x + 2, guan_ka_y - 2, 20);
						g.drawString(str_name_temp, guan_ka_x + 2, guan_ka_y, 20);
						g.drawString(str_name_temp, guan_ka_x - 2, guan_ka_y + 2, 20);
						g.drawString(str_name_temp, guan_ka_x - 2, guan_ka_y - 2, 20);
						g.drawString(str_name_temp, guan_ka_x - 2, guan_ka_y, 20);
						g.drawString(str_name_temp, guan_ka_x, guan_ka_y - 2, 20);
						g.drawString(str_name_temp, guan_ka_x, guan_ka_y + 2, 20);
						g.setColor(0xFF32C2FF);
						g.drawString(str_name_temp, guan_ka_x, guan_ka_y, 20);

						g.setColor(0xFFFF00);
						// In ladder mode, scene 14 shows JingYing_GuanKa and other scenes show
						// TianTi_GuanKa; campaign mode shows Data.this_guanka.
						if(GameData.bol_tianti){
							if(MyCanvas.select_scene==14){
								Util.drawBeautiString2Px(g, GameData.JingYing_GuanKa+"", guan_ka_x+135, guan_ka_y+1, 30, 0, 0xFFFF00);
							}else{
								Util.drawBeautiString2Px(g, GameData.TianTi_GuanKa+"", guan_ka_x+135, guan_ka_y+1, 30, 0, 0xFFFF00);
							}
						}else{
							Util.drawBeautiString2Px(g, Data.this_guanka+"", guan_ka_x+135, guan_ka_y+1, 30, 0, 0xFFFF00);
						}
					}
				}
			});
			ui_back.addEventClickListener(new MyEventClickListener() {

				public void onClick(int x, int y) {
					// Ignored while already paused, and also while MyShop.bol_open_close is set.
					if(bol_pause){

					}else{
						if(MyShop.bol_open_close){
						}else{
							//暂停
							if(GameData.bol_tianti){
								GameTianTi.bol_Pause=true;
							}else{
								Game.bol_Pause=true;
							}
							bol_pause=true;

							// The pause steps match the refill-failure path in init_ui_jiaFull;
							// changing one without the other leaves the two pause paths out of
							// step.
							ui_back.setAlpha(125);
							ui_back.setBol_EventEffective(false);

							ui_home.setFly_bufferX(ui_home.getX(), 660, 1,false);
							ui_home.setFly_bufferY(ui_home.getY(), 242, 1,false);

							ui_reset.setFly_bufferX(ui_reset.getX(), 660, 1,false);
							ui_reset.setFly_bufferY(ui_reset.getY(), 116, 1,false);

							ui_TeXiao.setFly_bufferX(ui_TeXiao.getX(), 670, 1,false);
							ui_TeXiao.setFly_bufferY(ui_TeXiao.getY(), 368, 1,false);

							ui_music.setFly_bufferX(ui_music.getX(), 560, 1,false);
							ui_music.setFly_bufferY(ui_music.getY(), 368, 1,false);

							ui_continue.setFly_bufferX(ui_continue.getX(), 523, 1,false);
							ui_continue.setFly_bufferY(ui_continue.getY(), 188, 1,false);


							ui_auto_bk.setBol_EventEffective(false);
							ui_auto.setBol_EventEffective(false);

							ui_hp.setBol_EventEffective(false);
							ui_right.setBol_EventEffective(false);
							ui_top.setBol_EventEffective(false);
							ui_TouXiang.setBol_EventEffective(false);
							ui_jiaFull.setBol_EventEffective(false);

							ui_money.setBol_EventEffective(false);
							ui_shuiJing.setBol_EventEffective(false);

							ui_back.setBol_EventEffective(false);
						}
					}
				}
			});
		}
		
		//-----------------------------------------------------
		public void init_ui_top(){
			// The top cap sits at ui_hp's position, so init_ui_hp has to run first.
			ui_top.setX(ui_hp.getX());
			ui_top.setY(ui_hp.getY());
			ui_top.setLogic(new UI_logic() {
				public void logic() {
					// Clips the cap to HPMAX/5 - 5 pixels, capped at 195 once HPMAX/5 reaches 200.
					// For example, HPMAX 600 gives 115.
					int sizeLong=GameData.HPMAX/5-5;
					if(sizeLong>=hpMax_XiangSu){
						sizeLong=hpMax_XiangSu-5;
					}
					ui_top.setClip(ui_top.getX(), ui_top.getY(), sizeLong, ui_top.getH());
				}
			}); 
		}
		
		//-----------------------------------------------------
		public void init_ui_right(){
			// The right cap follows the bar's full length, not the current HP.
			ui_right.setY(ui_hp.getY());
			ui_right.setLogic(new UI_logic() {
				public void logic() {
					// It sits at HPMAX/5 - 8 pixels from the bar's start, capped at 192. For
					// example, HPMAX 600 gives an x offset of 112.
					int sizeLong=GameData.HPMAX/5-8;
					if(sizeLong>=hpMax_XiangSu){
						sizeLong=hpMax_XiangSu-8;
					}
					ui_right.setX(ui_hp.getX()+sizeLong);
				}
			});
		}
		
		//-----------------------------------------------------
		public void init_ui_hp(){
			// The bar starts 5 pixels inside the right edge of the portrait frame and 20 pixels
			// below its top.
			ui_hp.setX(ui_TouXiang.getX()+ui_TouXiang.getW()-5);
			ui_hp.setY(ui_TouXiang.getY()+20);

			ui_hp.setLogic(new UI_logic() {
				public void logic() {

					// Bar width is HP/5, capped at one layer of 200 pixels.
					int sizeLong=GameData.HP/5;
					if(sizeLong>=hpMax_XiangSu){
						sizeLong=hpMax_XiangSu;
					}
					ui_hp.setW(sizeLong);

					// Moves BufferHP one pixel per logic call toward HP/5, so a hit of 500 HP,
					// which is 100 px, takes 100 calls to show.
					if(BufferHP<GameData.HP/5){
						BufferHP=BufferHP+1;
					}else if(BufferHP>GameData.HP/5){
						BufferHP=BufferHP-1;
					}
				}
			});
			ui_hp.setPaint(new UI_paint() {
				public void paint(LGraphics g) {
					// BufferHP/200 picks the layer. The full-width base is drawn in that layer's
					// colour, then the colour is set to the next layer's. For example, BufferHP
					// 500 gives layer 2.
					switch (BufferHP/hpMax_XiangSu) {
					case 0:
						g.setColor(0x930000);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xe80b0b);
						break;
					case 1:
						g.setColor(0xe80b0b);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xe8690b);
						break;
					case 2:
						g.setColor(0xe8690b);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xe8e00b);
						break;
					case 3:
						g.setColor(0xe8e00b);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xa2e80b);
						break;
					case 4:
						g.setColor(0xa2e80b);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0x0be810);
						break;
					case 5:
						g.setColor(0x0be810);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0x0be8b7);
						break;
					case 6:
						g.setColor(0x0be8b7);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0x0b97e8);
						break;
					case 7:
						g.setColor(0x0b97e8);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0x0b35e8);
						break;
					case 8:
						g.setColor(0x0b35e8);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0x4f0be8);
						break;
					case 9:
						g.setColor(0x4f0be8);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xbc0be8);
						break;
					default:
						g.setColor(0xbc0be8);
						g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),ui_hp.getW(), 20,10,10); 

						g.setColor(0xFFFFFFFF);
						break;
					}

					// Overlays the partial layer: BufferHP % 200 pixels in the next colour. For
					// example, BufferHP 500 gives 100 px over a full bar.
					g.fillRoundRect(ui_hp.getX(), ui_hp.getY(),BufferHP%hpMax_XiangSu, 20,10,10); 

					// At one full layer or more, a heart and a "×n" multiplier are drawn. For
					// example, BufferHP 500 shows ×2.
					if(BufferHP/hpMax_XiangSu>=1){
						g.setFont(30);
						g.drawString("×"+BufferHP/hpMax_XiangSu, ui_hp.getX()+200, ui_hp.getY()); 
						g.drawImage(ImageManager.getImage("xin.png"), ui_hp.getX()+150, ui_hp.getY()-35);
					}

				}
			});

		}
		
		//-----------------------------------------------------
		public void addUI(Vector<UI_super_forms> v_usf) {
			//添加UI
			theOneUI(v_usf, ui_auto_bk);
			// GameFrame paints v_usf from index 0 upward and sends touches from the last index
			// down, so where these widgets land in the list decides what draws on top and what
			// gets a touch first.
			theOneUI(v_usf, ui_auto); 
			theOneUI(v_usf, ui_hp);
			theOneUI(v_usf, ui_right);
			theOneUI(v_usf, ui_top);
			theOneUI(v_usf, ui_TouXiang);
			theOneUI(v_usf, ui_jiaFull);

			theOneUI(v_usf, ui_money);
			theOneUI(v_usf, ui_shuiJing);

			// The item tray is added only when GameData.getOpenDi(1) is true; otherwise it is
			// never shown or touched.
			if(GameData.getOpenDi(1)){
				theOneUI(v_usf, ui_FormsGlide_GameItem);
			}

			// The pause button comes before the menu buttons, so its full-screen pause panel is
			// painted before them.
			theOneUI(v_usf, ui_back);

			theOneUI(v_usf, ui_continue);
			theOneUI(v_usf, ui_home);
			theOneUI(v_usf, ui_reset);
			theOneUI(v_usf, ui_TeXiao);
			theOneUI(v_usf, ui_music);
		}
	}
}
