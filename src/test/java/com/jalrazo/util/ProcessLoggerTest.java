/*
 * Tests ProcessLogger against the process_log table. logProcess inserts a row and returns its id,
 * updateProcessLog fills in the end time and count for that id, and dateLastProcessed reads back
 * an end time by process name. run builds the IProcessData that each call reads, with nulls in the
 * parts a call does not use.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrazo.basesystem.DatabaseService;
import java.util.Arrays;
import java.util.GregorianCalendar;
import org.junit.Test;

public class ProcessLoggerTest {
    private static IProcessData run(final String name, final DateTime start, final DateTime end, final int count) {
        return new IProcessData() {
            public String processID() { return null; }
            public String processName() { return name; }
            public DateTime startTime() { return start; }
            public DateTime endTime() { return end; }
            public int totalRecordsProcessed() { return count; }
        };
    }

    @Test
    public void logsAProcessThenUpdatesItsRow() throws Exception {
        MemberDatabase db = new MemberDatabase();
        ProcessLogger logger = new ProcessLogger(new DatabaseService("ProcessLoggerTest", db.settings("exceptions.cfg"))
                .getDataBaseConnection("INTERESERRORS"));
        // GregorianCalendar counts months from zero, so month 2 appears as 03 in the row text. The
        // seconds are dropped when stored, so 22:05:59 becomes 22:05:00.0.
        DateTime start = new DateTime(new GregorianCalendar(2024, 2, 1, 22, 5, 59));
        DateTime end = new DateTime(new GregorianCalendar(2024, 2, 1, 23, 40, 30));

        String id = logger.logProcess(run("nightly", start, null, 0));
        // A negative count is stored exactly as given.
        String other = logger.logProcess(run("weekly", start, null, -1));
        assertEquals(Arrays.asList(id + "|nightly|2024-03-01 22:05:00.0|null|0", other + "|weekly|2024-03-01 22:05:00.0|null|-1"),
                db.rows("SELECT * FROM process_log ORDER BY process_nm"));

        // The update takes only the end time and the count. The name and start here are null, and
        // the row keeps the values it was logged with.
        logger.updateProcessLog(id, run(null, null, end, 120));
        assertEquals(Arrays.asList(id + "|nightly|2024-03-01 22:05:00.0|2024-03-01 23:40:00.0|120", other + "|weekly|2024-03-01 22:05:00.0|null|-1"),
                db.rows("SELECT * FROM process_log ORDER BY process_nm"));

        // the latest end time logged, read from SQL Server's date text
        logger.logProcess(run("nightly", start, new DateTime(new GregorianCalendar(2024, 4, 1, 23, 40)), 5));
        Date last = logger.dateLastProcessed("nightly");
        // The returned Date reports a one-based month and the day of the month, so calendar month
        // 4 reads back as 5.
        assertEquals("2024-5-1", last.getYear() + "-" + last.getMonth() + "-" + last.getDay());
        // weekly was logged with no end time, so it gives null, just like a name that was never
        // logged.
        assertNull(logger.dateLastProcessed("weekly"));
        assertNull(logger.dateLastProcessed("never run"));
    }
}
