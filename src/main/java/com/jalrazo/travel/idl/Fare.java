/*
 * Carries one fare as public fields: money amounts as doubles, tax and per-passenger arrays, a
 * pricing period, attributes, an alternate-currency total and nested sub-fares. It holds values
 * only and computes no totals from its parts.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.Attr;

/** IDL struct Fare: a fare. */
public final class Fare implements org.omg.CORBA.portable.IDLEntity
{
    public String currency;
    public String cancelPolicy;
    public String[] privateRateCodes;
    public String fareCode;
    public int startDate;
    public int endDate;
    public int numberOfUnits;
    public int fareNumber;
    public double total;
    public double tax;
    public double bookingFee;
    public double commission;
    public double estCommissionTotal;
    public double discount;
    public double approxBookingTotal;
    public double basePrice;
    public double optionsPrice;
    public double taxPercent;
    public double insurancePrice;
    public double tourPenalties;
    public double cancelPenalty;
    public boolean isMultiLevel;
    public double[] taxes;
    public double[] passengersCost;
    public FarePeriod farePeriodEnum;
    public Attr[] attributes;
    /**
     * Fares nest in themselves, so code walking subFares must handle any depth and stop at null or
     * empty arrays.
     */
    public Fare[] subFares;
    public AlternateCurrency altCurrencyValue;

    public Fare()
    {
    }
}
