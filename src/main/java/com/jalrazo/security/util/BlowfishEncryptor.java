package com.jalrazo.security.util;

import com.jalrazo.util.BlowfishEasy;

public class BlowfishEncryptor {
	
	/**
	 * 
	 * BlowfishEncryptor method decrypt
	 * 
	 * @return String message - decrypt
	 * 
	 */
	protected static String decrypt(String key, String message) {
		
		BlowfishEasy internalDecryptor = new BlowfishEasy();
		
		if (key != null) {
			internalDecryptor.setKey(key);
		}
		
		return internalDecryptor.decryptString(message);
		
	}	
	

	/**
	 * 
	 * BlowfishEncryptor method encrypt
	 * 
	 * @return String message - encrypt
	 * 
	 */
	protected static String encrypt(String key, String message) {
		
		BlowfishEasy internalEncryptor = new BlowfishEasy();
		
		if (key != null) {
			internalEncryptor.setKey(key);
		}
		
		return internalEncryptor.encryptString(message);
		
	}		
	
} // end class BlowfishEncryptor
