package com.jalrazo.security.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESEncryptor {

	/**
	 * function encrypt
	 * 
	 * @param String key - key
	 * @param String message - message to encrypt
	 * 
	 * @return String Base64 encoded encrypted message
	 * 
	 */
	protected static String encrypt(String key, String message) throws Exception {
		
		Cipher cipher = getDEScryptor(key, Cipher.ENCRYPT_MODE);
		return Base64.getEncoder().encodeToString(cipher.doFinal(message.getBytes()));
		
	} // end function encrypt

	/**
	 * function decrypt
	 * 
	 * @param String key - key
	 * @param String message - Base64 encoded message to decrypt
	 * 
	 * @return String the original message
	 * 
	 */
	protected static String decrypt(String key, String message) throws Exception {
		
		Cipher cipher = getDEScryptor(key, Cipher.DECRYPT_MODE);
		return new String(cipher.doFinal(Base64.getDecoder().decode(message)));
		
	} // end function decrypt

	/**
	 * DES/ECB/PKCS5Padding with the first 8 bytes of the key's MD5 digest as the DES key.
	 */
	private static Cipher getDEScryptor(String key, int mode) throws Exception {
		
		if (key == null) key = "";
		
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
		SecretKey secretkey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(digest));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, secretkey);
		return cipher;
		
	}
	
} // end class DESEncryptor
