package com.jalrazo.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Text encryption with the JDK's Blowfish cipher (CBC, PKCS5 padding). The key text is hashed
 * with SHA-256 into the Blowfish key. An encrypted value is the hex of a random 8-byte IV followed
 * by the cipher text, so it can be stored (a column, an attribute, a link) and decrypted later.
 */
public class BlowfishEasy {

	private static final String DEFAULT_KEY = "com.jalrazo.util.BlowfishEasy";
	private static final SecureRandom random = new SecureRandom();

	private SecretKeySpec secretKey;

	/**
	 * Uses the built-in default key.
	 */
	public BlowfishEasy() {
		setKey(DEFAULT_KEY);
	}

	public BlowfishEasy(String key) {
		setKey(key);
	}

	/**
	 * A null or empty key selects the built-in default key.
	 */
	public void setKey(String key) {
		if (key == null || key.length() == 0) {
			key = DEFAULT_KEY;
		}
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			secretKey = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
		} catch (GeneralSecurityException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * @return the hex encrypted value, null for null
	 */
	public String encryptString(String plainText) {
		if (plainText == null) {
			return null;
		}
		try {
			byte[] iv = new byte[8];
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			return Hex.encodeHexString(iv) + Hex.encodeHexString(encrypted);
		} catch (GeneralSecurityException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * @return the original text, null for null, "" when the value was not encrypted with this key
	 */
	public String decryptString(String cipherText) {
		if (cipherText == null) {
			return null;
		}
		try {
			byte[] data = Hex.decodeHex(cipherText.trim());
			if (data.length < 16) {
				return "";
			}
			Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(data, 0, 8));
			return new String(cipher.doFinal(data, 8, data.length - 8), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			return "";
		}
	}
}
