/*
 * Builds a fresh member database with three customers inserted out of club order, and gives one of
 * them a prefix, an email and a last login. It then runs MarketingExtract.main twice. With only
 * the config, it prints every customer to System.out. With -c and -f, it writes the listed clubs
 * to a file. A direct pullExtract call with an unusable path must fail with Datasource.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalrazo.exceptions.idl.Datasource;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class MarketingExtractTest {
    @Test
    public void everyClubToStdoutOrTheChosenClubsToAFile() throws Exception {
        MemberDatabase db = new MemberDatabase();
        db.customer("bwhite", "pass3", "", 6, "2024-05-03 08:15");
        db.customer("jdoe", "secret1", "", 4, "2024-03-01 10:00");
        db.customer("asmith", "pass2", "", 5, "2024-04-02 09:30");
        db.update("UPDATE cust SET nm_prfx = 'Mr', email_addr = 'jdoe@example.com', last_login_dt = '2024-06-01 12:00' WHERE clb_id = 4");
        final String cfg = db.settings("marketing.cfg");

        // The lines come back in club order, although customers were inserted as clubs 6, 4, 5.
        // The 40001 field is the member id that MemberDatabase.customer builds as the club id
        // followed by 0001.
        String all = MemberDatabase.stdout(() -> MarketingExtract.main(new String[] {cfg}));
        assertEquals(Arrays.asList(
                "4|jdoe|Mr|Fjdoe||Ljdoe||jdoe@example.com|40001||2024-03-01|Y|2||2024-06-01|",
                "5|asmith||Fasmith||Lasmith|||50001||2024-04-02|Y|3|||",
                "6|bwhite||Fbwhite||Lbwhite|||60001||2024-05-03|Y|1|||"), Arrays.asList(all.split("\\R")));

        File out = new File(db.dir, "out.txt");
        // System.out is saved and restored around the run, so later output reaches the console
        // whatever main does to it.
        PrintStream stdout = System.out;
        try {
            MarketingExtract.main(new String[] {cfg, "-c", "4,6", "-f", out.getPath()});
        } finally {
            System.setOut(stdout);
        }
        List<String> lines = Files.readAllLines(out.toPath());
        // Only clubs 4 and 6 were asked for, so club 5's customer is absent.
        assertEquals(2, lines.size());
        assertEquals("4|jdoe|", lines.get(0).substring(0, 7));
        assertEquals("6|bwhite|", lines.get(1).substring(0, 9));

        try {
            // The parent directories do not exist, so the output file cannot be created, and the
            // failure must surface as Datasource instead of a normal return.
            new MarketingExtract(cfg).pullExtract(new Vector(), new File(db.dir, "no/such/out.txt").getPath());
            fail("a failed extract looked complete");
        } catch (Datasource expected) {
        }
    }
}
