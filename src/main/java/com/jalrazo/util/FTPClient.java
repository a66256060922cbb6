package com.jalrazo.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP client of the file transfers (TransferDataFiles), handing on to Apache Commons Net. Each
 * command whose reply is not a completion throws IllegalFTPResponseException.
 */
public class FTPClient
{
	private org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();
	private boolean passive;

	/**
	 * @param passive true for passive data connections (the client connects to the server)
	 */
	public FTPClient(boolean passive)
	{
		this.passive = passive;
	}

	/**
	 * @param host the server, as "host" (port 21) or "host:port"
	 */
	public void openConnection(String host) throws IOException
	{
		int port = FTP.DEFAULT_PORT;
		int colon = host.lastIndexOf(':');
		if (colon > 0 && host.indexOf(':') == colon)
		{
			port = Integer.parseInt(host.substring(colon + 1));
			host = host.substring(0, colon);
		}
		ftp.connect(host, port);
		check(FTPReply.isPositiveCompletion(ftp.getReplyCode()));
	}

	public void login(String user, String password) throws IOException
	{
		check(ftp.login(user, password));
		if (passive)
			ftp.enterLocalPassiveMode();
	}

	/**
	 * @return the names of the files in the current remote directory
	 */
	public String[] getNameArray() throws IOException
	{
		String names[] = ftp.listNames();
		check(names != null);
		return names;
	}

	/**
	 * @param ascii true for ASCII transfers, false for binary (the bytes as they are)
	 */
	public void setTransferType(boolean ascii) throws IOException
	{
		check(ftp.setFileType(ascii ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE));
	}

	public void downloadFile(String remoteName, String localName) throws IOException
	{
		try (OutputStream out = new FileOutputStream(localName))
		{
			check(ftp.retrieveFile(remoteName, out));
		}
	}

	public void deleteFile(String remoteName) throws IOException
	{
		check(ftp.deleteFile(remoteName));
	}

	/**
	 * Logs out and closes the connection, if one is open.
	 */
	public void closeConnection() throws IOException
	{
		if (!ftp.isConnected())
			return;
		try
		{
			ftp.logout();
		}
		finally
		{
			ftp.disconnect();
		}
	}

	private void check(boolean completed) throws IllegalFTPResponseException
	{
		if (!completed)
			throw new IllegalFTPResponseException(new FTPServerResponse(ftp.getReplyString()));
	}
}
