/*
 * Command-line maintenance tool for CORBA-managed servers. main reads a config path and option
 * flags, and for each flag builds a Recache whose type-based constructor runs one action. Some
 * actions ask the location service agent for registered Managed objects and write
 * "repositoryId=IOR" lines to a file (writeIOR, writeWOIOR). Others read such files back with
 * getWOServers and call recache, or prepareShutdown and shutdown, on each object, or write a
 * WODaemon.status marker file. The -g path uses the other constructor, which writes the marker and
 * then sends HTTP shutdown requests to numbered instances. The static config, ORB, location agent
 * and sleepTime are shared by every Recache built in one run, so earlier flags can change what
 * later ones see.
 */
package com.jalrazo.util;

import com.jalrazo.management.idl.Managed;
import com.jalrazo.management.idl.ManagedHelper;
import com.jalrazo.management.idl.ManagerHelper;
import com.jalrazo.management.idl._ManagerStub;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;
import com.inprise.vbroker.CORBA.BindOptions;
import com.inprise.vbroker.ObjLocation.Agent;
import com.inprise.vbroker.ObjLocation.AgentHelper;
import com.inprise.vbroker.ObjLocation.Desc;
import com.inprise.vbroker.ObjLocation.Fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class Recache extends _ManagerStub {

  /**
   * Resolved lazily by initLocationServer and then kept for the rest of the run; writeIOR and
   * writeWOIOR query it.
   */
  private static Agent locationServer	= null;
  /**
   * Reassigned by each type-based constructor through ORB.init; every string-to-object and
   * object-to-string conversion uses whichever ORB was set last.
   */
  private static ORB orb		        = null;
  /**
   * Loaded once by checkConfig from the first path given; later paths are ignored while it is
   * non-null.
   */
  private static Config config    	= null;
  /**
   * Set only by type 3, which gets the Attr name and IOR pairs to recache from it.
   */
  private static ProxyImpl _proxy 	= null;
  /**
   * Incremented once per IOR by restartWO and decremented by each confirmShutdown callback, always
   * while holding the shuttingDown lock.
   */
  private int waitingShutdown 		  = 0;
  /**
   * Used as the lock object for waitingShutdown; it stays null unless type 4 or 6 sets it, so
   * restartWO and confirmShutdown need one of those paths to have run first.
   */
  private Boolean shuttingDown		  = null;
  /**
   * Milliseconds restartWO pauses between shutting down consecutive objects; static, so 30000 set
   * by type 4 persists for later flags in the same run until type 6 sets 5000.
   */
  private static int sleepTime		  = 5000;

  /**
   * Loads the shared config only on the first call; a missing or unreadable file prints usage and
   * ends the process with status 1.
   */
  private static void checkConfig(String filename) {
    if(Recache.config==null){
      try {
         Recache.config=new Config(filename);
      } catch (IOException ioe) {
	      System.out.println("Error finding Config file: \n" + displayUsage());
		  ioe.printStackTrace();
		  System.exit(1);
      }

    }
  }

  /**
   * Constructor for -g, where args[0] is the config path, args[2] the delay and args[3] the server
   * section. It writes the status file into DirectoryLocation from the unnamed section of the
   * shutdown config named by Recache/Config, and only then sends the shutdown URLs.
   */
  public Recache(String[] args) throws Throwable{

	checkConfig(args[0]);
  	String shutdownFile = this.config.getValue("Recache", "Config") ;
  	Config shutdownConfig = new Config(shutdownFile);
    String fileLocation = shutdownConfig.getValue("","DirectoryLocation");
    this.createStatusFile(fileLocation);
    this.gracefulShutdownWO(args);
    
  }

  /**
   * Runs one action per construction, chosen by type as listed above main. Types 4 and 6 also
   * connect this object to the ORB so that remote objects can call back on it.
   */
  public Recache(String configName, int type) throws Throwable {

	checkConfig(configName);

    BindOptions bindOption =new BindOptions();
    bindOption.defer_bind = false;
    bindOption.enable_rebind = false;
    java.util.Properties props = new java.util.Properties();
    props.put("ORBservices","com.visigenic.vbroker.ObjLocation");
    
    // Each action gets a new ORB created with no arguments or properties.
    Recache.orb = ORB.init(new String[0],null);
	
	String woName  = config.getValue("Servers", "Recache");
	String filename="";
	String fileLocation="";
	// Any type outside 1 to 7 only loads the config and initializes the ORB.
	switch (type) {
		case 1: initLocationServer();
				// rebuild the IOR
				filename=config.getValue("IOR", "DirectoryLocation") + File.separator + config.getValue("IOR", "FileName");
				// The Proxy IOR file holds one line per live registered server whose name appears
				// in mapServerNames.
				writeIOR(mapServerNames(), filename);
				break;

		// FileLocation, "WO" and FileName are joined without a separator, so FileLocation must
		// supply its own trailing separator; for example "/ior/" and "servers.ior" give
		// "/ior/WOservers.ior".
		case 2: filename=config.getValue("IOR", "FileLocation") + "WO" + config.getValue("IOR", "FileName");
				recacheObjects(getWOServers(filename));
				break;
		
		case 3: woName = config.getValue("Servers", "ContentManager");
				// The proxy is built from the same config path and ORB.
				_proxy = new ProxyImpl(configName, orb);
				recacheObjects(_proxy.getAll());
				break;
		// Restart: the IORs in the WO file are shut down one by one with 30 seconds between them,
		// and no status file is written.
		case 4: sleepTime = 30000;
                filename=config.getValue("IOR", "FileLocation") + "WO" + config.getValue("IOR", "FileName");
				waitingShutdown = 0;
				// shuttingDown must exist before connect, because a callback to confirmShutdown
				// synchronizes on it.
				this.shuttingDown= new Boolean(true);
				orb.connect(this);
				restartWO(getWOServers(filename));
				break;
        case 5: initLocationServer();
				// rebuild the WOIOR
				filename=config.getValue("IOR", "DirectoryLocation") + File.separator + "WO" + config.getValue("IOR", "FileName");
        		writeWOIOR(filename);
				break;
        // Stop: the same steps as type 4, but with a 5-second pause and with the SHUTDOWN status
        // file written before any object is shut down.
        case 6: this.sleepTime = 5000;
				fileLocation = config.getValue("IOR", "DirectoryLocation") ;
				filename=fileLocation + File.separator + "WO" + config.getValue("IOR", "FileName");
				waitingShutdown = 0;
				shuttingDown= new Boolean(true);
				orb.connect(this);
        		this.createStatusFile(fileLocation);
        		restartWO(getWOServers(filename));
        		break;
        // Writes only the status marker, into DirectoryLocation.
        case 7: fileLocation = config.getValue("IOR", "DirectoryLocation") ;
        		System.out.println("\nWriting file to " + fileLocation );
				this.createStatusFile(fileLocation);
				break;
	}


	}

	/**
	 * Called remotely by a Managed object that received this Recache as its Manager in
	 * prepareShutdown. It lowers the pending count under the shuttingDown lock, and the argument
	 * itself is not used.
	 */
	public void confirmShutdown(Managed	managedObject){
		System.out.println("\n\n" + new java.util.Date() + ": confirmShutdown: Shutting down object\n");
		synchronized(shuttingDown){
			waitingShutdown--;
		}
	}







	/**
	 * The returned text is printed by the argument and config error paths in checkConfig,
	 * gracefulShutdownWO and main.
	 */
	private static String displayUsage(){
				String msg = "\nUsage: java com.jalrazo.Util.Recache <path to corba configuration file> <options>\n\n"+
				"where <options> are one or more of the following choices: \n"
				+ "-w = recache WebObjects servers\n"
				+ "-a = recache WebObjects application proxy to build new IOR listing\n"
				+ "-p = recache CORBA proxy to build new IOR listing\n"
				+ "-c = recache CORBA Content Servers to refresh data\n"
                		+ "-r = restart WebObjects servers\n"
                		+ "-s = stop WebObjects servers (immediate)\n"
				+ "-f = write status file to prevent restart\n"
				+ "-g = graceful stop WebObjects server + required settings:\n"
				+ "     ** All the following are required for -g option.  \n"
                                + "     -g x y\n"
					+ "        x = Minutes to allow users to finish work.  30 = 1/2 hour\n\n"
					+ "        y = server name to shutdown. \n"
                                        + "        Example: Recache corba.cfg -g 0 60 localhost \n"
                                        + "        (Graceful shutdown now and give users 1 hour to finish on localhost)";
				return msg;
	}

  /**
   * Creates or overwrites fileLocation/WODaemon.status with the text SHUTDOWN and no newline. A
   * write failure ends the process with status 1; the stream is closed in the try and again in
   * finally if it was opened.
   */
  private static void createStatusFile(String fileLocation) {

    java.io.FileOutputStream fileOut=null;
    try {
        String fileName = fileLocation + java.io.File.separator + "WODaemon.status";
        fileOut=new java.io.FileOutputStream(fileName);
        String cachedLine="SHUTDOWN";
        byte[] byteLine = cachedLine.getBytes();
        // The byte count is the character count, which matches here because the text is ASCII.
        fileOut.write(byteLine,0,cachedLine.length());
        fileOut.close();
    } catch (java.io.IOException ioe) {
      ioe.printStackTrace();
      System.exit(1);
    } finally {
      try{
        if(fileOut!=null) fileOut.close();
      } catch (java.io.IOException ioe) {
        ioe.printStackTrace();
      }
    }
  }

  /**
   * Reads shutdownkey from the Defaults section, then the URL, instance count and first instance
   * number from the section named by args[3]. It sends one GET per instance with args[2] as
   * shutdowndelay. An IOException while reading the config prints usage and returns without
   * sending anything.
   */
  public void gracefulShutdownWO(String[] args) {
		 
			String shutdownKey 		= "";
			String shutdownURL		 	= "";
		    
			Config shutdownConfig = null;
			
			int start = 0;
			int end = 0;
			
			try {
		  		checkConfig(args[0]);
				String shutdownFile = this.config.getValue("Recache", "Config") ;
				shutdownConfig = new Config(shutdownFile);
				System.out.println("\n\n\nUsing " + shutdownFile + " for shutdown settings." );
	
				shutdownKey 	= shutdownConfig.getValue("Defaults", "shutdownkey");

				// A missing or empty per-server URL falls back to the Defaults URL.
				shutdownURL 	= shutdownConfig.getValue(args[3], "shutdownURL");
		
				if(shutdownURL == null || shutdownURL.equals("")){
					shutdownURL 	= shutdownConfig.getValue("Defaults", "shutdownURL");
				}
				
				
				String instanceCount = shutdownConfig.getValue(args[3], "numberInstances" );
				System.out.println("\nPreparing to shut down " + instanceCount + " instances.");
				String startInstance = shutdownConfig.getValue(args[3], "beginInstanceNumber");
				System.out.println("Starting Instance Number is " + startInstance);
				// For example, beginInstanceNumber 3 and numberInstances 2 give start 3 and end 5,
				// so instances 3 and 4 are contacted. A non-numeric or missing value throws out of
				// this method to main, which prints "Error 2".
				start = Integer.parseInt(startInstance.trim());
				end = start + Integer.parseInt(instanceCount.trim());
				
			}
			catch (IOException ioe) {
	    		System.out.println("Error 1: \n" + displayUsage());
				ioe.printStackTrace();
				return;
			}

			// A count of 0 sends no requests.
			for(int i = start; i < end; i++){
				String newURL = shutdownURL + String.valueOf(i) + "?shutdown=" + shutdownKey + "&shutdowndelay=" + args[2] +"&shutdownsessions=1&association=aaa&club=998";
				// the printed URL hides the shutdown key
				String loggedURL = shutdownURL + String.valueOf(i) + "?shutdown=****&shutdowndelay=" + args[2] +"&shutdownsessions=1&association=aaa&club=998";
				System.out.println("\nSubmitting Shutdown URL: " + loggedURL);
				try{
					URL _url = new URL(newURL);
					// Opening the stream sends the request; the body is then read to the end and
					// discarded.
					BufferedReader br = new BufferedReader( new InputStreamReader(_url.openStream()));
					String line = "";
					// drain the response
					while((line = br.readLine() )!= null){
					}
					br.close();
					_url = null;
				}
				catch(java.net.MalformedURLException eMFU){
					System.out.println(eMFU.toString());
				}
				catch(IOException eIO){
					System.out.println(eIO.toString());
				}
				catch(Throwable t){
					System.out.println(t.toString());
				}
				
			}
		

  }

  /**
   * Turns each IOR string into a Managed reference and, if the object is reachable, asks it to
   * prepare for shutdown and then shuts it down, pausing sleepTime between objects.
   */
  private void restartWO(Vector objNames){
     try {
       for (int i=0; i<objNames.size(); i++){
       // A CORBA system exception on one IOR, such as a bad string, a failed narrow or an
       // unreachable host, skips that IOR silently. Other exceptions, such as an interrupted
       // sleep, end the whole loop through the outer catch.
       try{
       org.omg.CORBA.Object objDesc=Recache.orb.string_to_object((String)objNames.elementAt(i));
	   Managed m = ManagedHelper.narrow(objDesc);
								// Counted before the existence check, so IORs whose objects do not
								// exist also add one to waitingShutdown.
								synchronized(shuttingDown){
                    
						waitingShutdown++;
				}
    	   System.out.println("Checking to see if <" + m._object_name() + "> exists");
		   // _non_existent contacts the remote object; only objects that answer are shut down.
		   if (!m._non_existent()) {
		    String ans="Y";
				
				if(ans.toUpperCase().equals("Y")){
					System.out.println("Preparing to shutdown down object");
					System.out.println("I am " + ManagerHelper.narrow(this).toString());
					// Passes this object, connected to the ORB by type 4 or 6, as the Manager so
					// the target can call confirmShutdown. shutdown is called right after, without
					// waiting for that callback.
					m.prepareShutdown( ManagerHelper.narrow(this) );
					if(ans.toUpperCase().equals("Y")){
							System.out.println("Shutting down object");
							m.shutdown();
							System.out.println("Shutdown object complete");
					}
				}
				// Pauses only after an existing object and never after the last IOR; for example,
				// three live IORs with sleepTime 30000 give two 30-second waits.
				if (i + 1 != objNames.size()){
					Thread.currentThread().sleep(sleepTime);
				}
				}
				else{
						System.out.println("<" + m._object_name() + "> does not exist");
				}
		}
		catch(SystemException se){

		}
  }
     }
    catch (Exception ex) {
    ex.printStackTrace();
    }
  }

  /**
   * queries the objects from the supplied IOR list and calls the recache
   * method exposed on them
   * @param objNames Attr[]
   */
  private static void recacheObjects(Attr[] objNames) {
    try {
      for (int i=0; i<objNames.length; i++) {
		try {
        	System.out.println(new java.util.Date() + ": Recaching " + objNames[i].name);
			// value holds the IOR string; name is used only in log lines.
			org.omg.CORBA.Object objDesc=Recache.orb.string_to_object(objNames[i].value);
			Managed m = ManagedHelper.narrow(objDesc);
			m.recache();
		}
		catch (SystemException se) {
      		// A failure on one server is logged with its name and the loop moves on; "Action
      		// complete" prints even if every call failed.
      		System.out.println(new java.util.Date() + ": " + objNames[i].name + " had an error " + se.toString());
		}
      }
      System.out.println(new java.util.Date() + ": Action complete");
    }
    catch (Exception ex) {
    ex.printStackTrace();
    }
  }

  /**
   * queries the objects from the supplied IOR list and calls the recache
   * method exposed on them
   * @param objNames Vector of IOR strings
   */
  private static void recacheObjects(Vector objNames) {
    try {
      for (int i=0; i<objNames.size(); i++) {
        try {
          	// Works like the Attr[] version, but failures are ignored without logging. Every
          	// element must be a String, or the cast throws and the outer catch ends the loop.
          	org.omg.CORBA.Object objDesc=Recache.orb.string_to_object((String)objNames.elementAt(i));
          	Managed m = ManagedHelper.narrow(objDesc);
          	m.recache();
        	}
           catch (SystemException se) {
        }
      }
      System.out.println(new java.util.Date() + ": Action complete");
    }
    catch (Exception ex) {
    ex.printStackTrace();
    }
  }


  /**
   * maps the server names from the config file to their repository ids
   * @return Hashtable
   */
  private static Hashtable mapServerNames(){
	  // Keys are upper-cased so writeIOR can match location-service instance names regardless of
	  // case. If two config entries name the same server, the later put replaces the earlier
	  // repository id.
	  Hashtable names=new Hashtable();

 	  names.put(config.getValue("Servers", "MIR").toUpperCase(), "IDL:MIR/MIRInterface:1.0");
 	  names.put(config.getValue("Servers", "ZipCode").toUpperCase(), "IDL:ZipCode/ZipCodeInterface:1.0");
 	  names.put(config.getValue("Servers", "Security").toUpperCase(), "IDL:Security/SecurityInterface:1.0");
 	  names.put(config.getValue("Servers", "WebLog").toUpperCase(), "IDL:EventLog/LogWriter:1.0");
 	  names.put(config.getValue("Servers", "SecurityAdmin").toUpperCase(), "IDL:Security/SecurityAdmin:1.0");
 	  names.put(config.getValue("Servers", "Information").toUpperCase(), "IDL:Information/InformationSearch:1.0");
 	  names.put(config.getValue("Servers", "Lookup").toUpperCase(), "IDL:Information/Lookup:1.0");
 	  names.put(config.getValue("Servers", "Profile").toUpperCase(), "IDL:Profile/ProfileInterface:1.0");
 	  names.put(config.getValue("Servers", "NewMember").toUpperCase(), "IDL:Profile/NewMember:1.0");
 	  names.put(config.getValue("Servers", "ProfileAdmin").toUpperCase(), "IDL:Profile/ProfileAdmin:1.0");
 	  names.put(config.getValue("Servers", "TravelQuery").toUpperCase(), "IDL:Travel/TravelQuery:1.0");
 	  names.put(config.getValue("Servers", "TravelBooking").toUpperCase(), "IDL:Travel/TravelBooking:1.0");
 	  names.put(config.getValue("Servers", "PrivateFare").toUpperCase(), "IDL:PrivateFare/PrivateFare:1.0");
 	  names.put(config.getValue("Servers", "ContentManager").toUpperCase(), "IDL:ContentManager/ContentManagerInterface:1.0");
 	  names.put(config.getValue("Servers", "CDX").toUpperCase(), "IDL:CDX/CDXInterface:1.0");
	  names.put(config.getValue("Servers", "TravelAdmin").toUpperCase(), "IDL:Travel/TravelAdmin:1.0");
	  names.put(config.getValue("Servers", "LookupAdmin").toUpperCase(), "IDL:Information/LookupAdmin:1.0");
	  names.put(config.getValue("Servers", "EventLog").toUpperCase(), "IDL:EventLog/EventWriter:1.0");
	  names.put(config.getValue("Servers", "Cruise").toUpperCase(), "IDL:Cruise/CruiseInterface:1.0");
	  names.put(config.getValue("Servers", "ATS").toUpperCase(), "IDL:ATS/ATSInterface:1.0");
	  names.put(config.getValue("Servers", "AggregateContent").toUpperCase(), "IDL:AggregateContent/AggregateContentInterface:1.0");
	  names.put(config.getValue("Servers", "Gis").toUpperCase(), "IDL:Gis/GisInterface:1.0");
	  names.put(config.getValue("Servers", "AutoManager").toUpperCase(), "IDL:AutoManager/AutoManagerInterface:1.0");
	  names.put(config.getValue("Servers", "DiagnosticsCenterManager").toUpperCase(),"IDL:AutoManager/DiagnosticsCenterManagerInterface:1.0");

	  return names;
  }

  /**
   * writes the IOR's of the managed servers known to the location service
   * @param names maps upper-case server names to repository ids
   * @param fileName java.lang.String
   */

  private static void writeIOR(Hashtable names, String fileName){
    java.io.FileOutputStream fileOut=null;
    try {
      // A null fileName still runs the existence checks and logging but writes nothing.
      if (fileName!=null){
        fileOut=new java.io.FileOutputStream(fileName);
	  }

	  // Lists every instance registered under the Managed repository id; a Fail from the agent
	  // ends the process with status 1.
	  Desc []managedDescriptions = locationServer.all_instances_descs("IDL:Management/Managed:1.0");

      for (int i=0; i<managedDescriptions.length; i++) {
		System.out.println("\n" + managedDescriptions[i].instance_name + ":");
		System.out.println("\thostname " + managedDescriptions[i].iiop_locator.host + ":" + managedDescriptions[i].iiop_locator.port );

        long time1=System.currentTimeMillis();
        System.out.println("\tChecking for exsitence");

		try{
			if (!managedDescriptions[i].ref._non_existent()) {
 	  			long time2=System.currentTimeMillis();
				System.out.println("\tObject exists - total milli's time " + (time2-time1) );
				// Integer division turns milliseconds into whole seconds, so 2500 ms prints 2.
				System.out.println("\t\tTotal search time " + ((time2-time1)/1000) );
				String instancename = (managedDescriptions[i].instance_name).toUpperCase();
				// Only instances whose upper-cased name is a key in names get a line, for example
				// "IDL:ZipCode/ZipCodeInterface:1.0=IOR:...", which is the format getWOServers
				// parses.
				String repID = (String)names.get(instancename);
    	  		if (fileName!=null && repID != null) {
					System.out.println("\tFound " + repID);
    	    		String cachedLine=repID + "=" + orb.object_to_string(managedDescriptions[i].ref) + "\n";
    	    		byte[] byteLine = cachedLine.getBytes();
    	    		// The byte count is the character count, which holds for the ASCII IOR text.
    	    		fileOut.write(byteLine,0,cachedLine.length());
				}
			}
			else{
	  			long time2=System.currentTimeMillis();
				System.out.println("\tObject does not exists - total milli's time " + (time2-time1) );
				System.out.println("\t\tTotal search time " + ((time2-time1)/1000) );
			}
     	}
		catch(org.omg.CORBA.TRANSIENT eT){
			System.out.println("\n**INFO** Recache.recacheObjects(...) found a transient: " + eT.getMessage());
		}

	  }
    }
    catch (java.io.IOException ioe) {
      // An IOException stops the whole scan; lines already written stay in the file.
      ioe.printStackTrace();
    }
	catch (Fail f){
		f.printStackTrace();
		System.exit(1);
	}


    finally {
		try{
			if(fileOut!=null) fileOut.close();
      	} catch (java.io.IOException ioe) {
    		ioe.printStackTrace();
  		}

	}
  }

 /**
   * writes the IOR of the Recache server known to the location service
   * @param fileName java.lang.String
   */

  private static void writeWOIOR(String fileName){
    // Unlike writeIOR, this does nothing for a null fileName, writes only instances named like the
    // Servers/Recache entry, and puts the Managed repository id itself on each line.
    java.io.FileOutputStream fileOut=null;
    try {
      if (fileName!=null) {
        fileOut=new java.io.FileOutputStream(fileName);
		String recacheName = config.getValue("Servers", "Recache");
		recacheName = recacheName.toUpperCase();
	  Desc []managedDescriptions = locationServer.all_instances_descs("IDL:Management/Managed:1.0");
      for (int i=0; i<managedDescriptions.length; i++) {
		System.out.println("\n" + managedDescriptions[i].instance_name + ":");
		System.out.println("\thostname " + managedDescriptions[i].iiop_locator.host + ":" + managedDescriptions[i].iiop_locator.port );
		String instancename = (managedDescriptions[i].instance_name).toUpperCase();
		System.out.println("\tChecking name");
		// Both names are upper-cased, so the match ignores case; if several instances share the
		// name, each live one gets its own line.
		if(instancename.equals(recacheName)){
        		System.out.println("\tChecking for exsitence");
          	long time1=System.currentTimeMillis();
			// There is no TRANSIENT handler here, so any exception from this check ends the scan
			// through the Throwable catch.
			if (!managedDescriptions[i].ref._non_existent()) {
 			  long time2=System.currentTimeMillis();

			  System.out.println("\tObject exists - total milli's time " + (time2-time1) );
			  System.out.println("\t\tTotal search time " + ((time2-time1)/1000) );
          		String repID =  "IDL:Management/Managed:1.0";
        	  	if (fileName!=null) {
        	    	String cachedLine=repID+"="+orb.object_to_string(managedDescriptions[i].ref)+"\n";
        	    	byte[] byteLine = cachedLine.getBytes();
        	    	fileOut.write(byteLine,0,cachedLine.length());
	  			}
			}
			else{
	  			long time2=System.currentTimeMillis();
				System.out.println("\tObject does not exists - total milli's time " + (time2-time1) );
				System.out.println("\t\tTotal search time " + ((time2-time1)/1000) );
	
			}
		}
     }
      }
    }
    catch (java.io.IOException ioe) {
      ioe.printStackTrace();
    }
	catch (Fail f){
		f.printStackTrace();
		System.exit(1);
	}
    catch (Throwable f){
      f.printStackTrace();
    }
    finally {
       try{
        if(fileOut != null) fileOut.close();
      } catch (java.io.IOException ioe) {
        ioe.printStackTrace();
      }
    }
  }
  /**
   * Resolves the LocationService initial reference only while locationServer is null, and later
   * calls reuse the cached agent. An unknown name throws InvalidName to the caller; a null
   * reference or null narrow result only logs to stderr and leaves the field null.
   */
  private static void initLocationServer() throws InvalidName {

	if (locationServer == null) {
	  // resolve the location service that is aware of the registered objects
	  org.omg.CORBA.Object obj = Recache.orb.resolve_initial_references("LocationService");
	  if (obj !=null) {
	    Recache.locationServer = AgentHelper.narrow(obj);
	    if (Recache.locationServer == null) {
          System.err.println(new java.util.Date() + ": No Location Service Available");
		}
	  } else {
		System.err.println(new java.util.Date() + ": Could not resolve LocationService Reference");
      }
    }
  }

  /**
   * reads the IOR's listed in the given file
   *
   * @return String[]
   * @param fileName java.lang.String
   */
  public static String[] getWOServerIORList(String fileName){
    try {
      Vector v=Recache.getWOServers(fileName);
      String s[] = new String [v.size()];
      v.copyInto(s);
      return s;
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return new String[0];
  }
  /**
   * Parses a file of repositoryId=IOR lines into a Vector of IOR strings in file order. Blank
   * lines and lines whose first character is '#' are skipped, but a '#' after leading spaces is
   * parsed as data. Any read error is printed, and the IORs collected so far are returned.
   */
  public static Vector getWOServers(String filename) throws Fail, InvalidName{
		Vector candidateObjects=new Vector();
		String line = null;
		BufferedReader bufferedReader = null;
		try{
			bufferedReader = new BufferedReader( new FileReader (filename) );
			while ((line = bufferedReader.readLine ()) != null){
				if(!line.trim().equals("")){
					if(line.charAt(0) != '#' ){
						java.util.StringTokenizer st = new java.util.StringTokenizer(line, "=");
					
						int pos = 1;
						String repID = null;
						String ior = null;
					
						// StringTokenizer drops empty tokens, so the first non-empty piece is the
						// repository id and the last later piece becomes the IOR. For example,
						// "A=IOR:01" yields "IOR:01", while "A" alone or "=IOR:01" yields no IOR
						// and the line is skipped.
						while (st.hasMoreTokens()) {
							if (pos==1){
								repID = st.nextToken();
							}
							else{
								ior = st.nextToken();
							}
							pos++;	
						}
						if(ior != null && !ior.equals(null) ){
							candidateObjects.addElement(ior);
						}
					}
				}
			}

		} catch(Exception e){
				e.printStackTrace();
		} finally {
		   try{
        	if(bufferedReader != null)bufferedReader.close();
      	} catch (java.io.IOException ioe) {
        	ioe.printStackTrace();
      	}
		}	
		return candidateObjects;
  }



  /**
    * 1 = -p = Rebuild Proxy IOR file
    * 2 = -w = Recache WO servers using Proxy IOR file
    * 3 = -c = Recache Corba servers using Proxy IOR file
    * 4 = -r = Restart WO servers using Proxy IOR file
    * 5 = -a = Rebuild Proxy WO IOR file for restart of individual server
    * 6 = -s = Stop individual WO server
    * 7 = -f = Write status file to prevent restart
    */

  public static synchronized void main(String [] args) {


		// Fewer than two arguments prints usage and exits with -1.
		if(args.length < 2 ){
	    		System.out.println("Error Arguments: \n" + displayUsage());
				System.exit(-1);
		}

		try{
			// -g in either case needs exactly four arguments (config path, -g, delay, server
			// section) and bypasses the flag loop.
			if(args[1].toUpperCase().equals("-G")){
				if(args.length == 4){
					new Recache(args);
				}
				else{
					System.out.println("\n-G may not be used with other recache or stop options.\nPlease check syntax\n" + displayUsage());
					System.exit(-1);
				}
			}
			else{
				// Every argument, including the config path at index 0, is matched without regard
				// to case. Each matching flag builds a new Recache in argument order, repeated
				// flags run again and unknown ones are ignored. A Throwable from any action stops
				// the remaining flags and prints usage.
				for(int i = 0; i < args.length; i++){
	 
					if(args[i].toUpperCase().equals("-P")){
						new Recache(args[0],1);
					}
					if(args[i].toUpperCase().equals("-S")){
						new Recache(args[0],6);
					}
					if(args[i].toUpperCase().equals("-R")){
						new Recache(args[0],4);
					}
					if(args[i].toUpperCase().equals("-C")){
						new Recache(args[0],3);
					}
					if(args[i].toUpperCase().equals("-A")){
						new Recache(args[0],5);
					}
					if(args[i].toUpperCase().equals("-W")){
						new Recache(args[0],2);
					}
					if(args[i].toUpperCase().equals("-F")){
						new Recache(args[0],7);
					}
	
				}
			}
		}
		catch(Throwable t){
			System.out.println("Error 2: \n" + displayUsage());
			t.printStackTrace();
		}
  }
}
