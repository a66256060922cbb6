package com.jalrazo.security.util;

/**
 * A key store that could not be loaded; a KeyStoreReadException, so callers can catch either.
 */
public class KeyStoreLoadException extends KeyStoreReadException {

	public KeyStoreLoadException(Exception cause) {
		super(cause);
	}
}
