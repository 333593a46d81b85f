/*
 * Turns Base64 ciphertext back into UTF-8 text with AES; the key string is hashed before use
 * instead of being used as is.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密单点登录返回的用户密钥：AES，密钥为应用secret的MD5，密文为Base64文本。
 */
public class EncryptUtils {
	public static String Decrypt(String msg, String key) throws Exception {
		// MD5 always yields 16 bytes, so this gives an AES-128 key whatever the length of the
		// input key.
		byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
		return new String(cipher.doFinal(Base64.decode(msg, Base64.NO_WRAP)), "UTF-8");
	}
}
