package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDu;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.equip.GameItemZhongDuData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.frm.FrmDuZhouQiangHua;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Utiltime;

import org.junit.Test;

/**
 * G9: the poison charm is bought (500 gold) from its item popup, its attack (1000 gold) and duration
 * (1 crystal) are upgraded in FrmDuZhouQiangHua, and stock and upgrades are read back by a new item.
 */
public class PoisonCharmTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord.getInstance().saveInt(Data.str_money, 3000);
		MyRecord.getInstance().saveInt(Data.STR_SHUI_JING, 5);
		// Today's date marks the daily reward as taken, so no gold is added to the 3000.
		MyRecord.getInstance().saveInt(Data.MY_TIME, Utiltime.getSystemDAY());
	}

	/** A press and release at (x, y) as the battle shop hands them to the item. */
	private static void click(GameItemZhongDu z, int x, int y) {
		z.MouseDown(x, y);
		z.MouseUp(x, y);
	}

	@Test
	public void buyUpgradeAndKeep() throws Exception {
		toMenu();
		// The notice is closed so the dialog() checks below see only the upgrade dialog.
		waitFor("sign-in notice", () -> dialog() != null, 15000);
		a.mc.closeDialog();
		pump(500);
		// 与战斗商店一样放在(130,140)
		GameItemZhongDu z = new GameItemZhongDu(130, 140);
		GameItemZhongDuData.zhongDuItem = z;
		click(z, 150, 160);// 打开弹出菜单，按钮从(150,162)起，每个高40
		click(z, 200, 180);// 购买
		assertEquals(1, z.getItemQuantity());
		// 3000 - 500 = 2500.
		assertEquals(2500, MyEncryption.getInt(GameData.money));
		click(z, 150, 160);
		click(z, 200, 220);// 强化
		waitFor("upgrade dialog", () -> dialog() instanceof FrmDuZhouQiangHua, 5000);
		// Lets the dialog open fully before its buttons are tapped.
		pump(1500);
		tap(700, 270);// 攻击力 +10
		tap(700, 400);// 持续时间 +0.5
		// 2500 - 1000 for attack, and 5 - 1 crystals for duration.
		assertEquals(1500, MyEncryption.getInt(GameData.money));
		assertEquals("4", GameData.zuanShiConst);
		tap(775, 25);
		waitFor("dialog closed", () -> dialog() == null, 5000);

		// 重新进入时从记录读回
		GameItemZhongDuData.itemQuantity = "0";
		GameItemZhongDuData.jia_hit = 0;
		GameItemZhongDuData.jia_hitTime = 0;
		GameItemZhongDu again = new GameItemZhongDu(130, 140);
		assertEquals(1, again.getItemQuantity());
		assertEquals(10, again.getJia_hit());
		assertEquals(0.5f, again.getJia_hitTime(), 0.001f);
		assertEquals(1500, MyRecord.getInstance().readInt(Data.str_money));
		assertEquals(4, MyRecord.getInstance().readInt(Data.STR_SHUI_JING));
	}
}
