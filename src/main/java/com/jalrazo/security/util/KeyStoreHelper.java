/*
 * Loads a JCEKS key store from a file with the given password and wraps any failure in
 * KeyStoreReadException.
 */
package com.jalrazo.security.util;

import java.io.FileInputStream;
import java.security.KeyStore;

import org.apache.log4j.Logger;

/**
 * Helper class to access key store and settings from it for secure operations.
 * 
 */
public abstract class KeyStoreHelper {
	private static Logger classLogger = Logger.getLogger(KeyStoreHelper.class);
	
	public static KeyStore getKeystore(String keystoreFilename, char[] keystorePassword) throws KeyStoreReadException {
		KeyStore resolvedKeyStore = null;
		
		try {
			resolvedKeyStore = KeyStore.getInstance("jceks");
			if (classLogger.isDebugEnabled()) {
				classLogger.debug("Getting keystore from file: " + keystoreFilename);
			}
			// Try-with-resources closes the file stream whether or not load succeeds.
			try (FileInputStream fis = new FileInputStream(keystoreFilename)) {
				resolvedKeyStore.load(fis, keystorePassword);
			}
			return resolvedKeyStore;
		} catch (Exception ex) {
			// An unknown store type, a missing file or a wrong password is rethrown here with the
			// original exception as cause.
			throw new KeyStoreReadException(ex);
		}
	}
}
