/*
 * Captures what Environment.main prints and checks for a JVM property in key==value form, the
 * environment heading and the host line built from getHostName. System.out is put back in finally,
 * so a failing main doesn't swallow later output.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EnvironmentTest
{
    /** P6: the listing holds the JVM's properties, the environment and the host name. */
    @Test
    public void mainPrintsJvmEnvironmentAndHost()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut( new PrintStream( buf, true ) );
        try
        {
            Environment.main( new String[0] );
        }
        finally
        {
            System.setOut( out );
        }
        String text = buf.toString();
        assertTrue( text.contains( "java.version==" + System.getProperty( "java.version" ) ) );
        assertTrue( text.contains( "Dumping environment." ) );
        assertTrue( text.contains( "Host == " + Environment.getHostName() ) );
    }
}
