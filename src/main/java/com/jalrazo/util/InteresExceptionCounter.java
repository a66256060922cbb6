/*
 * Extends DatabaseService to record error counts in an errorcounts table and to scan an exception
 * log. main drives one run in a fixed order: writeCounts inserts a sample table of counts,
 * printCounts lists every stored row, and parseLogfile prints the date, hour and error numbers it
 * finds in the log. Both database methods get their connection by the name INTERESERRORS from the
 * inherited service. Any failure in either method is reported as a Datasource exception.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.sql.JDCConnection;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.ORB;

public class InteresExceptionCounter extends DatabaseService {

    /**
     * writeCounts fills the three placeholders with the error number, the count and the current
     * date.
     */
    protected static final String INSERT_COUNT = "INSERT INTO errorcounts (errornumber, errorcount, recordedhour) VALUES ( ?, ?, ? )";
    /**
     * printCounts reads columns 1 and 2 by position, so it relies on errornumber and errorcount
     * being the first two columns of the table.
     */
    protected static final String SELECT_COUNT = "SELECT * FROM errorcounts ORDER BY errornumber";
    protected int hour = 0;

    public InteresExceptionCounter(String configName, ORB orb) throws RunTime, Exception{
        super("InteresExceptionCounter", configName);
    }

    public void initializeServer() {
        setInitializationComplete(true);
    }

    /**
     * Sets the _initCompleted flag inherited from DatabaseService; initializeServer sets it to
     * true and does nothing else.
     */
    public void setInitializationComplete(boolean state) {
        _initCompleted = state;
    }

    public void parseLogfile() {
        BufferedReader reader = null;
        try {
            // If this file is missing, the IOException is printed rather than thrown, and the
            // finally block closes the reader only when it was opened.
            reader = new BufferedReader(new FileReader("c:\\etc\\interes\\Exceptions.log"));
            String line = null;
            while ( (line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed first, so blank lines are skipped and the prefixes still match
                // when a line starts with spaces.
                if (line.length() == 0) {
                    continue;
                } else if (line.startsWith("DATE: ")) {
                    // For "DATE: X-Y", pos is the first space, dt is the text after it up to the
                    // next hyphen ("X"), and hour is everything after the first hyphen in the line
                    // ("Y").
                    int pos = line.indexOf(" ");
                    String dt = line.substring(pos + 1, line.indexOf("-", pos + 1));
                    String hour = line.substring(line.indexOf("-") + 1);
                    System.out.println("date = " + dt + " hour = " + hour);

                } else if (line.startsWith("ERROR: ")) {
                    int pos = line.indexOf(" ");
                    // The error number is the word between the first and second spaces, so "ERROR:
                    // 12 text" gives "12".
                    String errNum = line.substring(pos + 1, line.indexOf(" ", pos + 1));
                    System.out.println("errNum=" + errNum);
                }
            }
        } catch (IOException eIO) {
            eIO.printStackTrace ();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {}
        }
    }

    public void writeCounts(Hashtable hTable) throws Datasource {
        JDCConnection connection = null;
        PreparedStatement ps = null;

        try {
            connection = getDataBaseConnection("INTERESERRORS");

            // Each key and value must be an Integer or the casts below fail; rows are inserted in
            // the Hashtable's enumeration order.
            Enumeration e = hTable.keys();

            while ( e.hasMoreElements() ) {
                Integer errNo = (Integer) e.nextElement();
                Integer count = (Integer) hTable.get(errNo);
                ps = connection.prepareStatement(INSERT_COUNT);
                ps.setInt(1, errNo.intValue());
                ps.setInt(2, count.intValue());
                // Each row is stamped with the date at its own insert, stored as a java.sql.Date.
                java.util.Date dt = new java.util.Date();
                java.sql.Date sqlDt = new java.sql.Date(dt.getTime());
                ps.setDate(3, sqlDt);
                int resultCount = ps.executeUpdate();
                System.out.println("result count= " + resultCount);
                // A commit after each insert keeps the rows already written when a later entry
                // fails.
                connection.commit();
            }
        } catch (Exception e) {
            // SQL errors and cast errors alike are turned into an ErrorObject by the inherited
            // message manager and rethrown as Datasource, and the finally block still closes the
            // connection.
            ErrorObject err = _messageManager.getErrorObject(e);
            throw new Datasource(err);
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }

                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException ignore) {}
        }
    }

    public void printCounts() throws Datasource {
        JDCConnection connection = null;
        PreparedStatement ps = null;

        try {
            connection = getDataBaseConnection("INTERESERRORS");
            PreparedStatement psSelect = connection.prepareStatement(SELECT_COUNT);
            ResultSet rs = psSelect.executeQuery();
            // Rows arrive ordered by error number, and each is printed as its number and count.
            while ( rs.next() ) {
                int errNum = rs.getInt(1);
                int errCount = rs.getInt(2);
                System.out.println("err Num " + errNum + "   Count = " + errCount);
            }
            psSelect.close();
        } catch (Exception e) {
            ErrorObject err = _messageManager.getErrorObject(e);
            throw new Datasource(err);
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }

                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException ignore) {}
        }
    }

    public static void main ( String args[] ) {
        try {
            ORB orb = ORB.init(args, null);
            // args[0] must be the configuration name; with no arguments, the index error is caught
            // by the general Exception handler below and printed.
            InteresExceptionCounter interesexceptioncounter = new InteresExceptionCounter(args[0],  orb);

            Hashtable errTable = new Hashtable();
            // Sample error numbers 1 to 4 with counts 50, 150, 200 and 250; printCounts then lists
            // these along with any rows already in the table.
            errTable.put(new Integer(1), new Integer(50));
            errTable.put(new Integer(2), new Integer(150));
            errTable.put(new Integer(3), new Integer(200));
            errTable.put(new Integer(4), new Integer(250));

            interesexceptioncounter.writeCounts(errTable);
            interesexceptioncounter.printCounts();
            interesexceptioncounter.parseLogfile();

            System.out.println ("InteresExceptionCounter complete");
        } catch (RunTime e) {
            System.out.println (e);
        } catch (Exception e) {
            System.out.println (e);
        }
    }
}
