/*
 * Tests DBUtils against a member database built for the test: GUID creation on both connection
 * kinds, quoting, the identity of the last insert and search formatting. It then checks
 * validateStatement on Selector statements at each security level.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.sql.JDCConnection;
import com.roguewave.dbtools.v2_2.Connection;
import com.roguewave.dbtools.v2_2.Criterion;
import com.roguewave.dbtools.v2_2.DBTable;
import com.roguewave.dbtools.v2_2.DMLStatement;
import com.roguewave.dbtools.v2_2.DatabaseException;
import com.roguewave.dbtools.v2_2.Expression;
import com.roguewave.dbtools.v2_2.Selector;
import org.junit.Test;

public class DBUtilsTest {
    @Test
    public void guidAndTheIdentityOfTheLastInsert() throws Exception {
        MemberDatabase db = new MemberDatabase();
        db.customer("jdoe", "secret1", "", 4, "2024-03-01 10:00");
        DatabaseService service = new DatabaseService("DBUtilsTest", db.settings("marketing.cfg"));
        JDCConnection jdc = service.getDataBaseConnection("CLUB0");
        String jdcGuid = DBUtils.getGUID(jdc);
        // A GUID is 36 hex digits and hyphens, and two calls give different values.
        assertTrue(jdcGuid, jdcGuid.matches("[0-9a-fA-F-]{36}"));
        assertNotEquals(jdcGuid, DBUtils.getGUID(jdc));
        jdc.close();
        Connection conn = service.getDBConnection("CLUB0");
        try {
            String guid = DBUtils.getGUID(conn);
            assertTrue(guid, guid.matches("[0-9a-fA-F-]{36}"));
            assertNotEquals(guid, DBUtils.getGUID(conn));

            // The quote is escaped for the SQL literal, so the row stores it unchanged. The new
            // row's identity is 2, one after the seeded customer.
            conn.executeSql("INSERT INTO cust (appl_user_id, rec_crt_dt, clb_id) VALUES ('"
                    + DBUtils.cleanString("o'neil", '\'') + "', '2024-01-01', 5)");
            assertEquals(2, DBUtils.getIdentity(conn));
            assertEquals("2|o'neil", db.rows("SELECT custKey, appl_user_id FROM cust WHERE clb_id = 5").get(0));
        } finally {
            // The pooled connection goes back in finally even when an assertion fails.
            conn.returnToPool();
        }
        // Here the leading The, the st suffix and 's are dropped, & becomes AND, and spaces go,
        // giving 1AVEANDBOB.
        assertEquals("1AVEANDBOB", DBUtils.formatForSearch("The 1st Ave & Bob's"));
    }

    /**
     * Selects appl_user_id from cust, and the :col and :val placeholders become clb_id and the
     * value. A null condition leaves no where clause.
     */
    private static Selector select(String where, Object value) {
        DBTable cust = new DBTable("cust");
        Selector sel = new Selector();
        sel.addToSelectList(cust.getColumn("appl_user_id"));
        if (where != null) {
            sel.setWhereClause(new Criterion(where).sub("col", cust.getColumn("clb_id")).sub("val", Expression.createExpression(value)));
        }
        return sel;
    }

    /**
     * Passes only if a DatabaseException is thrown whose message contains the expected text.
     */
    private static void rejected(DMLStatement statement, int level, String message) {
        try {
            DBUtils.validateStatement(statement, level);
            fail(statement.toString());
        } catch (DatabaseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void validateStatementBySecurityLevel() throws Exception {
        // A plain filter passes even at high level, and no where clause passes at medium.
        // Rejections shown: a missing where clause at high, a semicolon at low, XP_ at medium and
        // sp_password at high.
        Selector plain = select(":col = :val", "4");
        DBUtils.validateStatement(plain, DBUtils.SL_HIGH);
        DBUtils.validateStatement(select(null, null), DBUtils.SL_MEDIUM);

        rejected(select(null, null), DBUtils.SL_HIGH, "missing WHERE");
        rejected(select(":col = :val; DROP TABLE cust", "4"), DBUtils.SL_LOW, "illegal sequence: ;");
        rejected(select(":col = :val OR exec xp_cmdshell(:val) = 0", "dir"), DBUtils.SL_MEDIUM, "illegal sequence: XP_");
        rejected(select(":col = :val OR sp_password(:val) = 0", "x"), DBUtils.SL_HIGH, "invalid statement");
    }
}
