package com.jalrazo.travel.idl;

/** IDL struct SupplierDiscount: a supplier discount of a traveler. */
public final class SupplierDiscount implements org.omg.CORBA.portable.IDLEntity
{
    public String supplierID;
    public String discountNo;
    public String supplierType;
    public boolean aaaDiscount;
    public boolean rateCode;

    public SupplierDiscount()
    {
    }
}
