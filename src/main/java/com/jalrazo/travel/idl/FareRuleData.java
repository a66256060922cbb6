package com.jalrazo.travel.idl;

/** IDL struct FareRuleData: one rule text of a fare. */
public final class FareRuleData implements org.omg.CORBA.portable.IDLEntity
{
    public String detailName;
    public String detailText;
    public int detailNo;

    public FareRuleData()
    {
    }
}
