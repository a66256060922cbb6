/*
 * Carries a message, one of the string codes declared here and an optional number for failures
 * raised by SecurityManager.
 */
package com.jalrazo.security.util.hmac;

public class SecurityManagerException extends Exception {
	private static final long serialVersionUID = 5634858570722759585L;
	
	public static final String ACCESS_DENIED = "ACCESS_DENIED";
	public static final String AUTHORIZATION_EXPIRED = "AUTHORIZATION_EXPIRED";
	public static final String INVALID_CREDENTIALS = "INVALID_CREDENTIALS";
	public static final String UNEXPECTED_EXCEPTION = "UNEXPECTED_EXCEPTION";
	public static final String NOT_FOUND = "NOT_FOUND";
	public static final String INVALID_REQUEST = "INVALID_REQUEST";

	/**
	 * Held here and returned by getMessage because the constructors do not pass the message to
	 * Exception.
	 */
	private String message;
	private String errorCode;
	private int errorNumber;
	
	/**
	 * errorNumber stays 0 when this constructor is used.
	 */
	public SecurityManagerException(final String message, final String errorCode){
		this.errorCode = errorCode;
		this.message = message;
	}
	
	public SecurityManagerException(final String message, final String errorCode, final int errorNumber){
		this.errorCode = errorCode;
		this.message = message;
		this.errorNumber = errorNumber;
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public int getErrorNumber() {
		return errorNumber;
	}
}
