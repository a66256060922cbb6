/*
 * Sends string encryption and decryption to one of four algorithm classes, chosen by an integer
 * code or by a name mapped to that code, with optional URL encoding. Failures are printed and
 * turned into empty strings rather than thrown. Decryption tries the requested algorithm first
 * and, unless that is Blowfish, falls back to the other codes in array order until one returns
 * non-empty text.
 */
package com.jalrazo.security.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class BaseEncryptor {
	
    public static final int BLOWFISH = 1;
    public static final int AES = 2;
    public static final int AES1 = 3;
    public static final int DES = 4;
	
    /**
     * The order of this array is the order in which decrypt tries fallback algorithms.
     */
    public static final int[] encryptiontypes = new int[] { BLOWFISH,AES,AES1,DES };
    
    /**
     * Matching ignores case, and null, empty or unrecognised names all map to BLOWFISH.
     */
    public static int encryptionType(String encryptiontype) {
    	
    	if (encryptiontype == null) encryptiontype = "";
    	
    	if (encryptiontype.equalsIgnoreCase("blowfish")) {
    		return BLOWFISH;	
    	}
    	
    	if (encryptiontype.equalsIgnoreCase("AES")) {
    		return AES;    			
    	}
    	
    	if (encryptiontype.equalsIgnoreCase("AES1")) {
    		return AES1;    			
    	}
    	
    	if (encryptiontype.equalsIgnoreCase("DES")) {
    		return DES;    			
    	}
    	
    	return BLOWFISH;    	
    }
	
	public static String encrypt(String key, String message, String encryptiontype) {
		return encrypt(key, message, encryptionType(encryptiontype));
	} // end function encrypt

	public static String encrypt(String key, String message, String encryptiontype, boolean urlencode) {
		return encrypt(key, message, encryptionType(encryptiontype), urlencode);
	} // end function encrypt

	public static String decrypt(String key, String message, String encryptiontype) {
		return decrypt(key, message, encryptionType(encryptiontype));
	} // end function decrypt

	public static String decrypt(String key, String message, String encryptiontype, boolean urlencode) {
		return decrypt(key, message, encryptionType(encryptiontype), urlencode);
	} // end function decrypt

	/**
	 * Encrypts first, then URL-encodes the result only when asked; if URL encoding throws, the
	 * unencoded ciphertext is returned.
	 */
	public static String encrypt(String key, String message, int encryptiontype, boolean urlencode) {
    	String encryptedvalue = encrypt(key, message, encryptiontype);
    	try {
    		if (!urlencode)	{
    			return encryptedvalue;
    		}
    		else {
    		return URLEncoder.encode(encryptedvalue, "UTF-8");
    		}
    	} catch (Exception ex) {
    		System.out.println("BaseEncryptor encrypt exception [" + urlencode + "][" + ex + "]");    		
    	}
    	return encryptedvalue;
    	
    }
    
    /**
     * Unknown codes yield "", and any exception from an algorithm class is printed and also yields
     * "", so an empty result cannot tell an error from an unsupported type.
     */
    public static String encrypt(String key, String message, int encryptiontype) {
    	
    	try {
    		
    		if (encryptiontype == BLOWFISH) {
    			return BlowfishEncryptor.encrypt(key, message);
    		} else if (encryptiontype == AES) {
    			return AESEncryptor.encrypt(key, message);
    		} else if (encryptiontype == AES1) {
    			return AES1Encryptor.encrypt(key, message);
    		} else if (encryptiontype == DES) {
    			return DESEncryptor.encrypt(key, message);
    		} else {
    			return "";
    		}
    		
    		
    	} catch (Exception ex) {
    		System.out.println("BaseEncryptor encrypt exception [" + ex + "]");    		
    	}
    	
    	return "";
    }
    
    /**
     * When urlencode is true the message is URL-decoded before decryption; if decoding fails, this
     * is printed and the raw message is used.
     */
    public static String decrypt(String key, String message, int encryptiontype, boolean urlencode) {

		try {
			if (urlencode)	{
				message = URLDecoder.decode(message, "UTF-8");
			}
		}
		catch (Exception ex) {
			System.out.println("BaseEncryptor decrypt decode exception [" + message + "][" + ex + "]");
		}

    	String decryptedvalue = decrypt(key, message, encryptiontype);
    	try {
    		if (!urlencode)	{
    			return decryptedvalue;
    		}
    		else {
    			// With urlencode set, the plain text is returned URL-encoded, so "a b" comes back
    			// as "a+b".
    			return URLEncoder.encode(decryptedvalue, "UTF-8");
    		}
    	} catch (Exception ex) {
    		System.out.println("BaseEncryptor decrypt exception [" + urlencode + "][" + ex + "]");    		
    	}
    	return decryptedvalue;
    	
      }
    
      /**
       * A Blowfish request gets no fallback. For any other code, a null or empty first result
       * starts tries of the other codes in encryptiontypes order: a failed AES request next tries
       * BLOWFISH, then AES1, then DES. It returns the first non-empty result, or else whatever the
       * last try gave.
       */
      public static String decrypt(String key, String message, int encryptiontype) {
    	String retval = "";

       	// try the passed in encryptiontype and try others if retval fails
    	retval = _decrypt(key,message,encryptiontype);

    	// only if encryptiontype isn't blowfish do we bother trying different algorithms
    	if (encryptiontype != BLOWFISH && (retval == null || retval.length() == 0)) {

    		retval = "";
    		// try others
    		for (int e : encryptiontypes) {
    			if (e != encryptiontype) {
    				retval = _decrypt(key,message,e);

    				// return as soon as we find it
    				if (retval != null && retval.length() > 0) {
    					return retval;    					
    				}
    			}
    		}
    	}

    	return retval;
      }

      /**
       * Makes a single attempt with one algorithm. An exception is printed and leaves retval as
       * "", while a null returned by the algorithm class passes through unchanged.
       */
      private static String _decrypt(String key, String message, int encryptiontype) {
    	String retval = "";
    	try {

    		if (encryptiontype == BLOWFISH) {
    			retval = BlowfishEncryptor.decrypt(key, message);
    		} else if (encryptiontype == AES) {
    			retval = AESEncryptor.decrypt(key, message);
    		} else if (encryptiontype == AES1) {
    			retval = AES1Encryptor.decrypt(key, message);
    		} else if (encryptiontype == DES) {
    			retval = DESEncryptor.decrypt(key, message);
    		} else {
    			return "";
    		}   		
    	} catch (Exception ex) {
    		System.out.println("BaseEncryptor decrypt exception [" + ex + "]");    		
    	}

    	return retval;
      }

	
	/**
	 * Command-line driver: args[0] is encrypt, decrypt or encryptdecrypt, args[1] the key, args[2]
	 * the message, args[3] the numeric type code and args[4] an optional urlencode flag.
	 */
	public static void main(String[] args) {
		
		Boolean bEncode = new Boolean(false);
		
		try {
			
			// A missing args[4] leaves bEncode false, and any text other than "true" in any case
			// also gives false.
			try {
				bEncode = new Boolean(args[4]);
			}
			catch (Exception ex) {
			}

	        if (args[0].equalsIgnoreCase("encrypt")) {
	        	System.out.println("results[" + encrypt(args[1], args[2], (new Integer(args[3])).intValue(), bEncode.booleanValue()) + "]");
	        } else if (args[0].equalsIgnoreCase("decrypt")) {
	        	System.out.println("results[" + decrypt(args[1], args[2], (new Integer(args[3])).intValue(), bEncode.booleanValue()) + "]");
	        } else if (args[0].equalsIgnoreCase("encryptdecrypt")) {
	        	String encrypted;
	        	String decrypted;
	        	// Runs ten encrypt-then-decrypt round trips without URL encoding and prints each
	        	// pair.
	        	for (int i=0;i<10;i++) {
	        	encrypted = encrypt(args[1], args[2], (new Integer(args[3])).intValue());
	        	decrypted = decrypt(args[1], encrypted, (new Integer(args[3])).intValue());
	        	System.out.println("results encrypted[" + encrypted + "] decrypted[" + decrypted + "]");
	        	}
	        } else if (args[0].equalsIgnoreCase("encryptdecrypt")) {
	        	String encrypted;
	        	String decrypted;
	        	for (int i=0;i<10;i++) {
	        	encrypted = encrypt(args[1], args[2], (new Integer(args[3])).intValue());
	        	decrypted = decrypt(args[1], encrypted, (new Integer(args[3])).intValue());
	        	System.out.println("results encrypted[" + encrypted + "] decrypted[" + decrypted + "]");
	        	}	        	
	        }
	      
		} catch (Exception ex) {
			// Missing arguments or a non-numeric type code end up here, and the usage text is
			// printed.
			System.out.println("Exception is [" + ex + "]");
			syntax();			
		}
	
	} // end main

private static void syntax() {
	
	System.out.println("\n\n*********************************************************************");
	System.out.println("");
	System.out.println("syntax: java com.jalrazo.security.util.BaseEncryptor [encrypt/decrypt <key> <message> <encryptiontype[1/2] where 1 is blowfish and 2 is AES> urlencode(True/False)");
	System.out.println("syntax: java com.jalrazo.security.util.BaseEncryptor encrypt ExampleKey1 sampleuser997 1 True");
	System.out.println("java com.jalrazo.security.util.BaseEncryptor encrypt exampleaeskey016 sampleuser997 2 True");
	System.out.println("");
	System.out.println("*********************************************************************");		
}

	
} // end BaseEncryptor class
