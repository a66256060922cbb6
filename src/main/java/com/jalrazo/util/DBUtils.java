package com.jalrazo.util;

import com.jalrazo.sql.JDCConnection;
import com.roguewave.dbtools.v2_2.Connection;
import com.roguewave.dbtools.v2_2.DMLStatement;
import com.roguewave.dbtools.v2_2.DatabaseException;
import com.roguewave.dbtools.v2_2.Deleter;
import com.roguewave.dbtools.v2_2.Inserter;
import com.roguewave.dbtools.v2_2.PhraseBook;
import com.roguewave.dbtools.v2_2.Reader;
import com.roguewave.dbtools.v2_2.Result;
import com.roguewave.dbtools.v2_2.ResultTable;
import com.roguewave.dbtools.v2_2.Selector;
import com.roguewave.dbtools.v2_2.Updater;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

/**
  * This class contains some useful static utility methods for DBTools
  */
public class DBUtils {

  public static final int SL_LOW = 0;	// default level
  public static final int SL_MEDIUM = 1;
  public static final int SL_HIGH = 2;
	public static final String[] SL_STATEMENTS = {"SELECT ", "DELETE ", "INSERT ",
	"UPDATE ", "WHERE "};
	public static final String[] SL_SYMBOLS = {";", "--", "/*"};

  /**
    * Get the last identity value generated on this connection
    * @return int id
    */
  public static int getIdentity(Connection connection)
  throws DatabaseException {
    // Reads the session's @@identity value, so it must run on the same connection as the insert
    // that generated it. Only the first row is read.
    Reader reader =
        connection.executeSql("select @@identity").getResultTable().getReader();
    reader.nextRow();
    return reader.getInt();
  }

 /**
  *getGUID
  * @param conn
  * @return new guid
  * @throws DatabaseException
  */
  public static String getGUID(Connection conn)
  throws DatabaseException {

  String sql = "SELECT newID() as 'id'";
  String returnValue = "";
  Result rset = conn.executeSql(sql);
  ResultTable rset_table = rset.getResultTable();
  DBReader dbReader = new DBReader(rset_table.getReader(conn));

  // If several rows come back, the last one wins. No row leaves the empty string.
  while (dbReader.nextRow()) {
    returnValue = dbReader.readString("id");
  }

  return returnValue;
}


  public static String getGUID(JDCConnection conn)
  throws SQLException {

  String sql = "SELECT newID() as 'id'";
  String returnValue = "";
  Statement st = conn.createStatement();

  ResultSet rset = st.executeQuery (sql);

  while (rset.next ())   {
    returnValue = rset.getString("id");
  }
  rset.close();
  st.close();

  return returnValue;
}

  /**
   * Uppercases the text and reduces it to a search key. A leading "THE " is dropped. Ordinal
   * suffixes after a digit are removed, "'S" and lone apostrophes are removed, "&" becomes "AND",
   * and every other non-letter, non-digit character is deleted. Example: "The 1st Ave & Bob's"
   * becomes "1AVEANDBOB".
   */
  public static String formatForSearch(String inString) {
    int stringPos = 0;
    StringBuffer retString = new StringBuffer();
    retString.append(inString.toUpperCase());
    if (retString.length() > 3) {
      if (retString.substring(0,4).equals("THE ")) {
        retString.delete(0,4);
      }
    }
    // Every pass either advances stringPos or shortens the buffer, so the loop always ends. An
    // empty buffer skips it entirely.
    while (stringPos <= retString.length() - 1) {
      if (retString.length() > 0) {
        char charValue = retString.charAt(stringPos);
        if (Character.isLetter(charValue)) {
          stringPos++;
        } else {
          if (Character.isDigit(charValue)) {
            stringPos++;
            // A suffix is checked only when at least two characters follow the digit. For "12TH",
            // the "2T" after the 1 is kept and the "TH" after the 2 is deleted.
            if (!(retString.length() <= stringPos + 1)) {
              String compareString = retString.substring(stringPos, stringPos + 2);
              if (compareString.equals("ND") ||
                  compareString.equals("RD") ||
                  compareString.equals("ST") ||
                  compareString.equals("TH")) {
                retString.delete(stringPos, stringPos + 2);
              }
            }
          }
          else {
            // An apostrophe in the last position has no following character, so it falls through
            // to the final else and is deleted.
            if (String.valueOf(charValue).equals("'") && !(retString.length() <= stringPos + 1)) {
              if  (String.valueOf(retString.charAt(stringPos +1)).equals("S")) {
                retString.delete(stringPos, stringPos + 2);
              }
              else {
                retString.delete(stringPos, stringPos + 1);
              }
            } else {
              if (String.valueOf(charValue).equals("&")) {
                retString.replace(stringPos, stringPos + 1, "AND");
                // Skips the three inserted letters so they are not scanned again.
                stringPos = stringPos + 3;
              } else {
                retString.delete(stringPos, stringPos + 1);
              }
            }
          }
        }
      }
    }
    return retString.toString();
  }
  /**
  * Escape every occurrence of badChar in the string
  */
  public static String cleanString(String inString, char badChar) {

    PhraseBook pb = new PhraseBook();
    int fromPos = 0;
    int toPos = 0;

    StringBuffer newName = new StringBuffer();
    if (inString.indexOf(badChar) >= 0) {
      while ((toPos = inString.indexOf(badChar, fromPos)) >= 0) {
        // Each badChar is preceded by the PhraseBook escape phrase. For O'Neil with '\'' this
        // gives O + escape + 'Neil.
        newName.append(inString.substring(fromPos, toPos) +
            pb.phrases_[PhraseBook.CHARACTER_ESCAPE] + badChar);
        fromPos = toPos + 1;
      }
      newName.append(inString.substring(fromPos));
    }
    else {
      newName.append(inString);
    }
    return(newName.toString());
  }

  /**
  * Remove badChar from string
  */
  public static String removeChar(String inString, char badChar) {

    int fromPos = 0;
    int toPos = 0;
    StringBuffer newName = new StringBuffer();
    if (inString.indexOf(badChar) >= 0) {
      while ((toPos = inString.indexOf(badChar, fromPos)) >= 0) {
        newName.append(inString.substring(fromPos, toPos));
        fromPos = toPos + 1;
      }
      newName.append(inString.substring(fromPos));
    }
    else {
      newName.append(inString);
    }
    return(newName.toString());
  }

	/**
	 * Validate String input for illegal characters
	 *
	 * @param input String input to check
	 * @exception DatabaseException if validation fails
	 */
  public static void validateInput(String input) throws DatabaseException {
      validateInput(input, SL_LOW);
  }


	/**
	 * Validate String input for illegal characters
	 *
	 * @param input String input to check
   * @param securityLevel security level used for testing
	 * @exception DatabaseException if validation fails
	 */
  public static void validateInput(String input, int securityLevel) throws DatabaseException {
    String [] illegalSeq_0 = SL_STATEMENTS;
    validateInput(input, illegalSeq_0);
    if (securityLevel > SL_LOW) {
      String[] illegalSeq_1 = {"'"};
      validateInput(input, illegalSeq_1);
      if (input.indexOf("'") >= 0) {
        throw new DatabaseException("DBUtil validateInput: illegal character: '");
      }
    }
    if (securityLevel > SL_MEDIUM) {
      String [] illegalSeq_2 = SL_SYMBOLS;
      validateInput(input, illegalSeq_2);
    }
    return;
  }


	/**
	 * Validate String input for illegal characters and size
	 *
   * @param input String to validate
	 * @param minSize minimum size of text input
	 * @param maxSize maximum size of text input
	 * @exception DatabaseException if validation fails
	 */
  public static void validateInput(String input,
                      int minSize, int maxSize) throws DatabaseException {
    validateInput(input, minSize, maxSize, SL_LOW);
  }


	/**
	 * Validate String input for illegal characters and size
	 *
   * @param input String to validate
	 * @param minSize minimum size of text input
	 * @param maxSize maximum size of text input
   * @param securityLevel security level used for testing
	 * @exception DatabaseException if validation fails
	 */
  public static void validateInput(String input, int minSize, int maxSize,
                      int securityLevel) throws DatabaseException {

     // Null is checked before length. A minSize greater than maxSize rejects every input.
     // Rejection messages include the input text.
     if (input == null)
        throw new DatabaseException("DBUtil validateInput: input is null");

     if (input.length() > maxSize)
        throw new DatabaseException("DBUtil validateInput: input supplied exceeds max size: " + input);

     if (input.length() < minSize)
        throw new DatabaseException("DBUtil validateInput: input supplied does not meet min size: " + input);

     validateInput(input, securityLevel);
     return;
  }

  /**
   * Validate String input for illegal characters
   *
   * @param input String input to check
   * @param illegalSequence array of character sequences that cannot be present
   * @exception DatabaseException if validation fails
   */
  public static void validateInput(String input, String[] illegalSequence) throws DatabaseException {
    if (input == null || illegalSequence == null) {
      throw new DatabaseException("DBUtil:validateInput: null input or sequence");
    }

    // Matching is against the uppercased input, so an entry in illegalSequence must be uppercase,
    // or contain no letters, to ever match.
    input = input.toUpperCase();

    // search for illegal sequence in input
    for (int i = 0; i < illegalSequence.length; i++) {
      if (input.indexOf(illegalSequence[i]) >= 0) {
        throw new DatabaseException("DBUtil:validateInput: input includes illegal sequence: "
                                    + illegalSequence[i] + input);
      }
    } // end for
  } // end method


	/**
	 * Validate dynamically-generated DMLStatements
	 *
	 * @param statement DMLStatement to check
	 * @exception DatabaseException if validation fails
	 */
  public static void validateStatement(DMLStatement statement) throws DatabaseException {
    validateStatement(statement, SL_LOW);
  }

	/**
	 * Validate dynamically-generated DMLStatements
	 *
	 * @param statement DMLStatement to check
   * @param securityLevel security level used for testing
	 * @exception DatabaseException if validation fails
	 */
  public static void validateStatement(DMLStatement statement, int securityLevel) throws DatabaseException {

    // All checks run against the uppercased string form of the statement.
    String sql = statement.toString().toUpperCase();

    String [] illegalSeq_0 = {";", "--", "/*"};
    validateInput(sql, illegalSeq_0);
    if (securityLevel > SL_LOW) {
      String [] illegalSeq_1 = {"XP_", "WAITFOR DELAY", "WAITFOR TIME",
        " WHILE ", " RETURN "};
      validateInput(sql, illegalSeq_1);
    }
    if (securityLevel > SL_MEDIUM) {
      if (sql.indexOf("SP_PASSWORD") > 0) {
        throw new DatabaseException("DBUtil.validate invalid statement");
      }
      // At SL_HIGH, "WHERE" must appear somewhere in the text, so an unconditional statement is
      // rejected.
      if (sql.indexOf("WHERE") < 0) {
        throw new DatabaseException("DBUtil.validate missing WHERE clause");
      }
      if (statement instanceof Selector && sql.indexOf("SELECT") != 0) {
        throw new DatabaseException("DBUtil.validate invalid SELECT statement");
      }
      if (statement instanceof Updater && sql.indexOf("UPDATE") != 0) {
        throw new DatabaseException("DBUtil.validate invalid UPDATE statement");
      }
      if (statement instanceof Inserter && sql.indexOf("INSERT") != 0) {
        throw new DatabaseException("DBUtil.validate invalid INSERT statement");
      }
      if (statement instanceof Deleter && sql.indexOf("DELETE") > 1) {
        throw new DatabaseException("DBUtil.validate invalid DELETE statement");
      }
    }
  }

  /**
   * Example: en_US. A locale without a country gives "en_".
   */
  public static String getLocaleDescriptor(Locale locale) {
      return locale.getLanguage() + "_" + locale.getCountry();
  }
}
