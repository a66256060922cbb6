package com.jalrazo.util;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * This class is used to extend the functionality of Config.class with club association
 * lookups for CORBA based applications.
 */
public class CORBAConfig extends Config {
  
  // Default constructor
  public CORBAConfig() {
    super();
  }
  
  /**
   * Constructor combining two configurations.
   * 
   * @param primary The primary configuration
   * @param secondary The secondary configuration
   */

  public CORBAConfig(Config primary, Config secondary) {
    super(primary, secondary);
  }
  
  /**
   * This constructor allows you to load a configuration file.
   * @param filename the name of the local filename.
   * @exception Throws IOException if a problem occurs reading the file.
   */

  public CORBAConfig(String filename) throws IOException {
    super(filename);
  }

  /**
   * This constructor allows you to build a configuration from data
   * that has already been loaded.
   * @param internalFileName The name of the .ini file
   * @param internalFile ArrayList of file names
   * @param includedFileList The sections of the configuration
   */

  public CORBAConfig(String internalFileName, ArrayList internalFile, TreeMap includedFileList) {
    super(internalFileName, internalFile, includedFileList);
  }

  /**
   * Returns the three character association code for the club id provided,
   * by checking the &quot;AAA&quot;, &quot;CAA&quot; and &quot;ITL&quot; sections in that order.
   * @param clubCode The integer club for which the association is requested.
   * @return The three character association ("AAA", "CAA", or "ITL"), or <CODE>NULL</CODE>
   * if no association code was found for the club id provided.
   */
  public final String getAssociationForClub(int clubCode)
  {
    // Pads to at least three digits, so club 7 is looked up as "007" and 42 as "042"; 1234 stays
    // "1234".
    DecimalFormat clubIDFormatter = new DecimalFormat("000");
    String strClubCode = clubIDFormatter.format(clubCode);
    
    return this.getAssociationForClub(strClubCode);
  }
  
  /**
   * Returns the three character association code for the club id provided,
   * by checking the "AAA", "CAA" and "ITL" sections in that order.
   * @param clubCode The string club id for which the association is requested.
   * @return The three character association ("AAA", "CAA", or "ITL"), or <CODE>NULL</CODE>
   * if no association code was found for the club id provided.
   */
  public final String getAssociationForClub(String clubCode) {
    // Sections are checked in a fixed order and the first hit wins, so a club listed in both AAA
    // and CAA reports AAA.
    String association = null;
    // A null club id skips all lookups and returns null.
    if (clubCode != null) {
      String associationCheck;
      associationCheck = super.getValue("AAA", clubCode);
      // A key present with a blank or whitespace-only value counts as missing, and the search
      // moves on to the next section.
      if (associationCheck != null && associationCheck.trim().length() > 0) {
        association = "AAA";
      }
      else {
        associationCheck = super.getValue("CAA", clubCode);
        if (associationCheck != null && associationCheck.trim().length() > 0) {
          association = "CAA";
        }
        else {
          associationCheck = super.getValue("ITL", clubCode);
          if (associationCheck != null && associationCheck.trim().length() > 0) {
            association = "ITL";
          }
        }
      }
    }
    return association;
  }
}
