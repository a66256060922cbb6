// Stand-in for the Information server (Information::InformationSearch): customer requests,
// surveys (those whose send_request_dt has come) and travel content from the rows of the
// stand-in database, read on every call.
package servers;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.information.idl.CustomerRequestDataRequest;
import com.jalrazo.information.idl.InformationSearch;
import com.jalrazo.information.idl.ProcessedStatusCode;
import com.jalrazo.information.idl.Survey;
import com.jalrazo.information.idl.SurveyBase;
import com.jalrazo.information.idl.SurveyContact;
import com.jalrazo.information.idl.TourbookHeader;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.util.DateTime;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InformationServer extends ManagedServer implements InformationSearch {
    public int getCustomerRequestsCount(Identity ident, CustomerRequestDataRequest criteria) throws Datasource {
        return Integer.parseInt(Database.rows("SELECT COUNT(*) FROM customer_request WHERE assoc_cd = ? AND club_id = ?"
                + requestFilter(criteria), requestParams(criteria, ident.assoc, ident.clubID)).get(0)[0]);
    }

    public void deleteCustomerRequests(Identity ident, CustomerRequestDataRequest criteria) throws Datasource {
        Database.update("DELETE FROM customer_request WHERE assoc_cd = ? AND club_id = ?" + requestFilter(criteria),
                requestParams(criteria, ident.assoc, ident.clubID));
    }

    public void updateCustomerRequestStatusToNewStatus(CustomerRequestDataRequest criteria, ProcessedStatusCode newStatus)
            throws Datasource {
        Database.update("UPDATE customer_request SET status = ? WHERE 1 = 1" + requestFilter(criteria),
                requestParams(criteria, newStatus.toString()));
    }

    /** The criteria's conditions: its request type unless empty, one of its statuses unless it has none. */
    private static String requestFilter(CustomerRequestDataRequest criteria) {
        StringBuilder sql = new StringBuilder(" AND (? = '' OR request_type = ?)");
        for (int i = 0; i < criteria.processedStatus.length; i++) {
            sql.append(i == 0 ? " AND status IN (?" : ", ?");
        }
        return sql.append(criteria.processedStatus.length > 0 ? ")" : "").toString();
    }

    private static Object[] requestParams(CustomerRequestDataRequest criteria, Object... first) {
        List<Object> params = new ArrayList<Object>(Arrays.asList(first));
        params.add(criteria.requestType);
        params.add(criteria.requestType);
        for (ProcessedStatusCode status : criteria.processedStatus) {
            params.add(status.toString());
        }
        return params.toArray();
    }

    public Survey[] getsurvey(SurveyBase criteria) throws Datasource {
        List<String[]> rows = Database.rows("SELECT id, status, survey_type, request_sent, last_upd_usr, assoc_cd, clb_id,"
                + " ofc_id, email_addr FROM survey WHERE (? = '' OR status = ?) AND (? = '' OR survey_type = ?)"
                + " AND (? = 0 OR send_request_dt < ?) ORDER BY id", criteria.status, criteria.status, criteria.type,
                criteria.type, criteria.send_request_dt, sendRequestTime(criteria.send_request_dt));
        Survey[] result = new Survey[rows.size()];
        for (int i = 0; i < result.length; i++) {
            String[] row = rows.get(i);
            result[i] = new Survey();
            result[i].base = new SurveyBase();
            result[i].base.id = row[0];
            result[i].base.status = row[1];
            result[i].base.type = row[2];
            result[i].base.request_sent = Integer.parseInt(row[3]);
            result[i].base.last_upd_usr = row[4];
            result[i].contact = new SurveyContact();
            result[i].contact.assoc_cd = row[5];
            result[i].contact.clb_id = row[6];
            result[i].contact.ofc_id = row[7];
            result[i].contact.email_addr = row[8];
        }
        return result;
    }

    /** The end of the minute that a send date in DateTime's packed form (0: none) names. */
    private static Timestamp sendRequestTime(int packed) {
        DateTime date = new DateTime(packed);
        return packed == 0 ? null : Timestamp.valueOf(LocalDateTime.of(date.getYear(), date.getMonth(), date.getDay(),
                date.getHours(), date.getMinutes()).plusMinutes(1));
    }

    /** Stores the survey's send count, and its status and updating user where they are given. */
    public void updatesurveybase(SurveyBase base) throws Datasource {
        Database.update("UPDATE survey SET status = COALESCE(CAST(? AS VARCHAR), status), request_sent = ?,"
                + " last_upd_usr = COALESCE(CAST(? AS VARCHAR), last_upd_usr) WHERE id = ?",
                base.status, base.request_sent, base.last_upd_usr, base.id);
    }

    public Attr[] getMemberDiscountIds() throws Datasource {
        return attrs(Database.rows("SELECT merchant_id, city_code FROM member_discount ORDER BY merchant_id, city_code"));
    }

    public String[] getTravelDestIds(String destType) throws Datasource {
        List<String[]> rows = Database.rows("SELECT dest_id FROM travel_dest WHERE dest_type = ? ORDER BY dest_id", destType);
        String[] result = new String[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = rows.get(i)[0];
        }
        return result;
    }

    public Attr[] getTravelGuideLocations() throws Datasource {
        return attrs(Database.rows("SELECT loc_cd, loc_type_cd FROM travel_guide_location ORDER BY loc_cd, loc_type_cd"));
    }

    public TourbookHeader[] getTourbookHeadersV2(Identity ident, String textTypeCode, String locCode, String locTypeCode,
            String langCode) throws Datasource {
        List<String[]> rows = Database.rows("SELECT text_type_cd, text_level, has_text FROM tourbook_header"
                + " WHERE loc_cd = ? AND loc_type_cd = ? AND lang_cd = ? AND (? = '' OR text_type_cd = ?)"
                + " ORDER BY text_level, text_type_cd", locCode, locTypeCode, langCode, textTypeCode, textTypeCode);
        TourbookHeader[] result = new TourbookHeader[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new TourbookHeader();
            result[i].typeCode = rows.get(i)[0];
            result[i].level = Integer.parseInt(rows.get(i)[1]);
            result[i].hasText = Boolean.parseBoolean(rows.get(i)[2]);
        }
        return result;
    }

    private static Attr[] attrs(List<String[]> rows) {
        Attr[] result = new Attr[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Attr(rows.get(i)[0], rows.get(i)[1]);
        }
        return result;
    }
}
