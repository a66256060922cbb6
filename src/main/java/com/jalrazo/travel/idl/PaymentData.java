/*
 * Carries one payment segment: status and booking strings, due dates as ints, due and paid
 * amounts, and the general payment record. It also holds arrays of tickets, exchanges, fees,
 * discounts, refunds, vouchers and sub-payments. Its amounts are stored separately; none is
 * computed from the arrays.
 */
package com.jalrazo.travel.idl;

/** IDL struct PaymentData: a payment segment. */
public final class PaymentData implements org.omg.CORBA.portable.IDLEntity
{
    public String adjustmentDesc;
    public String tripElementID;
    public String status;
    public String custKey;
    public String bookingType;
    public String mcoValidation;
    public String mcoNumber;
    public int tripId;
    public int syncDateTime;
    public int depositDueDate;
    public int nextDueDate;
    public int finalDueDate;
    public double adjustmentAmount;
    public double adjustmentCommAmount;
    public double nextAmountDue;
    public double finalAmountDue;
    public double totalAmountPaid;
    public PaymentGeneral payment;
    public PaymentAmount commReceived;
    public TicketData[] tickets;
    public Exchange[] exchanges;
    public FeePayment[] residualMcos;
    public FeePayment[] pTktFees;
    public ServiceFeeData[] serviceFees;
    public ClubDiscount[] discounts;
    public Refund[] refunds;
    public Voucher[] vouchers;
    public SubPayment[] subPayments;

    /**
     * Arrays start null, not empty.
     */
    public PaymentData()
    {
    }
}
