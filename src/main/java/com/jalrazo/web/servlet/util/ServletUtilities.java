package com.jalrazo.web.servlet.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Class that provides utility methods that are commonly used
 * by more than one action.
 */
public abstract class ServletUtilities
{

	/**
	 * reads a request parameter and returns it as an integer.  If the parameter
	 * is missing or can not be parsed as an integer, the specified default value
	 * is returned.
	 *
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @return the value of the parameter as an integer, or the default value
	 */
    public static final int getIntParameter( HttpServletRequest request, String paramName, int defaultValue)
    {
        // pull out appropriate value from request
        String paramString = request.getParameter( paramName );
        // make sure we have an int value
        int paramValue = 0;
        // Integer.parseInt also throws NumberFormatException for null, so a missing parameter
        // returns defaultValue too. So do out-of-range numbers and values with surrounding spaces.
        try
        {
            // try and parse it as an int
            paramValue = Integer.parseInt( paramString );
        }
        catch( NumberFormatException nfe )
        {
            // can't parse, so set to default
            paramValue = defaultValue;
        }
        return paramValue;
    }

    /**
	 * returns the cookie value that corresponds to the specified
	 * cookieName.
     * Returns defaultValue if no cookie found.
	 * @param cookies
	 * @param cookieName
     * @param defaultValue
	 * @return the cookie value, or defaultValue
	 */
    public static final String getCookieValue( Cookie[] cookies, String cookieName, String defaultValue )
    {
    	String cookieValue = null;
    	if ( cookies != null )
    	{
    		Cookie foundCookie = getCookie( cookies, cookieName );
    		if( foundCookie != null )
    		{
    			cookieValue = foundCookie.getValue();
    		}
    	}

    	// A cookie that is present but has a null value also yields defaultValue.
    	return (cookieValue == null) ? defaultValue : cookieValue;
    }

    /**
	 * returns the cookie that has the specified cookieName
	 * @param cookies
	 * @param cookieName
	 * @return the last matching cookie, or null if none matches
	 */
    public static final Cookie getCookie( Cookie[] cookies, String cookieName )
    {
    	Cookie foundCookie = null;
    	if( cookies != null )
    	{
    		for ( Cookie currentCookie : cookies )
    		{
    			// cookieName must be non-null or this throws NullPointerException; a cookie with a
    			// null name just fails to match.
    			if (cookieName.equals(currentCookie.getName()) )
    			{
    				// No break here: when several cookies share the name, the last one wins.
    				foundCookie = currentCookie;
    			}
    		}
    	}

    	return foundCookie;
    }
}
