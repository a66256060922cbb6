package com.jalrazo.gateway.response.util;

/**
 * This interface manages a set of common membership end points 
 * response formats.
 */
public interface IMembershipResponseBuilder extends IResponseBuilder
{
	// constants
	public static final String MEMBERSHIP_VERIFICATION_RS_KEY = "MEMBERSHIP_VERIFICATION_RS";	
	public static final String EMPTY_RESULT_RS_KEY = "EMPTY_RESULT_RS";
	public static final String RESULT_WITH_MESSAGE_RS_KEY = "RESULT_WITH_MESSAGE_RS";	
	
	// The keys
	public final static String RESULT_KEY 					= "\\[RESULT\\]";
	public final static String STATUS_KEY 					= "\\[STATUS\\]";
	public final static String MESSAGE_KEY 					= "\\[MSG\\]";	
}
