/*
 * Carries an airport code and its region across CORBA.
 */
package com.jalrazo.information.idl;

/** IDL struct Airport. */
public final class Airport implements org.omg.CORBA.portable.IDLEntity
{
    public String airportCode;
    public String bsp_region;

    public Airport()
    {
    }
}
