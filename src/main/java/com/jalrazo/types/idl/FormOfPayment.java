/*
 * Plain data holder for one form of payment, combining a FopType with account code, cheque number
 * and CreditCard fields.
 */
package com.jalrazo.types.idl;

/** IDL struct FormOfPayment: a form of payment. */
public final class FormOfPayment implements org.omg.CORBA.portable.IDLEntity
{
    public String fopAccountCode;
    public String chequeNumber;
    public String paidBy;
    public String paymentMethod;
    public FopType fopType;
    public CreditCard fopCreditCard;

    public FormOfPayment()
    {
    }
}
