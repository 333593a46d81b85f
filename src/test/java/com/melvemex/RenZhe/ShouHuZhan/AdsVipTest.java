package com.melvemex.RenZhe.ShouHuZhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool.GameData;
import com.melvemex.RenZhe.ShouHuZhan.tool.Data;
import com.melvemex.RenZhe.ShouHuZhan.tool.MyRecord;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * G16: with saved "vm" 1 (VIP 1) start-up takes the ad path and, the ads never reporting back,
 * leaves the gold menu shut after the 60 s wait; once "vm" reaches 30 (VIP 3) the retry that the
 * game offers (startThreadInit) skips the ads and opens it.
 */
public class AdsVipTest extends GameTestSupport {
	@Override
	protected void saved() {
		MyRecord.getInstance().saveInt(Data.STR_VIP_MONEY, 1);
	}

	@Test
	public void vipLevelDecidesAdPath() throws Exception {
		// Wait until the plugin start-up has run before checking the VIP values it set.
		waitFor("plugins", () -> Activity.bol_init_other, 10000);
		assertEquals("1", GameData.VipLv);
		assertEquals(22, GameData.heroMaxLv);
		assertFalse(Util.bolOver);
		// 63 s covers the 60 s ad wait with 3 s to spare. The gold menu must still be shut.
		pump(63000);
		assertFalse(Activity.bol_main);
		// Reset so the null check sees only a dialog that MyGetMoney would open.
		ShadowAlertDialog.reset();
		a.MyGetMoney();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Saved "vm" 30 gives VIP 3 and a hero cap of 26, against 22 at VIP 1.
		MyRecord.getInstance().saveInt(Data.STR_VIP_MONEY, 30);
		a.startThreadInit();
		waitFor("VIP path", () -> Activity.bol_main, 10000);
		assertEquals("3", GameData.VipLv);
		assertEquals(26, GameData.heroMaxLv);
		assertTrue(Util.bolOver);
		a.MyGetMoney();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
