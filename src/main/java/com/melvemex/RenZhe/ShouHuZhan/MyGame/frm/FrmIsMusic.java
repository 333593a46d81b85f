/*
 * Shows a dialog asking whether to turn music on, with a prompt line and two side-by-side buttons.
 * init positions the widgets relative to the dialog's centre and adds them to the list returned by
 * getV_usf. Each button's click handler sets MediaManager's all-open flag to true or false, hides
 * every widget and closes the dialog. release does no work.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.frm;

import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.MyEventClickListener;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.UI_forms;
import com.melvemex.RenZhe.ShouHuZhan.tool.forms.frmMainDialog;

public class FrmIsMusic extends frmMainDialog {
	
	
	private UI_forms ui_OpenMusicButton;
	private UI_forms ui_CloseMusicButton;
	private UI_forms ui_font;
	
	public FrmIsMusic(int centre_x, int centre_y, int w, int h) {
		super("音乐开关", centre_x, centre_y, w, h);
		
	}

	@Override
	public void init() {
		
		//显示
		ui_font = new UI_forms();
		ui_font.setAnchor(3);
		ui_font.setFontSize(35);
		ui_font.setStrTitle("是否开启音乐？", 400, 240, -1, 0);
		//开启音乐
		ui_OpenMusicButton = new UI_forms();
		// The open button sits 150 pixels left of centre and 90 below it, and its label is drawn 7
		// pixels lower than the button.
		int qdb_x = centre_x - 150;
		int qdb_y = centre_y + 90;
		ui_OpenMusicButton = new UI_forms(qdb_x,qdb_y,"ninja_home/big_button.png");
		ui_OpenMusicButton.setImage_down("ninja_home/big_button_p.png");
		ui_OpenMusicButton.setImage_up("ninja_home/big_button.png");
		ui_OpenMusicButton.setMusicUP(0);
		ui_OpenMusicButton.setFontSize(27);
		ui_OpenMusicButton.setAnchor(3);
		ui_OpenMusicButton.setStrTitle("开启音乐", qdb_x, qdb_y+7, 0xf2cb48, 0);
		ui_OpenMusicButton.addEventClickListener(new MyEventClickListener() {
			
			@Override
			public void onClick(int x, int y) {
				// The choice is written to the shared MediaManager instance, so it covers all
				// media and not just this dialog.
				MediaManager.getInstance().setAllOpen(true);
				setAllVisible(false);
				close();
			}
		});
		
		
		//关闭音乐
		ui_CloseMusicButton = new UI_forms();
		// This mirrors the open button: 150 pixels right of centre, at the same height and with
		// the same images.
		qdb_x = centre_x + 150;
		qdb_y = centre_y + 90;
		ui_CloseMusicButton = new UI_forms(qdb_x,qdb_y,"ninja_home/big_button.png");
		ui_CloseMusicButton.setImage_down("ninja_home/big_button_p.png");
		ui_CloseMusicButton.setImage_up("ninja_home/big_button.png");
		ui_CloseMusicButton.setMusicUP(0);
		ui_CloseMusicButton.setFontSize(27);
		ui_CloseMusicButton.setAnchor(3);
		ui_CloseMusicButton.setStrTitle("关闭音乐", qdb_x, qdb_y+7, 0xf2cb48, 0);
		ui_CloseMusicButton.addEventClickListener(new MyEventClickListener() {
			
			@Override
			public void onClick(int x, int y) {
				MediaManager.getInstance().setAllOpen(false);
				setAllVisible(false);
				close();
			}
		});
		
		// Widgets are only shown once they are added to this list, and they are added in this
		// order.
		getV_usf().add(ui_font);
		getV_usf().add(ui_OpenMusicButton);
		getV_usf().add(ui_CloseMusicButton);
	}

	@Override
	public void release() {
		
		
	}

}
