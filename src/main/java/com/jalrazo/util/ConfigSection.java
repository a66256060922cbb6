package com.jalrazo.util;

import com.jalrazo.types.idl.Attr;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * ConfigSection stores the section header section name value
 * within the cowsnet.conf file, along with the ConfigValue objects
 * that have been stored under that section name.
 *
 */
class ConfigSection
    extends CommentedConfigItem
    implements Cloneable
{
    private TreeMap configValues = new TreeMap();
    private String sectionName = "", 
                   lastConfigValueKeyAdded;
    
    /**
     * Constructor; initializes objects then sets the passed in comment lines
     * and setSectionName.
     * @param sectionName represents the header name from the section of the config file
     * represented by this object.
     * @param comments represents a collection of comment lines associated with this 
     * ConfigSection in a config file.  
     */
    ConfigSection( ArrayList comments, String sectionName )
    {
        // The comment list is stored as given, not copied.
        setComments( comments );
        setSectionName( sectionName );
    }
    
    /**
     * Constructor; initializes objects then sets the passed in comment lines
     * and setSectionName, then sets the config values.
     * @param comments represents a collection of comment lines associated with this 
     * ConfigSection in a config file.  
     * @param sectionName represents the header name from the section of the config file
     * represented by this object.
     * @param configValues represents the ConfigValue objects to be added to this
     * ConfigSection.
     */
    ConfigSection( ArrayList comments, String sectionName, ArrayList configValues )
    {
        this( comments, sectionName );
        setConfigValues( configValues );
    }
    
    /**
     * Clone implementation supporting special handling of 
     * configValues member used to track configuration items.
     */
    protected Object clone()
    {
        // TreeMap.clone is shallow, so the clone holds the same ConfigValue objects; only the map
        // and the comment list are new. After re-adding, its last-added key is the last key in
        // sorted order.
        return new ConfigSection( clonedComments(), sectionName(), new ArrayList( ((TreeMap)configValues.clone() ).values() ) );
    }
    
	/**
	 * Returns the number of values in the ConfigSection.
	 */
	int size()
	{
		return configValues.size();
	}
	
	/**
	 * Returns an array of empty Attr objects, one for each
	 * ConfigValue contained in the ConfigSection object.
	 */
	Attr[] configValuesAsAttrArray()
	{
		// These Attr objects carry no names or values; only the count matches the section.
		int size = configValues.size();
		Attr[] values = new Attr[size];
		
		
		for ( int i = 0; i < size; ++i )
		{
			values[i] = new Attr();
		}
		
		return values;
	}
	
    /**
     * Sets the name of the section header from the config file.
     * @param fSectionName represents the name of the section header from the config file.
     */
    void setSectionName( String fSectionName )
    {
        this.sectionName = fSectionName;
    }
    
    /**
     * Returns the name of the section header from the config file.
     * @return The name of the section header from the config file.
     */
    String sectionName()
    {
        return sectionName;
    }
    
    /**
     * Returns the config value stored under the specified key; equivalent to the 
     * value of a key-value pair in the config file.  If the specified key does 
     * not exist in the ConfigSection, an empty string is returned.
     * @param key is the key under which the associated value has been stored.
     * @return the value stored under the parameter-specified key or an empty string
     * if the key is not found.
     */
    String value( String key )
    {
        String retValue = "";
        
        ConfigValue configValue = configValue( key );
        if ( configValue != null )
        {
            retValue = configValue.value();
        }
        
        return retValue;
    }
    
    /**
     * Sets the value of the a config key within the ConfigSection.  If 
     * the key does not exist, it is added.  If it already exists, its value
     * is replaced.
     * @param key is the key under which the associated value has been stored.
     * @param value is the value to be stored under the parameter-specified key.
     */
    void setValue( String key, String value )
    {
        addConfigValue( new ConfigValue( null, key, value ) );
    }
    
    /**
     * Sets the entire collection of configuration values for the ConfigSection. 
     * @param configValues is a list of the associated config values.
     */
    void setConfigValues( ArrayList configValues )
    {
        // Values are added one by one through addConfigValue. If the list repeats a key, the last
        // one is kept.
        int size = configValues.size();
        
        for ( int i = 0; i < size; ++i )
        {
            addConfigValue( (ConfigValue)configValues.get( i ) );
        }
    }
    
    /**
     * Returns the list of configuration values for the ConfigSection. 
     * @return List of ConfigValue objects within the ConfigSection.
     */
    ConfigValue[] configValues()
    {
        return (ConfigValue[])configValues.values().toArray( new ConfigValue[0] );
    }
    
    /**
     * Returns the config key-value pair with the specified key; equivalent to the an 
     * entire key-value pair in the config file.
     * @param key is the key under which the configuration value pair has been stored.
     * @return the config value stored under the parameter-specified key or null
     * if the key is not found.
     */
    ConfigValue configValue( String key )
    {
        // Keys are stored uppercased, so the key is matched in any case.
        return (ConfigValue)configValues.get( key.toUpperCase() );
    }
    
    ConfigValue getLastConfigValueAdded()
    {
        // Returns null until a value has been added.
        if ( lastConfigValueKeyAdded != null && configValues.containsKey( lastConfigValueKeyAdded ) )
        {
            return (ConfigValue)configValues.get( lastConfigValueKeyAdded );
        }
        
        return null;
    }
    
    void addConfigValue( ConfigValue configValue )
    {
        // Keys are uppercased so lookups ignore case. A key already present is replaced, comments
        // included. The key is remembered so loadFile can attach trailing comments to the last
        // value added.
        lastConfigValueKeyAdded = configValue.key().toUpperCase();
        
        configValues.put( configValue.key().toUpperCase(), configValue );
    }
    
    /**
     * asAttrArray returns the ConfigSection content in the form of an array
     * of Attr objects.
     * @return Attr array containing the items of the ConfigSection.
     */
    Attr[] asAttrArray()
    {
    	// Entries come out in sorted key order, one Attr per value.
    	Attr[] retValues = new Attr[configValues.size()];
        ConfigValue[] values = (ConfigValue[])configValues.values().toArray( new ConfigValue[0] );

    	int size = configValues.size();
    	for ( int i = 0; i < size; ++i )
    	{
    		retValues[i] = values[i].asAttr();
    	}
    	
    	return retValues;
    }
    
    /**
     * toString creates a stringified version of this ConfigSection.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "ConfigSection: name=='" );
        
            sb.append( sectionName() );
            
        sb.append( "'; Comments=='" );
        
            sb.append( comments() );
            
        sb.append( "'; ConfigValues[" );
        
        ConfigValue[] values = (ConfigValue[])configValues.values().toArray( new ConfigValue[0] );
               
        int size = values.length;
        
        for ( int i = 0; i < size; ++i )
        {
            sb.append( "(" );
            sb.append( values[ i ].toString() );
            sb.append( ");" );
        }
        
        sb.append( "];" );
        
        return sb.toString();
    }
    
    /**
     * write returns a String which represents a begin-of-line
     * delimited version of the ConfigSection object and its contents.
     * @return String representing the section data.
     */
    String write()
    {
        // Section comments go above the header. A blank line follows the last value so that
        // sections stay apart when read back.
        StringBuffer sb = new StringBuffer( comments() );
        
            sb.append( "[" );
            sb.append( sectionName() );
            sb.append( "]" );
            sb.append( System.getProperty( "line.separator" ) );
            
        ConfigValue[] values = (ConfigValue[])configValues.values().toArray( new ConfigValue[0] );
               
        int size = values.length;
        for ( int i = 0; i < size; ++i )
        {
            sb.append( values[ i ].write() );
        }
        
        sb.append( System.getProperty( "line.separator" ) );
        
        return sb.toString();
    }
}
