/*
 * Holds the part shared by payment records, used by PaymentData, Exchange and FeePayment:
 * document, settlement and method strings, a date, an amount, a commission amount and percentage,
 * a credit card and taxes.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.information.idl.Tax;
import com.jalrazo.types.idl.CreditCard;

/** IDL struct PaymentGeneral: the general part of a payment. */
public final class PaymentGeneral implements org.omg.CORBA.portable.IDLEntity
{
    public String docType;
    public String settlementType;
    public String revenueType;
    public String checkNumber;
    public String indicator;
    public String method;
    public String type;
    public String invoiceId;
    public String payeeName;
    public int extractDateTime;
    public int date;
    public double amount;
    public double commAmount;
    public double commPercentage;
    public CreditCard cc;
    public Tax[] taxes;

    public PaymentGeneral()
    {
    }
}
