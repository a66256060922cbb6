/*
 * Checks that DataRetriever runs performWork on its own thread and, after join, exposes either the
 * returned value through data or the thrown exception through exception.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.sql.JDCConnection;
import java.sql.ResultSet;
import org.junit.Test;

public class DataRetrieverTest {
    /** Counts the customers of the database the section names. */
    private static DataRetriever count(DatabaseService service, final String section) {
        // The subclass counts cust rows through the named section's connection and closes the
        // connection in finally.
        return new DataRetriever(service) {
            public Object performWork() throws Exception {
                JDCConnection conn = databaseService().getDataBaseConnection(section);
                try {
                    ResultSet rs = conn.prepareStatement("SELECT count(*) FROM cust").executeQuery();
                    rs.next();
                    return rs.getInt(1);
                } finally {
                    conn.close();
                }
            }
        };
    }

    @Test
    public void resultOrExceptionOfTheWorkAfterJoin() throws Exception {
        MemberDatabase db = new MemberDatabase();
        db.customer("jdoe", "secret1", "", 4, "2024-03-01 10:00");
        db.customer("asmith", "pass2", "", 5, "2024-04-02 09:30");
        DatabaseService service = new DatabaseService("DataRetrieverTest", db.settings("exceptions.cfg"));

        // The second retriever names a section missing from the settings. Its work fails with
        // ClassNotFoundException and its data stays null, while the first returns the two seeded
        // customers.
        DataRetriever good = count(service, "INTERESERRORS");
        DataRetriever bad = count(service, "NOSUCHSECTION");
        good.start();
        bad.start();
        good.join();
        bad.join();
        assertEquals(2, good.data());
        assertNull(good.exception());
        assertNull(bad.data());
        assertTrue(String.valueOf(bad.exception()), bad.exception() instanceof ClassNotFoundException);
    }
}
