// Stand-in for the Security server (Security::SecurityInterface): signs users on against the
// user ids and passwords of the stand-in database (table customer_profile, which the Profile
// stand-in fills).
package servers;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.NoDataFound;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import com.jalrazo.security.idl.SecurityInterface;
import java.util.List;

public class SecurityServer extends ManagedServer implements SecurityInterface {
    /** The user's Identity (the stored association, club and office) when the password is the stored one. */
    public Identity authenticate(String userid, String password, String assoc, int clubID, int officeID, boolean flag,
            String info, IdentityApplicationContext context) throws Datasource, NoDataFound, IllegalValue {
        List<String[]> users = Database.rows("SELECT password, assoc_cd, club_code, office_id FROM customer_profile"
                + " WHERE userid = ?", userid);
        if (users.isEmpty()) {
            throw new NoDataFound(new ErrorObject("unknown user " + userid, 1, (short) 0, "standin", ""));
        }
        String[] user = users.get(0);
        if (!user[0].equals(password)) {
            throw new IllegalValue(new ErrorObject("wrong password of " + userid, 2, (short) 0, "standin", ""));
        }
        Identity identity = new Identity();
        identity.assoc = user[1];
        identity.clubID = Integer.parseInt(user[2]);
        identity.officeID = Integer.parseInt(user[3]);
        identity.applicationContext = context;
        return identity;
    }
}
