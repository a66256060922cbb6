package com.jalrazo.travel.idl;

/** IDL struct FareRules: the rules of a fare. */
public final class FareRules implements org.omg.CORBA.portable.IDLEntity
{
    public String[] depAirports;
    public String[] arrAirports;
    public String fareBase;
    public String paxType;
    public FareRuleData[] rules;

    public FareRules()
    {
    }
}
