/*
 * Tests the project's Properties line parser, PropertyManager settings backed by a file with
 * defaults, and ResourceLoader lookups by URL and on the classpath. One manager writes to a file
 * in a temporary folder. A second manager reading the same path proves that setProperty saved the
 * value and the defaults to disk.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** L2: the line parser, PropertyManager's file with defaults, ResourceLoader. */
    @Test
    public void loadsAndKeepsSettings() throws Exception
    {
        Properties props = new Properties();
        // The input covers a comment, tab and unicode escapes, a continued line, and a value that
        // holds = and ?.
        props.load( new ByteArrayInputStream( "# note\nname=a\\tb\\u0041\nlong = one \\\n   two\nurl=http://x/?a=b\n".getBytes() ) );
        assertEquals( "a\tbA", props.getProperty( "name" ) );
        // The key keeps its trailing space before =. The leading blanks of the continued line are
        // dropped, which joins the value as "one two".
        assertEquals( "one two", props.getProperty( "long " ) );
        assertEquals( "http://x/?a=b", props.getProperty( "url" ) );
        // Only the keys change case. The value keeps its case.
        assertEquals( "a\tbA", Properties.convertKeysToUppercase( props ).getProperty( "NAME" ) );

        String file = new File( dir.getRoot(), "app.properties" ).getPath();
        java.util.Properties defaults = new java.util.Properties();
        defaults.setProperty( "host", "localhost" );
        PropertyManager manager = new PropertyManager( file, defaults );
        manager.setProperty( "port", "8080" );
        PropertyManager again = new PropertyManager( file );
        assertEquals( "localhost", again.getProperty( "host" ) );
        assertEquals( "8080", again.getProperty( "port" ) );
        // An unknown key yields the empty string, not null.
        assertEquals( "", again.getProperty( "missing" ) );

        // A file with as many entries as there are defaults still gets the defaults it lacks.
        String custom = new File( dir.getRoot(), "custom.properties" ).getPath();
        FileWriter w = new FileWriter( custom );
        w.write( "host=h\nextra=e\n" );
        w.close();
        defaults.setProperty( "port", "80" );
        assertEquals( "80", new PropertyManager( custom, defaults ).getProperty( "port" ) );

        assertEquals( "8080", ResourceLoader.getAsProperties( new File( file ).toURI().toString() ).getProperty( "port" ) );
        // Text that is not a URL gives empty properties instead of throwing.
        assertTrue( ResourceLoader.getAsProperties( "not a url" ).isEmpty() );
        assertEquals( "value", ResourceLoader.getPropertyValue( "com/jalrazo/util/resourceloader.properties", "key" ) );
        // A missing bundle returns the default passed in.
        assertEquals( "dflt", ResourceLoader.getPropertyValue( "no/such/bundle", "key", "dflt" ) );
        assertNotNull( ResourceLoader.getAsUrlOnClasspath( "com/jalrazo/util/resourceloader.properties" ) );
    }
}
