package com.jalrazo.util;

import java.sql.Timestamp;

//*********************************************************************************************
//  HttpTestData class
//  A single instance of this object is used to capture one cycle of the HttpURLTester object.
//*********************************************************************************************
public class HttpTestData {
  private long _startConnection = 0;
  private long _gotConnection = 0;
  private long _gotData = 0;
  /**
   * This text stays unless setError is called, so a successful cycle reports it.
   */
  private String _error = "None Detected";
  private StringBuffer _page = new StringBuffer();
  /**
   * Set when the object is created, so getTime reports when the cycle began, not when the page
   * arrived.
   */
  private long _systemTime = System.currentTimeMillis();

  public String getTime() {
    return new Timestamp(_systemTime).toString();
  }

  public double getConnectionTime() {
    // A cycle that failed before a stamp was set reports 0.
    return _gotConnection == 0 ? 0 : _gotConnection - _startConnection;
  }
    public void setStartConnectionTime(long startConnection) {
    _startConnection = startConnection;
  }
  public double getPageTime() {
    return _gotData == 0 ? 0 : _gotData - _gotConnection;
  }
  public void setGotConnectionTime(long gotConnection) {
    _gotConnection = gotConnection;
  }
  public void setGotPageTime(long gotData) {
    _gotData = gotData;
  }
  public String getPage() {
    return _page.toString();
  }
  public void addToPage(String page) {
    _page.append(page);
  }
  public String getError() {
    return _error;
  }
  public void setError(String errorText) {
    _error = errorText;
  }
}
