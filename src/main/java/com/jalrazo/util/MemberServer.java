/*
 * Listens on a TCP port and hands each accepted socket, with one ProxyImpl built from the given
 * config path and shared by every connection, to a new MemberThread; the constructor loops forever
 * and returns only if setup or accept throws.
 */
package com.jalrazo.util;

import com.jalrazo.proxy.ProxyImpl;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.omg.CORBA.ORB;

public class MemberServer {

	public MemberServer(int port, String filePath) { 
		try {
			ORB orb = ORB.init(new java.lang.String[0], null);
			
			ProxyImpl proxy = new ProxyImpl(filePath, orb);
			
			ServerSocket ss = new ServerSocket(port);
			System.out.println("listening");
			while(true) {
				Socket sock = ss.accept();
				new MemberThread(sock, proxy);
			}
			
		} 
		catch (IOException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
			
		}
		
		
		
	}
	
	public static void main(String args[]) {
		if(args.length < 2) {
			System.out.println("usage:  java MemberServer <portID> <Corba.cfg Path>");
			return;
		}
		new MemberServer(Integer.parseInt(args[0]), args[1]);
	}
}
