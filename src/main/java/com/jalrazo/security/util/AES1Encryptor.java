package com.jalrazo.security.util;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AES1Encryptor {

	private static final String salt = "0000000000000000"; // 8 bytes, hex encoded
	private static final String iv = "00000000000000000000000000000000"; // 16 bytes, hex encoded

	// set starting values;
	private static byte[] saltBytes = null;
	private static byte[] ivBytes = null;
	private static final int iterations = 1000; // interations
	private static final int keyLength = 256; // key length in bits
	
	static {
		Security.addProvider(new BouncyCastleProvider());
		
		try {
            saltBytes = Hex.decodeHex(salt.toCharArray());
            ivBytes = Hex.decodeHex(iv.toCharArray());
		}
		catch (Exception ex) {
			System.out.println("AES1Encryptor.java exception initing salt / iv"); 
		}	
		
	}
	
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
		
		Cipher cipher = getAESCBCcryptor(key, Cipher.ENCRYPT_MODE);

		byte[] encodedBytes = (new Base64()).encode(crypt(message.getBytes(), cipher));
		return new String(encodedBytes);
		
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
		
		Cipher cipher = getAESCBCcryptor(key, Cipher.DECRYPT_MODE);

		byte[] decodedBytes = (new Base64()).decode(message.getBytes());
		decodedBytes = crypt(decodedBytes, cipher);
		return new String(decodedBytes);

	} // end function decrypt	

	/** helper functions **/
	
	private static SecretKey generateKey(final String password) throws Exception {
	    SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");           
 	    PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, iterations, keyLength);
        SecretKey tmp = factory.generateSecret(keySpec);	    
        return new SecretKeySpec(tmp.getEncoded(), "AES");
    }

    private static IvParameterSpec generateIV() throws Exception {
         return new IvParameterSpec(ivBytes);
    } 

	private static Cipher getAESCBCcryptor(String password, int mode) throws Exception {		
		Cipher cipher;
	        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
		    cipher.init(mode, generateKey(password), generateIV());
		return cipher;		
	}	


	private static byte[] crypt(byte[] dataBytes, Cipher cipher) throws Exception {				
		return cipher.doFinal(dataBytes);
	} 
	
} // end class AES1Encryptor
