/*
 * Plain data holder for a tour vendor's type, code, name, phone and reservAgent, plus one
 * service's name and description.
 */
package com.jalrazo.travel.idl;

/** IDL struct TourVendor: a tour vendor. */
public final class TourVendor implements org.omg.CORBA.portable.IDLEntity
{
    public String type;
    public String code;
    public String name;
    public String phone;
    public String reservAgent;
    public String serviceName;
    public String serviceDesc;

    public TourVendor()
    {
    }
}
