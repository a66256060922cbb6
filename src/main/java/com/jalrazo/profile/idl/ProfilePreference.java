/*
 * Plain IDL data record of one traveler preference; all five Strings stay null until set.
 */
package com.jalrazo.profile.idl;

/** IDL struct ProfilePreference: a traveler's preference. */
public final class ProfilePreference implements org.omg.CORBA.portable.IDLEntity
{
    public String category;
    public String code;
    public String comment;
    public String seqNumber;
    public String type;

    public ProfilePreference()
    {
    }
}
