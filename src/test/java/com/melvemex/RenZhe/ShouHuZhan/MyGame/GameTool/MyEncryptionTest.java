package com.melvemex.RenZhe.ShouHuZhan.MyGame.GameTool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** getInt reads missing or empty money text as 0. */
public class MyEncryptionTest {
	/**
	 * Null and empty text must not throw; both read as 0.
	 */
	@Test
	public void missingOrEmptyIsZero() {
		assertEquals(0, MyEncryption.getInt(GameData.money));// 默认"0"
		assertEquals(0, MyEncryption.getInt(null));
		assertEquals(0, MyEncryption.getInt(""));
	}
}
