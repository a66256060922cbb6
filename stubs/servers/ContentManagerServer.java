// Stand-in for the ContentManager server (ContentManager::ContentManagerInterface): club
// configuration values and WebObjects page names from the rows of the stand-in database.
package servers;

import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.contentmanager.idl.applicationPage;
import com.jalrazo.contentmanager.idl.clubKeyDetail;
import com.jalrazo.contentmanager.idl.clubKeyInformation;
import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.contentmanager.idl.keyDetail;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.types.idl.Attr;
import java.util.ArrayList;
import java.util.List;

public class ContentManagerServer extends ManagedServer implements ContentManagerInterface {
    /** One club, one key: its sub key values (none when no row holds one). */
    public clubKeyInformation[] getConfigurationInformation(configRequest request) throws Datasource {
        clubKeyInformation info = new clubKeyInformation();
        info.keyInfo = new keyDetail[] { keyDetail(Database.rows("SELECT sub_key, config_value FROM club_config"
                + " WHERE assoc_cd = ? AND club_id = ? AND office_id = ? AND config_key = ? AND sub_key = ? ORDER BY sub_key",
                request.assocCode, request.clubID, request.officeID, request.key, request.subKey)) };
        return new clubKeyInformation[] { info };
    }

    /** Each club of the association (clubID 0: every club) that holds a value of the key. */
    public clubKeyDetail[] getMultipleConfigurationDetail(configRequest request) throws Datasource {
        List<String[]> rows = Database.rows("SELECT club_id, sub_key, config_value FROM club_config WHERE assoc_cd = ?"
                + " AND (? = 0 OR club_id = ?) AND office_id = ? AND config_key = ? AND sub_key = ? ORDER BY club_id",
                request.assocCode, request.clubID, request.clubID, request.officeID, request.key, request.subKey);
        List<clubKeyDetail> result = new ArrayList<clubKeyDetail>();
        for (int i = 0; i < rows.size();) {
            String club = rows.get(i)[0];
            List<String[]> values = new ArrayList<String[]>();
            for (; i < rows.size() && rows.get(i)[0].equals(club); i++) {
                values.add(new String[] { rows.get(i)[1], rows.get(i)[2] });
            }
            clubKeyDetail detail = new clubKeyDetail();
            detail.clubID = Integer.parseInt(club);
            detail.keyDetail = new keyDetail[] { keyDetail(values) };
            result.add(detail);
        }
        return result.toArray(new clubKeyDetail[result.size()]);
    }

    private static keyDetail keyDetail(List<String[]> subKeyValues) {
        keyDetail detail = new keyDetail();
        detail.subKeys = new Attr[subKeyValues.size()];
        for (int i = 0; i < detail.subKeys.length; i++) {
            detail.subKeys[i] = new Attr(subKeyValues.get(i)[0], subKeyValues.get(i)[1]);
        }
        return detail;
    }

    /** The pages of the category whose name and description match the wildcards ('*' or '%'; empty: any). */
    public applicationPage[] getWOPageNamesForSitemap(String category, String nameWildcard, String descWildcard)
            throws Datasource {
        List<String[]> rows = Database.rows("SELECT page FROM wo_page WHERE category = ? AND page LIKE ?"
                + " AND description LIKE ? ORDER BY page", category, like(nameWildcard), like(descWildcard));
        applicationPage[] result = new applicationPage[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new applicationPage();
            result[i].page = rows.get(i)[0];
        }
        return result;
    }

    private static String like(String wildcard) {
        return wildcard == null || wildcard.length() == 0 ? "%" : wildcard.replace('*', '%');
    }
}
