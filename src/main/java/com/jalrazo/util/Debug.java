package com.jalrazo.util;

public class Debug {

	private Config config;
	private short debug=3;
	
	public Debug (Config config)  {
		// Keep a pointer to the config
		this.config = config;
		String debugLevel = config.getValue("Debug", "Level");
		if (debugLevel.equals("")) {
			debug=0;
		} else {
			debug = (new Short(debugLevel)).shortValue();
		}
	}
	public Debug (short msglevel) {
		// Debug level is set to msglevel if no
		//  config given.
		debug = msglevel;
	}
	public Debug () {
		// Debug level is defaulted to 3 if no
		//  config given.
	}

	public void print(String message, short msglevel) {
		// A message prints only when its level is at or below the configured level.
		if (msglevel <= debug) {
			String outputString = new java.text.SimpleDateFormat("MM/dd/yyyy-HH:mm:ss.SSS").format(new java.util.Date()) + " - " + message;
			// Index 1 of the stack trace is the caller of print, so the line shows the caller's
			// class rather than Debug.
			String className = (new Throwable().getStackTrace())[1].getClassName();
			System.out.println(className + ":" + outputString);
    	}
	}
}
