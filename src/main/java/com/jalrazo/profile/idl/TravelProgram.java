package com.jalrazo.profile.idl;

/** IDL struct TravelProgram: a traveler's loyalty program. */
public final class TravelProgram implements org.omg.CORBA.portable.IDLEntity
{
    public String supplierID;
    public String programNumber;
    public String type;
    public int rank;

    public TravelProgram()
    {
    }
}
