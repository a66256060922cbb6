package com.jalrazo.util;

import com.jalrazo.automanager.Utilities;
import com.jalrazo.automanager.idl.BaseVehicle;
import com.jalrazo.automanager.idl.Contract;
import com.jalrazo.profile.idl.CustomerProfile;

/**
 * Fills placeholder tags in template text from the customer profile, vehicle and contract. Any
 * field still unset is null, and each tag's failure is absorbed by its own fallback.
 */
public class CustomTagsParser {
  
  private CustomerProfile _cust;
  private BaseVehicle     _vehicle;
  private Contract        _contract;
  private String          _checkpointsHomeURL;
  private String          _checkpointsNewsletter1;
  private String          _checkpointsNewsletter2;
  private String          _checkpointsNewsletter3;
  private String          _checkpointsNewsletter4;
  private String          _checkpointsNewsletter5;
  private String          _checkpointsNewsletter6;
  private String          _checkpointsNewsletter7;
  private String          _checkpointsNewsletter8;
  private String          _checkpointsNewsletter9;
  private String          _checkpointsNewsletter10;
  private String          _checkpointsNewsletter11;
  private String          _checkpointsNewsletter12;
  private String          _checkpointsNewsletter13;
  private String          _checkpointsNewsletter14;
  private String          _checkpointsNewsletter15;
  private String          _checkpointsNewsletter16;
  private String          _checkpointsNewsletter17;
  private String          _checkpointsNewsletter18;
  private String          _checkpointsDrivingAgreement1;
  private String          _checkpointsDrivingAgreement2;
  
  private boolean         _isCheckpointsProcess;
  private int             _checkpointsClubCode;

  /**
   * With this constructor the vehicle stays null, so <VEHICLE> becomes "vehicle".
   */
  public CustomTagsParser(CustomerProfile cust) {
    _cust = cust;
  }

  public CustomTagsParser(CustomerProfile cust, BaseVehicle vehicle) {
    _cust = cust;
    _vehicle = vehicle;
  }

  /**
   * Without a contract, <CONTRACTTYPE> is replaced by an empty string.
   */
  public void setContract( Contract contract) {
  	_contract = contract;
  }  
  
  public void setCheckpointsHomeURL( String value ) {
    _checkpointsHomeURL = value;
  }

  public void setCheckpointsNewsletter1( String value ) {
    _checkpointsNewsletter1 = value;
  }
  
  public void setCheckpointsNewsletter2( String value ) {
    _checkpointsNewsletter2 = value;
  }
    
  public void setCheckpointsNewsletter3( String value ) {
    _checkpointsNewsletter3 = value;
  }
  
  public void setCheckpointsNewsletter4( String value ) {
    _checkpointsNewsletter4 = value;
  }

  public void setCheckpointsNewsletter5( String value ) {
    _checkpointsNewsletter5 = value;
  }
  
  public void setCheckpointsNewsletter6( String value ) {
    _checkpointsNewsletter6 = value;
  }

  public void setCheckpointsNewsletter7( String value ) {
    _checkpointsNewsletter7 = value;
  }

  public void setCheckpointsNewsletter8( String value ) {
    _checkpointsNewsletter8 = value;
  }

  public void setCheckpointsNewsletter9( String value ) {
    _checkpointsNewsletter9 = value;
  }

  public void setCheckpointsNewsletter10( String value ) {
    _checkpointsNewsletter10 = value;
  }

  public void setCheckpointsNewsletter11( String value ) {
    _checkpointsNewsletter11 = value;
  }

  public void setCheckpointsNewsletter12( String value ) {
    _checkpointsNewsletter12 = value;
  }

  public void setCheckpointsNewsletter13( String value ) {
    _checkpointsNewsletter13 = value;
  }

  public void setCheckpointsNewsletter14( String value ) {
    _checkpointsNewsletter14 = value;
  }

  public void setCheckpointsNewsletter15( String value ) {
    _checkpointsNewsletter15 = value;
  }

  public void setCheckpointsNewsletter16( String value ) {
    _checkpointsNewsletter16 = value;
  }

  public void setCheckpointsNewsletter17( String value ) {
    _checkpointsNewsletter17 = value;
  }

  public void setCheckpointsNewsletter18( String value ) {
    _checkpointsNewsletter18 = value;
  }

  public void setCheckpointsDrivingAgreement1( String value ) {
    _checkpointsDrivingAgreement1 = value;
  }

  public void setCheckpointsDrivingAgreement2( String value ) {
    _checkpointsDrivingAgreement2 = value;
  }

  public void setCheckpointsClubCode( int value ) {
    _checkpointsClubCode = value;
  }

  /**
   * Each tag is replaced inside its own try block. A null profile or a null field that gets
   * trimmed triggers that tag's fallback without stopping the remaining tags.
   */
  public String replaceTags(String tag) {
    String text = tag;

    // Replace the <AAAASSOC> tag with customer associd.
    if (StringUtil.containsToken(text,"<AAAASSOC>")) {
      try {
        // Falls back to "AAA" when associd is missing.
        text = StringUtil.replaceString(text,"<AAAASSOC>",_cust.associd.trim().toUpperCase());
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAAASSOC>","AAA");
      }
    }

    // Replace the <AAACLUBID> tag with customer clubcode.
    if (StringUtil.containsToken(text,"<AAACLUBID>")) {
      try {
        // The fallback is reached only when the profile itself is null.
        text = StringUtil.replaceString(text,"<AAACLUBID>",Integer.toString(_cust.clubCode));
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAACLUBID>","Club");
      }
    }

    // Replace the <AAACLUBCODE> tag with customer clubcode, zero padded to three digits.
    if (StringUtil.containsToken(text,"<AAACLUBCODE>")) {
      try {
        String clubCode = Integer.toString(_cust.clubCode);
        // Pads to at least three digits, e.g. 5 becomes "005". Longer codes are left as they are.
        while (clubCode.length()<3) {
        	clubCode = "0"+clubCode;
        }
        text = StringUtil.replaceString(text,"<AAACLUBCODE>",clubCode);
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAACLUBCODE>","Club");
      }
    }

    // Replace the <FNAME> tag with customer firstname.
    if (StringUtil.containsToken(text,"<FNAME>")) {
      try {
        // The first-name fallback is empty but the last-name fallback is "Customer", so "Dear
        // <FNAME> <LNAME>" becomes "Dear  Customer" when both are missing.
        text = StringUtil.replaceString(text,"<FNAME>",_cust.firstname.trim());
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<FNAME>","");
      }
    }

    // Replace the <LNAME> tag with customer lastname.
    if (StringUtil.containsToken(text,"<LNAME>")) {
      try {
        text = StringUtil.replaceString(text,"<LNAME>",_cust.lastname.trim());
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<LNAME>","Customer");
      }
    }

    // Replace the <AAAFN> tag with customer firstname.
    if (StringUtil.containsToken(text,"<AAAFN>")) {
      try {
        text = StringUtil.replaceString(text,"<AAAFN>",_cust.firstname.trim());
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAAFN>","");
      }
    }

    // Replace the <AAALN> tag with customer lastname.
    if (StringUtil.containsToken(text,"<AAALN>")) {
      try {
        text = StringUtil.replaceString(text,"<AAALN>",_cust.lastname.trim());
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAALN>","Customer");
      }
    }

    // Replace the <AAAEMAIL> tag with customer e-mail address.
    if (StringUtil.containsToken(text,"<AAAEMAIL>")) {
      try {
        // email is not dereferenced here, so the fallback applies when the profile is null or the
        // replacement throws.
        text = StringUtil.replaceString(text,"<AAAEMAIL>",_cust.email);
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAAEMAIL>","<Customer email address not available>");
      }
    }

    // Replace the <AAAMEMID> tag with customer membership id.
    if (StringUtil.containsToken(text,"<AAAMEMID>")) {
      try {
        text = StringUtil.replaceString(text,"<AAAMEMID>",_cust.memberid);
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAAMEMID>","<Customer memberID not available>");
      }
    }
    
   // Replace the <VEHICLE> tag with Vehicle Model.
    if (StringUtil.containsToken(text,"<VEHICLE>")) {
      try {
        // String concatenation prints a null year, make or model as "null". Only a null vehicle
        // reaches the fallback.
        text = StringUtil.replaceString(text,"<VEHICLE>",
        	_vehicle.year + " " + _vehicle.make + " " + _vehicle.model );
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<VEHICLE>","vehicle");
      }
    }    

   // Replace the <CONTRACTTYPE> tag with contract Category.
    if (StringUtil.containsToken(text,"<CONTRACTTYPE>")) {
      try {
        text = StringUtil.replaceString(text,"<CONTRACTTYPE>",
        	Utilities.decodeContractCategory(_contract.contractTyp) );
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<CONTRACTTYPE>","");
      }
    }    
    // Replace the <CURRENTDATE> tag with today's date in MM-DD-YYYY format.
    if (StringUtil.containsToken(text,"<CURRENTDATE>")) {
      try {
        // Date resolves to a class in this package, not java.util.Date. On failure the tag is left
        // in the text.
        text = StringUtil.replaceString(text,"<CURRENTDATE>",new Date().format("MM-dd-yyyy") );
      } catch (Exception e) {
        // do nothing
      }
    }    
    // Replace the <CURRENTDAY> tag with today's Day.
    if (StringUtil.containsToken(text,"<CURRENTDAY>")) {
      try {
        text = StringUtil.replaceString(text,"<CURRENTDAY>",new Date().format("EEEE") );
      } catch (Exception e) {
        // do nothing
      }
    }  
    
    // Replace the <ASSOCHOMEURL> tag with the associations home url.
    if (StringUtil.containsToken(text,"<ASSOCHOMEURL>")) {
      try {
      	// Any association other than "AAA" (trimmed, any case) gets the second URL. A null profile
      	// or associd leaves the tag in place.
      	if(_cust.associd.trim().toUpperCase().equals("AAA")) 
            text = StringUtil.replaceString(text,"<ASSOCHOMEURL>","www.jalrazo.com");
      	else
      	    text = StringUtil.replaceString(text,"<ASSOCHOMEURL>","www.caa.ca");      	    
      } catch (Exception e) {
        // do nothing
      }
    }
        
    // Checkpoints tags are handled after the standard ones, so text inserted by this pass is not
    // scanned for standard tags. The flag defaults to false.
    if ( _isCheckpointsProcess ) {
	    text = replaceCheckpointsTags(text);
    }

    return text;
  }

  /**
  * Purpose of this method is to replace properties in the source text.
  *
  * @param tag           Source text containing references to properties to be replaced.
  *
  * @return String       The input string with all property id's replaced.
  */
  private String replaceCheckpointsTags(String tag) {
    // A checkpoints value whose setter was never called is null. A failed replacement leaves that
    // tag unchanged.
    String text = tag;

    // Replace the <CHECKPOINTSHOMEURL> tag with Checkpoint Home URL
    if (StringUtil.containsToken(text,"<CHECKPOINTSHOMEURL>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSHOMEURL>", _checkpointsHomeURL);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER1> tag with Checkpoint Newsletter 1
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER1>")) {
      // The closing ">" keeps this tag from matching inside <CHECKPOINTSNEWSLETTER10> through 18,
      // so the order of these blocks does not matter.
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER1>", _checkpointsNewsletter1);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER2> tag with Checkpoint Newsletter 2
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER2>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER2>", _checkpointsNewsletter2);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER3> tag with Checkpoint Newsletter 3
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER3>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER3>", _checkpointsNewsletter3);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER4> tag with Checkpoint Newsletter 4
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER4>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER4>", _checkpointsNewsletter4);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER5> tag with Checkpoint Newsletter 5
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER5>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER5>", _checkpointsNewsletter5);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER6> tag with Checkpoint Newsletter 6
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER6>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER6>", _checkpointsNewsletter6);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER7> tag with Checkpoint Newsletter 7
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER7>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER7>", _checkpointsNewsletter7);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER8> tag with Checkpoint Newsletter 8
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER8>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER8>", _checkpointsNewsletter8);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER9> tag with Checkpoint Newsletter 9
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER9>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER9>", _checkpointsNewsletter9);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER10> tag with Checkpoint Newsletter 10
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER10>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER10>", _checkpointsNewsletter10);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER11> tag with Checkpoint Newsletter 11
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER11>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER11>", _checkpointsNewsletter11);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER12> tag with Checkpoint Newsletter 12
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER12>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER12>", _checkpointsNewsletter12);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER13> tag with Checkpoint Newsletter 13
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER13>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER13>", _checkpointsNewsletter13);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER14> tag with Checkpoint Newsletter 14
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER14>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER14>", _checkpointsNewsletter14);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER15> tag with Checkpoint Newsletter 15
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER15>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER15>", _checkpointsNewsletter15);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER16> tag with Checkpoint Newsletter 16
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER16>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER16>", _checkpointsNewsletter16);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSNEWSLETTER17> tag with Checkpoint Newsletter 17
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER17>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER17>", _checkpointsNewsletter17);
      } catch (Exception e) {
        // Do nothing
      }
    }

     // Replace the <CHECKPOINTSNEWSLETTER18> tag with Checkpoint Newsletter 18
    if (StringUtil.containsToken(text,"<CHECKPOINTSNEWSLETTER18>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSNEWSLETTER18>", _checkpointsNewsletter18);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSDRIVINGAGREEMENT1> tag with Checkpoint Driving Agreement 1
    if (StringUtil.containsToken(text,"<CHECKPOINTSDRIVINGAGREEMENT1>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSDRIVINGAGREEMENT1>", _checkpointsDrivingAgreement1);
      } catch (Exception e) {
        // Do nothing
      }
    }

    // Replace the <CHECKPOINTSDRIVINGAGREEMENT2> tag with Checkpoint Driving Agreement 2
    if (StringUtil.containsToken(text,"<CHECKPOINTSDRIVINGAGREEMENT2>")) {
      try {
        text = StringUtil.replaceString(text,"<CHECKPOINTSDRIVINGAGREEMENT2>", _checkpointsDrivingAgreement2);
      } catch (Exception e) {
        // Do nothing
      }
    }

    return text;
  }

  /**
  * Purpose of this method is to replace <AAACLUBID> and <AAACLUBCODE> properties in the
  * checkpoints source text.
  *
  * @param tag           Source text containing references to properties to be replaced.
  *
  * @return String       The input string with all property id's replaced.
  */
  public String replaceCheckpointsClubCode(String tag) {
    // replaceTags never calls this method. It must run before replaceTags, which would otherwise
    // fill these two tags with the customer's club code.
    String text = tag;
    
    // Replace the <AAACLUBID> tag with Club ID
    if (StringUtil.containsToken(text,"<AAACLUBID>")) {
      try {
        // The field is an int and defaults to 0, giving "0" here and "000" below if the setter was
        // never called.
        text = StringUtil.replaceString(text,"<AAACLUBID>",Integer.toString(_checkpointsClubCode));
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAACLUBID>","Club");
      }
    }

    // Replace the <AAACLUBCODE> tag with Club Code, zero padded to three digits
    if (StringUtil.containsToken(text,"<AAACLUBCODE>")) {
      try {
        String clubCode = Integer.toString(_checkpointsClubCode);
        while (clubCode.length()<3) {
        	clubCode = "0"+clubCode;
        }
        text = StringUtil.replaceString(text,"<AAACLUBCODE>",clubCode);
      } catch (Exception e) {
        text = StringUtil.replaceString(text,"<AAACLUBCODE>","Club");
      }
    }
    
    return text;
  }

  public void setIsCheckpointsProcess( boolean value ) {
    _isCheckpointsProcess = value;
  }
}
