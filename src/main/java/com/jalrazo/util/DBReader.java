package com.jalrazo.util;

import com.roguewave.dbtools.v2_2.DatabaseException;
import com.roguewave.dbtools.v2_2.Reader;

import java.sql.Timestamp;

/**
 * A class to simplify reading data from a database.
 * This class simplifies using the Rogue Wave DBTools database layer.
 */
public class DBReader {
  /**
   * The Rogue wave db layer Reader class used to read from the database.
   */
  private Reader reader;

  /**
   * The field argument of every read method is never passed to the Reader. The Reader alone
   * decides which value is returned, and the name only labels the call.
   */
  public DBReader(Reader reader) {
    this.reader = reader;
  }

  /**
   * This reads the string value returned from the reader and trims any whitespace from
   * the front and back of the string.
   *
   * @param field  This parameter is not used by this function
   * @return String read from the reader
   * @throws DatabaseException
   */
  public String readString(String field) throws DatabaseException {
    return readRawString(field).trim();
  }

  /**
   * Only trailing whitespace is removed, e.g. "  AB  " gives "  AB".
   */
  public String readStringRightTrim(String field) throws DatabaseException {
    return StringUtil.rtrim(readRawString(field));
  }

  public String readStringNoTrim(String field) throws DatabaseException {
    return readRawString(field);
  }

  /**
   * Reads the string value returned from the reader and does not trim the string.
   *
   * @param field  This parameter is not used by this function
   * @return String read from the reader
   * @throws DatabaseException
   */
  public String readRawString(String field) throws DatabaseException {
    try {
      String data = reader.getString();
      // A SQL NULL becomes "", so the trimming callers never see null.
      if (reader.wasNull()) data = "";
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * Reads a boolean value stored in the database as a string from the database.  If the
   * database value is null, blank or "N" then (false) will be returned.  Any other
   * value stored in the database is considered (true).
   *
   * @param field  This parameter is not used by this function
   * @return boolean read from the reader
   * @throws DatabaseException
   */
  public boolean readStringBoolean(String field) throws DatabaseException {
    try {
      String input = reader.getString();
      boolean data;
      // "N" is compared case-sensitively after trimming, so " N " is false but "n" is true.
      // readBoolean treats only "Y" as true, so "X" is true here and false there.
      if ((input!=null) && !(input.trim().equals("") || input.trim().equals("N")))
        data = true;
      else
        data = false;
      // wasNull decides the result even when getString returned a non-null value.
      if (reader.wasNull()) data = false;
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This reads the value from the reader will any type of column.
   *
   * @param field  This parameter is not used by this function
   * @return Object read from the reader
   * @throws DatabaseException
   */
  public Object readObject(String field) throws DatabaseException {
    try {
      Object data = reader.getObject();
      if (reader.wasNull()) data = null;
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This reads the value from the reader as a double.
   *
   * @param field  This parameter is not used by this function
   * @return Double read from the reader
   */
  public double readDouble(String field) throws DatabaseException {
    try {
      double data = reader.getDouble();
      // A SQL NULL returns 0.0, which cannot be told apart from a stored zero. readInt and
      // readShort do the same with 0.
      if (reader.wasNull()) data = 0.0;
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This reads an integer from the reader.
   *
   * @param field This parameter is not used in this function
   * @return Int read from the reader
   * @throws DatabaseException
   */
  public int readInt(String field) throws DatabaseException {
    try {
      int data;
      data = reader.getInt();
      if (reader.wasNull()) data = 0;
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This reads a short value from the reader.
   *
   * @param field  This parameter is not used by this function.
   * @return Short read from the reader
   * @throws DatabaseException
   */
  public short readShort(String field) throws DatabaseException {
    try {
      short data;
      data = reader.getShort();
      if (reader.wasNull()) data = (short)0;
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This retrieves a java SQL date from the database.
   *
   * @param field  This parameter is not used by this function.
   * @return java.sql.Date read from the reader.
   * @throws DatabaseException
   */
  public java.sql.Date readDate(String field) throws DatabaseException {
    try {
      java.sql.Date data = reader.getDate();
      // A SQL NULL returns the epoch date instead of null, so callers must treat the epoch as "no
      // date". readTimestamp does the same.
      if (reader.wasNull()) data = new java.sql.Date(0);
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This retrieves a java SQL timestamp from the database.
   *
   * @param field This parameter is not used by this function.
   * @return Timestamp read from the reader.
   * @throws DatabaseException
   */
  public Timestamp readTimestamp(String field) throws DatabaseException {
    try {
      Timestamp data = reader.getTimestamp();
      if (reader.wasNull()) data = new Timestamp(0);
      return data;
    } catch (DatabaseException e) {
      throw e;
    }
  }

  /**
   * This method reads a boolean from the database.  The method expects the database to
   * contain a flag that is either representing true or false.  If the database has value
   * (Y) then this method will be set to true; otherwise, false will be returned.
   *
   * @param field  This parameter is not used in this method.
   * @return boolean the contents of the database formated as boolean.
   * @throws DatabaseException
   */
  public boolean readBoolean(String field) throws DatabaseException {
    // Trims and upper-cases before comparing, so " y " is true. Any other value, including an SQL
    // NULL, is false.
    return readString(field).toUpperCase().equals("Y");
  }

  /**
   * This moves to the next row in the reader.
   *
   * @return  boolean, false of no more rows and true is more rows.
   * @throws  DatabaseException
   */
  public boolean nextRow() throws DatabaseException {
    return reader.nextRow();
  }
}
