/*
 * A tougher lane enemy with the same walk, attack, wait and dying state machine as FoeLv2, run by
 * select_main in logic() and mirrored in paint(). It takes its sprites from the FoeLv3res held by
 * the screen that GameData.bol_tianti selects, starts at x 820 on a random lane, and keeps
 * damaging the base once its path ends. Instead of a one-time call, it calls setHP with a
 * negative, level-sized amount every 21 ticks while its HP lies between 20 and half of MaxHP. Its
 * animation limits come from the frame array lengths, so the walk cycle and the attack cycle
 * differ in length.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTianTi;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyLine;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class FoeLv3 extends SuperFoe {
	private int donghuaIndex = 0;
	private int time_hit = 0;
	private LImage[] image_move;
	private LImage[] image_hit;
	private LImage image_yingzi;
	private LImage[] image_dxue;
	/**
	 * Fractional position along the lane path, truncated when used as an index.
	 */
	private double cont;
	/**
	 * Starts at 255, so the first blood frame shown is (500 - 255) / 56 = 4 rather than 0.
	 */
	private int del_cont = 255;
	/**
	 * Ticks counted toward the next regeneration call.
	 */
	private int yanchi_cont = 0;
	private int temp;
	public FoeLv3(int lv, int lv_tt) {
		super(lv, lv_tt);
		miss = 80;
		color_z = 0xff0000;
		vector = new Vector<diaoxue>();
		foe_shu = GameData.foe_shu;
		GameData.foe_shu++;
		temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
		x = 820;
		y = MyLine.start[temp];
		if (GameData.bol_tianti){

			image_move = GameTianTi.game.fl3.image_move;
			image_hit = GameTianTi.game.fl3.image_hit;
			image_yingzi = GameTianTi.game.fl3.image_yingzi;
			image_dxue = GameTianTi.game.fl3.image_dxue;
		}
		else{

			image_move = Game.game.fl3.image_move;
			image_hit = Game.game.fl3.image_hit;
			image_yingzi = Game.game.fl3.image_yingzi;
			image_dxue = Game.game.fl3.image_dxue;
		}

		w = image_move[0].getWidth();
		h = image_move[0].getHeight();
		NO = 3;
		// Example: tianti mode with lv_tt 10 gives money 6, move 2.5 and HP 200 + 160 = 360.
		// Normal mode with lv 3 gives HP 200 + 32 = 232 and money 40.
		if (GameData.bol_tianti){
			 money = this.lv_tt/5+4;
			 move = 1.5f+0.1f*this.lv_tt;
		}
		else {
			 money = 40;
			 move = 1.5f+0.1f*this.lv;
		}
		
		int ttemp = this.lv - 1;
		if (GameData.bol_tianti) {
			HP = 200 + this.lv_tt * 16;
			if (HP <= 1) {
				HP = 1;
			}
		} else {
			HP = 200 + ttemp * 16;
		}
		hit = 3;
		HitRate = 3;
		if (MediaManager.getInstance().isBlnOpenEffectSound())
			MediaManager.getInstance().playSound(7, 0);
		MaxHP = HP;
		// Converts HP to bar pixels, so full health spans the sprite width.
		hpTiaoBi = (float) w / MaxHP;
		/*
		 * 中毒事件
		 */

		for (int i = 0; i < MyImages_Game.mig.image_ZhongDu.length; i++) {
			zhongDu.addImage(MyImages_Game.mig.image_ZhongDu_small[i]
					.scaledInstance(70, 100));
		}

	}

	@Override
	public void init() {

	}

	@Override
	public void logic() {
		if (bol_open_closs) {
			
			// regenerates slowly while below half HP
			if (HP < MaxHP >> 1 && HP>20) {
				
				yanchi_cont++;
				if (yanchi_cont>20){
					if (GameData.bol_tianti){
						// The amount is the level negated; for example, lv 3 passes -3.
						setHP((short) -lv_tt, 0xb151ba, 25 , 0,0);	
					}
					else{
					setHP((short) -lv, 0xb151ba, 25 , 0,0);	
					}
					yanchi_cont=0;
				}
			}

			suodint_cont++;
			if (suodint_cont >= 1) { 
				bol_suoding = false;
				suodint_cont = 0;
			}
			
			// The select_main != 2 guard limits initExQiu() to a single call per death.
			if (HP <= 0 && select_main != 2) {
				select_main = 2;
				initExQiu();
			}
			switch (select_main) {
			case 0: // walking along the path
				if (cont < MyLine.getLx(temp).length) {
					x = MyLine.getLx(temp)[(int) cont];
					y = MyLine.getLy(temp)[(int) cont];
					if (bol_zhanli) {
						zhanli_cont++;
						if (zhanli_cont >= zhanli_conta)
							bol_zhanli = false;
						if (zhanli_cont % 5 == 0) {
							donghuaIndex++;
						}
					} else {
						cont += move;
						donghuaIndex++;
					}

					// donghuaIndex is reset here because walking runs it up to 11, while image_hit
					// has only four frames; a leftover value would index past the attack array.
					if (cont >= MyLine.getLx(temp).length) {
						select_main = 1;
						donghuaIndex = 0;
						time_hit = ALUtil.getRandomNumber(0, 100);
					}
				}
				// Six walk frames, each shown for two ticks, give indexes 0..11.
				if (donghuaIndex > image_move.length * 2 - 1) {
					donghuaIndex = 0;
				}
				break;
			case 1: // attacking
				if (bol_zhanli) {
					zhanli_cont++;
					if (zhanli_cont >= zhanli_conta)
						bol_zhanli = false;
					if (donghuaIndex > image_hit.length * 2 - 1) {
						donghuaIndex = 0;
						select_main = 4;
						GameData.HP -= hit;
						if (MediaManager.getInstance().isBlnOpenEffectSound())
							MediaManager.getInstance().playSound(9, 0);
						if (GameData.bol_tianti){
							GameTianTi.game.setBol_beigongji(true);
						} else 
							Game.game.setBol_beigongji(true);
					} else if (zhanli_cont % 5 == 0) {
						donghuaIndex++;
					}
				} else {
					donghuaIndex++;
				}
				// Runs when the enemy is not standing. The inner branch already zeroes
				// donghuaIndex, so each attack cycle deals hit only once.
				if (donghuaIndex > image_hit.length * 2 - 1) {
					donghuaIndex = 0;
					select_main = 4;
					GameData.HP -= hit;
					if (MediaManager.getInstance().isBlnOpenEffectSound())
						MediaManager.getInstance().playSound(9, 0);
					if (GameData.bol_tianti){
						GameTianTi.game.setBol_beigongji(true);
					} 
					else
					Game.game.setBol_beigongji(true);
				}
				break;
			case 2: // dying
				bol_ZhongDu = false;
				// Trace: del_cont drops by 14 from 255 to 199, then by 10 down to 9, where it
				// stops. Removal also waits for exLogic() to return true.
				if (del_cont > 200) {
					del_cont -= 14;
				} else if (del_cont >= 10) {
					del_cont -= 10;
				}
				if (exLogic() && del_cont <= 10) {
					bol_open_closs = false;
					bol_delete = true;
				}
				break;
			case 4: // waiting between attacks
				time_hit++;
				// HitRate 3 makes the gap 48 / 3 = 16 ticks between attacks.
				if (time_hit % (48 / HitRate) == 0) {
					select_main = 1;
				}
				break;
			}
			publicLogic();
		}
	}

	@Override
	public void paint(LGraphics g) {
		if (bol_open_closs) {
			// The shadow is drawn first and 6 pixels to the right, so the sprite is painted over
			// it.
			g.drawImage(image_yingzi, x + 6, y + 5, 33);
			switch (select_main) {
			case 0:
				g.drawImage(image_move[donghuaIndex >> 1], x, y,
						33);
				break;
			case 1:
				g.drawImage(image_hit[donghuaIndex >> 1], x, y,
						33);
				break;
			case 4:
				g.drawImage(image_move[0], x, y, 33);
				break;
			case 2:
				// del_cont ends at 9, which gives (500 - 9) / 56 = 8, the last blood frame.
				int dxx = (500 - del_cont) / 56;
				g.drawImage(image_dxue[dxx], x + 40, y, 33);
				exPaint(g);
				break;
			}
			/**
			 * 出血点 warn字符串
			 */
			if (select_main != 2 && GameData.bol_TeXiao) {
				// The bar and level label show only after damage and only while
				// GameData.bol_TeXiao is on.
				if (HP < MaxHP) {
					/*
					 * 出血点 warn
					 */
					if (HP >= 0) {
						g.setColor(0x000000);
						g.fillRoundRect(x - (w >> 1), y - h - 8, w, 8, 5, 5);
						g.setColor(0xff0000);
						g.fillRoundRect(x - (w >> 1), y - h - 7,
								(int) (hpTiaoBi * HP), 6, 5, 5);
					}
					g.setFont(15);
					g.setColor(0xffff00);
					if (GameData.bol_tianti) {
						g.drawString("Lv." + lv_tt, x, y - image_move[0].getHeight(),
								33);
					} else {
						g.drawString("Lv." + lv, x, y - image_move[0].getHeight(),
								33);
					}
				}
			}
			if (vector.size() >= 1) {
				for (int i = 0; i < vector.size(); i++) {
					vector.elementAt(i).paint(g);
				}
			}

			publicPaint(g);
		}
	}

	@Override
	public short getNO() {
		return NO;
	}

	@Override
	public void gc() {

	}

	@Override
	public void pointerMove(int arg0, int arg1) {

	}

	@Override
	public void pointerPressed(int arg0, int arg1) {

	}

	@Override
	public void pointerReleased(int arg0, int arg1) {

	}
}
