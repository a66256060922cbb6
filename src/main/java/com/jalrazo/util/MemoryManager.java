package com.jalrazo.util;

import java.util.StringTokenizer;

/**
 * MemoryManager is a separate, daemon Thread that repeatedly pauses a
 * configurable amount of time and then attempts to execute
 * garbage-collection on the JVM a configurable number of times. When console
 * reporting is on, it prints the free and total memory after each pass.
 * 
 * To Configure and run this thread, call:
 * * <ul>
 * <li>MemoryManager.runMemoryManager() to start MemoryManager in a 
 * Thread that attempts garbage-collection 3 times in a pass, 
 * after pausing 30 seconds in-between.</li>
 * <li>MemoryManager.runMemoryManager(int retries, int interval) start 
 * the MemoryManager Thread configured for the 
 * number of times to attempt to execute garbage-collection and a delay period.</li>
 * <li>MemoryManager.runMemoryManager(int retries, int interval, int priority, boolean reportToConsole)
 * start the MemoryManager Thread configured by: the number of times to 
 * attempt to execute garbage-collection and a delay period; the priority
 * to run at; a boolean flag for a simple reporting of Thread activity.
 * </ul>
 * 
 * Default values are the following:
 * * <ul>
 * <li>30 seconds pause between attempts at removing unreachable objects.</li>
 * <li>3 times in a row to attempt to remove unreachable objects.</li>
 * <li>Report to console is off.</li>
 * </ul>
 */
public class MemoryManager extends Thread {
	/**
	 * INTERVAL is in seconds; setInterval stores it in milliseconds.
	 */
	private static final int RETRIES = 3;
	private static final int INTERVAL = 30;
	private static final String CONFIG_KEY = "MEMORYMANAGER";

	private Integer _retries = new Integer(RETRIES);	
	private Integer _interval = new Integer(INTERVAL);
	private boolean _consoleReport = false; // Set this true to dump messages to screen that 
											// details how much memory was cleaned up. 
	private static MemoryManager _workingThread;
	
	public MemoryManager() {
		super();
		setDaemon(true); // ensures that it will never keep application alive if all else is dead.
	} // END constructor
	
	public MemoryManager(int retries, int interval) {
		this();
		setRetries(retries);
		setInterval(interval);
	}
	
	public static void runMemoryManager() {
		runMemoryManager(RETRIES, INTERVAL);
	}
	
	/**
	 * There is only one working thread per JVM. Later calls change the running thread's retries
	 * and interval instead of starting another, and it picks up the new values on its next pass.
	 */
	public static void runMemoryManager(int retries, int interval) {
		if (_workingThread == null) {
			_workingThread = new MemoryManager(retries, interval);
			_workingThread.start();
		}
		else {
			_workingThread.setRetries(retries);
			_workingThread.setInterval(interval);
		}
	}
	
	public static void runMemoryManager(int retries, int interval, int priority, boolean reportToConsole) {
		runMemoryManager(retries,interval);
		// Priority and console reporting are applied after the thread has started.
		_workingThread.setPriority(priority); // set the priority.		
		_workingThread.reportToConsole(reportToConsole);
	}
	
	public void start() {
		super.start();
	}
	
	public void run() {
		long free = 0L;
		
		while (true) {
			long startingFree = 0;
			// Sleeps first, so the first pass comes one interval after start. Any exception,
			// including an interrupt, is ignored and the loop goes on. Being a daemon, the thread
			// ends with the JVM.
			try {
				this.sleep(interval());
				if(_consoleReport) {
					startingFree = Runtime.getRuntime().freeMemory();
				}
				// retries() is read on each check, so 0 or a negative value skips collection.
				for (int i = 0; i < retries(); i++) {
					try {
						System.gc();
					}
					catch (Throwable t) { }
				} // END for			
			}
			catch (Exception e) { }
			if(_consoleReport) {
				free = Runtime.getRuntime().freeMemory();
				StringBuffer sb = new StringBuffer("MemoryManager after freed memory...Free = ");
				sb.append(free);
				sb.append("; Change = ");
				// A negative change means memory was freed: 40000000 free before and 60000000
				// after gives -20000000. startingFree stays 0 if reporting was off when the pass
				// began or if the sleep threw.
				sb.append(startingFree - free);
				sb.append("; Total = ");
				sb.append(Runtime.getRuntime().totalMemory());				
				System.out.println(sb.toString());
			}				
		} // END while loop
	} // END run

	public void setRetries(int retries) {
		synchronized (_retries) {
			_retries = new Integer(retries);
		}
	}
	
	public int retries() {
		int retValue = 0;
		synchronized(_retries) {
			retValue = _retries;
		}
		return retValue;
	}
	
	public void setInterval(int interval) {
		synchronized (_interval) {
			// Converts seconds to milliseconds, e.g. 30 becomes 30000. Values above 2147483
			// overflow int.
			_interval = new Integer(interval*1000);
		}
	}
	
	public int interval() {
		int retValue = 0;
		synchronized (_interval) {
			retValue = _interval;
		}
		return retValue;
	}
	
	public void reportToConsole(boolean reportToConsole) {
		_consoleReport = reportToConsole;
	}
	
	/**
	 * <p>Reads the MemoryManager settings from the config file and, if found,
	 * starts the MemoryManager thread.</p>
	 * 
	 * <pre>
	 * // Expected config entries, with the layout "MEMORYMANAGER"|"configurationName" = retries/interval[/priority]:
	 * MEMORYMANAGER|IDOMTS09 = 4/60/MIN
	 * MEMORYMANAGER|CONSOLEREPORT = YES
	 * </pre>
	 * 
	 * @param configurationName the key under MEMORYMANAGER holding the settings
	 * @param configFile the config object with the settings of the MemoryManager to run.
	 */
	public static void initialize(String configurationName, Config configFile) {
		try {
			if ((configurationName == null) || (configurationName.trim().length() == 0)) {
				System.out.println("**INFO** MemoryManager passed null or empty-string as configurationName, unable to determine startup settings, not starting.");
			}
			else if (configFile == null) {
				System.out.println("**INFO** MemoryManager passed null configFile, unable to determine startup settings, not starting.");
			}
			else {
				// Looks up MEMORYMANAGER|<trimmed name>.
				String setting = configFile.getValue(CONFIG_KEY, configurationName.trim());
				if ((setting == null) || (setting.trim().length() == 0)) {
					StringBuffer sb = new StringBuffer("**INFO** MemoryManager found no setting for ");
					sb.append(CONFIG_KEY);
					sb.append("|");
					sb.append(configurationName);
					sb.append(", unable to determine startup settings, not starting.");
					System.out.println(sb.toString());						
				}
				else {
					StringTokenizer st = new StringTokenizer(setting, "/");
					// Fewer than two tokens leaves the thread unstarted, with no message. A
					// non-numeric retries or interval value lands in the catch below.
					if (st.countTokens() >= 2) {
						boolean reportToConsole = false;
						int retries = Integer.parseInt(st.nextToken());
						int pauseSeconds = Integer.parseInt(st.nextToken());
						// With no third token the priority is 1. MIN gives 1, MAX gives 10, and
						// any other text gives 5.
						int priority = MIN_PRIORITY;
						if (st.hasMoreTokens()) {
							String strungPriority = st.nextToken().trim();
							priority = (strungPriority.equalsIgnoreCase("MIN") ? MIN_PRIORITY : (strungPriority.equalsIgnoreCase("MAX") ? MAX_PRIORITY : NORM_PRIORITY));
						}
						StringBuffer sb = new StringBuffer("**INFO** MemoryManager initialized with the following settings: Retries-");
						sb.append(retries);
						sb.append("; Interval-");
						sb.append(pauseSeconds);
						sb.append("; Priority-");
						sb.append(priority);
						sb.append(".");
						System.out.println(sb.toString());						

						// Only YES, in any case, turns reporting on.
						String consoleReportSetting = configFile.getValue(CONFIG_KEY, "CONSOLEREPORT");
						if ((consoleReportSetting == null) || (consoleReportSetting.trim().length() <= 0)) {
							System.out.println("**INFO** MemoryManager could not find setting for " + CONFIG_KEY + "|CONSOLEREPORT of YES or NO. MemoryManager will run silent.");
						}
						else if (consoleReportSetting.trim().equalsIgnoreCase("YES")) {
							System.out.println("**INFO** MemoryManager will report to console.");
							reportToConsole = true;
						}
						else {
							System.out.println("**INFO** MemoryManager running silent.");
						}

						// If the thread is already running, this updates it in place.
						MemoryManager.runMemoryManager(retries, pauseSeconds, priority, reportToConsole);						
					}
				}
			}
		}
		catch (Exception e) {
			StringBuffer sb = new StringBuffer("**INFO** Non-fatal error. MemoryManager encountered an error attempting to read settings so it could not initialize. Error is: ");
			sb.append(e.getMessage());
			System.out.println(sb.toString());					
			e.printStackTrace();
		}
	} // END initialize
}
