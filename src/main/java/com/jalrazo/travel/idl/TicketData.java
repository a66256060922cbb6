/*
 * Plain data holder grouping a ticket's pricing and commission amounts, counters and flags with
 * its general payment and the Ticket in core.
 */
package com.jalrazo.travel.idl;

/** IDL struct TicketData: the payment data of a ticket. */
public final class TicketData implements org.omg.CORBA.portable.IDLEntity
{
    public String providerOverride;
    public String nonArc;
    public String indicator;
    public String type;
    public int validation;
    public int conjunctionNumber;
    /**
     * Stored as an int, like the other date fields in these structs, not as a date object.
     */
    public int issueDate;
    public double baseRate;
    public double discountAmount;
    public double markupAmount;
    public double commAmount;
    public double commPercentage;
    public double ptaFeeAmount;
    public double ptaCommAmount;
    public boolean ptaFeeWaived;
    public PaymentGeneral payment;
    public Ticket core;

    public TicketData()
    {
    }
}
