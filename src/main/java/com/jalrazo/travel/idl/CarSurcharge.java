/*
 * One extra car charge with its currency, its description and flags for whether it is taxable or
 * already in the base.
 */
package com.jalrazo.travel.idl;

/** IDL struct CarSurcharge. */
public final class CarSurcharge implements org.omg.CORBA.portable.IDLEntity
{
    public double amount;
    public String currency;
    public boolean surchargeTaxable;
    public String description;
    public boolean includedBase;

    public CarSurcharge()
    {
    }
}
