/*
 * Holds the penalty of a ticket exchange as amounts and commission percentages, each with override
 * and waived variants, plus the original payment record.
 */
package com.jalrazo.travel.idl;

/** IDL struct Exchange: a ticket exchange. */
public final class Exchange implements org.omg.CORBA.portable.IDLEntity
{
    public double penaltyAmount;
    public double penaltyAmountOverride;
    public double penaltyAmountWaived;
    public double penaltyCommAmount;
    public double penaltyCommAmountOverride;
    public double penaltyCommAmountWaived;
    public double penaltyCommPercentage;
    public double penaltyCommPercentageOverride;
    public double penaltyCommPercentageWaived;
    public PaymentGeneral originalPayment;

    public Exchange()
    {
    }
}
