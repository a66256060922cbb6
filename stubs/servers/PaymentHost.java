// Stand-in for the payment host that approves card charges (asked by
// com.jalrazo.interes.CreditCardCheck). It approves nothing: approve answers null, not approved.
// Nothing here sets approvalCode; only a test may, by reflection.
package servers;

public final class PaymentHost {
    private static String approvalCode;

    /** The approval code of a charge to the card for the club, or null when it is not approved. */
    public static synchronized String approve(String assoc, int clubID, String cardNumber, String expiration,
            double amount, String currency) {
        return approvalCode;
    }
}
