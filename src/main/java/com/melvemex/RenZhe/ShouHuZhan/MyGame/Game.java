/*
 * Runs one battle. init loads images, resets GameData's per-battle values and the spawn counters,
 * and lays out four buttons. Each frame, logic spawns foes at a randomized interval, updates the
 * six heroes and the foe pool, and decides win or loss. Subclasses use the protected hooks to
 * redirect the shared static game and pause flag, and to change difficulty, foe count, timer, boss
 * rule, music and save rules. While the hero menu or the shop is open, frames and touches go to
 * that panel. Once the result has shown for a while, a release returns to the chapter map.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import com.melvemex.RenZhe.ShouHuZhan.Activity;
import com.melvemex.RenZhe.ShouHuZhan.GameMain;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;
import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv0;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv0res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv1;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv1res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv2;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv2res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv3;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv3res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv4;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv4res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv5;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv5res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv6;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv6res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv7;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.FoeLv7res;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameFoe.SuperFoe;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.HeroData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameHero.SuperHero;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.ALUtil;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyImages_Game;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyLine;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MediaManager;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 战斗场景：普通关卡（生存模式 this_guanka==31）与计时模式。
 * 怪物沿 MyLine 的9条路线走向镇村之宝，英雄由 GameMenu 觉醒并站在 GameData.p 上，
 * 界面 GameFrame 负责血条、金币、暂停；MyShop 为战斗内商店。
 * 天梯与精英的试炼由子类 GameTianTi 完成，它有自己的 game、bol_Pause、str_bkmusic。
 */
public class Game extends GameMain {

	/**
	 * Set from the constructor through setGame, so it points at the latest Game built. A
	 * GameTianTi fills its own field instead.
	 */
	public static Game game;
	/**
	 * This class reads and writes it only through isPause and setPause. init clears it and the
	 * exit button sets it.
	 */
	public static boolean bol_Pause = false;// 暂停
	/** 战斗背景音乐，按关卡选择 */
	public static int[] str_bkmusic = { MediaManager.STATIC_MEDIA_TYPE_ZHANDOUMUSIC,
			MediaManager.STATIC_MEDIA_TYPE_ZHANDOUMUSIC2, MediaManager.STATIC_MEDIA_TYPE_BK3 };

	// 怪物资源，必须在创建任何怪物之前赋值
	public FoeLv0res fl0;
	public FoeLv1res fl1;
	public FoeLv2res fl2;
	public FoeLv3res fl3;
	public FoeLv4res fl4;
	public FoeLv5res fl5;
	public FoeLv6res fl6;
	public FoeLv7res fl7;

	/** 计时模式（Game）/ 精英的试炼（GameTianTi） */
	protected boolean bol_teshu;

	/**
	 * Holds foes that are alive or still finishing their death. logic releases an entry and
	 * removes it once its bol_delete is set.
	 */
	private Vector<SuperFoe> foe_pond;// 怪物池
	private GameFrame gf;// 界面
	private GameMenu gameMenu;// 英雄菜单
	private MyShop shop;// 商店
	private boolean bol_menu = false;// 英雄菜单打开

	/**
	 * Integer.MAX_VALUE means endless, which also switches isBoss to the every-30th rule.
	 */
	private int foe_max;// 本关怪物总数
	private int foe_chuxian;// 已出现的怪物
	/**
	 * Counts up to jiange and resets to 0 on each spawn.
	 */
	private int foe_time;// 出怪计时
	private int jiange;// 出怪间隔
	/**
	 * Advances only on unpaused frames with no panel open, so the timer and auto-repair stop while
	 * the menu or shop is up.
	 */
	private int time_cont;// 战斗帧数

	private boolean bol_beigongji = false;// 镇村之宝被攻击
	/**
	 * Frames left of the red flash. It is set to 12 when a hit is reported.
	 */
	private int beigongji_cont = 0;

	/**
	 * Once state leaves ZHANDOU, logic only counts over_cont, and touches only wait for the
	 * release that leaves the battle.
	 */
	public static final int ZHANDOU = 0, SHENGLI = 1, SHIBAI = 2;
	private int state = ZHANDOU;// 战斗状态
	private int over_cont = 0;// 结算动画计数
	/**
	 * 1 to 3, set by over from the remaining HP.
	 */
	private int xing = 0;// 胜利星级

	/**
	 * Frame counts, assuming 24 frames per second, the same rate paint uses for the seconds
	 * display.
	 */
	public static final int JISHI_TIME = 24 * 180;// 计时模式时长：3分钟
	public static final int XIULI_CD = 24 * 30;// 单次修复冷却：30秒
	public static final int AUTO_HP_TIME = 24 * 60;// 自动修复：每分钟
	/**
	 * Starts full so repair is ready at once. It is reset to 0 on use and climbs back to XIULI_CD.
	 */
	private int xiuli_cont = XIULI_CD;

	private LImage image_bk;// 战场背景
	private LImage image_menu, image_xue, image_JiaHao;
	private LImage[] image_exit, image_jinbi, image_shengli, image_xing, image_gameover;
	/** 战场按钮：0 英雄菜单 1 商店 2 修复 3 退出 */
	private int[] anniuX = new int[4], anniuY = new int[4], anniuW = new int[4], anniuH = new int[4];
	/**
	 * Index of the button pressed on MouseDown, or -1. A button acts only if the release lands on
	 * the same one.
	 */
	private int anniu_down = -1;

	/**
	 * @param bol_teshu true 计时模式
	 */
	public Game(boolean bol_teshu) {
		this.bol_teshu = bol_teshu;
		// This is a virtual call. GameTianTi overrides it to fill its own static game field
		// instead of this one.
		setGame();
	}

	protected void setGame() {
		game = this;
	}

	/**
	 * Kept behind methods so a subclass can keep its own pause flag.
	 */
	protected boolean isPause() {
		return bol_Pause;
	}

	protected void setPause(boolean pause) {
		bol_Pause = pause;
	}

	public void init() {
		// MyShop.open_shop switches this to the shop state, and exit_shop switches it back.
		GameData.current_state = MyCanvas.GAME;
		setPause(false);
		// 图片，先英雄图再重建英雄（英雄构造时取 image_fennu），重试时英雄从头开始
		MyImages_Game.mig.LoadImage();
		MyImages_Game.mig.LoadImageRPG();
		MyImages_Game.mig.loadHero();
		HeroData.loadHeroData();
		fl0 = MyImages_Game.mig.fl0;
		fl1 = MyImages_Game.mig.fl1;
		fl2 = MyImages_Game.mig.fl2;
		fl3 = MyImages_Game.mig.fl3;
		fl4 = MyImages_Game.mig.fl4;
		fl5 = MyImages_Game.mig.fl5;
		fl6 = MyImages_Game.mig.fl6;
		fl7 = MyImages_Game.mig.fl7;
		// Called before any foe of this battle is spawned.
		MyLine.setMyLine();

		// 每场战斗重置
		GameData.WeiZhi = 0;
		GameData.foe_shu = 0;
		GameData.HPMAX = 100;
		GameData.HP = GameData.HPMAX;
		// The shop flags are static and survive from the previous battle, so they are cleared
		// here.
		MyShop.bol_open_close = false;
		MyShop.bol_donghua = false;
		MyShop.bol_new_point2_show1 = false;
		MyShop.bol_new_point2_show2 = false;

		foe_pond = new Vector<SuperFoe>();
		// A MAX_VALUE count means the all-foes-cleared win check never passes. Timed battles then
		// end by the timer or by losing, and survival battles only by losing.
		foe_max = getFoeMax();
		foe_chuxian = 0;
		foe_time = -72;// 开场多等3秒
		jiange = getJianGe();
		time_cont = 0;
		state = ZHANDOU;
		over_cont = 0;
		xiuli_cont = XIULI_CD;

		image_bk = ImageManager.getImage("gameing/bg.png");
		image_menu = MyImages_Game.mig.image_menu;
		image_jinbi = MyImages_Game.mig.image_jinbi;
		image_xue = MyImages_Game.mig.image_xue;
		image_JiaHao = MyImages_Game.mig.image_JiaHao;
		image_exit = MyImages_Game.mig.image_exit;
		image_shengli = MyImages_Game.mig.image_shengli;
		image_xing = MyImages_Game.mig.image_xing;
		image_gameover = MyImages_Game.mig.image_gameover;
		// 左下角一排按钮
		LImage[] image_anniu = { image_menu, image_jinbi[1], image_xue, image_exit[1] };
		// Places the buttons left to right from x=10 with 10px gaps, bottom edges at y=470. For
		// example, if the first image is 60 wide, the second starts at 80. Sizes come from the
		// unpressed images.
		int x = 10;
		for (int i = 0; i < image_anniu.length; i++) {
			anniuW[i] = image_anniu[i].getWidth();
			anniuH[i] = image_anniu[i].getHeight();
			anniuX[i] = x;
			anniuY[i] = 470 - anniuH[i];
			x += anniuW[i] + 10;
		}

		gf = new GameFrame();
		gameMenu = new GameMenu();
		// MyShop's constructor reads images from MyImages_Game.mig, so it is built after the loads
		// above.
		shop = new MyShop();
		// 新手引导时直接打开英雄菜单
		bol_menu = gameMenu.bol_show_help_game;

		playBkMusic();
	}

	/** 战斗音乐：1-2关第一首，3-4关第二首，之后第三首 */
	protected void playBkMusic() {
		int rank = Data.this_guanka - 1;
		int temp_music = 2;
		if (rank <= 1) {
			temp_music = 0;
		} else if (rank <= 3) {
			temp_music = 1;
		}
		MediaManager.getInstance().playMedia(str_bkmusic[temp_music], true);
	}

	/** 难度，决定怪物种类与出怪速度 */
	protected int getNanDu() {
		return Data.this_guanka;
	}

	/** 本关怪物总数，计时模式与生存模式不限 */
	protected int getFoeMax() {
		// Example: timed mode, or any level from OPEN_SHENG_CUN upward, returns MAX_VALUE and
		// never runs out of foes.
		if (bol_teshu || Data.this_guanka >= GameData.OPEN_SHENG_CUN) {
			return Integer.MAX_VALUE;
		}
		return GameData.foeMaxCont;
	}

	/** 计时模式的时长，0为不计时 */
	protected int getJiShi() {
		return bol_teshu ? JISHI_TIME : 0;
	}

	/** 第n个怪物是否是首领：每5关的最后一个，无尽模式每30个 */
	protected boolean isBoss(int n) {
		// Endless example: spawn indices 29, 59 and 89 are bosses. Normal example: on a
		// difficulty-10 level with foe_max 20 only n=19 is a boss, and difficulty 7 has none.
		if (foe_max == Integer.MAX_VALUE) {
			return (n + 1) % 30 == 0;
		}
		return n == foe_max - 1 && getNanDu() % 5 == 0;
	}

	private int getJianGe() {
		// Interval in frames: 120 minus the difficulty capped at 30, plus a random part.
		// Difficulty 12 gives 108 plus the random part, and any difficulty of 30 or more gives 90
		// plus it.
		return 120 - Math.min(getNanDu(), 30) + Util.getRandomNumber(0, 24);
	}

	/** 创建第n个怪物，难度越高种类越多 */
	private SuperFoe newFoe(int n) {
		int type;
		if (isBoss(n)) {
			// Bosses alternate by five-level block. Difficulty 10 gives 10/5=2, which is even, so
			// type 7. Difficulty 15 gives 3, which is odd, so type 6.
			type = (getNanDu() / 5) % 2 == 0 ? 7 : 6;
		} else {
			// The bound passed grows by one every four difficulty points: 1 at difficulty 0-3, up
			// to 6 from difficulty 20. Any type outside 1-7 falls to FoeLv0.
			type = Util.getRandomNumber(0, Math.min(5, getNanDu() / 4) + 1);
		}
		switch (type) {
		case 1:
			return new FoeLv1(-1, -1);
		case 2:
			return new FoeLv2(-1, -1);
		case 3:
			return new FoeLv3(-1, -1);
		case 4:
			return new FoeLv4(-1, -1);
		case 5:
			return new FoeLv5(-1, -1);
		case 6:
			return new FoeLv6(-1, -1);
		case 7:
			return new FoeLv7(-1, -1);
		default:
			return new FoeLv0(-1, -1);
		}
	}

	/**
	 * Returns the live list, not a copy, so callers see the additions and removals made by logic.
	 */
	public Vector<SuperFoe> getFoe_pond() {
		return foe_pond;
	}

	/**
	 * logic consumes the flag on its next battle frame and restarts the 12-frame flash. Repeated
	 * hits restart the flash rather than adding to it.
	 */
	public void setBol_beigongji(boolean bol_beigongji) {
		this.bol_beigongji = bol_beigongji;
	}

	public void logic() {
		// The frame keeps updating after the result and while paused.
		gf.logic();
		// After the result, only the counter that paces the result animation and the continue
		// prompt moves.
		if (state != ZHANDOU) {
			over_cont++;
			return;
		}
		// The menu and the shop each take the whole frame, so spawning, heroes, foes and the
		// battle clock all freeze while either is open.
		if (bol_menu) {
			gameMenu.logic();
			return;
		}
		if (MyShop.bol_open_close) {
			shop.logic();
			return;
		}
		if (isPause()) {
			return;
		}
		time_cont++;

		// 出怪
		if (foe_chuxian < foe_max) {
			// Spawning stops after foe_max foes. The n passed to newFoe is the 0-based spawn index
			// that isBoss checks.
			foe_time++;
			if (foe_time >= jiange) {
				foe_time = 0;
				jiange = getJianGe();
				foe_pond.add(newFoe(foe_chuxian));
				foe_chuxian++;
			}
		}

		// 英雄
		HeroData.MT.logic();
		HeroData.SM.logic();
		HeroData.DZ.logic();
		HeroData.LR.logic();
		HeroData.FS.logic();
		HeroData.XD.logic();

		// 怪物，删除完成死亡的
		for (int i = 0; i < foe_pond.size(); i++) {
			// Each foe is released before removal. i is then decremented so the foe that shifts
			// into slot i is not skipped.
			foe_pond.get(i).logic();
			if (foe_pond.get(i).bol_delete) {
				foe_pond.get(i).gc();
				foe_pond.remove(i);
				i--;
			}
		}

		if (bol_beigongji) {
			bol_beigongji = false;
			beigongji_cont = 12;
		} else if (beigongji_cont > 0) {
			beigongji_cont--;
		}

		if (xiuli_cont < XIULI_CD) {
			xiuli_cont++;
		}
		// 自动修复：每分钟恢复 auto_hp_lv
		if (time_cont % AUTO_HP_TIME == 0 && GameData.HP < GameData.HPMAX) {
			// time_cont is incremented before this check, so the first auto-repair comes at frame
			// 1440, one minute in.
			GameData.HP = Math.min(GameData.HP + GameData.auto_hp_lv, GameData.HPMAX);
		}

		// 胜负
		if (GameData.HP <= 0) {
			// Loss is checked first, so if the timer runs out on the same frame HP reaches 0, the
			// battle counts as lost.
			GameData.HP = 0;
			over(SHIBAI);
		} else if (getJiShi() > 0) {
			if (time_cont >= getJiShi()) {
				over(SHENGLI);
			}
		} else if (foe_chuxian >= foe_max && foe_pond.size() == 0) {
			// A normal level is won only when every foe has appeared and the pool is empty,
			// including foes still finishing their death.
			over(SHENGLI);
		}
	}

	/** 结束战斗：胜利保存进度，胜负都保存金币与英雄经验 */
	private void over(int s) {
		state = s;
		over_cont = 0;
		beigongji_cont = 0;
		if (s == SHENGLI) {
			// Stars use integer math on the HP fraction. With HPMAX 100: HP 67 gives 201>=200, 3
			// stars; HP 34 gives 102>=100, 2 stars; HP 33 gives 1 star.
			if (GameData.HP * 3 >= GameData.HPMAX * 2) {
				xing = 3;
			} else if (GameData.HP * 3 >= GameData.HPMAX) {
				xing = 2;
			} else {
				xing = 1;
			}
			// Runs before saveData. Subclasses override it to advance their own progress.
			saveWin();
			MediaManager.getInstance().playMedia(MediaManager.STATIC_MEDIA_TYPE_SHENGLI, false);
		} else {
			MediaManager.getInstance().playMedia(MediaManager.STATIC_MEDIA_TYPE_GAMEOVER, false);
		}
		saveData();
	}

	/** 保存金币与英雄经验，返回地图时再存一次：最后一个经验球在结算后才加到英雄身上 */
	private void saveData() {
		HeroData.saveHeroData();
		for (int i = 0; i < GameData.heroData.length; i++) {
			// Each heroData entry is saved under the key at the same index, so STR_Hero_Data needs
			// at least as many keys.
			MyRecord.getInstance().saveInt(Data.STR_Hero_Data[i], GameData.heroData[i]);
		}
		// Saves the value MyEncryption.getInt returns for money.
		MyRecord.getInstance().saveInt(Data.str_money, MyEncryption.getInt(GameData.money));
	}

	/** 普通关卡胜利：打通当前最高关卡则开启下一关 */
	protected void saveWin() {
		// Advances only when the level just won is the highest unlocked one. Example: guanka 5 and
		// this_guanka 5 save 6, while replaying level 3 changes nothing. Progress stops at
		// OPEN_SHENG_CUN.
		if (!bol_teshu && Data.this_guanka == Data.guanka && Data.guanka < GameData.OPEN_SHENG_CUN) {
			Data.guanka++;
			MyRecord.getInstance().saveInt(Data.guanka_str, Data.guanka);
		}
	}

	public void paint(LGraphics g) {
		g.drawImage(image_bk, 0, 0, 20);
		// Paints from a toArray snapshot, so the loop is unaffected if the pool changes while
		// painting.
		Object[] foes = foe_pond.toArray();
		for (int i = 0; i < foes.length; i++) {
			((SuperFoe) foes[i]).paint(g);
		}
		HeroData.MT.paint(g);
		HeroData.SM.paint(g);
		HeroData.DZ.paint(g);
		HeroData.LR.paint(g);
		HeroData.FS.paint(g);
		HeroData.XD.paint(g);

		// 被攻击时左侧闪红
		if (beigongji_cont > 0) {
			g.setColor(0xff0000);
			// Alpha is 8 per remaining frame, fading from 96 down to 8. It is then reset to 255 so
			// later drawing is opaque.
			g.setAlphaValue(beigongji_cont * 8);
			g.fillRect(0, 0, 270, 480);
			g.setAlphaValue(255);
		}

		paintAnNiu(g);

		int jishi = getJiShi();
		if (jishi > 0) {
			// Remaining seconds. Example: 4320-1000=3320 frames gives 138 s, shown as 2:18, with a
			// leading zero when the seconds are under 10.
			int miao = (jishi - time_cont) / 24;
			Util.drawBeautiString2Px(g, "剩余时间 " + miao / 60 + ":" + (miao % 60 < 10 ? "0" : "") + miao % 60, 330, 60, 25, 0, 0xFFFF00);
		}

		// Overlay order from bottom to top: frame, hero menu, shop, result screen.
		gf.paint(g);
		if (bol_menu) {
			gameMenu.paint(g);
		}
		if (MyShop.bol_open_close) {
			shop.paint(g);
		}
		if (state == SHENGLI) {
			paintShengLi(g);
		} else if (state == SHIBAI) {
			paintShiBai(g);
		}
	}

	private void paintAnNiu(LGraphics g) {
		// The shop and exit buttons use their pressed image (index 0) while held. Every held
		// button is also drawn 2px right and down.
		LImage[] image_anniu = { image_menu, image_jinbi[anniu_down == 1 ? 0 : 1], image_xue, image_exit[anniu_down == 3 ? 0 : 1] };
		for (int i = 0; i < image_anniu.length; i++) {
			int d = anniu_down == i ? 2 : 0;
			g.drawImage(image_anniu[i], anniuX[i] + d, anniuY[i] + d, 20);
		}
		// 修复按钮：冷却圈，冷却完成显示加号
		if (xiuli_cont < XIULI_CD) {
			g.setColor(0xecef11);
			// The arc starts at 90 degrees and sweeps a negative angle in proportion to the
			// cooldown. Example: 360 of 720 frames gives -180.
			g.drawArc(anniuX[2] - 2, anniuY[2] - 2, anniuW[2] + 4, anniuH[2] + 4, 90, -xiuli_cont * 360 / XIULI_CD);
		} else {
			g.drawImage(image_JiaHao, anniuX[2] + anniuW[2] - image_JiaHao.getWidth(), anniuY[2], 20);
		}
		// 还没有开启技能时提示商店
		if (GameData.WeiZhi > 0 && !isJiNengKai() && (time_cont / 5) % 2 == 0) {
			// Blinks 5 frames on and 5 off, timed by time_cont, so it holds still while paused.
			g.setColor(0xffffffff);
			g.setAlpha(150.0F);
			g.fillRoundRect(anniuX[1], anniuY[1], anniuW[1], anniuH[1], 20, 20);
			g.setAlpha(1.0F);
		}
	}

	/** 是否开启过任何英雄的技能 */
	public static boolean isJiNengKai() {
		// Any nonzero level counts. If all are zero, opening the shop starts its tutorial.
		for (int i = 0; i < GameData.JiNeng.length; i++) {
			if (GameData.JiNeng[i] != 0) {
				return true;
			}
		}
		return false;
	}

	private void paintZheZhao(LGraphics g) {
		g.setColor(0);
		// The shade grows by 10 per frame and stops at 160, reached after 16 frames.
		g.setAlphaValue(Math.min(over_cont * 10, 160));
		g.fillRect(0, 0, Data.pingw, Data.pingh);
		g.setAlphaValue(255);
	}

	private void paintShengLi(LGraphics g) {
		paintZheZhao(g);
		g.drawImage(image_shengli[0], 400, 130, 3);
		g.drawImage(image_shengli[3], 400, 210, 3);
		Util.drawBeautiString2Px(g, "金币:" + MyEncryption.getInt(GameData.money), 340, 240, 20, 0, 0xFFFF00);
		g.drawImage(image_shengli[7], 400, 300, 3);
		// 星星逐个出现
		int w = image_xing[0].getWidth();
		// One more star appears every 8 frames, up to xing: star 0 at once, star 1 from over_cont
		// 8, star 2 from 16. The (i-1)*w offset puts the middle star at x=400.
		for (int i = 0; i < xing && i <= over_cont / 8; i++) {
			g.drawImage(image_xing[i], 400 + (i - 1) * w, 360, 3);
		}
		paintJiXu(g);
	}

	private void paintShiBai(LGraphics g) {
		paintZheZhao(g);
		g.drawImage(image_gameover[3], 400, 150, 3);
		// Cycles images 0-2, changing every 4 frames.
		g.drawImage(image_gameover[(over_cont / 4) % 3], 400, 240, 3);
		g.drawImage(image_gameover[4], 400, 320, 3);
		paintJiXu(g);
	}

	private void paintJiXu(LGraphics g) {
		// Appears after the same 36 frames that MouseUp waits for before leaving, then blinks
		// every 8 frames.
		if (over_cont > 36 && (over_cont / 8) % 2 == 0) {
			Util.drawBeautiString2Px(g, "点击屏幕继续", 325, 410, 25, 0, 0xFFFFFF);
		}
	}

	/** 返回进入战斗的地图：序章、第一章、第二章 */
	private void fanHui() {
		saveData();
		int[] ditu = { MyCanvas.SELECT, MyCanvas.SELECT_DI1, MyCanvas.SELECT_DI2 };
		// The chapter index is clamped to 0-2, so any select_ZhangJie value picks one of the three
		// maps.
		MyCanvas.mc.setMyDisplay(ditu[Math.max(0, Math.min(2, GameData.select_ZhangJie))]);
	}

	private int getAnNiu(int x, int y) {
		for (int i = 0; i < anniuX.length; i++) {
			// The first hit wins. The layout in init keeps the buttons from overlapping.
			if (ALUtil.hitPoint(x, y, anniuX[i], anniuY[i], anniuW[i], anniuH[i])) {
				return i;
			}
		}
		return -1;
	}

	private void doAnNiu(int i) {
		if (MediaManager.getInstance().isBlnOpenEffectSound()) {
			MediaManager.getInstance().playSound(0, 0);
		}
		switch (i) {
		case 0:
			bol_menu = true;
			break;
		case 1:
			MyShop.open_shop();
			break;
		case 2:
			// 单次修复：恢复 jian_money*20，不超过上限
			if (xiuli_cont >= XIULI_CD && GameData.HP < GameData.HPMAX) {
				// Needs the cooldown finished and HP below full. Example: jian_money 2 heals 40,
				// capped at HPMAX, and restarts the 720-frame cooldown.
				xiuli_cont = 0;
				GameData.HP = Math.min(GameData.HP + GameData.jian_money * 20, GameData.HPMAX);
				if (MediaManager.getInstance().isBlnOpenEffectSound()) {
					MediaManager.getInstance().playSound(5, 0);
				}
			}
			break;
		case 3:
			// Pauses first, because the dialog appears later through the Activity's handler while
			// frames keep running.
			setPause(true);
			Activity.am.hand.post(new Runnable() {
				public void run() {
					Activity.am.dialog();
				}
			});
			break;
		}
	}

	private SuperHero[] getHeros() {
		return new SuperHero[] { HeroData.MT, HeroData.SM, HeroData.DZ, HeroData.LR, HeroData.FS, HeroData.XD };
	}

	public void MouseDown(int x, int y) {
		if (state != ZHANDOU) {
			return;
		}
		if (bol_menu) {
			gameMenu.pointerPressed(x, y);
			return;
		}
		if (MyShop.bol_open_close) {
			shop.pointerPressed(x, y);
			return;
		}
		gf.MouseDown(x, y);
		if (isPause()) {
			return;
		}
		// Stored for MouseUp to compare against.
		anniu_down = getAnNiu(x, y);
		if (anniu_down == -1) {
			// 点击英雄释放技能
			SuperHero[] heros = getHeros();
			for (int i = 0; i < heros.length; i++) {
				// A tap outside the buttons goes to every hero, and each one decides whether it
				// was hit.
				heros[i].pointerPressed(x, y);
			}
		}
	}

	public void MouseUp(int x, int y) {
		if (state != ZHANDOU) {
			// Any release after 36 result frames leaves the battle. Earlier releases are ignored.
			if (over_cont > 36) {
				fanHui();
			}
			return;
		}
		if (bol_menu) {
			// 返回按钮按下后在按钮内松开才关闭菜单
			if (gameMenu.bol_fanhui && ALUtil.hitPoint(x, y, GameMenu.fanhuiX, GameMenu.fanhuiY, 142, 57)) {
				bol_menu = false;
			}
			gameMenu.pointerReleased(x, y);
			return;
		}
		if (MyShop.bol_open_close) {
			shop.pointerReleased(x, y);
			return;
		}
		gf.MouseUp(x, y);
		// Cleared before acting, so an old press never carries over into the next tap.
		int down = anniu_down;
		anniu_down = -1;
		if (!isPause() && down != -1 && getAnNiu(x, y) == down) {
			doAnNiu(down);
		}
	}

	public void MouseMove(int x, int y) {
		if (state != ZHANDOU) {
			return;
		}
		if (bol_menu) {
			gameMenu.pointerMove(x, y);
		} else if (MyShop.bol_open_close) {
			shop.pointerMove(x, y);
		} else {
			gf.MouseMove(x, y);
		}
	}

	public void gc() {
		if (gf != null) {
			gf.gc();
			gf = null;
		}
		if (gameMenu != null) {
			gameMenu.gc();
		}
		if (shop != null) {
			shop.gc();
		}
		// Null checks let gc run even if init never did. Each foe is released before the pool is
		// emptied.
		if (foe_pond != null) {
			for (int i = 0; i < foe_pond.size(); i++) {
				foe_pond.get(i).gc();
			}
			foe_pond.removeAllElements();
		}
	}
}
