/*
 * Answers one socket connection on its own thread: it reads the request once, takes the value
 * after a case-insensitive "MEMBERID=", and checks whether its first three characters, or failing
 * that characters four to six, form a club code that the shared proxy's lookup accepts. It then
 * writes a minimal HTTP 200 plain-text response whose body is the single character Y or N, and
 * closes the socket. The constructor starts the thread, so creating the object is all a caller
 * does.
 */
package com.jalrazo.util;

import com.jalrazo.proxy.ProxyImpl;

import java.io.InputStream;
import java.net.Socket;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class MemberThread  implements Runnable{

	Thread _t = null;
	ProxyImpl _proxy = null;
	Socket _sock = null;
	
	public MemberThread(Socket s, ProxyImpl proxy) {
		_sock = s;
		_proxy = proxy;
		_t = new Thread(this);
		_t.start();
		
		
		
	}
	
	public void run() {
		try {
			
			InputStream requestInput = _sock.getInputStream();
			// Waits for the request and reads what has arrived, in a single read.
			byte b[] = new byte[8192];
			int noChars = requestInput.read(b);
			String request = new String(b, 0, Math.max(noChars, 0));
			
			int index  = request.toUpperCase().indexOf("MEMBERID=");
			boolean yes = false;
			if(index >= 0) {
				// Skips the 9 characters of "MEMBERID="; the value then ends at the first "&",
				// else at the first space, else runs to the end of what was read.
				request = request.substring(index + 9);
				
				
				index = request.indexOf("&");
				if(index < 0) {
					index = request.indexOf(" ");
				}
				String memberID = request;
				if(index>=0) {
					memberID = request.substring(0,index).trim();
				}
				if( !(memberID == null || memberID.equals("")) ) {
					try {
						int clubCode = 0;
						try { 
							// For example "123456789" tries club 123 first, then 456; a
							// non-numeric slice counts as invalid, and an ID too short to slice
							// throws and is caught below, giving N.
							clubCode = Integer.parseInt(memberID.substring(0, 3));
							yes = _proxy.getLookup().isValidMembershipClub(clubCode);
							
						}
						catch(NumberFormatException e) {
							yes = false;
						}
						if(!yes) {
							try {
								clubCode = Integer.parseInt(memberID.substring(3, 6));
								yes = _proxy.getLookup().isValidMembershipClub(clubCode);
							} 
							catch(NumberFormatException e) {
								yes = false;
							}
						}
					} 
					catch(Throwable e) {
						e.printStackTrace();
						yes = false;
					}
				}
			}
			TimeZone tz = TimeZone.getTimeZone("GMT");
			GregorianCalendar cal = new GregorianCalendar(tz);
			DateTime date = new DateTime(cal);
			String currentDateGMT = date.format("EEE, dd MMM yyyy HH:mm:00 " ) + "GMT";
			
			StringBuffer sb = new StringBuffer();
			sb.append("HTTP/1.1 200 OK");
			sb.append("\n");
			sb.append("Server: MemberServer/1.0");
			sb.append("\n");
			sb.append("Date: " + currentDateGMT);
			sb.append("\n");
			sb.append("Content-Type: text/plain");
			sb.append("\n");
			sb.append("Accept-Ranges: bytes");
			sb.append("\n");
			sb.append("Last-Modified: " + currentDateGMT);
			sb.append("\n");
			// A length of 1 matches the one-character Y or N body appended after the blank line.
			sb.append("Content-Length: 1");
			sb.append("\n");
			sb.append("\n");
			if(yes) {
				sb.append("Y");
			} else {
				sb.append("N");
			}

			_sock.getOutputStream().write(sb.toString().getBytes());
			
			
			_sock.getOutputStream().flush();
			
			
			
		}
		catch (Throwable e) {
			e.printStackTrace();

		} finally {
			try {
				_sock.close();
			} catch(Throwable e) {
				e.printStackTrace();
			}
			
		}
		
		
		
	}

}
