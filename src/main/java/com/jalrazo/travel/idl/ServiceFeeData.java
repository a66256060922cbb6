package com.jalrazo.travel.idl;

/** IDL struct ServiceFeeData: a service fee. */
public final class ServiceFeeData implements org.omg.CORBA.portable.IDLEntity
{
    public String vendorCode;
    public String miscFeeWaiver;
    public FeePayment core;

    public ServiceFeeData()
    {
    }
}
