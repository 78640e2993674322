/*
 * Hashes the key string's UTF-8 bytes with MD5 into a 16-byte AES key, encrypts the UTF-8 text
 * with AES/ECB/PKCS5Padding and returns the cipher bytes as Base64. A null key or any failure of
 * the cipher surfaces as an IllegalStateException that wraps the cause.
 */
package com.peltemex.hotelpro.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a text with AES under a key derived from the given key, as Base64. A null text is
 * taken as empty.
 */
public final class CipherUtil {
	private CipherUtil() {
	}

	public static String encrypt(String plain, String key) {
		try {
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			byte[] out = cipher.doFinal((plain == null ? "" : plain).getBytes("UTF-8"));
			return Base64.encodeToString(out, Base64.DEFAULT);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
