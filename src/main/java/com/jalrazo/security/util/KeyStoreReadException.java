package com.jalrazo.security.util;

/**
 * This exception class exposes key store(s) read failures. No specific
 * understanding of key stores is required on behalf of the invoker.
 * 
 */
public class KeyStoreReadException extends Exception {

	public KeyStoreReadException() {
		
	}

	/**
	 * Constructor that accepts an exception message.
	 * 
	 * @param message
	 */
	public KeyStoreReadException(String message) {
		super(message);
	}

	/**
	 * Constructor that accepts an exception message and the cause of underlying
	 * exception.
	 * 
	 * @param message
	 * @param cause
	 */
	public KeyStoreReadException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor that accepts the cause of underlying exception that prompted
	 * this keystore read failure exception to be thrown.
	 * 
	 * @param cause
	 */
	public KeyStoreReadException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor that accepts a type, which is ignored, and the cause of the
	 * underlying exception.
	 * 
	 * @param type
	 * @param cause
	 */
	public KeyStoreReadException(int type, Throwable cause) {
		super(cause);
	}
}
