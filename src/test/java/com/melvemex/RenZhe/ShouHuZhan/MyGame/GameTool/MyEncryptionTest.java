package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Money is held as getJiSuan's text and saved as getInt's number; the two must pair up. */
public class MyEncryptionTest {
	@Test
	public void moneyPairsAndEmptyIsZero() {
		assertEquals(2500, MyEncryption.getInt(MyEncryption.getJiSuan(2500)));
		assertEquals(0, MyEncryption.getInt(GameData.money));// 默认"0"
		assertEquals(0, MyEncryption.getInt(null));
		assertEquals(0, MyEncryption.getInt(""));
	}
}
