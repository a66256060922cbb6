/*
 * Repeatedly fetches one URL on its own thread, sleeping the interval before each fetch, and
 * stores an HttpTestData sample holding timings, page lines or an error in a synchronized list.
 * run loops until stopProcessing clears the running flag; haltProcessing also interrupts the sleep
 * so the loop can end without waiting out the interval. report turns each stored sample into one
 * pipe-separated row in the column order reportFormat names, and dumpData discards the samples.
 */
package com.jalrazo.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class httpTest extends Thread
{
	private URL _url;
	private boolean _running = false;
	private String _targetURL = "";
	private int _interval;
	/**
	 * Synchronized because run adds samples on this thread while report and dumpData are called
	 * from others.
	 */
	private List _stats = Collections.synchronizedList(new ArrayList());

	httpTest(String url, int interval)
	{
		_targetURL = url.trim();
		_interval = interval;
	}

	public void run()
	{
		
        _running = true;

        while(_running)
	    {
	        try
	        {
	            // Thread.sleep takes milliseconds, and the sleep comes first, so the first sample
	            // is taken one interval after the thread starts.
	            sleep(_interval);
	            
	            HttpTestData httpData = new HttpTestData();
	            httpData.setStartConnectionTime(System.currentTimeMillis());
                
	            BufferedReader br;
	            try
	            {
			        // The URL is rebuilt on every pass, so a malformed address records its error
			        // in each sample rather than ending the thread.
			        _url = new URL(_targetURL);
        		    br = new BufferedReader(new InputStreamReader(_url.openStream()));
	                // The connection time is taken once openStream has connected and read the
	                // response headers; the page time covers the body.
	                httpData.setGotConnectionTime(System.currentTimeMillis());

	                String line = "";
		            while((line = br.readLine()) != null)
		            {
		                httpData.addToPage(line);
		            }
	 	            httpData.setGotPageTime(System.currentTimeMillis());
		            br.close();
                }
                catch(MalformedURLException eMFU)
                {
                    httpData.setError(eMFU.toString());
                }
                catch(IOException eIO)
                {
                    httpData.setError(eIO.toString());
                }
                catch(Throwable t)
                {
                    httpData.setError(t.toString());
                }
                    
                br = null;
	    	    _url = null;
            
	            // A sample is stored for every completed pass, whether the fetch succeeded or
	            // recorded an error.
	            _stats.add(httpData);
	            
	       }
           catch(InterruptedException eIE)
		   {
		       // An interrupt only cuts the sleep short; the loop then checks _running, so the
		       // thread ends only if stopProcessing was also called.
		       ;
		   }
	    }
        _running = false;
	}
	
	void stopProcessing()
	{
	    _running = false;
	}

    public static void haltProcessing(httpTest victim)
    {
		// The flag is cleared before the interrupt so that the woken thread finds it false and
		// leaves the loop.
		victim.stopProcessing();
		try
		{
			victim.interrupt();
		}
		catch(Throwable t)
		{
		    // ignore any problem interrupting the thread
		}
		victim = null;
    }

    public static StringBuffer reportFormat()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("URL|");
        sb.append("Time of check|");
        sb.append("Connection Time in 1000ths of a second|");
        sb.append("Page Time in 1000ths of a second|");
        sb.append("Page Retrieved (optional)|");
        sb.append("Error if encountered");
        
        return sb;
    }
    
    public void dumpData()
    {
        _stats.clear();
    }
    
    public ArrayList report(boolean verbose)
    {
        ArrayList list = new ArrayList();
		if(_stats == null)
		{
			list.add(new StringBuffer("No Activity."));
		}
		else
        {
	        int count = _stats.size();
	        for(int i = 0; i < count; i++)
	        {
		        HttpTestData httpData = (HttpTestData)_stats.get(i);
		        StringBuffer sb = new StringBuffer();
		        sb.append(_targetURL);                              // URL
		        sb.append("|");
		        sb.append(httpData.getTime());                      // time started  
		        sb.append("|");
    		    sb.append(httpData.getConnectionTime());            // time to get connected
		        sb.append("|");
		        sb.append(httpData.getPageTime());                  // time to retrieve the page
    		    sb.append("|");
    		    // Without verbose the page column is left empty, so every row keeps the same six
    		    // columns as reportFormat.
    		    if(verbose)
    		    {
        		    sb.append(httpData.getPage());                  // retrieved page content
    		    }
    		    else
    		    {
    		        sb.append("");

    		    }
    		    sb.append("|");
    		    sb.append(httpData.getError());                     // error text, if any
		        
		        list.add(sb);
	        }
	    }
		return list;
    }
}
