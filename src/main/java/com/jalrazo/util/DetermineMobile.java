package com.jalrazo.util;

import au.com.flyingkite.mobiledetect.UAgentInfo;

/**
 * Picks one of the four device codes, either from an override given to the constructor or from
 * header detection.
 */
public class DetermineMobile extends UAgentInfo{
  public static String FEATUREPHONEBROWSER = "FP";
  public static String PERSONALCOMPUTERBROWSER = "PC";
  public static String SMARTPHONEBROWSER = "SP";
  public static String TABLETBROWSER = "TB";
  /**
   * The array takes the codes' values when the class loads; isAValidDeviceCd checks against it.
   */
  public static String[] listOfBrowserCategories = {FEATUREPHONEBROWSER,PERSONALCOMPUTERBROWSER,SMARTPHONEBROWSER,TABLETBROWSER};

  private Config config = null;
  private boolean checkForMobileBrowser = true; //default to on

  private boolean checkForMobileIP = false; //default to off

  private String devicecd = null;

  /**
   * For use when there is no Config available to derive settings from.
   * @param devicecd FP/PC/SP/TB
   */
  public DetermineMobile(String devicecd){
    super("","");
    if(devicecd!= null){
      // Stored upper-cased so getDeviceCd returns the codes exactly as the constants spell them,
      // e.g. "sp" becomes "SP".
      devicecd = devicecd.toUpperCase();
    }
    //only keep the override if it is a known device category
    if(isAValidDeviceCd(devicecd)){
      this.devicecd = devicecd;
    }

  }

  /**
   * Use this constructor with the Config for web applications
   */

  public DetermineMobile(String httpUserAgent, String httpAccept, Config config) {
    super(httpUserAgent,httpAccept);
    this.config = config;
    // The current setting is passed as the fallback value for this config entry.
    setCheckForMobileBrowser(config.getBooleanValue("MOBILE","CHECKFORMOBILEBROWSER",getCheckForMobileBrowser()));
  }

  /**
   * @param httpUserAgent
   * @param httpAccept
   */
  public DetermineMobile(String httpUserAgent, String httpAccept) {
    super(httpUserAgent,httpAccept);
  }

  public void setCheckForMobileBrowser(boolean checkForMobileBrowser){
    this.checkForMobileBrowser = checkForMobileBrowser;
  }

  public boolean getCheckForMobileBrowser(){
    return checkForMobileBrowser;
  }

  private void setCheckForMobileIP(boolean checkForMobileIP){
    this.checkForMobileIP = checkForMobileIP;
  }

  public boolean getCheckForMobileIP(){
    return checkForMobileIP;
  }

  /**
   * Only FP and SP count as mobile, so tablets and PCs both route to PC here.
   */
  public boolean isPC() {
      return !isMobile();
  }


  /**
   * Is the User Agent a Mobile Device, return true of false
   * @return boolean true or false
   */
  public boolean isMobile() {
    return isAMobileDeviceCd(getDeviceCd());
  }

  /**
   * what device category was determined for this session
   * @return the device category code
   */
  public String getDeviceCd() {
    // A valid override always wins over detection.
    if (devicecd != null) {
      return devicecd;
    }
    //else detect what kind of device this is.

    if (detectSmartphone()){
      return SMARTPHONEBROWSER;
    }

    //Check for featurephone
    if (getIsTierGenericMobile()){
      return FEATUREPHONEBROWSER;
    }

    //Check for tablets
    if (getIsTierTablet()) {
      return TABLETBROWSER;
    }

    return PERSONALCOMPUTERBROWSER;
  }

  /**
   * return string containing devicecd, and information about if it was
   * overridden
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("<determinemobile>\n");
    sb.append("<istierrichcss>" + getIsTierRichCss() + "</istierrichcss>\n");
    sb.append("<routetopc>" + isPC() + "</routetopc>\n");
    sb.append("<checkformobilebrowser desc='if false, using ip to determine mobile'>" + getCheckForMobileBrowser() + "</checkformobilebrowser>\n");
    sb.append("<devicecd>" + getDeviceCd() + "</devicecd>\n");
    // Reports whether the code came from the constructor override rather than detection.
    if (devicecd != null) {
      sb.append("<deviceoverride>true</deviceoverride>\n");
    } else {
      sb.append("<deviceoverride>false</deviceoverride>\n");
    }

    sb.append("<devicedescription>" + getDeviceDescription() + "</devicedescription>\n");
    sb.append("</determinemobile>\n");

    return sb.toString();
  }

    public static boolean isAValidDeviceCd(String devicecd) {
      //determines validity from the device string only, without user agent access

      if (devicecd == null) {return false;}
      // An empty code is rejected the same as null.
      if (devicecd.length() == 0) {return false;}
      for(String comparedevicecd : listOfBrowserCategories) {
          if(comparedevicecd.equalsIgnoreCase(devicecd)){
              return true;
          }
      }
      return false;
    }

  public static boolean isAMobileDeviceCd(String devicecd) {
    //determines mobility from the device string only, without user agent access
    if (!isAValidDeviceCd(devicecd)) {
      return false;
    }
    return devicecd.equalsIgnoreCase(FEATUREPHONEBROWSER) || devicecd.equalsIgnoreCase(SMARTPHONEBROWSER);
  }

  /**
   * a simple string for the client device
   * @return short description of the client device
   */
  public String getDeviceDescription(){
    if(detectIos()){
      return "ios";
    }
    if(detectAndroid()){
      return "droid";
    }
    if(detectSymbianOS()){
      return "symbianos";
    }
    if(detectWindowsMobile()){
      return "windowsmobile";
    }
    if(detectBlackBerry()){
      return "blackberry";
    }
    if(detectPalmWebOS()){
      return "palmwebos";
    }
    if(detectKindle()){
      return "kindle";
    }
    return "other";

  }

}
