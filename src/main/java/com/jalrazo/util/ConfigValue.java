package com.jalrazo.util;

import com.jalrazo.types.idl.Attr;

import java.util.ArrayList;

/**
 * ConfigValue stores a non-blank, non-section header cowsnet.conf
 * configuration key-value pair or key-only item.
 * The value property stores the value that appears on the 
 * right side of the "=" in a key=value line in the cowsnet.conf file.
 * Key-only entries store the key as the "key" value, leave the
 * "value" property empty and are flagged as key-only.
 * 
 *
 */
class ConfigValue
    extends CommentedConfigItem
    implements Cloneable
{
    private String _key = "",
                   _value = "";
    private boolean _keyOnly = false;

    /**
     * Constructor; creates the ConfigValue object then sets the 
     * comments, then sets the key and value.
     * @param comments represents the comments that accompany this object.
     * @param key is the key-only or the left-side of a config file key=value pair.
     * @param value is the right-side of a key=value pair; ignored for key-only entries.
     */
    ConfigValue( ArrayList comments, String key, String value )
    {
        setComments( comments );
        setKey( key );
        setValue( value );
    }
    
    /**
     * Clone implementation.
     */
    protected Object clone()
    {
        return new ConfigValue( clonedComments(), key(), value() );
    }
    
    void setKey( String key )
    {
        // Keys are trimmed and uppercased; null passes through unchanged.
        _key = key == null ? key : key.trim().toUpperCase();
    }
    
    String key()
    {
        return _key;
    }
    
    boolean isKeyOnly()
    {
        return _keyOnly;
    }
    
	void setKeyOnly( boolean keyOnly )
	{
	    _keyOnly = keyOnly;
	}
    
    void setValue( String value )
    {
        // Values are trimmed. Null is kept and later returned by value().
        _value = value == null ? value : value.trim();
    }
    
    String value()
    {
        return _value;
    }
    
    /**
     * Returns this ConfigValue in the form of an Attr object
     * which contains the same data as stored in this ConfigValue.
     * @return the Attr object that contains the same information as in this object.
     */
    Attr asAttr()
    {
    	// Carries only key and value; comments and the key-only flag are not part of the Attr.
    	return new Attr( key(), value() );
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "ConfigValue: key=='" );
        
            sb.append( key() );
        
        sb.append( "'; value=='" );
        
            sb.append( value() );
            
        sb.append( "'; Comments=='" );
        
            sb.append( comments() );

        sb.append( "';" );            
        
        return sb.toString();
    }
    
    /**
     * write returns a String which represents a begin-of-line
     * delimited version of the ConfigValue object and its contents.
     * @return String representing the configuration data.
     */
    String write()
    {
        StringBuffer sb = new StringBuffer( comments() );
        
            sb.append( key() );
            
            // Key-only items are written without '=' so they read back as key-only: "DEBUG" stays
            // "DEBUG". "DEBUG=" reads back as an ordinary key with an empty value and is written
            // as "DEBUG=".
            if ( !isKeyOnly() )
            {
                sb.append( "=" );
                sb.append( value() );
            }
            
            sb.append( System.getProperty( "line.separator" ) );
            
        return sb.toString();
    }
}
