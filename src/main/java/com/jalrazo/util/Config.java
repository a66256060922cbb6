package com.jalrazo.util;

import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoDataFound;
import com.jalrazo.types.idl.Attr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Class Config is used to store configuration data read from a CowsNet configuration
 * file. Comments associated with data in the configuration file are also stored in
 * the internal structure.
 *
 */
public class Config
    implements Cloneable
{        
    /* The InputLineType enumeration is used to track what types of items
       are found in the configuration file when parsing it.
     */
    private enum InputLineType
    {
        /**
         * Only the previous line's type is kept. Only BLANK_LINE is ever tested, to decide whether
         * pending comments belong to the previous section.
         */
        NONE,       // None found yet.
        BLANK_LINE, // A blank line was found in the file.
        KEY,        // A key=value pair was found in the.
        COMMENT,    // A comment line was found in the file.
        SECTION     // A section header was found in the file.
    }
    /**
     * differences reports the differences found beteen two config objects.
     * @param original is the original version of the data.
     * @param modified is the modified version of the data.
     * @return Stringified version of a report indicating additíons, modifications
     * and deletions found between the two Config objects.
     */
    public static String differences( Config original, Config modified )
    {
        // Both arguments must be non-null; otherwise the report says so instead of throwing.
        StringBuffer report = new StringBuffer( "Change summary...\n\n" );
        
        if ( original == null || modified == null )
        {
            report.append( "One of the files was null, unable to make comparison." );
        }
        else 
        {
            /* The Config objects for these represent delete,
               modification, and add operations,
               respectively.
             */
            Config deletedConfig = new Config();
            Config updatedConfig = new Config();
            Config newConfig     = new Config();

            /* Work through the sections of the modified data;
               for each section containing values in both the 
               original and new versions of the data, compare the 
               values and track the changes made to the values of
               each data item.
             */
            ConfigSection[] sections = modified.configSections();            
            for ( int sectionIndex = 0, sectionCount = sections.length; sectionIndex < sectionCount; ++sectionIndex )
            {
                if ( original.configSections.containsKey( sections[ sectionIndex ].sectionName() ) )
                {
                    // Retrieve section from original data.
                    ConfigSection originalSection = (ConfigSection) original.configSections.get( sections[ sectionIndex ].sectionName() );
                 	Attr[] originalSettings = originalSection.asAttrArray();
                    
                    // Check for updates and deletes to data items found with first.
                    for ( int originalIndex = 0, originalCount = originalSettings.length; originalIndex < originalCount; ++originalIndex )
                    {
                        // A key that is missing from the modified data counts as deleted. The same
                        // test on the original side below decides what counts as new.
                        String modifiedValue = modified.getValue( originalSection.sectionName(), originalSettings[ originalIndex ].name );
                        
                        // Verify if the data item has been deleted or not.
                        if ( modifiedValue == null  || sections[ sectionIndex ].configValue( originalSettings[ originalIndex ].name ) == null )
                        {
                            // Item deleted from new config.
                            deletedConfig.setValue( originalSection.sectionName(), originalSettings[ originalIndex ].name, originalSettings[ originalIndex ].value );
                        }
                        else if ( !modifiedValue.equals( originalSettings[ originalIndex ].value ) )
                        {
                            // Item has changed value.
                            updatedConfig.addSubTag( originalSection.sectionName(), originalSettings[ originalIndex ].name, modifiedValue );
                        }
                    }
                    
                    // Check for new data items.
                    Attr newValues[] = sections[ sectionIndex ].asAttrArray();
                    for ( int newValuesIndex = 0, newValuesCount = newValues.length; newValuesIndex < newValuesCount; ++newValuesIndex )
                    {
                        if ( originalSection.configValue( newValues[ newValuesIndex ].name ) == null )
                        {
                            newConfig.setValue( sections[ sectionIndex ].sectionName(), newValues[ newValuesIndex ].name, newValues[ newValuesIndex ].value );
                        }
                    }
                }
                else
                {
                    // A section absent from the original is new as a whole. The modified data's
                    // own section object is placed in the report Config.
                    newConfig.addSection(newConfig.configSections, sections[ sectionIndex ] );
                }
            }
            
            // Add items from deleted sections to deleted items config.
            String[] originalSections = original.sectionKeys();
            for ( int originalSectionIndex = 0, originalSectionsCount = originalSections.length; originalSectionIndex < originalSectionsCount; ++originalSectionIndex )
            {
                // Every entry of a section present only in the original is listed as deleted.
                // Section keys are already uppercase, so getTag finds them.
                if ( modified.getTag( originalSections[ originalSectionIndex ] ) == null )
                {
                    // No such section in modified data; all entries deleted.
                    Attr[] deletedSettings = original.getTag( originalSections[ originalSectionIndex ] );
                    for ( int deletedSettingIndex = 0, deletedSettingsCount = deletedSettings.length; deletedSettingIndex < deletedSettingsCount; ++deletedSettingIndex )
                    {
                        deletedConfig.setValue( originalSections[ originalSectionIndex ], deletedSettings[ deletedSettingIndex ].name, deletedSettings[ deletedSettingIndex ].value );
                    }
                }
            }
            
            report.append( "The following differences were detected...\n\nDeleted items:\n" );
            // Each part of the report falls back to a fixed message when its Config holds no
            // sections.
            if ( 0 == deletedConfig.sectionKeys().length )
            {
                report.append( "\tNo deletions detected." );
            }
            else
            {
                report.append( deletedConfig.toString() );
            }
            report.append( "\n\nNew items:\n" );
            if ( 0 == newConfig.sectionKeys().length )
            {
                report.append( "\n\tNo new items detected." );
            }
            else 
            {
                report.append( newConfig.toString() );
            }
            report.append( "\n\nUpdated items:\n" );
            if ( 0 == updatedConfig.sectionKeys().length )
            {
                report.append( "\n\tNo updated items detected." );
            }
            else
            {
                report.append( updatedConfig.toString() );
            }
        }
        
        return report.toString();
    }
    
    /* Stores the a collection of configSection objects, 
       keyed by their _sectionName value.
     */
    private TreeMap configSections = new TreeMap();
    /* Stores the name of the primary file used to create 
       this configuration data.
     */
    private String  configFileName = "";
    /* Stores a collection of file names used to created
       this configuration data.
     */
    private ArrayList configFilenames;
    
    /**
     * Constructor; creates internal objects used by Config object.
     */
    public Config()
    {
        configFilenames = new ArrayList();
    }
    
    /**
     * Constructor; creates internal objects then loads in two additional sets
     * of configuration data, priority given to the first parameter.
     * @param primary set of configuration data loaded over secondary set.
     * @param secondary set of configuration data used as the "base" for the object.
     */
    public Config( Config primary, Config secondary )
    {
        this();
        
        addFiles( primary, secondary );
    }
    
    /**
     * Constructor; creates internal objects and then loads the cowsnet configuration 
     * data contained in the specified file. 
     * @param filename in which the configuration data is stored; several files may
     * be given separated by ';'.
     * @throws IOException The <CODE>IOException</CODE> if there errors attempting to load the
     * data from the file.
     */
    public Config( String filename )
        throws IOException
    {
        this();
        
        // The argument may list several files separated by ';'. Only the first is parsed into this
        // object. Each later one is loaded as its own Config and merged in, so a key present in
        // both "a.conf;b.conf" ends up with the value from b.conf. configFilenames then holds
        // "a.conf" followed by "b.conf". An empty argument loads nothing.
        StringTokenizer st = new StringTokenizer( filename, ";" );
        if ( st.countTokens() > 0 )
        {
            String fileName = st.nextToken();
            loadFile( fileName, configSections );
            setFileName( fileName );
            configFilenames.add( fileName );
            
            while ( st.hasMoreTokens() )
            {
                addFile( new Config( st.nextToken() ) );
            }
        }
    }
    
    /**
     * Constructor; initializes a Config object using the passed in properties.
     * @param fileName
     * @param fileNames
     * @param sections
     */
    protected Config( String fileName, ArrayList fileNames, TreeMap sections )
    {
        setFileName( fileName );
        
        // Takes the list and the map as given; no copies are made.
        configFilenames   = fileNames;
        configSections    = sections;
    }
    
    /**
     * loadFile allows merging Config entries found in "filename" into the
     * data structure found in "treeMap."
     * @param fileName is the name of the file from which the data will be read into
     * the internal Config data structure.
     * @param treeMap is the target collecion into which the config data is being loaded.
     */
    private void loadFile( String fileName, TreeMap treeMap )
        throws IOException
    {
        BufferedReader reader = null;
        InputLineType previousInputLineType = InputLineType.NONE;
        
        try
        {
            reader = new BufferedReader( new FileReader( fileName ) );
            String line = null;
            ArrayList comments = null;
            ConfigSection currentConfigSection = null;
            
            while ( ( line = reader.readLine() ) != null )
            {
                line = line.trim();
                
                if ( line.length() == 0 )
                {
                    previousInputLineType = InputLineType.BLANK_LINE;
                    continue;
                }
                
                if ( line.startsWith( "#" ) )
                {
                    // Comment lines build up until the next header or key line, which takes the
                    // whole list as its own.
                    if ( comments == null )
                    {
                        comments = new ArrayList();
                    }
                    comments.add( line );
                    
                    previousInputLineType = InputLineType.COMMENT;
                    continue;
                }
                
                if ( line.startsWith( "[" ) )
                {
                    // Check if there are any isolated comments that belong to the previous config section.
                    if ( currentConfigSection != null &&
                         comments != null &&
                         previousInputLineType == InputLineType.BLANK_LINE &&
                         currentConfigSection.getLastConfigValueAdded() != null )
                    {
                        // Comments that a blank line separates from the next header are taken as
                        // trailing comments of the previous section's last value. This keeps them
                        // in place when the file is written back.
                        currentConfigSection.getLastConfigValueAdded().appendComments( comments );
                        comments = null;
                    }
                    
                    // The first and last characters are dropped whatever they are, so the header
                    // must end with ']'; "[db]" becomes section DB. Any pending comments go to the
                    // new section.
                    currentConfigSection = new ConfigSection( comments, line.substring( 1, line.length() - 1 ).toUpperCase() );
                    addSection( treeMap, currentConfigSection );                    
                    
                    comments = null;
                    previousInputLineType = InputLineType.SECTION;
                    continue;
                }
                                
                // Only the first '=' splits the line, so "url=a=b" gives key URL and value "a=b".
                // ConfigValue trims both sides, so "Port = 80" is stored as PORT with value "80".
                // A line with no '=' becomes a key-only item, which is written back without '='.
                int equals = line.indexOf( "=" );
                if ( equals >= 0 )
                {
                    String key   = line.substring( 0, equals ).toUpperCase();
                    String value = line.substring( equals + 1 );
                    // A key line that comes before any section header has no section to go into.
                    // It ends in a NullPointerException, which the IOException handler below does
                    // not catch.
                    currentConfigSection.addConfigValue( new ConfigValue( comments, key, value ) );
                    comments = null;
                }
                else
                {
                    String key   = line.substring( 0 ).toUpperCase();
                    ConfigValue configValue = new ConfigValue( comments, key, "" );
                    configValue.setKeyOnly( true );
                    currentConfigSection.addConfigValue( configValue );
                    comments = null;
                }
                
                previousInputLineType = InputLineType.KEY;
            }
        }
        catch ( IOException eIO )
        {
            // A missing or unreadable file is printed and handed on to the constructor's or
            // reload's caller.
            eIO.printStackTrace();
            throw eIO;
        }
        finally
        {
            try
            {
                if ( reader != null )
                {
                    reader.close();
                }
            }
            catch ( Exception e ) {};
        }
    }

    /**
     * reload refreshes this Config object from the source(s) of its current Config
     * information.
     * @throws IOException
     */
    public void reload()
        throws IOException
    {
        TreeMap newSettings = new TreeMap();
        
        int count = configFilenames.size();
        this.loadFile( (String)configFilenames.get( 0 ), newSettings );
        configSections = newSettings;
        for ( int i = 1; i < count; ++i )
        {
            this.appendFile( new Config( (String)configFilenames.get( i ) ) );
        }
    }
    
    public Config getClone()
    {
        return (Config)clone();
    }
    
    /**
     * Clone implementation supporting special handling of 
     * _configSections member used to track configuration items.
     */
    protected Object clone()
    {
        // The clone gets its own file name list and copies of the sections (appendFile copies
        // them), so changing a value in one does not show in the other.
        Config clone = new Config( fileName(), (ArrayList)configFilenames.clone(), new TreeMap() );
        clone.appendFile( this );
        return clone;
    }
    
    /**
     * saveFile writes the Config's contents to the specified file.
     * @param fileName The name of the file to which the Config is to be written.
     * @throws IOException
     */
    public void saveFile( String fileName )
        throws IOException
    {
        // The new name becomes this Config's file name for later saves.
        setFileName( fileName );
        saveFile();
    }
    
    /**
     * saveFile writes the Config's contents to the file that designated
     * the source of its data (aka, the file to which this is to be persisted.)
     * @throws IOException
     */
    public void saveFile()
        throws IOException
    {
        FileWriter fileWriter = null;
        
        try
        {
            File newFile = new File( fileName() );
            
            // Ensure directory exists.
            if ( newFile.getParentFile() != null && !newFile.getParentFile().exists() )
            {
                newFile.getParentFile().mkdirs();
            }
            
            // FileWriter replaces any existing contents. A failure to write out the buffered
            // text on close reaches the caller; the close below runs only after an earlier error.
            fileWriter = new FileWriter( newFile );
            fileWriter.write( write() );
            fileWriter.close();
            fileWriter = null;
        }
        finally
        {
            if ( fileWriter != null )
            {
                try
                {
                    fileWriter.flush();
                    fileWriter.close();
                    fileWriter = null;
                }
                catch ( Exception e ) {};
            }
        }
    }
    
    /**
     * addSection is used to integrate configSection items with the existing
     * collection of Config items.  If a ConfigSection with the same sectionName as 
     * the one being added already exists in the target data structure, the ConfigValue 
     * objects of the new ConfigSection will be merged into the existing ConfigSection object. 
     * @param treeMap is the target collection into which the ConfigSection is being stored.
     * @param newSection is the item being added to the collection of configuration data.
     */
    private void addSection( TreeMap treeMap, ConfigSection newSection )
    {
        // A name that is absent stores the given section object itself; loadFile goes on filling
        // it. For an existing name only the values are merged. A value with the same key replaces
        // the earlier one along with its comments, and the new section's header comments are
        // dropped.
        ConfigSection existingSection = (ConfigSection)treeMap.get( newSection.sectionName() );
        
        if ( existingSection == null )
        {
            treeMap.put( newSection.sectionName(), newSection );
        }
        else
        {
            ConfigValue[] configValues = newSection.configValues();
            if ( configValues != null && configValues.length > 0 )
            {
                int size = configValues.length;
                for ( int i = 0; i < size; ++i )
                {
                    existingSection.addConfigValue( configValues[i] );
                }
            }
        }
    }
    
    /**
     * toString creates a stringified version of this Config object.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "Config { fileName='" );
        
        sb.append( fileName() );
            
        sb.append( "'; _filenames {" );
            
        int count = configFilenames.size();
        for ( int i = 0; i < count; ++i )
        {
            if ( i > 0 )
            {
                sb.append( ", ");
            }
            
            sb.append( "'" );
            sb.append( (String)configFilenames.get( i ) );
            sb.append( "'" );
        }
        
        sb.append( "}; " );
        
        ConfigSection sections[] = (ConfigSection[])configSections.values().toArray( new ConfigSection[0] );
        int size = sections.length;
        for ( int i = 0; i < size; ++i )
        {
            sb.append( "(" );
            sb.append( sections[ i ].toString() );
            sb.append( ");" );
        }
        
        return sb.toString();
    }
    
    /**
     * write returns a String which represents a begin-of-line
     * delimited version of the Config's ConfigSection objects 
     * and their contents.
     * @return String representing the config data.
     */
    public String write()
    {
        StringBuffer sb = new StringBuffer();
        
        // Output follows the TreeMap's order, so sections are written sorted by name rather than
        // in their original file order.
        ConfigSection sections[] = (ConfigSection[])configSections.values().toArray( new ConfigSection[0] );
        int size = sections.length;
        for ( int i = 0; i < size; ++i )
        {
            sb.append( sections[ i ].write() );
        }
        
        return sb.toString();
    }

    /**
     * configSections retrieves the list of configSection objects maintained here.
     * @return The ConfigSection objects in this Config.
     */
    ConfigSection[] configSections()
    {
        return (ConfigSection[])configSections.values().toArray( new ConfigSection[0] );
    }
    
    /**
     * getTag returns all attributes as Attr objects.
     * @param tag
     * @return attributes with section tag.
     */
    public Attr[] getTag( String tag )
    {
    	// Returns null, not an empty array, when the section does not exist.
    	Attr[] retValues = null;
    	
    	ConfigSection section = (ConfigSection)configSections.get( tag.toUpperCase() );
    	if ( section != null )
    	{
        	retValues = section.asAttrArray();
    	}
    	
    	return retValues;
    }
    
    /**
     * getSubTag is legacy method provided to allow compatibility with previous
     * versions of this code.
     * @param tag is the tag in the cowsnet.conf file under which the value resides.
     * @param subTag is the subtag whose value is to be retrieved.
     * @return value stored under tag/subTag or an empty string if it does not exist.
     */
    public String getSubTag( String tag, String subTag )
    {
    	return getValue( tag, subTag );
    }

    /**
     * getValue the value stored under key/subKey if it exists; otherwise returns "".
     * @param key
     * @param subKey
     * @return value stored under tag/subTag or an empty string if it does not exist.
     */
    public String getValue( String key, String subKey )
    {
    	String val = "";
       	// Section and key names are stored uppercased, so lookups ignore case. A missing section
       	// or key gives "", but a value stored as null comes back as null; the typed getters below
       	// guard against that.
       	ConfigSection section = (ConfigSection)configSections.get( key.toUpperCase() );
    	if ( section != null )
    	{
    	    val = section.value( subKey.toUpperCase() );
    	}
    	return val;
    }
    
    /**
     * getIntValue returns the numeric integer value stored under tag/subTag if it 
     * is available; if it is not or it has a non-numeric value, this method returns 
     * the specified default value.
     * @param key
     * @param subKey
     * @param defaultValue
     * @return the parsed integer value or defaultValue.
     */
    public int getIntValue( String key, String subKey, int defaultValue )
    {
    	String strVal = getValue( key, subKey );
    	int value = defaultValue;
    	
    	if ( strVal != null && !strVal.equals( "" ) )
    	{
    		try
    	    {
    			// A non-number, or an out-of-range number such as "3000000000", falls back to
    			// defaultValue. Values are trimmed when stored, so " 42 " in the file parses as
    			// 42.
    			value = Integer.parseInt( strVal );
    		}
    		catch ( NumberFormatException e ) {}
    	}
    	
    	return value;
    }
    
    /**
     * getBooleanValue retrieves the boolean value stored under key/subKey, if it is available; 
     * otherwise, it returns the passed in default value.
     * @param key
     * @param subKey
     * @param defaultValue - value to be returned if the requested value cannot be retrieved.
     * @return the stored boolean value or defaultValue.
     */
    public boolean getBooleanValue( String key, String subKey, boolean defaultValue )
    {
        String configValue = getValue( key, subKey );
        if ( configValue != null && !configValue.equals( "" ) )
        {
            // Matching ignores case, so "yes", "True" and "y" all give true. Anything else, such
            // as "1", is reported on the console and the default is returned.
            configValue = configValue.toUpperCase();            
            if ( "YES".equals( configValue ) || "TRUE".equals( configValue ) || "Y".equals( configValue ) )
            {
                return true;
            }
            else if ( "NO".equals( configValue ) || "FALSE".equals( configValue ) || "N".equals( configValue ) )
            {
                return false;
            }
            
            System.out.println( "Unrecognized boolean value [" + configValue + "] for " + key + "/" + subKey );
            // fall through and let default value be returned.
        }
        
        return defaultValue;
    }
    
    /**
     * addSubTag is legacy method provided to allow compatibility with previous
     * versions of this code.
     * @param key
     * @param subKey
     * @param value
     */
    public void addSubTag( String key, String subKey, String value )
    {
        setValue( key, subKey, value );
    }
    
    /**
     * removeSection removes a named section of the cowsnet.conf file from
     * the list of stored items.
     * @param key is the section header name.
     */
    public void removeSection( String key )
    {
        configSections.remove( key.toUpperCase() );
    }
    
    /**
     * setValue sets the value of the element stored under key/subKey; if the requested item
     * does not exist it creates it.
     * @param key
     * @param subKey
     * @param value
     */
    public void setValue( String key, String subKey, String value )
    {
    	ArrayList list = new ArrayList();
    	// Goes through addSection, so a missing section is created and an existing key is
    	// replaced. Section and key are uppercased, as loadFile stores them.
    	list.add( new ConfigValue( null, subKey, value ) );
    	addSection( configSections, new ConfigSection( null, key.toUpperCase(), list ) );
    }


    /*
     * print is a debug utility which outputs the configuration values to the console.
     */
    public void print()
    {
        System.out.println( toString() );
    }
    
    /**
     * getClubValueRequest returns a configRequest object which is initialized
     * using the parameters passed in this method; it is intended to be used in conjunction
     * with the configuration server.
     * @param assoc
     * @param club
     * @param officeID
     * @param key
     * @param subKey
     * @return com.jalrazo.contentmanager.idl.configRequest
     * @throws Datasource
     * @throws NoDataFound
     */
    public static configRequest getClubValueRequest( String assoc, int club, int officeID, int key, int subKey )
        throws Datasource, NoDataFound
    {
    	// Only copies the arguments into a new configRequest. Nothing here contacts a server or
    	// throws the declared exceptions.
    	configRequest request = new configRequest();
    	request.assocCode = assoc;
    	request.clubID    = club;
    	request.officeID  = officeID;
    	request.key       = key;
    	request.subKey    = subKey;
    	
    	return request;
    }

    /**
     * setFileName indicates which file this configuration data was read from.
     * @param fileName is the name of the config file associated with this configuration.
     */
    public void setFileName( String fileName )
    {
        configFileName = fileName;
    }
 
    /**
     * fileName returns the config file from which this code was created.
     * @return String containing cowsnet config file's name.
     */
    public String fileName()
    {
        // A blank name falls back to the first recorded file entry.
        String fileName = configFileName;
        if ( ( fileName == null || fileName.trim().length() == 0 ) &&
             ( configFilenames != null && configFilenames.size() > 0 ) )
        {
            fileName = (String)configFilenames.get( 0 );
        }

        return fileName;
    }
    
    /**
     * sectionKeys returns a list of the section Keys included in this Config object.
     * @return A list of the section Keys in this Config.
     */
    public String[] sectionKeys()
    {
        return (String[])configSections.keySet().toArray( new String[0] );
    }
    
    /**
     * appendFile assumes that the configFileName, configFilenames and default files have already been set.
     * @param file to be loaded into this object.
     */
    private void appendFile( Config file )
    {
        ConfigSection[] sections = file.configSections();
                
        int size = sections.length;
        for ( int i = 0; i < size; ++i )
        {
            // A copy, so later merges into this Config leave the other one as it was.
            addSection( this.configSections, (ConfigSection)sections[ i ].clone() );
        }
    }
    
    /**
     * addFile appends the cowsnet.conf file specified by the parameter.
     * @param file is the config to be loaded into this object.
     */
    public void addFile( Config file )
    {
        configFilenames.add( file.fileName() );
        appendFile( file );
    }
    
    /**
     * addFiles appends two other config files to this Config object; priority is given to the items
     * in the first parameter, so items of the same name/key in the second will be overwritten.
     * @param primary is the higher priority item thus any matches of key and section will have
     * the value based on this parameter used in any name conflicts.
     * @param secondary is the lower priority item thus any matches of key and section will have
     * its value replaced with any item of the same name/key found in the primary parameter.
     */
    public void addFiles( Config primary, Config secondary )
    {
        // Order matters: values added later replace values with the same section and key, so
        // secondary goes first and primary wins. The sections are copied, so the two source
        // objects stay as they were.
        addFile( secondary ); // Add first so this's entries can "overwrite" existing data.
        addFile( primary );
    }

    public static void main( String[] args )
    {
        try
        {
            Config config = null;
            
            // One argument prints the whole file. Two print a section, or with CLONE the hash
            // codes of the object and its clone. Three with COMPARE print a difference report of
            // two files; otherwise they print one value. Other counts do nothing.
            switch ( args.length )
            {
                case 1: // Print configuration file contents.
                    config = new Config( args[0] );
                    config.print();
                    break;
                
                case 2: // Print a particular section
                    config = new Config( args[0] );
                    
                    if ( args[1].equalsIgnoreCase( "CLONE" ) )
                    {
                        Config clone = (Config)config.clone();
                        System.out.println( config.hashCode() );
                        System.out.println( clone.hashCode() );
                    }
                    else
                    {
                        Attr[] attr = config.getTag( args[1] );
             		   
                        for ( int i = 0; i < attr.length; ++i )
                        {
                            System.out.println( attr[i].name + "==" + attr[i].value );
                        }
                    }
 
                    break;

                case 3:
                    if ( args[0].equalsIgnoreCase( "COMPARE" ) )
                    {
                        System.out.println( "Performing differences test..." );
                        Config original = new Config( args[1] );
                        Config modified = new Config( args[2] );
                        
                        System.out.println( Config.differences( original, modified ) );
                    }
                    else // Print a particular key-value pair
                    {
                        config = new Config( args[0] );
                        System.out.println( config.getValue( args[1], args[2] ) );
                    }
                   
                    break;
                    
                default:
                    break;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
