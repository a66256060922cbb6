/*
 * Lists the placeholder patterns and response names used to fill customer and travel profile
 * responses, on top of the keys inherited through ITravelResponseBuilder. The bracketed keys are
 * written with escaped brackets, so as regular expressions they match literal text such as
 * [SURNAME]. The unbracketed values are plain names.
 */
package com.jalrazo.gateway.response.util;

/**
 * This interface manages a set of common customer profile end points responses 
 */
public interface ICustomerDataResponseBuilder extends ITravelResponseBuilder
{
	// The keys
	
	public final static String NAMEPREFIX_KEY		= "\\[NAMEPREFIX\\]";
	public final static String GIVENNAME_KEY 		= "\\[GIVENNAME\\]";
	public final static String MIDDLENAME_KEY 		= "\\[MIDDLENAME\\]";
	public final static String SURNAME_KEY 		    = "\\[SURNAME\\]";
    public static final String CLUB_KEY             = "\\[CLUB\\]";
	public static final String OFFICE_KEY			= "\\[OFFICE\\]";
	public final static String ASSOC_KEY 		    = "\\[ASSOC\\]";
	/**
	 * Has the same value as TRAVPROF_EMAIL_KEY, so a regex replacement using either key also fills
	 * the other's [EMAIL] placeholder.
	 */
	public final static String CUSTPROF_EMAIL_KEY		= "\\[EMAIL\\]";
	
	public final static String TRAVEL_PROFILES_KEY = "\\[TRAVEL_PROFILES\\]";
	/**
	 * The pattern text is USRID rather than the constant's name, so a template must contain
	 * [USRID] to be matched.
	 */
	public final static String USERID_KEY 		= "\\[USRID\\]";
	public final static String MBR_NUM_KEY		= "\\[MBRNUM\\]";
	public final static String STREETNMBR_KEY 	= "\\[STREETNMBR\\]";
	public final static String ADDRESSLINE_KEY 	= "\\[ADDRESSLINE\\]";
	public final static String CITYNAME_KEY 	= "\\[CITYNAME\\]";
	public final static String POSTALCODE_KEY 	= "\\[POSTALCODE\\]";
	public final static String STATECODE_KEY 	= "\\[STATECODE\\]";
	public final static String STATEPROV_KEY 	= "\\[STATEPROV\\]";
	/**
	 * Because the opening bracket is part of the pattern, [CODE] does not match inside longer text
	 * such as [STATECODE].
	 */
	public final static String CODE_KEY 		= "\\[CODE\\]";
	public final static String COUNTRYNAME_KEY 	= "\\[COUNTRYNAME\\]";
	public final static String PROFILEID_KEY 	= "\\[PROFILEID\\]";
	public final static String PROFILENAME_KEY 	= "\\[PROFILENAME\\]";

	/**
	 * These are distinct from the customer name keys above, and each matches only its own
	 * bracketed text, such as [PROFILEFNAME].
	 */
	public final static String PROFILEPNAME_KEY = "\\[PROFILEPNAME\\]";
	public final static String PROFILEFNAME_KEY = "\\[PROFILEFNAME\\]";
	public final static String PROFILEMNAME_KEY = "\\[PROFILEMNAME\\]";
	public final static String PROFILELNAME_KEY = "\\[PROFILELNAME\\]";
	
	public final static String TRAVPROF_EMAIL_KEY = "\\[EMAIL\\]";
	public final static String GENDER_KEY 	= "\\[GENDER\\]";
	public final static String DAYPHONE_KEY = "\\[DAYPHONE\\]";
	public final static String EVENINGPHONE_KEY = "\\[EVENINGPHONE\\]";
	public final static String DATEOFBIRTH_KEY 	= "\\[DATEOFBIRTH\\]";
	
	/**
	 * These three are plain names, not patterns, unlike the escaped keys around them.
	 */
	public final static String CUSTOMER_REQ_DETAIL_RS_KEY = "CUSTOMER_REQUEST_DETAIL_RS";
	public final static String CUSTOMER_REQ_RS_KEY = "CUSTOMER_REQUEST_RS";
	public final static String CUSTOMER_REQ_ATTR_KEY = "CUSTOMER_REQUEST_ATTR";
	public final static String REQUESTTYPE_KEY = "\\[RQTYPE\\]";
	public static final String CUSTREQUESTS_KEY = "\\[CUSTREQS\\]";
	public final static String REQUESTDATE_KEY = "\\[RQDATE\\]";
	public final static String REQUESTATTRS_KEY = "\\[RQATTRS\\]";
	public final static String ATTRNAME_KEY = "\\[ATTRNAME\\]";
	public final static String ATTRVALUE_KEY = "\\[ATTRVAL\\]";
	
}
