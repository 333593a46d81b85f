/*
 * Runs the game's main menu screen: init builds a fixed set of UI_forms through the inner
 * MyMenu_MainUI, loads the saved money value and starts background music, and the GameMain
 * callbacks then drive those forms. Every logic, paint and touch call walks the shared v_usf list
 * in insertion order, so that order is both the update and the drawing order. The counter
 * menu_index rises by 20 per logic call to fade the screen in, and it holds back touch-up events
 * until the fade is done. Form listeners switch screens through MyCanvas.mc.setMyDisplay or end
 * the activity. The settings button opens and closes its sub-buttons with fly animations and a
 * rotation.
 */
package com.melvemex.RenZhe.ShouHuZhan.game;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_gameMenu;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_logic;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_paint;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_super_forms;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * init (or init_mainMenu) must run before logic, paint or the mouse methods, because they all read
 * v_usf; gc drops the list and the UI holder, so init_mainMenu has to run again after it.
 */
public class MyMenu extends GameMain {

	/**
	 * Forms in update, paint and hit-test order; MyMenu_MainUI.addUI fills it and skips forms
	 * already present.
	 */
	private Vector<UI_super_forms> v_usf;
	
	public static final int MAIN_MENU=0;
	public static final int SET_MENU=1;
	public static final int GO_GAME=2;
	public static final int LOADING=3;
	
	private int select_goal = MAIN_MENU;
	
	private int select = MAIN_MENU;
	
	
	/**
	 * Set by init only while null, so the first initialized instance stays registered.
	 */
	public static MyMenu mm;

	/**
	 * Fade counter: starts at 0, gains 20 per logic call and is capped at 300; paint uses it as
	 * alpha up to 255, and MouseUp ignores input until it passes 255.
	 */
	private int menu_index;
	private int menuindex;
	private int menuupindex;

	private MyMenu_MainUI mm_mUI;

	/**
	 * Recomputed in logic from the forms' Y fly buffers and read by the set-menu button before it
	 * leaves the menu.
	 */
	private boolean bol_initOver = true;

	@Override
	public void init() {
		
		if(mm==null){
			mm = this;
		}
		
		init_mainMenu();
		
	}

	public void init_mainMenu() {
		
		// Created only once, so running init_mainMenu again reuses the same list.
		if(v_usf == null){
			v_usf = new Vector<UI_super_forms>();
		}

		// A new holder builds every form; an existing one runs its init again, which moves the
		// existing forms back to their start positions and calls their init helpers again instead
		// of creating new forms.
		if(mm_mUI == null){
			mm_mUI = new MyMenu_MainUI();
			
		}else{
			mm_mUI.MyMenu_MainUI_init();
		}
		if(mm_mUI != null)
			mm_mUI.addUI(v_usf);

		// The saved int is passed through MyEncryption.getJiSuan before it is stored; the money
		// form turns it back with MyEncryption.getInt for display.
		GameData.money = MyEncryption.getJiSuan(MyRecord.getInstance()
				.readInt("money"));

		if (MediaManager.getInstance().isBlnOpenBgSound()) {

			MediaManager.getInstance().playMedia(0, true);

		}

		Data.bol_isGoMyMenu = true;

	}

	@Override
	public void logic() {

		// Checked before the +20 step, so from 0 the counter equals 260 only on the fourteenth
		// logic call (0, 20, ..., 260), and this dispatch runs once per fade; values 1 to 4 pick a
		// display, 5 ends the activity, and any other value does nothing.
		if (menu_index == 260) {

			switch (menuupindex) {
			case 1:
				MyCanvas.mc.setMyDisplay(5);
				GameData.bol_tianti = true;
				break;

			case 2:

				MyCanvas.mc.setMyDisplay(2);

				break;

			case 3:

				MyCanvas.mc.setMyDisplay(3);
				break;

			case 4:

				MyCanvas.mc.setMyDisplay(4);

				break;

			case 5:

				menuindex = 0;

				menuupindex = 0;

				Activity.am.finish();

				break;
			}
		}

		menu_index += 20;

		if (menu_index > 300) {

			// The cap keeps the counter from growing without bound once the fade is over.
			menu_index = 300;

		}
		
		if (v_usf.size() < 1) {

			return;
		}

		// Per-form logic runs before the fly-buffer check below, so the check sees this tick's
		// animation state.
		for (int i = 0; i < v_usf.size(); i++) {
			v_usf.elementAt(i).logic();
		}

		if (v_usf.size() < 1) {

			return;
		}

		// bol_initOver ends false if any form with a Y fly buffer is still moving and true if all
		// such forms are done; it keeps its last value when no form has one, and the break stops
		// at the first unfinished buffer.
		for (int i = 0; i < v_usf.size(); i++) {

			if (v_usf.elementAt(i).getFb_y() != null) {

				if (v_usf.elementAt(i).getFb_y().isBol_over() == false) {

					bol_initOver = false;
					break;

				}

				bol_initOver = true;

			}

		}

	}

	

	@Override
	public void paint(LGraphics g) {

		// Example: at menu_index 140 the forms are drawn at alpha 140; past 255 the value is
		// clamped, so the menu stays opaque.
		if(menu_index<=255)
		g.setAlphaValue(menu_index);

		else
			g.setAlphaValue(255);
		
		if (v_usf.size() < 1) {

			return;
		}

		

		for (int i = 0; i < v_usf.size(); i++) {

			v_usf.elementAt(i).paint(g);
		}

		

	}

	@Override
	public void gc() {
		
		mm_mUI = null;
		
		// The list is emptied before the reference is dropped, so the forms are also released by
		// anyone still holding the same Vector.
		v_usf.removeAllElements();
		v_usf = null;

	}

	
	@Override
	public void MouseDown(int x, int y) {

		if (v_usf.size() < 1) {

			return;
		}

		// Down and move events reach every listening form at once; up events wait for the fade, so
		// no button action, all of which sit in onUp, fires during the fade.
		for (int i = 0; i < v_usf.size(); i++) {
			
			
			if (v_usf.elementAt(i).isEventListener()) {
				v_usf.elementAt(i).onDown(x, y);
			}
		}

		
	}

	@Override
	public void MouseUp(int x, int y) {


		// After the thirteenth logic call menu_index is 260, and from then on taps are delivered.
		if (menu_index > 255) {

			if (v_usf.size() < 1) {

				return;
			}
			
			for (int i = 0; i < v_usf.size(); i++) {
				if (v_usf.elementAt(i).isEventListener()) {
					v_usf.elementAt(i).onUp(x, y);
				}
			}

		}

		

	}

	@Override
	public void MouseMove(int x, int y) {

		if (v_usf.size() < 1) {
			return;
		}

		for (int i = 0; i < v_usf.size(); i++) {

			if (v_usf.elementAt(i).isEventListener()) {

				v_usf.elementAt(i).onMove(x, y);

			}
		}

	}

	/**
	 * Owns the menu forms and wires their images, animations and listeners; its listeners read and
	 * write MyMenu's bol_initOver, menuindex and menuupindex directly.
	 */
	public class MyMenu_MainUI {

		private UI_forms bk;
		private UI_forms bk_move;
		private UI_forms bk_move2;
		private UI_forms ui_moon;
		private UI_forms ui_moon_zz;
		private UI_forms ui_goGame;
		private UI_forms gameExit;
		private UI_forms gameSet;
		private UI_forms gameTitle;
		private UI_forms ui_money;
		private UI_forms ui_music;
		private UI_forms ui_setMenu;
		private UI_forms ui_FanKui;
		private UI_forms ui_White;
		private UI_forms ui_BanBenHao;
		private UI_forms ui_TiShi;
		
		
		
		/**
		 * The calls fix the drawing order: backgrounds and scrolling strips come first, ui_White
		 * comes after the buttons and money so its full-screen fill covers them, and only
		 * gameTitle and ui_BanBenHao draw above it.
		 */
		public void addUI(Vector<UI_super_forms> v_usf){
			
			theOneUI(v_usf,bk);
			theOneUI(v_usf,ui_moon);
			theOneUI(v_usf,ui_moon_zz);
			theOneUI(v_usf,bk_move);
			theOneUI(v_usf,bk_move2);
			theOneUI(v_usf,gameExit);
			theOneUI(v_usf,ui_music);
			theOneUI(v_usf,ui_setMenu);
			theOneUI(v_usf,ui_FanKui);
			theOneUI(v_usf,gameSet);
			theOneUI(v_usf,ui_goGame);
			theOneUI(v_usf,ui_TiShi);
			theOneUI(v_usf,ui_money);
			theOneUI(v_usf,ui_White);
			theOneUI(v_usf,gameTitle);
			theOneUI(v_usf,ui_BanBenHao);
			
	
		}
		
		
		/**
		 * Compares by reference, so calling addUI again after a re-init adds nothing, because the
		 * same form objects are kept.
		 */
		private void theOneUI(Vector<UI_super_forms> v_usf,UI_forms uf){
			
			for(int i = 0; i < v_usf.size();i++){
				
				if(v_usf.elementAt(i) == uf){
					
					return ;
				}
				
			}
			
			v_usf.add(uf);
		
		}
		

		public MyMenu_MainUI() {
	
			MyMenu_MainUI_init();
			
		}
		
		
		/**
		 * Forms are created only when null and are otherwise moved back to their start positions.
		 * gameSet must exist before ui_music, ui_setMenu and ui_FanKui, which copy its
		 * coordinates. bk_move must exist before bk_move2, which reuses its image.
		 */
		private void MyMenu_MainUI_init() {
			
			if (bk == null) {

				bk = new UI_forms(0, 0, ImageManager.getImage("menu/bk.png"));

			}

			if(ui_moon==null){
				
				ui_moon = new UI_forms(400,36,ImageManager.getImage("menu/moon.png"));

				init_ui_moon();
				
			}else{
				
				ui_moon.setX(400);
				ui_moon.setY(36);

				init_ui_moon();
				
			}
			
			if(ui_moon_zz==null){
				
				ui_moon_zz = new UI_forms(0,0,ImageManager.getImage("menu/bk_zz.png"));

				// Right-aligns the overlay on the 800-px layout: x = 800 - width.
				ui_moon_zz.setX(800-ui_moon_zz.getW());
				
			}else{
				
				ui_moon_zz.setX(800-ui_moon_zz.getW());
					
			}
			
			if (bk_move == null) {

				bk_move = new UI_forms(0, 0, ImageManager
						.getImage("menu/bk_move.png"));

				init_bk_move();

			}

			if (bk_move2 == null) {

				// Second copy of the scrolling strip, placed one image width to the right and
				// bottom-aligned the same way; its logic then keeps it 800 px right of bk_move.
				bk_move2 = new UI_forms(bk_move.getW(), 480
						- bk_move.getImage_bk().getHeight(), bk_move
						.getImage_bk());

				init_bk_move2();

			}

			if (ui_goGame == null) {

				ui_goGame = new UI_forms(400, 250, ImageManager
						.getImage("menu/go_game.png"));
				init_ui_goGame();

			}else{
				ui_goGame.setX(400);
				ui_goGame.setY(250);
				init_ui_goGame();
			}

			if(ui_TiShi==null){
				
				ui_TiShi = new UI_forms();
			
			}
			
			init_ui_TiShi();
			
			
			if (gameSet == null) {

				// Starts at y 480, on the bottom edge, and init_gameSet flies it up; gameExit does
				// the same at x 700.
				gameSet = new UI_forms(20, 480, ImageManager
						.getImage("menu/setgame.png"));
				init_gameSet();

			}else{
				
				gameSet.setX(20);
				gameSet.setY(480);
				init_gameSet();
				
			}

			if (gameExit == null) {

				gameExit = new UI_forms(700, 480, ImageManager
						.getImage("menu/exit_game.png"));
				init_gameExit();

			}else{
				
				gameExit.setX(700);
				gameExit.setY(480);
				init_gameExit();
				
			}

			if (gameTitle == null) {

				// x = 400 - width/2 + 40 centres the title 40 px right of the layout's middle.
				gameTitle = new UI_forms(400 - MyImages.crazy.getWidth() / 2
						+ 40, 20, MyImages.crazy);
				init_gameTitle();

			}else{
				
				gameTitle.setX(400 - MyImages.crazy.getWidth() / 2
						+ 40);
				gameTitle.setY(20);
				init_gameTitle();
				
				
			}

			if (ui_money == null) {

				// Starts at x 850, past the right edge of the 800-px layout, as a 150 by 30 form
				// with no image; the swing set in init_ui_money brings it toward x 10.
				ui_money = new UI_forms(850, 0, 150, 30);
				init_ui_money();

			}else{
				
				ui_money.setX(850);
				ui_money.setY(0);
				init_ui_money();
				
			}
			
			if (ui_music == null) {

				ui_music = new UI_forms(gameSet.getX(),
				gameSet.getY(), ImageManager
						.getImage("menu/open_music.png"));

				ui_music.addImage(ImageManager
						.getImage("menu/open_music.png"));
				
				init_ui_music();

			}else{
				
				ui_music.setX(gameSet.getX());
				ui_music.setY(gameSet.getY());
			
				init_ui_music();
				
			}
			
			if (ui_setMenu == null) {

				ui_setMenu = new UI_forms(gameSet.getX(),
				gameSet.getY(), ImageManager
						.getImage("menu/set_menu.png"));

				init_ui_setMenu();

			}else{
				
				ui_setMenu.setX(gameSet.getX());
				ui_setMenu.setY(gameSet.getY());
			
				init_ui_setMenu();
				
			}
			
			if (ui_FanKui == null) {

				// Created at (100,100), but on a re-init it is moved to gameSet's position like
				// the other sub-buttons; either way it stays hidden until gameSet opens it.
				ui_FanKui = new UI_forms(100,
				100, ImageManager
						.getImage("menu/user_feedback.png"));

				init_ui_FanKui();

			}else{
				
				ui_FanKui.setX(gameSet.getX());
				ui_FanKui.setY(gameSet.getY());
			
				init_ui_FanKui();
				
			}
			
			
			
			
			if(ui_White == null){
				
				// Full-screen cover that starts opaque black, so every form drawn before it stays
				// hidden until the title animation turns it into a fading white.
				ui_White = new UI_forms(0,0,Data.pingw,Data.pingh);
				
				ui_White.setPaint(new UI_paint(){

					public void paint(LGraphics g) {
						
						
						g.fillRect(0,0, Data.pingw, Data.pingh);
						
						
						
					
					}
					
				});
				ui_White.setColor(0x000000);
				ui_White.setAlpha(0xff);
				
			}else{
				ui_White.setColor(0x000000);
				ui_White.setAlpha(0xff);
				
			}
			
			if(ui_BanBenHao==null){
				
				// Version label at (650,10) in 20-pt white, built once from the app's version
				// name.
				ui_BanBenHao = new UI_forms();
				
				ui_BanBenHao.setX(650);
				ui_BanBenHao.setY(10);
				
				ui_BanBenHao.setFontSize(20);
				
				ui_BanBenHao.setStrTitle2("版本："+Util.getAppVersionName(Activity.am),
						650,10,0,0xffffffff);
			
		
				
				
			}
			
			
			
			
			
			
			
		}
		
		

		/**
		 * The paint is replaced on each init call; it draws only while Util.bolOver is false, at
		 * the form's current position (300,310).
		 */
		private void init_ui_TiShi() {
			
			ui_TiShi.setX(300);
			ui_TiShi.setY(310);
			
			ui_TiShi.setPaint(new UI_paint(){

				public void paint(LGraphics g) {
					
					if(Util.bolOver==false){
						
						Util.drawBeautiString2Px(g,"", ui_TiShi.getX(), ui_TiShi.getY(), 30, 0xffffffff,0);
					
					}
					
					
				}
				
				
				
			});
			
			
			
		}

		/**
		 * The up image shows the current sound state: the first stored image when background sound
		 * is on, the close_music picture otherwise; onUp repeats this after each toggle.
		 */
		private void init_ui_music(){
			
			ui_music.setImage_down(ImageManager
					.getImage("menu/close_music.png"));
			
			ui_music.setImage_up(ImageManager
					.getImage("menu/open_music.png"));
			
			if (MediaManager.getInstance().isBlnOpenBgSound()) {

				
				ui_music.setImage_up(ui_music.getImages(0));

			} else {

				
				ui_music.setImage_up(ui_music.getImage_down());

			}
			
			ui_music.addEventListener(new MyEventListener(){

				public void onDown(int x, int y) {
					
				}

				public void onUp(int x, int y) {
					
					// Ignored while gameSet is still rotating, so the sub-buttons only react once
					// the settings button has settled.
					if (gameSet.isBol_AutoRotate() == false) {
					
						// Flips the global sound switch, then restarts or stops the background
						// track according to the new isBlnOpenBgSound, so the music and the icon
						// follow the new state, not the old one.
						MediaManager.getInstance()
						.setAllOpen(
								MediaManager.getInstance()
										.isAllOpen() == false);

						if (MediaManager.getInstance()
								.isBlnOpenBgSound()) {

							MediaManager.getInstance().playMedia(
									0, true);

						} else {

							MediaManager.getInstance()
									.stopAllMedia();
						}

						if (MediaManager.getInstance()
								.isBlnOpenBgSound()) {

							
							ui_music.setImage_up(ui_music.getImages(0));

						} else {

							
							ui_music.setImage_up(ui_music.getImage_down());

						}
						if (MediaManager.getInstance()
								.isBlnOpenBgSound()) {

							MediaManager.getInstance().playSound(
									0, 0);

						}
					}			
				}

				public void onMove(int x, int y) {
					
									
				}
				
				
			});
			
			
			// Stays hidden until the gameSet handler shows it and flies it out.
			ui_music.setVisible(false);
			
		}
		
		private void init_ui_setMenu(){
			
			ui_setMenu.setVisible(false);
			
			ui_setMenu.addEventListener(new MyEventListener(){

				public void onDown(int x, int y) {
					
				}

				public void onUp(int x, int y) {
					
					if (gameSet.isBol_AutoRotate() == false) {
						
						if (MediaManager.getInstance()
								.isBlnOpenEffectSound()) {

							MediaManager.getInstance().playSound(
									0, 0);

						}
						
						// Leaves the menu only after every fly animation has finished, as computed
						// in logic; a tap during the intro does nothing.
						if(bol_initOver){
							
							MyCanvas.mc.setMyDisplay(4);
							
						}
				
					}	
				}

				public void onMove(int x, int y) {
									
				}
				
				
			});
			
			
		}
		
		private void init_ui_FanKui(){
			
			ui_FanKui.setVisible(false);
			
			ui_FanKui.addEventListener(new MyEventListener(){

				public void onDown(int x, int y) {
					
				}

				public void onUp(int x, int y) {
					
					if (gameSet.isBol_AutoRotate() == false) {
						
						if (MediaManager.getInstance()
								.isBlnOpenEffectSound()) {

							MediaManager.getInstance().playSound(
									0, 0);

						}

						Activity.am.user_feedback();
					}	
				}

				public void onMove(int x, int y) {
									
				}
				
				
			});	
			
		}
		
		
		private void init_ui_money(){
			
			// Swings from its start x (850 on first build) toward x 10; the remaining tuning
			// values go to UI_forms unchanged.
			ui_money.setSwing_fly_bufferX(ui_money.getX(), 10,
					60.0f, 1.5f, 1, 100);

			ui_money.setPaint(new UI_paint() {

				public void paint(LGraphics g) {

					
					g.setColor(0x000000);
					
					g.drawImage(MyImages_gameMenu.image_jinbi, ui_money.getX() + 8,
							ui_money.getY() - 1, g.TOP|g.LEFT);

					// The digits come from one strip image cut into ten equal cells, each width/10
					// wide, drawn from x+120.
					ALUtil.drawImageNumber(g,
							MyImages_gameMenu.image_jinbi_font,
							MyImages_gameMenu.image_jinbi_font.getWidth() / 10,
							MyImages_gameMenu.image_jinbi_font.getHeight(),
							MyEncryption
									.getInt(GameData.money),
							ui_money.getX() + 120,
							ui_money.getY() + 1);

					g.drawImage(MyImages_gameMenu.image_yang, ui_money.getX(),
							ui_money.getY(), g.TOP|g.LEFT);

					
					// Sets full alpha on the shared graphics object, which the forms painted after
					// this one in the same pass also draw with.
					g.setAlphaValue(255);

				}
			});
			
						
			ui_money.addEventListener(new MyEventListener(){

				public void onDown(int x, int y) {
					
				}

				public void onUp(int x, int y) {
					
					if (MediaManager.getInstance()
							.isBlnOpenEffectSound()) {

						MediaManager.getInstance().playSound(
								0, 0);

					}
					
					// Asks for money only when a network connection is reported, and replays a
					// shorter swing from the current x toward 10 as feedback.
					if (Util.isInternet(Activity.am)) {
						
						Activity.am.MyGetMoney();

						ui_money.setSwing_fly_bufferX(ui_money.getX(), 10,
								20.0f, 0.8f, 1, 30);

					}					
				}

				public void onMove(int x, int y) {
					
					// Restarts the swing only after the previous one has finished, so moving a
					// finger over the form does not restart it on every event.
					if (ui_money.getSwing_fly_bufferX().isBol_over()) {

						ui_money.setSwing_fly_bufferX(ui_money.getX(), 10,
								20.0f, 0.8f, 1, 30);

					}		
				}
				
				
			});	
			
		}
		
		
		private void init_ui_goGame(){
			
			// The centre anchor makes (400,250) the middle of the button, not its top-left corner.
			ui_goGame.setAnchor(LGraphics.HCENTER|LGraphics.VCENTER);

			ui_goGame.setImage_up(ImageManager
					.getImage("menu/go_game.png"));
			ui_goGame.setImage_down(ImageManager
					.getImage("menu/go_game_p.png"));
			
			ui_goGame.addEventListener(new MyEventListener() {

				public void onDown(int x, int y) {
					
					
					
				}

				public void onUp(int x, int y) {
					if (MediaManager.getInstance()
							.isBlnOpenEffectSound()) {

						MediaManager.getInstance().playSound(
								0, 0);

					}
					
					MyCanvas.mc.setMyDisplay(2);
					
				}

				public void onMove(int x, int y) {
					
					
				}
				
			});
			
		}
		
		private void init_bk_move(){
			
			// Bottom-aligns the strip on the 480-px-high layout.
			bk_move.setY(480 - bk_move.getImage_bk().getHeight());

			bk_move.setLogic(new UI_logic() {

				public void logic() {

					// Wraps before the step: from x -798 the next x is -800, then -802 < -800
					// resets to 0 and the step gives -2, so x cycles through -2 down to -800.
					if (bk_move.getX() - 2 < -800) {

						bk_move.setX(0);
					}

					bk_move.setX(bk_move.getX() - 2);

				}
			});
			
		}
		
		private void init_bk_move2(){
			
			bk_move2.setLogic(new UI_logic() {

				public void logic() {

					// Following bk_move at +800 keeps the two strips side by side as they scroll.
					bk_move2.setX(bk_move.getX() + 800);

				}
			});
			
		}
		
		private void init_ui_moon(){
			
			// Limits drawing to a 300-px-wide band starting at x 556, so the moon is only seen
			// inside it as it drifts.
			ui_moon.setClip(556,36,300,ui_moon.getImage_bk().getHeight());
		    ui_moon.setLogic(new UI_logic(){

				
				public void logic() {
					
					// bk_move's x is always even and moves by 2, so it is a multiple of 15 only at
					// multiples of 30, once every 15 ticks; the moon therefore moves 1 px right
					// per 15 ticks and jumps back to 400 once past 790.
					if(bk_move.getX()%(15)==0){
						
						ui_moon.setX(ui_moon.getX()+1);
					}
					
					if(ui_moon.getX()>790){
						ui_moon.setX(400);
					}
					
				}
		    	
		    });
		    

		}
		
		private void init_gameTitle(){
			
			// Shifting left by 2 multiplies width and height by four, so the title starts at four
			// times its size and the logic below shrinks it.
			gameTitle.setZoomImageCentre(gameTitle.getImage_bk().getWidth() << 2,
					gameTitle.getImage_bk().getHeight() << 2);

			gameTitle.setLogic(new UI_logic() {

				public void logic() {

					// 标题缩小到原始宽度后停止缩放，白色遮罩开始淡出

					if (gameTitle.getW() <= gameTitle.getImage_bk()
							.getWidth()) {
						
						gameTitle.setBol_zoom(false);
						// Removing its own logic makes this branch run only once.
						gameTitle.setLogic(null);
						
						gameTitle.setX(400 - MyImages.crazy.getWidth() / 2
								+ 40);
						gameTitle.setY(20);
						
						// The overlay switches from opaque black to opaque white before it fades
						// toward alpha 0, so the menu appears behind a white flash.
						ui_White.setColor(0x00ffffff);
						ui_White.setAlpha(0xff);
						ui_White.setAutoAlpha(0, 20);
						
																	
					} else {
						
						// Each tick the title is scaled by 0.8 about its centre until its width is
						// back to the image width.
						gameTitle.setZoomImageCentre(0.8f);
											
					}
				}
			});
			
		}
		
		private void init_gameExit(){
			
			if(gameExit!=null){
				
				// Flies up from y 480 to 10 px above the bottom edge (480 - height - 10).
				gameExit.setSwing_fly_bufferY(gameExit.getY(), 480 - gameExit
						.getImage_bk().getHeight()-10, 10.0f, 0.2f, 1, 20);
				gameExit.addEventListener(new MyEventListener(){

					@Override
					public void onDown(int x, int y) {
						
					}

					@Override
					public void onUp(int x, int y) {
						
						if (MediaManager.getInstance()
								.isBlnOpenEffectSound()) {

							MediaManager.getInstance().playSound(
									0, 0);

						}
						
						// Clears the menu indices before finishing the activity, so the delayed
						// dispatch in logic cannot fire afterwards.
						menuindex = 0;

						menuupindex = 0;

						Activity.am.finish();
						
						gameExit.setSwing_fly_bufferY(gameExit.getY(), 480 - gameExit
								.getImage_bk().getHeight()-10, 10.0f, 0.2f, 1, 20);
						
					}

					@Override
					public void onMove(int x, int y) {
						
						// Any move over the button replays the rise from its current y.
						gameExit.setSwing_fly_bufferY(gameExit.getY(), 480 - gameExit
								.getImage_bk().getHeight()-10, 10.0f, 0.2f, 1, 20);
											
					}
					
					
				});
				
			}
			
		}
		
		private void init_gameSet(){
			
			if(gameSet!=null){
				
				// Rises from y 480 to 10 px above the bottom edge, like gameExit.
				gameSet.setSwing_fly_bufferY(480, 480 - gameSet
						.getImage_bk().getHeight()-10, 10.0f, 0.2f, 1, 20);
				
				// Each tick hides a sub-button that has flown back onto gameSet: ui_music only
				// moves vertically, so only its y is compared; ui_FanKui only moves horizontally,
				// so only its x is compared; ui_setMenu moves both ways, so both are compared.
				gameSet.setLogic(new UI_logic(){

					@Override
					public void logic() {					
					
						//关闭子UI
						
						if(ui_music.getY()==gameSet.getY()&&ui_music.isVisible()){
			
							ui_music.setVisible(false);

						}
						
						if(ui_FanKui.getX()==gameSet.getX()&&ui_FanKui.isVisible()){
									
							ui_FanKui.setVisible(false);

						}
						
						if(ui_setMenu.getX()==gameSet.getX()&&ui_setMenu.getY()==gameSet.getY()&&ui_setMenu.isVisible()){

							ui_setMenu.setVisible(false);
						
						}
						
						
						
										
					}
					
				});
				
				gameSet.addEventListener(new MyEventListener(){

					@Override
					public void onDown(int x, int y) {
						
						
													
					}

					@Override
					public void onUp(int x, int y) {					
						
						if (MediaManager.getInstance()
								.isBlnOpenEffectSound()) {

							MediaManager.getInstance()
									.playSound(0, 0);

						}
						
						if (gameSet.isBol_AutoRotate()==false) {

							// Opens only when all three sub-buttons are hidden; if any one is
							// visible, the close branch runs.
							if (ui_music.isVisible()==false&&ui_FanKui.isVisible()==false&&ui_setMenu.isVisible()==false) {
								
								ui_music.setVisible(true);
								// Centres the sub-button on gameSet by half the size difference,
								// e.g. a 60-px button and a 40-px child give an offset of
								// (60-40)>>1 = 10.
								ui_music
										.setX(gameSet
												.getX()
												+ ((gameSet.getH() - ui_music
														.getH()) >> 1));
								ui_music
										.setY(gameSet
												.getY()
												+ ((gameSet.getW() - ui_music
														.getW()) >> 1));

								// ui_music flies up to gameSet.y - gameSet height - 30, above the
								// button.
								ui_music.setSwing_fly_bufferY(ui_music.getY(),
										gameSet.getY()-gameSet.getH()-30, 20.0f,1.0f, 1, 10);
								
								
								ui_FanKui.setVisible(true);
								ui_FanKui
										.setX(gameSet
												.getX()
												+ ((gameSet.getH() - ui_FanKui
														.getH()) >> 1));
								ui_FanKui
										.setY(gameSet
												.getY()
												+ ((gameSet.getW() - ui_FanKui
														.getW()) >> 1));

								// ui_FanKui flies right to gameSet.x + gameSet width + 30.
								ui_FanKui.setSwing_fly_bufferX(ui_FanKui.getX(),
										gameSet.getX()+gameSet.getW()+30, 20.0f,1.0f, 1, 10);
			
								
								
								ui_setMenu.setVisible(true);
								ui_setMenu
										.setX(gameSet
												.getX()
												+ ((gameSet.getH() - ui_setMenu
														.getH()) >> 1));
								ui_setMenu
										.setY(gameSet
												.getY()
												+ ((gameSet.getW() - ui_setMenu
														.getW()) >> 1));

								// ui_setMenu flies diagonally, up by gameSet's height and right by
								// its width.
								ui_setMenu.setSwing_fly_bufferY(ui_setMenu.getY(),
										gameSet.getY()-gameSet.getH(), 20.0f,1.0f, 1, 10);
								ui_setMenu.setSwing_fly_bufferX(ui_setMenu.getX(),
										gameSet.getX()+gameSet.getW(), 20.0f,1.0f, 1, 10);
								
								
								gameSet.setBol_centre(true);

								// While gameSet turns to 180 (speed value 15), isBol_AutoRotate
								// makes the sub-buttons and this toggle ignore taps; the click
								// sound above still plays.
								gameSet.setGoalJiaoDu(180, 15);
								
							} else {

								
								// Flies each sub-button back to gameSet's coordinates; gameSet's
								// logic hides each one when it arrives.
								ui_music.setFly_bufferY(ui_music.getY(), gameSet.getY(),1, false);
								ui_FanKui.setFly_bufferX(ui_FanKui.getX(), gameSet.getX(),1, false);
								ui_setMenu.setFly_bufferY(ui_setMenu.getY(), gameSet.getY(),1, false);
								ui_setMenu.setFly_bufferX(ui_setMenu.getX(), gameSet.getX(),1, false);

								

								gameSet.setBol_centre(true);

								// Turns back to 0 at speed value 30, so closing spins faster than
								// opening.
								gameSet.setGoalJiaoDu(0, 30);
							
							}

						}


						
						
					}

					@Override
					public void onMove(int x, int y) {

						
						
					}
					
					
				});
			
				
				
			}
			
			
		}
		
	}


}
