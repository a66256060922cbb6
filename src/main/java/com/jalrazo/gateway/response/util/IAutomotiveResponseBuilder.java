package com.jalrazo.gateway.response.util;

/**
 * <strong>IAutomotiveResponseBuilder</strong> interface manages a set of common 
 * RoadService Online service response format.
 */

public interface IAutomotiveResponseBuilder extends IResponseBuilder 
{
	/**
	 * Unlike the bracketed keys, these are plain strings with no regex escaping.
	 */
	public static final String ROAD_SERVICE_ONLINE_RS_KEY = "ROAD_SERVICE_ONLINE_RS_KEY";	
	
	public static final String RSO_UPDATED_DISPATCH_INFO_SUCCESS_RS = "RSO_UPDATED_DISPATCH_INFO_SUCCESS_RS";
	public static final String RSO_UPDATED_DISPATCH_INFO_ERROR_RS = "RSO_UPDATED_DISPATCH_INFO_ERROR_RS";
	
}
