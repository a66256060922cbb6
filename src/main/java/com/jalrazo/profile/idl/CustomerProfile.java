/*
 * Plain data record of a customer's profile carried as an IDL struct, with public fields and no
 * logic. The no-argument constructor leaves every String and the newsletter array null, every int
 * 0 and every boolean false.
 */
package com.jalrazo.profile.idl;

/** IDL struct CustomerProfile: a customer's profile. */
public final class CustomerProfile implements org.omg.CORBA.portable.IDLEntity
{
    public String userid;
    public String password;
    public String rolename;
    public String customerId;
    public String customerAccountId;
    public String reminder;
    public String email;
    public String custKey;
    public String associd;
    public String lastname;
    public String firstname;
    public String country;
    public String memberid;
    public String memberType;
    public String returnCDXmemberid;
    public String nameprefix;
    public String middleinit;
    public String namesuffix;
    public String zipcode;
    public String dateCreated;
    public String lastLoginDate;
    public String customerType;
    public int clubCode;
    public int officeID;
    public int securityQuestionID;
    public int travelprofileID;
    public boolean allowemail;
    public boolean optOutOfReceivingLiterature;
    public boolean aaaMember;
    /**
     * Null until set; the profile Utility clone replaces a null array with an empty one, so
     * readers of a clone need no null check.
     */
    public CustNewsletter[] newsletters;

    public CustomerProfile()
    {
    }
}
