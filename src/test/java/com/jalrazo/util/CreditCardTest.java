/*
 * Tests CreditCard.validate in two forms. The short form runs only local checks of company, holder
 * names, number and expiry. The long form also asks PaymentHost for approval and returns the
 * approval code. The approval answer is set by reflection and cleared after each test. Expiry
 * strings are built from the current year, so they stay valid or expired as intended.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalrazo.basesystem.MessageManagerImpl;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import interes.CrsDay;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import servers.PaymentHost;

/** L16: CreditCard's local checks and the approval through CreditCardCheck. */
public class CreditCardTest {
    private static final MessageManagerImpl MSG = new MessageManagerImpl("CreditCard", (short) 0);
    private static final int YEAR = LocalDate.now().getYear();

    private static com.jalrazo.types.idl.CreditCard card(String company, String first, String last, String number,
            String expiration) {
        com.jalrazo.types.idl.CreditCard card = new com.jalrazo.types.idl.CreditCard();
        card.company = company;
        card.firstName = first;
        card.lastName = last;
        card.cardNumber = number;
        card.expiration = expiration;
        return card;
    }

    private static Identity ident(IdentityApplicationContext context) {
        Identity ident = new Identity();
        ident.assoc = "AAA";
        ident.clubID = 42;
        ident.applicationContext = context;
        return ident;
    }

    /**
     * Keeps the last two digits, zero-padded, so a year ending in 7 gives "07".
     */
    private static String yy(int year) {
        return String.format("%02d", year % 100);
    }

    /** The error number CreditCard.validate raises, 0 when the card passes. */
    private static int error(com.jalrazo.types.idl.CreditCard card, IdentityApplicationContext context) {
        // An IllegalValue carries the number in its error field. Any other exception escapes and
        // errors the test.
        try {
            CreditCard.validate(card, MSG, ident(context));
            return 0;
        } catch (IllegalValue e) {
            return e.error.errno;
        }
    }

    /** Switches the payment host stand-in: the approval code it answers; null is not approved. */
    private static void approveWith(String code) throws Exception {
        // The field is private and static, so it is made accessible and set with a null target.
        java.lang.reflect.Field field = PaymentHost.class.getDeclaredField("approvalCode");
        field.setAccessible(true);
        field.set(null, code);
    }

    @After
    public void notApprovedAgain() throws Exception {
        approveWith(null);
    }

    @Test
    public void localChecksOfCompanyHolderNumberAndExpiry() {
        IdentityApplicationContext web = IdentityApplicationContext.aaaDotCom;
        // Spaces in the number pass. A hyphen fails with 9008, a one-letter company with 9006, and
        // a blank last name with 9007 except in the TAP context. Month 13 or a null expiry fails
        // with 9009.
        assertEquals(0, error(card("VI", "Ann", "Lee", "4111 1111 1111 1111", "12" + yy(YEAR + 1)), web));
        assertEquals(9004, error(null, web));
        assertEquals(9006, error(card("V", "Ann", "Lee", "4111", "12" + yy(YEAR + 1)), web));
        assertEquals(9007, error(card("VI", "Ann", "", "4111", "12" + yy(YEAR + 1)), web));
        assertEquals(0, error(card("VI", "Ann", "", "4111", "12" + yy(YEAR + 1)), IdentityApplicationContext.TAP));
        assertEquals(9008, error(card("VI", "Ann", "Lee", "4111-1111", "12" + yy(YEAR + 1)), web));
        assertEquals(9009, error(card("VI", "Ann", "Lee", "4111", "13" + yy(YEAR + 1)), web));
        assertEquals(9009, error(card("VI", "Ann", "Lee", "4111", null), web));
        // expired last year, and a three-character expiry of next year
        assertEquals(9009, error(card("VI", "Ann", "Lee", "4111", "12" + yy(YEAR - 1)), web));
        assertEquals(0, error(card("VI", "Ann", "Lee", "4111", "1" + yy(YEAR + 1)), web));
        // January of this year is expired only once the current month is later, so the check is
        // skipped in January.
        if (LocalDate.now().getMonthValue() > 1) {
            assertEquals(9009, error(card("VI", "Ann", "Lee", "4111", "01" + yy(YEAR)), web));
        }
        // Month 7 and a two-digit year are read back as the full year.
        CrsDay day = CreditCard.getCrsDay("7" + yy(YEAR + 1));
        assertEquals(7, day.getMonth());
        assertEquals(YEAR + 1, day.getYear());
    }

    @Test
    public void approvalComesFromThePaymentHost() throws Exception {
        com.jalrazo.types.idl.CreditCard card = card("VI", "Ann", "Lee", "4111111111111111", "12" + yy(YEAR + 1));
        Identity ident = ident(IdentityApplicationContext.aaaDotCom);
        try {
            // With no approval set, a card that passes the local checks still fails with 9008.
            // Once a code is set, it is returned, but a bad expiry still fails with 9009.
            CreditCard.validate(card, MSG, false, false, "", ident, null);
            fail("approved");
        } catch (IllegalValue e) {
            assertEquals(9008, e.error.errno);
        }
        approveWith("A1B2C3");
        assertEquals("A1B2C3", CreditCard.validate(card, MSG, false, false, "", ident, null));
        try {
            CreditCard.validate(card("VI", "Ann", "Lee", "4111", "13" + yy(YEAR + 1)), MSG, false, false, "", ident, null);
            fail("approved a malformed card");
        } catch (IllegalValue e) {
            assertEquals(9009, e.error.errno);
        }
    }
}
