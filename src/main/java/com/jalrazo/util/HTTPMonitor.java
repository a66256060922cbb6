package com.jalrazo.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Program to load up initially a vector with web page urls to 
 * report on. Start the timer for the website to check at specific 
 * intervals, record successes/failures as well as sub page 
 * successes/failures. Write the results out to a text file.
 * 
 */
public class HTTPMonitor
{
    /**
     * This holds the threads as they are processed.</p>
     */
    private Hashtable _threads;
    
    /**
     * This holds the configuration data for the HTTPMonitor using Config.java.</p>
     */
    Config _config;
    
    /**
     * This holds an instance of the com.jalrazo.util.httpMonitorDialog class used for GUI manipulation.</p>
     */
    private httpMonitorDialog _dialog;
    
    /**
     * This is added for toggling the 'running' state.
     */
    private boolean _running = false;
    
    /**
     * Check to see if we will have the autologging feature turned on.</p>
     */
    private boolean _autoLog = false;
    
    /**
     * This holds the autologging interval for the autologging.
     */
    private long _autoLogInterval = 0;
    
    /**
     * This thread will write out the autolog file at specified intervals.</p>
     */
    private httpAutoLog _httpAutoLog;
    
    /**
     * The directory that the autologging report will be written out to.</p>
     */
    private String _autoLogDirectory = System.getProperty("user.dir");
    
    /**
     * Accessor method that turns on/off the auto log method.</p>
     * @param autoLog This is the value set off/on for autologging.
     */
    void setAutoLog(boolean autoLog)
    {
        _autoLog = autoLog;
    } // end setAutoLog
    
    /**
     * Set the autologging directory, typically an absolute path.</p>
     * @param directory The directory to write the autologging report.
     */
    void setAutoLogDirectory(String directory)
    {
    	_autoLogDirectory = directory.trim();
    } // end setAutologDirectory

    /**
     * Accessor method for autologging use.</p>
     * @param autoLogInterval This is the interval for the autologging instance.
     */
    void setAutoLogInterval(long autoLogInterval)
    {
        _autoLogInterval = autoLogInterval;
    } // end setAutoLogInterval
    
    /**
     * Accessor method for autologging use.</p>
     * @param autoLogInterval This is the interval for the autologging instance.
     */
    void setAutoLogInterval(String autoLogInterval)
    {
        try
        {
            // A value that is not a whole number leaves the previous interval in place. A null
            // argument throws NullPointerException, which is not caught.
            _autoLogInterval = new Long(autoLogInterval.trim()).longValue();
        } // end try.
        catch(NumberFormatException eNFE)
        {
            ;
        } // end try/catch.
    } // end setAutoLogInterval
    
    /**
     * Constructor method for creating the wrapper class needed to
     * do the monitoring.</p>
     */
    public HTTPMonitor(String[] args)
    {
        // Without arguments the usage is printed and the JVM exits. An IOException from reading
        // the configuration is only printed, leaving the monitor without a dialog.
        try
        {
            if(args != null && args.length > 0)
            {
                initialize(args);        
                doGUI();
            }
            else
            {
                syntax();
                // Before initialize nothing is running, so this only prints a thread count of 0.
                cleanUp();
                System.exit(0);
            } // end if we have a correct number of arguments.
        } // end try.
        catch(IOException eIO)
        {
            System.out.println("Error caught: " + eIO.toString());
            eIO.printStackTrace();
        } // end try/catch.
    } // end Constructor
    
    /**
     * Dummy method that prints the correct syntax.
     */
    private static void syntax()
    {
        System.out.println("***********************");
        System.out.println("\nImproper Syntax. Use:");
        System.out.println("java com.jalrazo.Util.HTTPMonitor <path and name of configuration file>");
        System.out.println("Example: java.com.aaa.Util.HTTPMonitor d:\\HTTPMonitor\\Monitor.ini");
        System.out.println("***********************");
    } // end syntax
    
    /**
     * This method instantiates the dialog and waits. Calls {@link com.jalrazo.util.httpMonitorDialog}.
     */
    private void doGUI()
    {
        // The dialog gets this instance. AUTOSTART is matched against YES in any case.
        _dialog = new httpMonitorDialog(this);
        
        // If the HTTPMonitor is set to start monitoring automatically.
        if(_config.getValue("REPORTING", "AUTOSTART").toUpperCase().equals("YES"))
            _dialog.startMonitoring();
    } // end doGUI
    
    /**
     * This method loads the config file and creates the table
     * that holds the test threads.</p>
     * 
     * @param args Arg[0] is path to config file.</p>
     */
    private void initialize(String [] args) throws IOException
    {
        // Instantiate our Config object.
        _config = new Config(args[0]);
        
        // We use the Hashtable as a thread-safe for managing our httpTest threads.
        _threads = new Hashtable(10, 5f);
    } // end initialize
    
    /**
     * This is added to allow interruption of threads that are suspended.</p>
     */
    void cleanUp()
    {
        this.stopMonitoring();
    } // end cleanUp
    
    /**
     * This kicks off the checking for all http based 
     * urls for the HTTPMonitor.</p>
     */
    void startMonitoring()
        throws Exception
    {
        // A second start while running throws instead of starting duplicate tests.
        if(_running)
        {
            throw(new Exception("Test already running."));
        } // end if we are already running.
        
        // The dialog's list maps each URL to its interval as a string. The interval must parse as
        // an int, or parseInt throws out of this method.
        Hashtable list = _dialog.getList();
        Enumeration keys = list.keys();
        while(keys.hasMoreElements())
        {
            // Get the next key value (the URL).
            String key = (String)keys.nextElement();
            
            // Create the test to start running in another thread.
            httpTest ht = new httpTest(key /*URL*/, Integer.parseInt((String)list.get(key)) /*interval*/);
            ht.start();
            // Tests are keyed by URL, the key stopMonitoring enumerates.
            _threads.put(key, ht);
        } // end loop through elements of the hashtable.
        
        // Set only after every test has started.
        _running = true;
        
        // Check auto-logging features and act accordingly.
        setAutoLog(_dialog.getAutoLog());
        if(_autoLog)
        {
            _httpAutoLog = new httpAutoLog(_dialog.getAutoLogInterval(), this);
            _httpAutoLog.start();    
        } // end if we are autologging.
    } // end startMonitoring
    
    /**
     * Method interrupts processing of all the threads.</p>
     */
    void stopMonitoring()
    {
        if(_running)
        {
            Enumeration keys = _threads.keys();        
            if(_httpAutoLog != null)
                httpAutoLog.haltProcessing(_httpAutoLog);
            while(keys.hasMoreElements())
            {
                // Get the test we're going to stop running (not resume).
                httpTest ht = (httpTest)_threads.get(keys.nextElement());
                if(ht == null)
                {
                    System.out.println("httpTest from _threads was null");
                }
                else
                {
                    // Cleanly signal the test to stop.
                    httpTest.haltProcessing(ht);
                } // end if the test was null.
            
            } // end loop through elements of the hashtable.
            
            // The final auto report is written after every test has been halted and before
            // _running is cleared. Halted tests stay in _threads, which writeReport reads.
            if(_autoLog)
                autoLog(); 
            
            _running = false;
        } // end if we're running.
        
        // The thread table doesn't exist yet when called before initialize().
        System.out.println("\n\nstopMonitoring() thread count is == " + (_threads == null ? 0 : _threads.size()));
        
    } // end stopMonitoring
    
    /**
     * Method writes a new report file as part of the autologging.</p>
     */
    void autoLog()
    {
        // The file name carries the current time in milliseconds, so each report gets its own
        // file. Data is dumped after reporting.
        writeReport(_autoLogDirectory + File.separator + "httpMonitor_Auto_Report_" + String.valueOf(System.currentTimeMillis()) + ".txt",
            _dialog.getLogEntirePage(),
            true);    
    } // end autolog
    
    /**
     * Method that generates the report for the HTTPMonitor.
     * 
     * @param fileName This is the name of the output file..</p>
     * @param showPage This is a true/false to show the page</p>
     * @param dumpData This is to dump the data so that the stats are more current.
     */
    void writeReport(String fileName, boolean showPage, boolean dumpData)
    {
        System.out.println("REPORT BEGINNING");
        // Get an enumerator of the contents of the hashtable.
        Enumeration keys = _threads.elements();
        // Every element written must be a StringBuffer: the header from reportFormat, an empty
        // line, then each test's rows.
        Vector v = new Vector();
        
        // Create and add the report descriptions.
        v.addElement(httpTest.reportFormat());
        v.addElement(new StringBuffer());
                
        // Loop through the hashtable content.
        while(keys.hasMoreElements())
        {	
        	// Get the test.
            httpTest ht = (httpTest)keys.nextElement();
            
            // Get the report.
            ArrayList temp = ht.report(showPage);
            
            // Dump the data and update the statistics.
            if(dumpData) ht.dumpData();
            
           // The rows came from report() before dumpData ran, so they hold the statistics from
           // before the dump.
           for(int i = 0; i < temp.size(); i++)
            {
                v.addElement(temp.get(i));
            }  // end loop through report(s)
        } // end loop through the tests.
        
        try
        {
            // FileWriter replaces any existing file of that name.
            BufferedWriter br = new BufferedWriter(new FileWriter(new File(fileName)));
            for(int i = 0; i < v.size(); i++)
            {
                br.write(((StringBuffer)v.elementAt(i)).toString());
                br.newLine();
            }
            br.flush();
            br.close();
        }
        catch(Throwable t)
        {
            // Any error while writing is only printed; the report may be missing or partial.
            System.out.println("httpMonitor caught throwable trying to write report: " + t.toString());
            t.printStackTrace();
        }
        System.out.println("REPORT ENDING");
        
    } // end writeReport
    
	// Entry point for this module if run standalone.

	/**
	 * Application entry point; only used when run standalone.
	 * @param String[] args - command-line argument array
	 */	
	public static void main(String[] args)
	{
		HTTPMonitor hTTPMonitor = new HTTPMonitor(args);
        // Set only after the constructor returns, so nothing run from it sees true. With no
        // arguments the constructor exits first.
        hTTPMonitor.invokedStandalone = true;   
	} // end main
    
    /**
     * Convenience variable for checking whether or not this
     * class was called as a standalone application or as
     * a included module that was instantiated a given context.
     * Can be useful in situations where the class needs
     * to behave differently when run in an embedded environment.
     */
    private boolean invokedStandalone = false;

} // end HTTPMonitor
