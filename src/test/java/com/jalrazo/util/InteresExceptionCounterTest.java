/*
 * Runs InteresExceptionCounter against a fresh MemberDatabase whose settings file points at it. It
 * then checks the errorcounts table, the printed lines and the closing message. The second half
 * calls writeCounts directly, with null as the second constructor argument, and expects a
 * Datasource failure naming the module.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalrazo.exceptions.idl.Datasource;
import java.util.Arrays;
import java.util.Hashtable;
import org.junit.Test;

public class InteresExceptionCounterTest {
    @Test
    public void writesTheCountsAndPrintsThem() throws Exception {
        MemberDatabase db = new MemberDatabase();
        final String cfg = db.settings("exceptions.cfg");

        // stdout swaps System.out for a buffer while main runs and restores it in finally.
        String out = MemberDatabase.stdout(() -> InteresExceptionCounter.main(new String[] {cfg}));
        assertEquals(Arrays.asList("1|50", "2|150", "3|200", "4|250"),
                db.rows("SELECT errornumber, errorcount FROM errorcounts ORDER BY errornumber"));
        assertTrue(out, out.contains("err Num 1   Count = 50\nerr Num 2   Count = 150\n"));
        assertTrue(out, out.contains("InteresExceptionCounter complete"));

        Hashtable counts = new Hashtable();
        counts.put("5", 1);
        try {
            new InteresExceptionCounter(cfg, null).writeCounts(counts);
            fail();
        } catch (Datasource e) {
            // The module name in the error identifies which job failed.
            assertEquals("InteresExceptionCounter", e.error.modulename);
        }
    }
}
