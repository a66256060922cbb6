/*
 * Wraps a Hashtable of named values, stored as Strings or, through addStringArray, as String
 * arrays, behind typed add and get methods. The adders turn ints, booleans and doubles into their
 * String form, and the getters parse them back. A missing key becomes an IllegalValue carrying the
 * error object from getErrorObject. Date and time are stored as int strings and rebuilt through
 * getInt. toArray and toString read every value through getString, so arrays come out
 * newline-joined.
 */
package com.jalrazo.util;

import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.types.idl.Attr;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Attributes {
  /**
   * Hashtable rejects null keys and values, so adding a null name or a null value throws
   * NullPointerException.
   */
  private Hashtable attributes = null;
  
  public Attr[] toArray() throws RunTime
  {
    // Entries follow the Hashtable's enumeration order, not insertion order.
    Attr attr[] = new Attr[ attributes.size() ];
    String key=null;
    try
    {
      int index = 0;
      for( Enumeration e = attributes.keys(); e.hasMoreElements(); )
      {
        key = (String) e.nextElement();
        attr[index++] = new Attr( key , getString( key ) );
      }
      return attr;
    }
    catch( IllegalValue e )
    {
      // The failing key and the original exception text are kept in the RunTime message.
      throw new RunTime( this.getClass().toString() + "Illegal Attribute Key=" + key + "\n" + e );
    }
  }
  
  public Attributes() 
  {
    this.attributes=new Hashtable();
  }
  
  public Attributes( Attr[] attrs )
  {
    this.attributes=new Hashtable();
    for( int i=0; i<attrs.length; i++ )
    {
       // A repeated name keeps the last value in the array.
       attributes.put( attrs[i].name, attrs[i].value );
    }
  }
  
  public Date getDate( String name ) throws IllegalValue {
    // Reads the int written by addDate and builds a Date from it; a missing name gives
    // IllegalValue through getInt.
    return new Date( getInt(name) );
  }
  
  public Time getTime( String name ) throws IllegalValue {
    return new Time( getInt(name) );
  }
    
  public boolean getBoolean( String name ) throws IllegalValue {
    try {
      String s = (String) attributes.get(name);
      // Case-insensitive: "TRUE" or "true" gives true and any other stored text gives false. A
      // missing name triggers the NullPointerException that is turned into IllegalValue.
      return s.toUpperCase().equals("TRUE");
    }
    catch (java.lang.NullPointerException e) {
      ErrorObject err = getErrorObject();
      throw new IllegalValue(err);
    }
  }
  
  public int getInt( String name ) throws IllegalValue {
    String s = (String) attributes.get(name);
    if ( s == null ) {
      ErrorObject err = getErrorObject();
      throw new IllegalValue(err);
    }
    // Text that is not an integer, e.g. "12a", throws NumberFormatException rather than
    // IllegalValue.
    return Integer.parseInt( s );
  }
  
  public double getDouble( String name ) throws IllegalValue {
    try {
      // A missing name passes null to the Double constructor, which throws the
      // NullPointerException caught below. Unparseable text throws NumberFormatException, which is
      // not caught.
      return new Double( (String) attributes.get(name)).doubleValue();
    }
    catch (java.lang.NullPointerException e) {
      ErrorObject err = getErrorObject();
      throw new IllegalValue(err);
    }
  }
  
  public String getString( String name ) throws IllegalValue {
    String s = null;
    Object obj = attributes.get( name );
	// Array values are joined with a newline after each element: {"a","b"} gives "a\nb\n".
	if ( obj != null && obj.getClass() != null && obj.getClass().isArray())
	{
		String[] arr = (String[]) obj;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < arr.length; ++i)
		{
			sb.append(arr[i] + "\n");
		}
		s = new String(sb);
	}
	else 
	{
		s = (String) attributes.get( name );
		if ( s == null ) {
		  ErrorObject err = getErrorObject();
		  throw new IllegalValue(err);
		}
	}
    return s;
  }
  
  public String[] getStringArray( String name ) throws IllegalValue {
    Object obj = attributes.get( name );
    if ( obj == null ) {
      ErrorObject err = getErrorObject();
      throw new IllegalValue(err);
	}
	if (obj instanceof String[])
		return (String[]) obj;
	else if (obj instanceof String)
	{
		// Splits stored text on newlines; StringTokenizer skips empty tokens, so "a\n\nb" gives
		// {"a","b"}.
		StringTokenizer st = new StringTokenizer((String)obj, "\n");
      Vector v = new Vector();
      while ( st.hasMoreTokens() ) {
        v.addElement(st.nextToken()); 
      }
      String[] ret = new String[v.size()];
      v.copyInto(ret);
      return ret;
	}
	// Reached only for a stored value that is neither a String nor a String array.
	ErrorObject err = getErrorObject();
    throw new IllegalValue(err);
  }
  
  public void addString( String name, String  value ) {
    attributes.put( name, value );
  }
  
  public void addDate( String name, int value ) {
    // Stored as decimal text so getInt and getDate can parse it back.
    attributes.put( name, String.valueOf( value) );
  }
  
  public void addTime( String name, int value ) {
    attributes.put( name, String.valueOf( value) );
  }
  
  public void addBoolean( String name, boolean value ) {
    // Stores "true" or "false", which getBoolean reads back.
    attributes.put( name, new Boolean( value).toString() );
  }
  
  public void addInt( String name, int value ) {
    attributes.put( name, Integer.toString( value) );
  }
  
  public void addDouble( String name, double value ) {
    // Double.toString output, which getDouble parses back.
    attributes.put( name, new Double( value).toString() );
  }

  public void addStringArray( String name, String[] value ) {
    attributes.put( name, value );
  }

  /**
   * Writes each name and value to standard output.
   */
  public static void print( Attr[] attr )
  {
    Attr attribute;
    
    for (int i = 0; i < attr.length; i++)
    {
      attribute = attr[i];
      System.out.println( attribute.name + " = " + attribute.value );
    }
  }
  
  public String toString()
  {
	StringBuffer sb = new StringBuffer();
	try
	{
		for( Enumeration e = attributes.keys(); e.hasMoreElements(); )
		{
		String key = (String) e.nextElement();
		sb.append( key + " = " + getString(key) + "\n");
		}
	}
	
	catch(Throwable e)
	{
		// A failure is printed and the text built so far is still returned.
		e.printStackTrace();
	}
	return new String(sb);
  }

  private static ErrorObject getErrorObject() {
    ErrorObject err = new ErrorObject();
    // Every missing-key error shares these fixed fields; the name that was missing is not
    // recorded.
    err.description = "Null Pointer Exception";
    err.errno = 9012;
    err.severity = (short) 0;
    err.modulename = "Application";
    err.detail = "";
    return err;
  }
  
  public boolean contains( String name ) {
    return( attributes.containsKey( name));
  }
  
}
