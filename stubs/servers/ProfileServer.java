// Stand-in for the Profile server (Profile::ProfileInterface): stores new customer profiles in
// the stand-in database (table customer_profile), where the Security stand-in signs them on.
package servers;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.profile.idl.ProfileInterface;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;

public class ProfileServer extends ManagedServer implements ProfileInterface {
    /** Inserts the profile for the club and office; a user id that is taken fails with Datasource. */
    public Identity setCustomerProfile(String assoc, int clubID, int officeID, CustomerProfile profile, String info,
            IdentityApplicationContext context) throws Datasource {
        Database.update("INSERT INTO customer_profile (userid, password, rolename, assoc_cd, club_code, office_id, memberid,"
                + " email, allowemail) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", profile.userid, profile.password, profile.rolename,
                assoc, clubID, officeID, profile.memberid, profile.email, profile.allowemail);
        Identity identity = new Identity();
        identity.assoc = assoc;
        identity.clubID = clubID;
        identity.officeID = officeID;
        identity.applicationContext = context;
        return identity;
    }
}
