/*
 * Describes one car model for CarData.carTypeDetail. Its details, including doors, passengers and
 * baggage, are strings, and only the air conditioning and alternate flags are booleans.
 */
package com.jalrazo.travel.idl;

/** IDL struct CarModel: a car model. */
public final class CarModel implements org.omg.CORBA.portable.IDLEntity
{
    public String code;
    public String carClass;
    public String size;
    public String description;
    public String doors;
    public String transmissionType;
    public String passengers;
    public String baggage;
    public String pictureUrl;
    public boolean airCondition;
    public boolean isAlternateInd;

    public CarModel()
    {
    }
}
