package com.jalrazo.util;

/**
 * One reply of an FTP server: the three-digit code and its text.
 */
public class FTPServerResponse
{
	private String fullResponse;
	private int responseCode;
	private String responseMessage;

	/**
	 * @param fullResponse the reply as the server sent it, e.g. "550 No such file."
	 */
	public FTPServerResponse(String fullResponse)
	{
		this.fullResponse = fullResponse == null ? "" : fullResponse.trim();
		try
		{
			responseCode = Integer.parseInt(this.fullResponse.substring(0, 3));
		}
		catch (RuntimeException e)
		{
			responseCode = -1;
		}
		responseMessage = this.fullResponse.length() > 4 ? this.fullResponse.substring(4) : "";
	}

	public String getFullResponse()
	{
		return fullResponse;
	}

	public int getResponseCode()
	{
		return responseCode;
	}

	public String getResponseMessage()
	{
		return responseMessage;
	}

	/** 521, or 550 naming an existing file or directory: a MKD of a directory that is there. */
	public boolean isDirectoryExistsError()
	{
		return responseCode == 521 || (responseCode == 550 && responseMessage.toLowerCase().indexOf("exists") >= 0);
	}

	/** 450, 452, 550 or 553: "requested action not taken". */
	public boolean isActionNotTaken()
	{
		return responseCode == 450 || responseCode == 452 || responseCode == 550 || responseCode == 553;
	}
}
