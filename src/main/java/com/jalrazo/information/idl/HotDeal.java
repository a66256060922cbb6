package com.jalrazo.information.idl;

/** IDL struct HotDeal: a hot deal of a destination. */
public final class HotDeal implements org.omg.CORBA.portable.IDLEntity
{
    public String dealKey;
    public String teaserText;
    public String rateCode;
    public String offerValue;
    public String fulfillmentCode;
    public String fulfillmentCodeType;
    public int destId;
    public int beginDate;
    public int endDate;

    public HotDeal()
    {
    }
}
