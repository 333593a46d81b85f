/*
 * A boss foe that walks along a randomly chosen lane, attacks the player's base over and over, and
 * plays a death animation once its HP runs out. logic() runs a state machine in select_main once
 * per tick: 0 walks, 1 attacks, 4 waits between attacks and 2 is dying. paint() draws the frame
 * chosen by the same donghuaIndex and del_cont counters, so both methods must run in step. Frames
 * come from the shared fl6 resources of whichever game object GameData.bol_tianti selects, and the
 * stats grow with lv or lv_tt.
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

public class FoeLv6 extends SuperFoe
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

	public FoeLv6(int lv, int lv_tt)
	{
		super(lv, lv_tt);
		miss = 140;
		block = 300;// 总伤害-block = 实际伤害
		color_z = 0xff0000;
		vector = new Vector<>();
		// Each foe takes the current global counter value as its number and then bumps the
		// counter, so every foe built gets a different number.
		foe_shu = GameData.foe_shu;// 给怪物赋编号
		GameData.foe_shu++;
		// The random lane index picks both the start y here and the path used while walking; the
		// foe always enters at x 820.
		temp = ALUtil.getRandomNumber(0, MyLine.MyLineMax);
		x = 820;
		y = MyLine.start[temp];
		// The matching game object must have built its fl6 resources before any FoeLv6 is
		// constructed.
		if (GameData.bol_tianti)
		{
			image_move = GameTianTi.game.fl6.image_move;
			image_hit = GameTianTi.game.fl6.image_hit;
			image_dxue = GameTianTi.game.fl6.image_dxue;
		}
		else
		{
			image_move = Game.game.fl6.image_move;
			image_hit = Game.game.fl6.image_hit;
			image_dxue = Game.game.fl6.image_dxue;
		}
		// Size comes from the first walking frame and sets the HP bar width and its anchor above
		// the foe.
		w = image_move[0].getWidth();
		h = image_move[0].getHeight();
		NO = 6;
		bol_boss = true;
		// Example in normal mode with lv 3: money 120, move 1.3 path points per tick, HP 3*128+500
		// = 884 and hit 9.
		if (GameData.bol_tianti)
		{
			money = this.lv_tt + 6;
			move = this.lv_tt * 0.1f + 1.0f;
		}
		else
		{
			money = 120;
			move = this.lv * 0.1f + 1.0f;
		}
		if (GameData.bol_tianti)
		{
			HP = this.lv_tt * 128 + 500;
			// Only a negative lv_tt can push HP this low, e.g. lv_tt -4 gives -12, which is raised
			// to 1.
			if (HP <= 1)
			{
				HP = 1;
			}
			hit = (short) (this.lv_tt + 6);
		}
		else
		{
			HP = this.lv * 128 + 500;
			hit = (short) (this.lv + 6);
		}
		// With HitRate 1, the wait state lasts 48/1 = 48 ticks between attacks.
		HitRate = 1;
		if (MediaManager.getInstance().isBlnOpenEffectSound())
		{
			MediaManager.getInstance().playSound(8, 0);
		}

		MaxHP = HP;
		// Pixels of bar per HP point: a 77-pixel frame at 884 HP gives about 0.087, so the bar
		// shrinks in proportion to the damage taken.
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
		switch (select_main)
		{
		case 0:
			// Each walking frame is held for 5 ticks; logic() wraps donghuaIndex before it reaches
			// image_move.length*5.
			g.drawImage(image_move[donghuaIndex / 5], x, y, 33);
			break;
		case 1:
			// On lanes 7, 8 and 9 the attack is drawn tilted by -10 around the foe's anchor; save
			// and restore keep that rotation from affecting later drawing.
			if (temp == 7 || temp == 8 || temp == 9)
			{
				g.save();
				g.rotate(-10, x, y);
				g.drawImage(image_hit[donghuaIndex / 3], x, y, 33);
				g.restore();
			}
			else
			{
				g.drawImage(image_hit[donghuaIndex / 3], x, y, 33);
			}
			break;
		case 2:
			g.setColor(0xffffffff);
			// The death frame index grows as del_cont falls from 500, e.g. del_cont 360 gives
			// (500-360)/50 = 2; once it passes the last frame, the last frame is held.
			int dxx = (500 - del_cont) / 50;
			if (dxx < image_dxue.length)
			{
				g.drawImage(image_dxue[dxx], x + 40, y, 33);
			}
			else
			{
				g.drawImage(image_dxue[image_dxue.length - 1], x + 40, y, 33);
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
		// some damage; a negative HP still shows the level but no bar.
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
		// The death check runs before the switch, so dying starts on the same tick; the
		// select_main guard makes initExQiu run only once.
		if (HP <= 0 && select_main != 2)
		{
			select_main = 2;
			initExQiu();
		}

		switch (select_main)
		{
		case 0:
			// The foe walks until it is within 50 points of the end of its path. The position is
			// read from the whole part of cont before advancing, so move 1.3 visits points 0, 1,
			// 2, 3, 5 and so on.
			if (cont < MyLine.getLx(temp).length - 50)
			{

				x = MyLine.getLx(temp)[(int) cont];
				y = MyLine.getLy(temp)[(int) cont];
				// While stopped, the foe stays on its path point and its animation steps only on
				// every 10th tick, until zhanli_cont reaches zhanli_conta.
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
					// The random start for time_hit shifts when the first wait in state 4 ends,
					// because that wait fires on multiples of 48.
					time_hit = ALUtil.getRandomNumber(0, 100);
				}
			}

			if (donghuaIndex > image_move.length * 5 - 1)
			{
				donghuaIndex = 0;
			}
			break;
		// While stopped, the attack animation steps every 5th tick. Once donghuaIndex passes
		// image_hit.length*3-1, the foe deals hit to GameData.HP, flags the base as attacked and
		// moves to the wait state. The check after the if/else covers the normal per-tick advance;
		// the two checks cannot both fire on one tick, because the first resets the index.
		case 1:
			if (bol_zhanli)
			{
				zhanli_cont++;
				if (zhanli_cont >= zhanli_conta)
				{
					bol_zhanli = false;
				}
				if (donghuaIndex > image_hit.length * 3 - 1)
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
			if (donghuaIndex > image_hit.length * 3 - 1)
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
			if (del_cont > 250)
			{
				// del_cont drops by 14 down to 248, then by 10 down to 8 and stays there; this
				// takes 42 ticks from 500.
				del_cont -= 14;
			}
			else if (del_cont >= 10)
			{
				del_cont -= 10;
			}
			if (exLogic())
			{
				// The foe is removed only when the effect from exLogic() reports true and the fade
				// count has bottomed out.
				if (del_cont <= 10)
				{
					bol_open_closs = false;
					bol_delete = true;
				}
			}
			break;
		case 4:
			time_hit++;
			// 48/HitRate is integer division; here it re-enters the attack state every 48 ticks of
			// time_hit.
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
