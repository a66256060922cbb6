package com.jalrazo.util;

import static org.junit.Assert.assertEquals;

import com.jalrazo.sql.JDCConnection;
import java.sql.DriverManager;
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
        ProcessLogger logger = new ProcessLogger(new JDCConnection(DriverManager.getConnection(db.url, "sa", "")));
        DateTime start = new DateTime(new GregorianCalendar(2024, 2, 1, 22, 5, 59));
        DateTime end = new DateTime(new GregorianCalendar(2024, 2, 1, 23, 40, 30));

        String id = logger.logProcess(run("nightly", start, null, 0));
        String other = logger.logProcess(run("weekly", start, null, -1));
        assertEquals(Arrays.asList(id + "|nightly|2024-03-01 22:05:00|null|0", other + "|weekly|2024-03-01 22:05:00|null|-1"),
                db.rows("SELECT * FROM process_log ORDER BY process_nm"));

        logger.updateProcessLog(id, run(null, null, end, 120));
        assertEquals(Arrays.asList(id + "|nightly|2024-03-01 22:05:00|2024-03-01 23:40:00|120", other + "|weekly|2024-03-01 22:05:00|null|-1"),
                db.rows("SELECT * FROM process_log ORDER BY process_nm"));
    }
}
