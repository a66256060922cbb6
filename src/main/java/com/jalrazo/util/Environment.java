package com.jalrazo.util;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

/**
 * This is a convenience class for working with an automated batch process and
 * needing to determine where things are run and what classpath they are
 * running under.
 * The classpath will tell you where you all your third party libraries
 * are located. The current working directory is important for knowing
 * what local path environment the process is running under.
 */


public class Environment {

	/**
	 * Any exception ends the output silently, so calling this never throws an Exception to the
	 * caller.
	 */
	public static void environmentToConsole() {
		// This will write the values of several key project setup parameters to
		// the console.

		try {
			System.out.println("**INFO** Java VM Version: " + System.getProperty("java.version")) ;
			System.out.println("**INFO** Java VM Home: " + System.getProperty("java.home")) ;
			// A property that is not set prints as "null" instead of failing.
			System.out.println("**INFO** Java bootclasspath is: " + System.getProperty("sun.boot.class.path")) ;
			System.out.println("**INFO** Java classpath is: " + System.getProperty("java.class.path")) ;
			System.out.println("**INFO** Java EXT directory: " + System.getProperty("java.ext.dirs")) ;
			System.out.println("**INFO** Java endorsed directory: " + System.getProperty("java.endorsed.dirs")) ;
			System.out.println("**INFO** Current working directory is: " + System.getProperty("user.dir")) ;
			System.out.println("**INFO** Free Memory: " + java.lang.Runtime.getRuntime().freeMemory()) ;
			System.out.println("**INFO** Total Memory: " + java.lang.Runtime.getRuntime().totalMemory()) ;
		}
		catch (Exception ex){}
	}

	public static void dumpSystemParameters() {
		try {
			java.util.Properties props =  System.getProperties();
			java.util.Enumeration propKeys=props.keys();
			System.out.println("**INFO** System properties start...");
			while (propKeys.hasMoreElements()) {
				// The cast assumes every key is a String. Any other key throws, which the catch
				// swallows, ending the listing early.
				String item=(String)propKeys.nextElement();
				System.out.print(item);
				System.out.print("=");
				System.out.println(props.get(item));
			}
			System.out.println("**INFO** System properties end.");
		}
		catch (Exception ex){}
	}

  /**
   * This listing uses "==" as the separator, unlike the "=" in dumpSystemParameters. Key order is
   * whatever the maps yield.
   */
  public static void main(String[] args)
  {
    System.out.println("\ncom.aaa.Util.Environment dumping all system properties.");

    //capture the System properties
    java.util.Properties properties = System.getProperties();

    //Access the keys, and display as key=value pairs
    Enumeration keys = properties.keys();
    while(keys.hasMoreElements()){
      StringBuffer sb = new StringBuffer();
      String key = (String)keys.nextElement();
      sb.append(key);
      sb.append("==");
      sb.append(properties.get(key));
      System.out.println(sb.toString());
    }

    System.out.println("\nDumping environment.");
    // The returned map cannot be modified. Read it only.
    Map map = System.getenv();
    // Now map.keySet() contains a list of the environment variable
    // names that you can use with "getenv" above

    Iterator keyIterator = map.keySet().iterator();
    while(keyIterator.hasNext()){
      String key = (String)keyIterator.next();
      StringBuilder sb = new StringBuilder();
      sb.append("\t");
      sb.append(key);
      sb.append("==");
      sb.append(map.get(key));
      System.out.println(sb.toString());
    }
    System.out.println("Host == " + getHostName());
  }

  /**
   * Try once only and abort if failed.
   *
   * @return String -- Hostname or an empty string.
   */
  public static String getHostName()
  {
      String hostName = "";

      try
      {
          // Any failure, including an unresolvable local host, leaves the empty string.
          hostName = InetAddress.getLocalHost().getHostName();
      }
      catch(Exception e)
      {
      	//fall back to an empty host name
        hostName="";
      }

      return hostName;
  }

}
