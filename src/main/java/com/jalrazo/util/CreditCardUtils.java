package com.jalrazo.util;

/**
 * This class is used to retrieve information about credit cards.  It can be used for
 * looking up a name of a credit card for a given credit card code.
 */
public class CreditCardUtils {
  /**
   * @param code  The code to use to fetch the card's name.  This is the two letter
   *              code for the credit card.
   * @return The name that represents the credit card code.
   */
  public static String nameForCode(String code) {
    // Matching is exact and case-sensitive. A null or unknown code returns an empty string, never
    // null. Some codes return the code itself as the name.
    String name = null;

    if ("AE".equals(code))
      name = "AMERICAN EXPRESS";
    else if ("AX".equals(code))
      name = "AMERICAN EXPRESS";
    else if ("BC".equals(code))
      name = "BC";
    else if ("CA".equals(code))
      name = "MASTERCARD";
    else if ("CB".equals(code))
      name = "CB";
    else if ("DC".equals(code))
      name = "DINERS CLUB";
    else if ("DI".equals(code))
      name = "DISCOVER";
    else if ("DS".equals(code))
      name = "DISCOVER";
    else if ("JC".equals(code))
      name = "JC";
    else if ("MC".equals(code))
      name = "MASTERCARD";
    else if ("V".equals(code))
      name = "VISA";
    else if ("VI".equals(code))
      name = "VISA";
    else if ("3A".equals(code))
      name = "AAA VISA";
    else
      name = "";        //  DEFAULT VALUE

    return name;
  }
}
