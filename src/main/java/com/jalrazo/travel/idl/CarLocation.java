/*
 * Describes one car rental location: codes, name, directions, opening hours as strings, distance
 * and a nested address. CarData and CarQueryData hold arrays of it for pickup and drop.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct CarLocation: a car rental location. */
public final class CarLocation implements org.omg.CORBA.portable.IDLEntity
{
    public String area;
    public String locationCode;
    public String locationName;
    public String direction;
    public String referencePoint;
    public String[] hours;
    public String phone;
    public String vendor;
    public double distance;
    public Address address;

    public CarLocation()
    {
    }
}
