package com.jalrazo.profile.idl;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;

/** IDL interface Profile::ProfileInterface: customer profiles. */
public interface ProfileInterface extends org.omg.CORBA.Object
{
    /** Creates the profile of a new customer and answers the customer's Identity. */
    Identity setCustomerProfile( String assoc, int clubID, int officeID, CustomerProfile profile, String info,
            IdentityApplicationContext context ) throws Datasource;
}
