package com.jalrazo.gateway.response.util;

/**
 * The <code>ITravelResponseBuilder</code> interface manages a set of common 
 * travel profile services response format.
 */
public interface ITravelResponseBuilder extends IResponseBuilder 
{
	/**
	 * Plain strings rather than bracketed patterns. The customer, package and travel log builder
	 * interfaces inherit them.
	 */
	public static final String CUSTOMER_PROFILE_RS_KEY = "CUSTOMER_PROFILE_RS";
	public static final String TRAVEL_PROFILE_RS_KEY = "TRAVEL_PROFILE_RS";
	public static final String EMPTY_TRAVEL_PROFILE_RS_KEY = "EMPTY_TRAVEL_PROFILE_RS";
	public static final String PACKAGE_BOOK_ERROR_RS_KEY = "PACKAGE_BOOK_ERROR_RS";
	public static final String TRAVEL_LOG_SUCCESS_RS_KEY = "TRAVEL_LOG_SUCCESS_RS";
	public static final String TRAVEL_LOG_ERROR_RS_KEY = "TRAVEL_LOG_ERROR_RS";
}
