/*
 * An enemy that spawns on a random lane, walks along that lane's path, then keeps striking the
 * player's base until its HP runs out. After that it plays a blood animation and flags itself for
 * deletion. Its sprites are borrowed from the FoeLv2res held by whichever game screen
 * GameData.bol_tianti selects, so that screen must exist before any FoeLv2 is built. logic() runs
 * a state machine in select_main (0 walk, 1 attack, 4 wait, 2 dying), and paint() draws the frame
 * for the same state, reading the donghuaIndex and del_cont values that logic() advances.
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

public class FoeLv2 extends SuperFoe {
	/**
	 * Animation tick counter; paint() shows frame donghuaIndex >> 1, so each frame lasts two ticks
	 * and the range 0..7 covers the four frames.
	 */
	private int donghuaIndex = 0;
	private int time_hit = 0;
	private LImage[] image_move;
	private LImage[] image_hit;
	private LImage image_yingzi;
	private LImage[] image_dxue;
	/**
	 * Fractional position along the lane path, truncated whenever it is used as an index into the
	 * path arrays.
	 */
	private double cont;
	/**
	 * Death countdown that starts at 500, so the blood frame index (500 - del_cont) / 56 begins at
	 * 0.
	 */
	private int del_cont = 500;
	/**
	 * Lane index into MyLine, fixed for this enemy's whole life.
	 */
	private int temp;

	/**
	 * Limits the half-HP setHP call in logic() to a single time.
	 */
	private boolean bol_jiaHP = true;

	public FoeLv2(int lv, int lv_tt) {
		super(lv, lv_tt);
		miss = 60;
		color_z = 0xff0000;
		vector = new Vector<diaoxue>();
		foe_shu = GameData.foe_shu;
		GameData.foe_shu++;
		// The enemy spawns at x 820 at the start y of a random lane, and its first walking tick
		// moves it onto the path.
		temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
		x = 820;
		y = MyLine.start[temp];
		if (GameData.bol_tianti) {
			image_move = GameTianTi.game.fl2.image_move;
			image_hit = GameTianTi.game.fl2.image_hit;
			image_yingzi = GameTianTi.game.fl2.image_yingzi;
			image_dxue = GameTianTi.game.fl2.image_dxue;
		} else {
			image_move = Game.game.fl2.image_move;
			image_hit = Game.game.fl2.image_hit;
			image_yingzi = Game.game.fl2.image_yingzi;
			image_dxue = Game.game.fl2.image_dxue;
		}

		w = image_move[0].getWidth();
		h = image_move[0].getHeight();
		NO = 2;
		// Example: in tianti mode with lv_tt 10, money is 10 / 5 + 3 = 5, move is 2.5 and HP is
		// 150 + 80 = 230. In normal mode, lv 3 gives HP 150 + 2 * 8 = 166.
		if (GameData.bol_tianti) {
			money = this.lv_tt / 5 + 3;
			move = 1.5f + 0.1f * this.lv_tt;
		} else {
			money = 30;
			move = 1.5f + 0.1f * this.lv;
		}

		int ttemp = this.lv - 1;
		if (GameData.bol_tianti) {
			HP = 150 + this.lv_tt * 8;
			if (HP <= 1) {
				HP = 1;
			}
		} else {
			HP = 150 + ttemp * 8;
		}
		hit = 3;
		HitRate = 2;
		if (MediaManager.getInstance().isBlnOpenEffectSound())
			MediaManager.getInstance().playSound(6, 0);
		MaxHP = HP;
		// Health-bar pixels per HP point, so a bar at full HP is exactly the sprite width w.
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
			// heals half of the max HP once when dropping below half
			if (HP < MaxHP >> 1 && bol_jiaHP) {
				setHP((short) -(MaxHP >> 1), 0xb151ba, 25 , 0,0);
				bol_jiaHP = false;
			}

			suodint_cont++;
			// The counter reaches 1 on every call, so bol_suoding is cleared each tick.
			if (suodint_cont >= 1){
				bol_suoding = false;
				suodint_cont = 0;
			}
			
			// Death overrides every other state, and the select_main != 2 check stops initExQiu()
			// from running again on later ticks.
			if (HP <= 0 && select_main != 2) {
				select_main = 2;
				initExQiu();
			}
			switch (select_main) {
			case 0: // walking along the path
				if (cont < MyLine.getLx(temp).length) {
					x = MyLine.getLx(temp)[(int) cont];
					y = MyLine.getLy(temp)[(int) cont];
					// While bol_zhanli is set, the position stays fixed and the animation advances
					// only every fifth tick, until zhanli_cont reaches zhanli_conta.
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

					// At the end of the path the enemy starts attacking, and time_hit gets a
					// random seed so the wait timing differs between enemies.
					if (cont >= MyLine.getLx(temp).length) {
						select_main = 1;
						time_hit = ALUtil.getRandomNumber(0, 100);
					}
				}
				if (donghuaIndex > 7) {
					donghuaIndex = 0;
				}
				break;
			case 1: // attacking
				// A hit lands when the attack animation passes its last frame: GameData.HP drops
				// by hit, the state becomes 4 and the screen's bol_beigongji flag is set.
				if (bol_zhanli) {
					zhanli_cont++;
					if (zhanli_cont >= zhanli_conta)
						bol_zhanli = false;
					if (donghuaIndex > 7) {
						donghuaIndex = 0;
						select_main = 4;
						GameData.HP -= hit;
						if (MediaManager.getInstance().isBlnOpenEffectSound())
							MediaManager.getInstance().playSound(9, 0);
						if (GameData.bol_tianti) {
							GameTianTi.game.setBol_beigongji(true);
						} else {
							Game.game.setBol_beigongji(true);
						}
					} else if (zhanli_cont % 5 == 0) {
						donghuaIndex++;
					}
				} else {
					donghuaIndex++;
				}
				// This check covers the non-standing path. It cannot deal damage twice in one
				// tick, because the inner branch has already reset donghuaIndex to 0.
				if (donghuaIndex > 7) {
					donghuaIndex = 0;
					select_main = 4;
					GameData.HP -= hit;
					if (MediaManager.getInstance().isBlnOpenEffectSound())
						MediaManager.getInstance().playSound(9, 0);
					if (GameData.bol_tianti) {
						GameTianTi.game.setBol_beigongji(true);
					} else {
						Game.game.setBol_beigongji(true);
					}
				}
				break;
			case 2: // dying
				bol_ZhongDu = false;
				// Trace: del_cont falls by 14 from 500 to 192, then by 10 down to 2, where it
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
				// With HitRate 2 the attack restarts whenever time_hit is a multiple of 24.
				// HitRate must be between 1 and 48, or the modulus becomes zero.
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
			// The shadow is drawn first so the sprite is painted over it.
			g.drawImage(image_yingzi, x, y + 5, 33);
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
				// del_cont ends at 2, which gives (500 - 2) / 56 = 8, the last of the nine blood
				// frames.
				int dxx = (500 - del_cont) / 56;
				g.drawImage(image_dxue[dxx], x + 40, y, 33);
				exPaint(g);
				break;

			}
			/**
			 * 出血点 warn字符串
			 */
			if (select_main != 2 && GameData.bol_TeXiao) {
				// The bar and level label appear only after the enemy has taken damage, and the HP
				// >= 0 check keeps a negative width out of the bar.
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
			// Draws each diaoxue entry held in vector before the shared publicPaint overlay.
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
