/*
 * Carries one priced air fare as public fields: amounts as doubles, flags, and arrays of legs,
 * segment rules and fare and tax breakdowns, with the booking fee as one nested record.
 */
package com.jalrazo.travel.idl;

/** IDL struct AirFare: an air fare. */
public final class AirFare implements org.omg.CORBA.portable.IDLEntity
{
    public String currency;
    public String fareCalcData;
    public String age;
    public String fareStatus;
    public String fareType;
    public int persons;
    public int lastDateToPurchaseTicket;
    public double baseFare;
    public double totalFare;
    public double tax;
    public double airlinePaperTicketFee;
    public double estCommissionTotal;
    public boolean privateFare2;
    public boolean allowPaxDiscount;
    public FareLeg[] fareLegs;
    public BookingFee bookingFeeAirFare;
    public FareRuleData[] priceSegRules;
    public AirFareBD[] fareBreakdownDet;
    public AirTaxBD[] taxBreakDownDet;

    /**
     * All fields start at Java defaults: null, 0 or false.
     */
    public AirFare()
    {
    }
}
