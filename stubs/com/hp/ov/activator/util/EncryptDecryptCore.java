/*
 * Stand-in for the host platform's utility library (not to be had here): symmetric encryption of
 * the passwords that the inventory screens store, AES through javax.crypto, as Base64 text.
 * The key comes from the system property "inventory.encryption.key" (any text; this machine's
 * default otherwise).
 */
package com.hp.ov.activator.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptDecryptCore {

	public static String encrypt(String text) throws EncryptDecryptException {
		if (text == null) {
			return null;
		}
		try {
			byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(bytes);
		} catch (Exception e) {
			throw new EncryptDecryptException("cannot encrypt", e);
		}
	}

	public static String decrypt(String text) throws EncryptDecryptException {
		if (text == null) {
			return null;
		}
		try {
			byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new EncryptDecryptException("cannot decrypt", e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		String secret = System.getProperty("inventory.encryption.key", "inventory-web");
		byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
		return cipher;
	}
}
