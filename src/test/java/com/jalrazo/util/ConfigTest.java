/*
 * Tests Config, the INI-style settings reader, through its command-line main and its library
 * methods, on files written into a temporary folder for each test. Section and key names come back
 * upper-cased, so lookups may use any case. Other cases cover joined file lists, clones, saving,
 * reloading, differences between two files, and the ConfigWriter and CORBAConfig helpers.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes the text to a named file in the temporary folder and returns its path. The writer is
     * closed first so Config reads the whole text.
     */
    private String write( String name, String text ) throws IOException
    {
        File f = new File( dir.getRoot(), name );
        FileWriter w = new FileWriter( f );
        w.write( text );
        w.close();
        return f.getPath();
    }

    /**
     * Swaps System.out for a buffer while Config.main runs, restores it in finally even if main
     * throws, and returns what was printed.
     */
    private static String runMain( String... args )
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut( new PrintStream( buf, true ) );
        try
        {
            Config.main( args );
        }
        finally
        {
            System.setOut( out );
        }
        return buf.toString();
    }

    /** P5: print a file, a section, a value, a clone and the differences of two files. */
    @Test
    public void mainPrintsFileSectionValueAndDifferences() throws IOException
    {
        String a = write( "a.ini", "# db settings\n[db]\nurl = jdbc:h2:mem:x\nuser=sa\n\n[web]\nport=80\n" );
        String b = write( "b.ini", "[DB]\nurl=jdbc:h2:mem:y\n\n[mail]\nhost=localhost\n" );

        String all = runMain( a );
        assertTrue( all, all.contains( "key=='URL'; value=='jdbc:h2:mem:x'" ) && all.contains( "name=='WEB'" ) );
        // Carriage returns are dropped so the check holds on either line ending. Given a section,
        // main prints KEY==value lines.
        assertEquals( "URL==jdbc:h2:mem:x\nUSER==sa\n", runMain( a, "DB" ).replace( "\r", "" ) );
        assertEquals( "jdbc:h2:mem:x", runMain( a, "db", "url" ).trim() );
        assertEquals( 2, runMain( a, "CLONE" ).trim().split( "\\s+" ).length );

        // COMPARE output is cut at its three headings: USER and PORT exist only in the first file,
        // HOST only in the second, and URL, present in both, counts as updated rather than new.
        String diff = runMain( "COMPARE", a, b );
        String deleted = diff.substring( diff.indexOf( "Deleted items:" ), diff.indexOf( "New items:" ) );
        String added = diff.substring( diff.indexOf( "New items:" ), diff.indexOf( "Updated items:" ) );
        String updated = diff.substring( diff.indexOf( "Updated items:" ) );
        assertTrue( deleted, deleted.contains( "key=='USER'" ) && deleted.contains( "key=='PORT'" ) );
        assertTrue( added, added.contains( "key=='HOST'" ) && !added.contains( "key=='URL'" ) );
        assertTrue( updated, updated.contains( "value=='jdbc:h2:mem:y'" ) );
    }

    /** L1: joined files, typed reads, edit, save, reload, clone, ConfigWriter, CORBAConfig. */
    @Test
    public void libraryReadsEditsSavesAndWrites() throws Exception
    {
        String a = write( "a.ini", "[DB]\nurl=x\nport=81\n" );
        String b = write( "b.ini", "[db]\nurl=y\ndebug=yes\n" );
        // Files joined with ';' load in order and a later file's value wins, so URL comes from the
        // second file. A typed read of a missing key returns its default.
        Config config = new Config( a + ";" + b );
        assertEquals( "y", config.getValue( "DB", "URL" ) );
        assertEquals( 81, config.getIntValue( "db", "port", 0 ) );
        assertTrue( config.getBooleanValue( "db", "debug", false ) );
        assertEquals( 5, config.getIntValue( "db", "missing", 5 ) );

        Config clone = config.getClone();
        clone.setValue( "NEW", "K", "v" );
        clone.setValue( "DB", "URL", "z" );
        assertNull( config.getTag( "NEW" ) );
        assertEquals( "y", config.getValue( "DB", "URL" ) );

        Config secondary = new Config( b );
        // When two configs are combined, the first one's URL wins and the secondary one is left
        // unchanged.
        assertEquals( "x", new Config( new Config( a ), secondary ).getValue( "DB", "URL" ) );
        assertEquals( "y", secondary.getValue( "DB", "URL" ) );

        // Saving into a subfolder that does not exist yet still works, and the saved file reads
        // back.
        String saved = new File( dir.getRoot(), "out/saved.ini" ).getPath();
        config.saveFile( saved );
        assertEquals( "81", new Config( saved ).getValue( "DB", "PORT" ) );
        try
        {
            new Config( new File( dir.getRoot(), "missing.ini" ).getPath() );
            fail( "a missing file read as an empty one" );
        }
        catch ( IOException expected )
        {
        }
        // A missing input file and a save to a device that is always full must both raise
        // IOException. The second check runs only where that device exists.
        if ( new File( "/dev/full" ).exists() )
        {
            try
            {
                config.saveFile( "/dev/full" );
                fail( "a save that could not be written looked done" );
            }
            catch ( IOException expected )
            {
            }
        }

        String w = new File( dir.getRoot(), "w.ini" ).getPath();
        ConfigWriter writer = new ConfigWriter( w );
        // Entries written under sections AAA and CAA let CORBAConfig map a club, given as an int
        // or as zero-padded text, back to its association. An unknown club maps to null.
        writer.addEntry( "AAA", "007", true );
        writer.addEntry( "CAA", "042", 1 );
        writer.writeFile();
        CORBAConfig corba = new CORBAConfig( w );
        assertTrue( corba.getBooleanValue( "AAA", "007", false ) );
        assertEquals( "AAA", corba.getAssociationForClub( 7 ) );
        assertEquals( "CAA", corba.getAssociationForClub( "042" ) );
        assertNull( corba.getAssociationForClub( 99 ) );

        com.jalrazo.contentmanager.idl.configRequest request = Config.getClubValueRequest( "AAA", 7, 2, 3, 4 );
        assertEquals( "AAA", request.assocCode );
        assertEquals( 7, request.clubID );
        assertEquals( 4, request.subKey );
    }

    /** Slip: setValue / removeSection kept the section name's case, loadFile upper-cases it; a
     *  section found a key only in upper case. */
    @Test
    public void sectionNamesIgnoreCaseWhenEdited() throws IOException
    {
        // setValue, addSubTag and removeSection match sections ignoring case. The lower-case name
        // therefore reaches the upper-cased loaded section instead of adding a second one, and
        // sectionKeys still counts one.
        Config config = new Config( write( "a.ini", "[db]\nurl=x\n" ) );
        config.setValue( "db", "user", "sa" );
        assertEquals( "sa", config.getValue( "DB", "USER" ) );
        assertEquals( 1, config.sectionKeys().length );
        config.addSubTag( "mail", "host", "h" );
        assertEquals( "h", config.getSubTag( "MAIL", "HOST" ) );
        config.removeSection( "db" );
        assertNull( config.getTag( "DB" ) );

        ConfigSection section = new ConfigSection( null, "DB" );
        section.setValue( "url", "x" );
        assertEquals( "x", section.value( "url" ) );
    }

    /** Slip: reload of "a;b" loaded the joined name as one file and dropped b. */
    @Test
    public void reloadReadsEveryJoinedFile() throws IOException
    {
        String a = write( "a.ini", "[DB]\nurl=x\n" );
        String b = write( "b.ini", "[MAIL]\nhost=h\n" );
        Config config = new Config( a + ";" + b );
        // The second file is rewritten after loading, so reload must read both joined files again
        // to see the new value.
        write( "b.ini", "[MAIL]\nhost=h2\n" );
        config.reload();
        assertEquals( "x", config.getValue( "DB", "URL" ) );
        assertEquals( "h2", config.getValue( "MAIL", "HOST" ) );
    }

    /** Slip: an unchanged key-only or blank-valued key was reported as both deleted and new. */
    @Test
    public void differencesIgnoreUnchangedBlankKeys() throws IOException
    {
        // A key with no equals sign and a key with an empty value, unchanged between the two
        // files, must show up as neither deleted nor new.
        String text = "[DB]\nDEBUG\npass=\nurl=x\n";
        String report = Config.differences( new Config( write( "a.ini", text ) ), new Config( write( "b.ini", text ) ) );
        assertTrue( report, report.contains( "No deletions detected." ) && report.contains( "No new items detected." ) );
    }

    /** Slip: cloning a section or value without comments threw. */
    @Test
    public void sectionsAndValuesWithoutCommentsClone()
    {
        // A section built in code has no comments. Cloning it, and one of its values, must still
        // work and keep the upper-cased key.
        ConfigSection section = new ConfigSection( null, "DB" );
        section.setValue( "url", "x" );
        ConfigSection copy = (ConfigSection)section.clone();
        assertEquals( "x", copy.value( "URL" ) );
        assertEquals( "URL", ((ConfigValue)section.configValue( "URL" ).clone()).key() );
    }
}
