package com.jalrazo.util;

import java.io.IOException;

/**
 * IllegalFTPResponseException thrown if an unexpected FTP response was received
 *
 */
public class IllegalFTPResponseException extends IOException
{
	private FTPServerResponse response;

	/**
	 * This constructor is protected, so only com.jalrazo.util classes and subclasses create the
	 * exception. The message is the full server response, and the getters read the stored
	 * response.
	 */
	protected IllegalFTPResponseException(FTPServerResponse response)
	{
		super(response.getFullResponse());
		this.response = response;
	}

	public int getResponseCode()
	{
		return response.getResponseCode();
	}

	public String getResponseMessage()
	{
		return response.getResponseMessage();
	}

	public boolean isDirectoryExistsError()
	{
		return response.isDirectoryExistsError();
	}

	public boolean isActionNotTaken()
	{
		return response.isActionNotTaken();
	}

}
