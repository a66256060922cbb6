package com.jalrazo.security.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class AESEncryptor {

private static String sPadding = "PKCS7Padding";

	static {
		Security.addProvider(new BouncyCastleProvider());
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
		
		byte[] messageBytes = message.getBytes();
		
		Cipher cipher = getAESECBcryptor(key, Cipher.ENCRYPT_MODE);
		return new String(Base64.encode(crypt(messageBytes, cipher)));
		
	} // end function encrypt
	

	/**
	 * function decrypt
	 * 
	 * @param String key - key
	 * @param String message - Base64 encoded message to decrypt
	 * 
	 * @return String (the original message or an empty string if it does not re-encrypt to the input)
	 * 
	 */
	protected static String decrypt(String key, String message) throws Exception {
		
		String decryptedstring = "";
		String encryptedstring = "";
		
		byte[] messageBytes = Base64.decode(message);
		
		Cipher cipher = getAESECBcryptor(key, Cipher.DECRYPT_MODE);
		
		decryptedstring = new String(crypt(messageBytes, cipher));
		
		// re-encrypt the decrypted string and compare it to what was passed
		// if it doesn't match then return an empty string
		encryptedstring = encrypt(key,decryptedstring);
		
		if (encryptedstring != null && encryptedstring.equals(message)) {
			return decryptedstring;
		}
		
		return "";
		
	} // end function decrypt	

	private static Cipher getAESECBcryptor(String key, int mode) throws Exception {
	
		SecretKeySpec secretkey = new SecretKeySpec(getKeyMessageDigest(key), "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/" + sPadding, "BC");
		cipher.init(mode, secretkey);		
		return cipher;
		
	}

	private static byte[] crypt(byte[] dataBytes, Cipher cipher) throws Exception {
			
		ByteArrayInputStream bIn = new ByteArrayInputStream(dataBytes);
		CipherInputStream cIn = new CipherInputStream(bIn, cipher);
		
		int ch;
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
	
		while ((ch = cIn.read()) >= 0) {
			bOut.write(ch);
		}
	
		return bOut.toByteArray();
		
	} 

	private static byte[] getKeyMessageDigest(String key) throws Exception {
		
		if (key == null) key = "";
		
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.reset();
		md.update(key.getBytes());
		return md.digest();
		
	}
	
} // end class AESEncryptor
