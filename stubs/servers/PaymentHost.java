// Stand-in for the payment host that approves card charges (asked by
// com.jalrazo.interes.CreditCardCheck). It approves nothing: approve answers null, not approved,
// unless a test has switched it with approveWith.
package servers;

public final class PaymentHost {
    private static String approvalCode;

    /** For tests only: the approval code the host answers from now on; null is not approved. */
    public static synchronized void approveWith(String code) {
        approvalCode = code;
    }

    /** The approval code of a charge to the card for the club, or null when it is not approved. */
    public static synchronized String approve(String assoc, int clubID, String cardNumber, String expiration,
            double amount, String currency) {
        return approvalCode;
    }
}
