/*
 * Checks a card's company code, holder names, number and MMYY expiry, each failure raising
 * IllegalValue with its own message code, then asks CreditCardCheck for an approval code. The full
 * validate runs the local checks first and returns the approval code only if it is non-empty.
 * getCrsDay turns the same expiry format into a date without checking it.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.MessageManagerImpl;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.interes.CreditCardCheck;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;

import interes.CrsDay;

public class CreditCard {

  public static String validate(com.jalrazo.types.idl.CreditCard card, MessageManagerImpl msg, boolean isDelegateApproval, boolean isSaveCreditCardInfo, String acceptTempCCNumber, Identity ident, ProxyImpl proxy) throws NoResourceAvail, IllegalValue, RunTime {
    String approvalCode = null;
    // Local checks run first, so a malformed card fails with its specific code before
    // CreditCardCheck is called.
    validate(card, msg, ident);
    approvalCode = CreditCardCheck.isValid(card, isDelegateApproval, isSaveCreditCardInfo, acceptTempCCNumber, msg, ident, proxy);
    // A null or empty approval is reported with the same 9008 code as a bad card number.
    if ((approvalCode==null)||approvalCode.equals("")) {
      ErrorObject err = msg.getErrorObject(9008,"Invalid crdit card number");
      throw new IllegalValue(err);
    } else {
      return approvalCode;
    }
  }

  /**
   * Checks stop at the first failure, in this order: a null card (9004), then company, holder,
   * number and expiry.
   */
  public static void validate(com.jalrazo.types.idl.CreditCard card, MessageManagerImpl msg, Identity ident) throws IllegalValue {
    if (card==null) {
      ErrorObject err = msg.getErrorObject(9004,"Invalid credit card");
      throw new IllegalValue(err);
    }
    validateCompany(card.company,msg);
    validateHolder(card.firstName,card.lastName,msg,ident);
    validateNumber(card.cardNumber,msg);
    validateDate(card.expiration,msg);
  }

  private static void validateCompany(String company,MessageManagerImpl msg) throws IllegalValue {
    // Only the length is checked, so any two characters pass.
    if ((company==null)||(company.length()!=2)) {
      ErrorObject err = msg.getErrorObject(9006,"Invalid credit card company");
      throw new IllegalValue(err);
    }
  }

  private static void validateHolder(String firstName, String lastName, MessageManagerImpl msg, Identity ident) throws IllegalValue {
    if ((firstName==null)||(firstName.length()==0)||(lastName==null)||(lastName.length()==0)) {
      // The TAP application context accepts a missing last name
      if(ident.applicationContext.equals(IdentityApplicationContext.TAP)
        && ((lastName==null)||(lastName.length()==0))){
        // With TAP, a missing last name passes even if the first name is also missing; a missing
        // first name with a last name present still fails.
        return;
      }else{
        ErrorObject err = msg.getErrorObject(9007,"Invalid credit card holder");
        throw new IllegalValue(err);
      }
    }
  }

  private static void validateNumber(String number, MessageManagerImpl msg) throws IllegalValue {
    if ((number==null)||(number.length()==0)) {
      ErrorObject err = msg.getErrorObject(9008,"Invalid credit card number");
      throw new IllegalValue(err);
    }
    // Spaces are dropped before parsing, so "4111 1111" becomes "41111111".
    String[] token = StringUtil.makeTokens(number," ");
    number = "";
    for (int i=0;i<token.length;i++) {
      number += token[i];
    }
    try {
      // Only digits that fit in a long pass; more than 19 digits overflow and throw, so the number
      // is rejected.
      Long.parseLong(number);
    } catch (NumberFormatException e) {
      ErrorObject err = msg.getErrorObject(9008,"Invalid credit card number");
      throw new IllegalValue(err);
    }
  }

  private static void validateDate(String date, MessageManagerImpl msg) throws IllegalValue {
    if (date==null) {
      ErrorObject err = msg.getErrorObject(9009,"Invalid credit card expiry");
      throw new IllegalValue(err);
    }
    // A three-character value is taken as a one-digit month, so "130" becomes "0130" (month 1,
    // year 30).
    if (date.length()==3) {
      date = "0"+date;
    }
    try {
      int month = Integer.parseInt(date.substring(0,2));
      if ((month<1)||(month>12)) {
        ErrorObject err = msg.getErrorObject(9009,"Invalid credit card expiry");
        throw new IllegalValue(err);
      }
      // A two-digit year is first read as 19YY and moved to 20YY if that is before this year, e.g.
      // "1230" gives 1930, then 2030. An expiry before this year, or this year and an earlier
      // month, is rejected.
      int year = 1900+Integer.parseInt(date.substring(2));
      CrsDay today = new CrsDay();
      if (year<today.getYear()) {
        year = 2000+Integer.parseInt(date.substring(2));
      }
      // In the current year, an expiry month earlier than today's month is rejected, but the
      // current month itself passes.
      if ((year<today.getYear())||((year==today.getYear())&&(month<today.getMonth()))) {
        ErrorObject err = msg.getErrorObject(9009,"Invalid credit card expiry");
        throw new IllegalValue(err);
      }
    } catch (Throwable t) {
      ErrorObject err = msg.getErrorObject(9009,"Invalid credit card expiry");
      throw new IllegalValue(err);
    }
  }

  /**
   * Nothing is validated here. A short or non-numeric value throws; a three-character value is
   * padded as in validateDate. The result is the first day of the expiry month.
   */
  public static CrsDay getCrsDay(String date) {
    CrsDay today = new CrsDay();
    if (date.length()==3) {
      date = "0"+date;
    }
    int month = Integer.parseInt(date.substring(0,2));
    int year = 1900+Integer.parseInt(date.substring(2));
    if (year<today.getYear()) {
      year = 2000+Integer.parseInt(date.substring(2));
    }
    return new CrsDay(year,month,1);
  }

}
