/*
 * Encrypts text with AES for local storage and turns it into Base64, and decrypts that Base64 back
 * into the original string.
 */
package com.meltavex.mobile.rmsdk.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录信息本地保存用的AES加解密，密钥为16个字符，密文为Base64文本。
 */
class EncryptUtils {
	static String Encrypt(String msg, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 bytes are used directly as the AES key, so the key must encode to 16, 24
		// or 32 bytes or init throws.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return Base64.encodeToString(cipher.doFinal(msg.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	static String Decrypt(String msg, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		// Expects Base64 text produced by Encrypt with the same key.
		return new String(cipher.doFinal(Base64.decode(msg, Base64.NO_WRAP)), "UTF-8");
	}
}
