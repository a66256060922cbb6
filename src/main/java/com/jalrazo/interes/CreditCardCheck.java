package com.jalrazo.interes;

import com.jalrazo.basesystem.MessageManagerImpl;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.types.idl.CreditCard;

import servers.PaymentHost;

/**
 * Asks the payment host to approve a charge to a card for the caller's club.
 */
public class CreditCardCheck
{
    /**
     * @return the host's approval code, or "" when the host does not approve the card
     */
    public static String isValid( CreditCard card, boolean isDelegateApproval, boolean isSaveCreditCardInfo,
            String acceptTempCCNumber, MessageManagerImpl msg, Identity ident, ProxyImpl proxy )
    {
        String approvalCode = PaymentHost.approve( ident.assoc, ident.clubID, card.cardNumber, card.expiration,
                card.amount, card.currency );
        msg.writeDebugMsg( "card approval: " + ( approvalCode == null ? "not approved" : approvalCode ), ( short ) 2 );
        return approvalCode == null ? "" : approvalCode;
    }
}
