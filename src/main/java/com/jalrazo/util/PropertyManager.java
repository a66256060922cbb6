/*
 * Keeps a set of key-value settings mirrored in one file. Each constructor loads the file and then
 * writes it straight back, so afterwards the file exists and holds every default key. setProperty
 * writes the whole set and then rebuilds the in-memory table from the file.
 */
package com.jalrazo.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class PropertyManager 
{
	protected Properties properties;
	protected String     filename;
	protected String     header = "";
	protected Properties defaults = null;

	// -----------------------------------------------------------
	//                           PUBLIC
	// -----------------------------------------------------------
	public PropertyManager(String filename)
		throws IOException
	{
		this.filename = filename;
		// Without defaults the file must already exist, or load throws and construction fails.
		this.properties = load(filename);
		save();		
	}

	public PropertyManager(String filename, Properties defaults)
		throws IOException
	{
		this.filename = filename;		
		this.defaults = defaults;
		this.properties = load(filename, defaults);
		save();				
	}

	public PropertyManager(String filename, Properties defaults, String header)
		throws IOException
	{
		this.filename = filename;
		this.header   = header;
		this.defaults = defaults;
		this.properties = load(filename, defaults);
		save();				
	}

	public String getProperty(String name)
	{
		String result = this.properties.getProperty(name);

		// A missing key reads as an empty string, the same as a stored empty value.
		if(result == null) 
			result = "";

		return result;
	}

	public void setProperty(String name, String value)
		throws IOException
	{
		this.properties.put(name, value);
		save();
		// The reloaded table has no defaults chain, but save has just written every default key to
		// the file.
		this.properties = load(filename, defaults);
	}	

	public void save()
		throws IOException
	{		
		// Missing defaults become real entries.
		if(defaults != null)
		{            						
			Enumeration keys = defaults.keys();

			while( keys.hasMoreElements() )
			{
				String key = (String) keys.nextElement();

				// containsKey ignores any defaults chain, so keys known only through load's
				// fallback get copied into the table here.
				if(!properties.containsKey(key))
					properties.put(key, (String) defaults.get(key));				
			}			
		}

		FileOutputStream fout = new FileOutputStream(filename);
		properties.store(fout, header);			
		fout.flush();
		fout.close();						
	}

	public Properties load(String filename)
		throws IOException
	{
		Properties result = null;
		FileInputStream fin = new FileInputStream(filename);				
		result = new Properties();
		result.load(fin);
		fin.close();			
		return result;
	}

	public Properties load(String filename, Properties defaults)
		throws IOException
	{
		Properties result = null;

		try
		{
			FileInputStream fin = new FileInputStream(filename);
			result = new Properties();
			result.load(fin);
			fin.close();			
		}
		// Just create if no file
		catch(IOException e)
		{
			// An unreadable file gives an empty table backed by defaults, which the constructor's
			// save then writes out.
			result = new Properties(defaults);
		}

		return result;
	}	
}
