/*
 * Defines a fixed set of shared response type instances, each pairing a numeric code with a
 * category and a message. The constructor stores the code and then calls initialize, which picks
 * the text for that code. Subclasses override initialize to give their own codes text, and that
 * override runs from this constructor. The category, message and RESTful flag have public setters,
 * so a change made through one of the static constants is seen by every user of that constant.
 */
package com.jalrazo.gateway.response.util;

/**
 * Responsible for managing a set of gateway response types.  These
 * values make their way back only to the responsible client so they
 * are simply accessible client enumerations mapping to transport objects.
 */
public class GatewayResponseType
{
	//// CONSTANTS /////////////////////////////////////////////////////////

	private static final int	GENERIC					= 0;
	private static final int	SUCCESS					= 1;
	private static final int	NO_DATA_FOUND			= 2;
	private static final int	NO_RESOURCE_AVAIL		= 3;
	private static final int	INVALID_REQUEST			= 4;
	private static final int	SECURITY_ERROR			= 5;
	
	/**
	 * MembershipGatewayResponseType also uses 100, for Active, so the text a code gets depends on
	 * whose initialize runs.
	 */
	private static final int	AUTHENTICATION_ERROR	= 100;
	private static final int	AUTHORIZATION_ERROR		= 110;
	
	public static final GatewayResponseType Generic					= new GatewayResponseType(GENERIC);
	public static final GatewayResponseType Success        		    = new GatewayResponseType(SUCCESS);
	public static final GatewayResponseType NoDataFound	 	    	= new GatewayResponseType(NO_DATA_FOUND);
	public static final GatewayResponseType NoResourceAvailable	    = new GatewayResponseType(NO_RESOURCE_AVAIL);
	public static final GatewayResponseType InvalidRequest	        = new GatewayResponseType(INVALID_REQUEST);
	public static final GatewayResponseType Security			    = new GatewayResponseType(SECURITY_ERROR);
	public static final GatewayResponseType FailedAuthentication	= new GatewayResponseType(AUTHENTICATION_ERROR);
	public static final GatewayResponseType FailedAuthorization		= new GatewayResponseType(AUTHORIZATION_ERROR);

	//// DATA MEMBERS //////////////////////////////////////////////////////
	
	private int _code 			= GENERIC;
	private String _category	= null;
	private String _message		= null;
	/**
	 * Defaults to false, and within this class nothing reads it except its getter.
	 */
	private boolean isRESTfulWebService;
	
	//// CONSTRUCTORS //////////////////////////////////////////////////////

	protected GatewayResponseType(int typeCode)
	{
		// Field initializers have already set _category and _message to null at this point, so any
		// value that initialize leaves unset stays null.
		this.setCode(typeCode);
		this.initialize();
	}

	//// GETTERS AND SETTERS ///////////////////////////////////////////////

	protected void initialize()
	{
		// Relies on setCode having run first, which the constructor's order of steps ensures.
		switch (this.getCode())
		{
			case SUCCESS:
				this.setCategory("Success");
				this.setMessage("Success");
				break;
				
			case NO_DATA_FOUND:
				this.setCategory("NoDataFound");
				this.setMessage("No Data Found");
				break;
				
			case NO_RESOURCE_AVAIL:
				this.setCategory("NoResourceAvailable");
				this.setMessage("No Resource Available");
				break;

			case INVALID_REQUEST:
				this.setCategory("InvalidRequest");
				this.setMessage("Invalid Request");
				break;

			case SECURITY_ERROR:
				this.setCategory("Security");
				this.setMessage("Security");
				break;

			case AUTHENTICATION_ERROR:
				this.setCategory("AuthenticationFailure");
				this.setMessage("Consumer Authentication Failure");
				break;

			case AUTHORIZATION_ERROR:
				this.setCategory("AuthorizationFailure");
				this.setMessage("Consumer Authorization Failure");
				break;
			
			// An unknown code gets the Generic text but keeps its own number, so a type built with
			// 7 reports code 7 with category Generic.
			case GENERIC:
			default:
				this.setCategory("Generic");
				this.setMessage("Generic");
				break;
		}
	}
	
	public final int getCode()
	{
		return this._code;
	}
	
	private void setCode(int responseCode)
	{
		this._code = responseCode;
	}

	public final String getCategory()
	{
		return this._category;
	}
	
	public final void setCategory(String category)
	{
		this._category = category;		
	}
	
	public final String getMessage()
	{
		return this._message;
	}
	
	public final void setMessage(String message)
	{
		this._message = message;		
	}


	//// OTHER METHODS /////////////////////////////////////////////////////

	public final String toString()
	{
		// For Success this produces GatewayResponseType - CODE: 1, a tab, CATEGORY: Success, a
		// tab, MESSAGE: Success.
		StringBuilder textRep = new StringBuilder();
		textRep.append("GatewayResponseType - CODE: ");
		textRep.append(this.getCode());
		textRep.append("\tCATEGORY: ");
		textRep.append(this.getCategory());
		textRep.append("\tMESSAGE: ");
		textRep.append(this.getMessage());
		
		return textRep.toString();
	}

	public boolean isRESTfulWebService() {
		return isRESTfulWebService;
	}

	public void setRESTfulWebService(boolean isRESTfulWebService) {
		this.isRESTfulWebService = isRESTfulWebService;
	}

}
