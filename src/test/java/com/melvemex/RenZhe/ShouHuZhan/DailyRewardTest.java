package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.MyEncryption;
import com.melvemex.RenZhe.ShouHuZhan.MyGame.frm.FrmQianDao;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.junit.Test;

/** G11: at start the daily reward is offered from the stand-in's time, granted once, and refused the same day. */
public class DailyRewardTest extends GameTestSupport {
	@Test
	public void rewardGrantedOncePerDay() throws Exception {
		toMenu();
		waitFor("sign-in offered", () -> dialog() instanceof FrmQianDao && FrmQianDao.style == FrmQianDao.SHOW_BUTTON, 20000);
		// Gold before the reward, read through MyEncryption.
		int before = MyEncryption.getInt(GameData.money);

		tap(400, 240);
		waitFor("reward granted", () -> !Data.bol_JiangLi, 5000);
		// After a claim, mytime holds element 2 of Util.getInterDate.
		assertEquals(Util.getInterDate()[2], MyRecord.getInstance().readInt("mytime"));
		assertEquals(before + GameData.MeiRiMoney, MyRecord.getInstance().readInt("money"));

		// the same day again: the check says it was claimed, and nothing is paid
		waitFor("first check done", () -> Data.bol_MeiRi_TheOne, 5000);
		a.mc.startMyThreadInternet();
		// Style 2 is the panel's already-claimed form.
		waitFor("already-claimed notice", () -> dialog() instanceof FrmQianDao && FrmQianDao.style == 2, 10000);
		assertFalse(Data.bol_JiangLi);
		assertEquals(before + GameData.MeiRiMoney, MyRecord.getInstance().readInt("money"));
	}
}
