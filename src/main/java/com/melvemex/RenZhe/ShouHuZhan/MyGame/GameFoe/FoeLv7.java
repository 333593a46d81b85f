/*
 * A boss foe with the same walk, attack, wait and dying state machine as FoeLv6, driven by
 * select_main in logic() and drawn from the same counters in paint(). It also draws its shared
 * shadow image under every state. Its attack frames last 2 ticks instead of 3, and HitRate 2
 * halves the wait between attacks. Frames come from the fl7 resources of the game object that
 * GameData.bol_tianti selects. Defence, HP and damage grow with lv or lv_tt.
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

public class FoeLv7 extends SuperFoe
{

	private LImage[] image_move;
	private LImage[] image_hit;
	private LImage[] image_dxue;

	private int JNconta;
	private int donghuaIndex = 0;// 人移动的动画索引
	private int temp;// 走哪一跳路
	private int time_hit = 0;// 攻击计时器
	private double cont;// 记录走到第几个路径点
	private int del_cont = 500;
	private int JNcont = 0;

	private LImage image_yingzi;
	public FoeLv7(int lv,int lv_tt)
	{
		super(lv, lv_tt);
		miss = 150;
		block = 10;// 总伤害-block = 实际伤害
		color_z = 0xff0000;
		vector = new Vector<>();
		// Each foe takes the current global counter value as its number and then bumps the
		// counter, so every foe built gets a different number.
		foe_shu = GameData.foe_shu;// 给怪物赋编号
		GameData.foe_shu++;
		// The random lane picks the start y and the path walked later; the foe always enters at x
		// 820.
		temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
		x = 820;
		y = MyLine.start[temp];
		// Unlike FoeLv6, the shadow image is also taken from the resources, so fl7 must provide
		// image_yingzi or paint() will fail.
		if (GameData.bol_tianti)
		{
			image_move = GameTianTi.game.fl7.image_move;
			image_hit = GameTianTi.game.fl7.image_hit;
			image_yingzi = GameTianTi.game.fl7.image_yingzi;
			image_dxue = GameTianTi.game.fl7.image_dxue;
		}
		else
		{
			image_move = Game.game.fl7.image_move;
			image_hit = Game.game.fl7.image_hit;
			image_yingzi = Game.game.fl7.image_yingzi;
			image_dxue = Game.game.fl7.image_dxue;
		}
		// Size comes from the first walking frame and sets the HP bar width and its anchor.
		w = image_move[0].getWidth();
		h = image_move[0].getHeight();
		NO = 7;
		bol_boss = true;
		// Example in normal mode with lv 4: money 100, move 1.9 points per tick, fangYu 5, HP 700
		// and hit 3. With lv 5, hit is still 3, because lv/2 uses integer division.
		if (GameData.bol_tianti)
		{
			money = this.lv_tt + 6;
			move = this.lv_tt * 0.1f + 1.5f;
			fangYu = this.lv_tt + 1;
		}
		else
		{
			money = 100;
			move = this.lv * 0.1f + 1.5f;
			fangYu = this.lv + 1;
		}
		if (GameData.bol_tianti)
		{
			HP = this.lv_tt * 100 + 300;
			// Only a negative lv_tt can push HP this low; such values are raised to 1.
			if (HP <= 1)
			{
				HP = 1;
			}
			hit = (short) (this.lv_tt / 2 + 1) ;
		}
		else
		{
			HP = this.lv * 100 + 300;
			hit = (short) (this.lv / 2 + 1) ;
		}
		// With HitRate 2, the wait state re-enters the attack every 48/2 = 24 ticks.
		HitRate = 2;
		if (MediaManager.getInstance().isBlnOpenEffectSound())
		{
			MediaManager.getInstance().playSound(8, 0);
		}
		MaxHP = HP;
		// Pixels of bar per HP point, so the bar width equals w at full HP and shrinks in
		// proportion to the damage taken.
		hpTiaoBi = (float) (w) / MaxHP;
		// Loops over the length of image_ZhongDu but reads image_ZhongDu_small, so the small array
		// must be at least as long.
		for (int i = 0; i < MyImages_Game.mig.image_ZhongDu.length; i++)
		{
			zhongDu.addImage(MyImages_Game.mig.image_ZhongDu_small[i]
					.scaledInstance(70, 100));
		}
	}

	@Override
	public void paint(LGraphics g)
	{
		if (!bol_open_closs)
		{
			return;
		}
		// The shadow is drawn first, offset 5 pixels left and down, so every state, including
		// dying, is drawn on top of it.
		g.drawImage(image_yingzi, x - 5, y + 5, 33);
		switch (select_main)
		{
		case 0:
			g.drawImage(image_move[donghuaIndex / 5], x, y, 33);
			break;
		case 1:
			// Lanes 7, 8 and 9 draw the attack tilted by -10 around the anchor; save and restore
			// keep that rotation from affecting later drawing.
			if (temp == 7 || temp == 8 || temp == 9)
			{
				g.save();
				g.rotate(-10, x, y);
				// Each attack frame is held for 2 ticks, and the bound check skips drawing if the
				// index is ever past the array.
				if (donghuaIndex / 2 < image_hit.length)
				{
					g.drawImage(image_hit[donghuaIndex / 2], x, y, 33);
				}
				g.restore();
			}
			else
			{
				if (donghuaIndex / 2 < image_hit.length)
				{
					g.drawImage(image_hit[donghuaIndex / 2], x, y, 33);
				}
			}
			break;
		case 2:
			g.setColor(0xffffffff);
			// The death frame index is (500-del_cont)/50, e.g. del_cont 248 gives 5; past the last
			// frame, the last frame is held, drawn 5 pixels lower.
			int dxx = (500 - del_cont) / 50;
			if (dxx < image_dxue.length)
			{
				g.drawImage(image_dxue[dxx], x, y+5, 33);
			}
			else
			{
				g.drawImage(image_dxue[image_dxue.length - 1], x, y+5, 33);
			}
			exPaint(g);
			break;
		case 4:
			g.drawImage(image_move[0], x, y, 33);
			break;
		default:
			break;
		}
		// The HP bar and level are shown only with effects on, while not dying, and only after
		// some damage; a negative HP skips the bar but still shows the level.
		if (select_main != 2 && GameData.bol_TeXiao)
		{
			if (HP < MaxHP)
			{
				if (HP >= 0)
				{
					g.setColor(0);
					g.fillRoundRect(x - (w >> 1), y - h - 8, w, 8, 5, 5);
					g.setColor(0xff0000);
					g.fillRoundRect(x - (w >> 1), y - h - 7,
							(int) (hpTiaoBi * HP), 6, 5, 5);
				}
				g.setFont(15);
				g.setColor(0xFFFF00);
				if (GameData.bol_tianti)
				{
					g.drawString("Lv." + lv_tt, x, y - image_move[0].getHeight(),
							33);
				}
				else
				{
					g.drawString("Lv." + lv, x, y - image_move[0].getHeight(), 33);
				}
			}
		}

		if (vector.size() >= 1)
		{
			for (int i = 0; i < vector.size(); i++)
			{
				vector.elementAt(i).paint(g);
			}
		}
		// Drawn last, so it lands on top of the foe and its vector elements.
		publicPaint(g);
	}

	@Override
	public void logic()
	{
		if (!bol_open_closs)
		{
			return;
		}
		JNcont++;
		// JNcont counts from 0 and wraps back to 0 after passing 300.
		if (JNcont > 300)
		{
			JNcont = 0;
		}
		suodint_cont++;
		// suodint_cont reaches 1 on every tick, so bol_suoding is cleared each tick.
		if (suodint_cont >= 1)
		{
			bol_suoding = false;
			suodint_cont = 0;
		}
		// The death check runs before the switch so dying starts on the same tick; the select_main
		// guard makes initExQiu run only once.
		if (HP <= 0 && select_main != 2)
		{
			select_main = 2;
			initExQiu();
		}

		switch (select_main)
		{
		case 0:
			// The foe walks until within 50 points of its path end, reading the whole part of cont
			// before advancing; move 1.9 visits points 0, 1, 3, 5 and so on.
			if (cont < MyLine.getLx(temp).length - 50)
			{

				x = MyLine.getLx(temp)[(int) cont];
				y = MyLine.getLy(temp)[(int) cont];
				// While stopped, the foe stays on its path point and animates only on every 10th
				// tick, until zhanli_cont reaches zhanli_conta.
				if (bol_zhanli)
				{
					zhanli_cont++;
					if (zhanli_cont >= zhanli_conta)
					{
						bol_zhanli = false;
					}
					if (zhanli_cont % 10 == 0)
					{
						donghuaIndex++;
					}
				}
				else
				{
					cont += (double) move;
					donghuaIndex++;
				}
				if (cont >= MyLine.getLx(temp).length - 50)
				{
					select_main = 1;
					donghuaIndex = 0;
					// The random start for time_hit shifts when the first 24-tick wait in state 4
					// ends.
					time_hit = ALUtil.getRandomNumber(0, 100);
				}
			}

			if (donghuaIndex > image_move.length * 5 - 1)
			{
				donghuaIndex = 0;
			}
			break;
		// While stopped, the attack animation steps every 5th tick. Once donghuaIndex passes
		// image_hit.length*2-1, the foe deals hit to GameData.HP, flags the base as attacked and
		// waits in state 4. The later check covers the normal advance of one frame step per tick;
		// only one of the two checks can fire on a tick.
		case 1:
			if (bol_zhanli)
			{
				zhanli_cont++;
				if (zhanli_cont >= zhanli_conta)
				{
					bol_zhanli = false;
				}
				if (donghuaIndex > image_hit.length * 2 - 1)
				{
					donghuaIndex = 0;
					select_main = 4;
					GameData.HP -= hit;
					if (MediaManager.getInstance().isBlnOpenEffectSound())
					{
						MediaManager.getInstance().playSound(9, 0);
					}
					if (GameData.bol_tianti)
					{
						GameTianTi.game.setBol_beigongji(true);
					}
					else
					{
						Game.game.setBol_beigongji(true);
					}
				}
				else
				{
					if (zhanli_cont % 5 == 0)
					{
						donghuaIndex++;
					}
				}
			}
			else
			{
				donghuaIndex++;
			}
			if (donghuaIndex > image_hit.length * 2 - 1)
			{
				donghuaIndex = 0;
				select_main = 4;
				GameData.HP -= hit;
				if (MediaManager.getInstance().isBlnOpenEffectSound())
				{
					MediaManager.getInstance().playSound(9, 0);
				}
				if (GameData.bol_tianti)
				{
					GameTianTi.game.setBol_beigongji(true);
				}
				else
				{
					Game.game.setBol_beigongji(true);
				}
			}
			break;
		case 2:
			bol_ZhongDu = false;
			// del_cont drops by 14 down to 248, then by 10 down to 8 and stays there, which takes
			// 42 ticks in all.
			if (del_cont > 250)
			{
				del_cont -= 14;
			}
			else if (del_cont >= 10)
			{
				del_cont -= 10;
			}
			// Removal waits for both the effect from exLogic() to report true and del_cont to
			// reach its floor.
			if (exLogic())
			{
				if (del_cont <= 10)
				{
					bol_open_closs = false;
					bol_delete = true;
				}
			}
			break;
		case 4:
			time_hit++;
			// Integer division gives 24, so the attack restarts whenever time_hit reaches a
			// multiple of 24.
			if (time_hit % (48 / HitRate) == 0)
			{
				select_main = 1;
			}
			break;

		default:
			break;
		}
		publicLogic();
	}

	@Override
	public void pointerMove(int pointerX, int pointerY)
	{
	}

	@Override
	public void pointerPressed(int pointerX, int pointerY)
	{
	}

	@Override
	public void pointerReleased(int pointerX, int pointerY)
	{
	}

	@Override
	public void gc()
	{

	}

	@Override
	public short getNO()
	{
		return NO;
	}

	@Override
	public void init()
	{

	}

}
