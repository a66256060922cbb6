package com.jalrazo.security.idl;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.NoDataFound;

/** IDL interface Security::SecurityInterface: signs users on. */
public interface SecurityInterface extends org.omg.CORBA.Object
{
    /** The Identity of the user when the password is the user's; the flag and info go to the server as given. */
    Identity authenticate( String userid, String password, String assoc, int clubID, int officeID, boolean flag,
            String info, IdentityApplicationContext context ) throws Datasource, NoDataFound, IllegalValue;
}
