/*
 * Collects section, key and value entries in memory and writes them out as a bracketed-section
 * text file of key=value lines. Each typed addEntry overload turns its value into a String and
 * ends in the String overload, which creates a section's key table on first use. writeFile then
 * writes every section header, its key=value lines and a blank line, in Hashtable enumeration
 * order, which need not match the order of the addEntry calls.
 */
package com.jalrazo.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class ConfigWriter
{
    /**
     * Maps each section name to its own Hashtable of key to value; names match exactly, so "Main"
     * and "MAIN" are separate sections.
     */
    Hashtable _sectionHolder = new Hashtable();
    
    String _fileName;

    public ConfigWriter( String fileName )
    {
        _fileName = fileName;
    }
    
    public void addEntry( String section, String key, Short value )
    {
        addEntry( section, key, value.toString() );
    }
    
    public void addEntry( String section, String key, short value )
    {
        // A primitive is boxed and passed to the boxed overload, whose toString gives the text;
        // for example 5 is written as "5".
        addEntry( section, key, new Short( value ) );
    }
    
    public void addEntry( String section, String key, Integer value )
    {
        addEntry( section, key, value.toString() );
    }
    
    public void addEntry( String section, String key, int value )
    {
        addEntry( section, key, new Integer( value ) );
    }
    
    public void addEntry( String section, String key, Long value )
    {
        addEntry( section, key, value.toString() );
    }
    
    public void addEntry( String section, String key, long value )
    {
        addEntry( section, key, new Long( value ) );
    }
    
    public void addEntry( String section, String key, Double value )
    {
        addEntry( section, key, value.toString() );
    }
    
    public void addEntry( String section, String key, double value )
    {
        addEntry( section, key, new Double( value ) );
    }
    
    public void addEntry( String section, String key, Float value )
    {
        addEntry( section, key, value.toString() );
    }
    
    public void addEntry( String section, String key, float value )
    {
        addEntry( section, key, new Float( value ) );
    }
    
    public void addEntry( String section, String key, Boolean value )
    {
        addEntry( section, key, value.booleanValue() );
    }
    
    public void addEntry( String section, String key, boolean value )
    {
        // Booleans are stored as "Y" or "N"; for example true is written as "Y".
        addEntry( section, key, value ? "Y" : "N" );
    }
    
    public void addEntry( String section, String key, String value )
    {
        // Hashtable rejects null, so a null section, key or value throws NullPointerException; a
        // repeated key in the same section replaces its earlier value.
        Hashtable keyTable = (Hashtable)_sectionHolder.get( section );
        if ( keyTable == null )
        {
            keyTable = new Hashtable();
            _sectionHolder.put( section, keyTable );
        }
        
        keyTable.put( key, value );
    }
    
    public void writeFile()
        throws IOException
    {
        // Passing false truncates any existing file, so earlier contents are replaced rather than
        // appended to.
        FileOutputStream fos = new FileOutputStream( _fileName, false );
        
        // Sections are matched to their tables by advancing these two enumerations of the same
        // unchanged table side by side.
        Enumeration sections = _sectionHolder.elements();
        Enumeration sectionKeys = _sectionHolder.keys();
        
        while ( sectionKeys.hasMoreElements() )
        {
            String section = (String)sectionKeys.nextElement();
            Hashtable keyTable = (Hashtable)sections.nextElement();
            
            fos.write( ( "[" + section + "]" ).getBytes() );
            fos.write( System.getProperty( "line.separator" ).getBytes() );
            Enumeration keys = keyTable.keys();
            Enumeration keyValues = keyTable.elements();
            while ( keys.hasMoreElements() )
            {
                String key = (String)keys.nextElement();
                String value = (String)keyValues.nextElement();
                
                fos.write( key.getBytes() );
                fos.write( "=".getBytes() );
                fos.write( value.getBytes() );
                fos.write( System.getProperty( "line.separator" ).getBytes() );
            }
            
            fos.write( System.getProperty( "line.separator" ).getBytes() );
        }
        
        fos.close();
    }
}
