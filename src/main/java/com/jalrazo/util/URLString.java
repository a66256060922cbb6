/*
 * Holds a URL in a mutable buffer and edits it in place: the host-and-port part between "://" and
 * the next "/" or "?", and query parameters found by plain text search for "?name=" or "&name=".
 * Values are URL-encoded as UTF-8 on write unless asked otherwise, but getParameter returns the
 * raw stored text. A timestamp helper stores the current time, passed through
 * StringUtil.encryptDecrypt, as a parameter.
 */
package com.jalrazo.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Class for manipulating URL-based strings
 *
 */
public class URLString
{
	/**
	 * Holds the whole URL; every method searches or edits this one buffer, so calls see each
	 * other's changes.
	 */
	private StringBuffer urlStringBuffer;
	
	public static final String UTF8 = "UTF-8";
	
	public URLString(String url)
	{
		urlStringBuffer = new StringBuffer(url);
	}
	
	public void setServerAndPort(String serverAndPort)
	{
		// Without "://" indexOf gives -1, so the host is taken to start at offset 2.
		int startOffset = urlStringBuffer.indexOf("://") + 3;
		int endOffset = urlStringBuffer.indexOf("/", startOffset);
		if (endOffset < 0)
			endOffset = urlStringBuffer.indexOf("?", startOffset);
		if (endOffset < 0)
			endOffset = urlStringBuffer.length();
		urlStringBuffer.replace(startOffset, endOffset, serverAndPort);
	}
	
	public String getServerAndPort()
	{
		int startOffset = urlStringBuffer.indexOf("://") + 3;
		int endOffset = urlStringBuffer.indexOf("/", startOffset);
		if (endOffset < 0)
			endOffset = urlStringBuffer.indexOf("?", startOffset);
		if (endOffset < 0)
			return(urlStringBuffer.substring(startOffset));
		else
			return(urlStringBuffer.substring(startOffset, endOffset));
	}
	
	public void addParameter(String name, String value)
	{
		addParameter(name, value, true);
	}
	
	public void addParameter(String name, int value)
	{
		addParameter(name, Integer.toString(value), false);
	}
	
	public void addNonBlankParameter(String name, String value)
	{
		if( value != null && value.length() > 0 )
			addParameter(name, value);
	}
	
	public void addParameter(String name, String value, boolean encodeValue)
	{
		// A "?" at index 0 is not counted as a query start. The name is never encoded, and a null
		// value appends the bare name.
		if (urlStringBuffer.toString().indexOf("?") > 0)
			urlStringBuffer.append("&");
		else
			urlStringBuffer.append("?");
		urlStringBuffer.append(name);
		if (value != null)
		{
			urlStringBuffer.append("=");
			urlStringBuffer.append(encodeValue ? encode(value) : value);
		}
	}
	
	public void removeParameter(String name)
	{
		int pos = urlStringBuffer.indexOf("&" + name + "=");
		if (pos < 0)
		{
			pos = urlStringBuffer.indexOf("?" + name + "=");
			if (pos < 0)
				return;
		}
		
		// With no later "&" this gives 0, so the last pair is cut along with its leading
		// separator; otherwise the pair and its trailing "&" go. E.g. "u?a=1&b=2" loses "a=1&" or
		// "&b=2".
		int endPos = urlStringBuffer.indexOf("&", pos + 1) + 1;
		if (endPos < pos)
		{
			endPos = urlStringBuffer.length();
			pos--;
		}

		urlStringBuffer.replace(pos + 1, endPos, "");		
	}
	
	public String getParameter(String name)
	{
		int pos = urlStringBuffer.indexOf("&" + name + "=");
		if (pos < 0)
		{
			pos = urlStringBuffer.indexOf("?" + name + "=");
			// An absent parameter yields an empty string, not null.
			if (pos < 0)
				return("");
		}
		
		// pos now points at "="; e.g. "u?a=1&b=2" with name "a" returns "1", still encoded.
		pos += name.length() + 1;
		int endPos = urlStringBuffer.indexOf("&", pos + 1);
		if (endPos < pos)
			endPos = urlStringBuffer.length();

		return(urlStringBuffer.substring(pos + 1, endPos));		
	}
	
	public void setParameter(String name, String value)
	{
		setParameter(name, value, true);
	}
	
	public void setParameter(String name, int value)
	{
		setParameter(name, Integer.toString(value), false);
	}
	
	public void setParameter(String name, String value, boolean encodeValue)
	{
		if (value == null)
			value = "";
		int pos = urlStringBuffer.indexOf("&" + name + "=");
		if (pos < 0)
			pos = urlStringBuffer.indexOf("?" + name + "=");
		if (pos < 0)
			addParameter(name, value, encodeValue);
		else
		{
			// Skips the separator, the name and "="; only the first match's value is replaced.
			int startPos = pos + name.length() + 2;
			int endPos = urlStringBuffer.indexOf("&", startPos);
			if (endPos < 0) endPos = urlStringBuffer.length();
			urlStringBuffer.replace(startPos, endPos, encodeValue ? encode(value) : value);
		}
	}
	
	public void addTQS1EncodedTimeStamp(String encryptionKey)
	{
		addTQS1EncodedTimeStamp("ETS", encryptionKey);
	}
	
	public void addTQS1EncodedTimeStamp(String parameterName, String encryptionKey)
	{
		// Goes through setParameter, so a repeat call replaces the earlier value.
		setParameter(parameterName, getEncodedTimeStamp(encryptionKey));
	}
	
	public static String getEncodedTimeStamp(String encryptionKey)
	{
		String timeStamp = Long.toString((new java.util.Date()).getTime());
		return(StringUtil.encryptDecrypt(timeStamp, encryptionKey, true));
	}

	public static String encode(String str)
	{
		try
		{
			// Every Java platform must support UTF-8, so the checked exception is only rethrown
			// unchecked.
			return(URLEncoder.encode(str, UTF8));
		}
		catch (UnsupportedEncodingException wrapped)
		{
			throw new RuntimeException(wrapped);
		}
	}
	
	public static String decode(String str)
	{
		try
		{
			return(URLDecoder.decode(str, UTF8));
		}
		catch (UnsupportedEncodingException wrapped)
		{
			throw new RuntimeException(wrapped);
		}
	}
	
	@Override
	public String toString()
	{
		return(urlStringBuffer.toString());
	}
}
