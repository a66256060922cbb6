/*
 * Plain data holder for a payment card: the holder's name parts, card number, security number,
 * expiration, currency, approval code, an amount and a billing Address.
 */
package com.jalrazo.types.idl;

/** IDL struct CreditCard: a credit card. */
public final class CreditCard implements org.omg.CORBA.portable.IDLEntity
{
    public String company;
    public String firstName;
    public String middleInitial;
    public String lastName;
    public String suffix;
    public String cardNumber;
    public String securityNumber;
    public String expiration;
    public String currency;
    public String approvalCode;
    public double amount;
    public Address billingAddress;

    public CreditCard()
    {
    }
}
