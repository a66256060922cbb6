/*
 * Seeds a member database with three registration customers, runs ClubRegistrationExtract on the
 * generated settings file and checks the captured standard output line by line.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClubRegistrationExtractTest {
    @Test
    public void extractsOneClubsCustomersWithPlainPasswords() throws Exception {
        MemberDatabase db = new MemberDatabase();
        db.customer("jdoe", "secret1", "registration", 4, "2024-03-01 10:00");
        db.customer("asmith", "pass2", "registration", 5, "2024-04-02 09:30");
        db.customer("bwhite", "pass3", "registration", 4, "2024-05-03 08:15");
        final String ini = db.settings("Reg.ini");

        // Splitting on any line break gives a header and two customer lines; the customer with
        // club number 5 is left out of the output.
        String[] lines = MemberDatabase.stdout(() -> ClubRegistrationExtract.main(new String[] {ini})).split("\\R");
        assertEquals(3, lines.length);
        assertEquals(25, lines[0].split("\\|").length);
        assertEquals("jdoe|secret1|Fjdoe||Ljdoe||||Y|||40001|||2024-03-01|AAA|4|||||1|||", lines[1]);
        // The -1 limit keeps trailing empty fields, so a record line that ends in blanks still
        // counts 25.
        assertEquals(25, lines[2].split("\\|", -1).length);
        assertEquals("bwhite|pass3|", lines[2].substring(0, 13));
    }
}
