/*
 * Converts car rental codes between AAA codes and OTA-style values and checks code formats, using
 * a singleton that the private constructor fills with lookup tables. Each table is a
 * BidirectionalHashMap: get finds a value by its key and getKey finds a key by its value. The
 * air-condition and transmission converters try both directions. The constructor also takes a
 * proxy from Helper, which getAllowedVendors uses to fetch supplier codes and filter them against
 * an exclusion list. Static helpers match airport, terminal and Hertz collection formats, map fare
 * periods to two-letter rate categories and copy query data into a CarData.
 */
package com.jalrazo.travelgateway.util;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.idl.LookupType;
import com.jalrazo.information.idl.LookupTypeRequest;
import com.jalrazo.information.idl.lookupTypeCode;
import com.jalrazo.information.idl.subTypeCode;
import com.jalrazo.interes.Helper;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.travel.Utility;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.CarQueryData;
import com.jalrazo.travel.idl.CarSurcharge;
import com.jalrazo.travel.idl.FarePeriod;
import com.jalrazo.util.BidirectionalHashMap;
import com.jalrazo.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class CarUtil
{
	// Attributes describing the car
	//
	public static final String CAR_AIR_CONDITION = "carAirCondition";
	public static final String CAR_TRANSMISSION = "carTransmission";
	public static final String CAR_SIZE = "carSize";
	public static final String CAR_CATEGORY = "carCategory";
	
	/**
	 * Matches a whole four-character code, case-insensitively, with one allowed letter set per
	 * position and '*' allowed in every position; "ECAR" matches, while "ECAZ" fails at the last
	 * position.
	 */
	private static final Pattern SIPP_CODE_PATTERN = Pattern.compile("[MECISFPLX*][BCDWVLSTFPJX*][AM*][RN*]",Pattern.CASE_INSENSITIVE);
	/**
	 * Checks only the first two positions of the four-character pattern, so a two-character code
	 * such as "E*" passes.
	 */
	private static final Pattern TWO_DIGIT_SIPP_CODE_PATTERN = Pattern.compile("[MECISFPLX*][BCDWVLSTFPJX*]",Pattern.CASE_INSENSITIVE);
	/**
	 * Case-sensitive and whole-string: only three uppercase ASCII letters match, so "abc" and
	 * "ABCD" both fail.
	 */
	private static final Pattern AIRPORT_CODE_PATTERN = Pattern.compile("[A-Z][A-Z][A-Z]");
	/**
	 * Each alternative must match the whole string, case-sensitively, so "GREEN" matches but
	 * "green" and "GREENX" do not.
	 */
	private static final Pattern HERTZ_COLLECTION_PATTERN = Pattern.compile("GREEN|FUN|PRESTIGE|ASPX|AHGC|SPCL");
	/**
	 * Three letters, a T and two digits, matched case-insensitively, so "abct01" matches.
	 */
	private static final Pattern TERMINAL_CODE_PATTERN = Pattern.compile("[A-Z][A-Z][A-Z][T][0-9][0-9]",Pattern.CASE_INSENSITIVE);

	public static final Logger _log = Logger.getLogger(CarUtil.class) ;
	
	/**
	 * Created when the class loads, which runs the constructor, including the proxy lookup, at
	 * that moment.
	 */
	private static CarUtil _carUtil = new CarUtil();
	
	private BidirectionalHashMap<String, String>_aaaSpecEquipCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_otaCarSizeCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_otaCarCategoryCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_otaAirCondCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_otaTransmissionCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_aaaToOtaCoverageCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, String>_otaRateCodeDefs = new BidirectionalHashMap<String, String>();
	private BidirectionalHashMap<String, ArrayList<String>>_aaaCarTypeDefs = new BidirectionalHashMap<String, ArrayList<String>>();
	private BidirectionalHashMap<String, String>_specEquipOtaCodeToAaaDescDefs = new BidirectionalHashMap<String, String>();
    
	private ProxyImpl _proxy;
	
	
	/**
	 * Returns the instance created at class load; the null check builds a new one without any
	 * locking.
	 */
	public static CarUtil getInstance()
	{
		if( _carUtil == null )
		{
			_carUtil = new CarUtil();
		}
		return _carUtil;
	}

	/**
	 * Constructor
	 */
	private CarUtil()
	{
		// The tables are independent of one another, so the order of the init calls after the
		// proxy lookup does not matter.
		_proxy = Helper.getProxy();
		initAaaCarTypeDefs();
		initAaaToOtaSpecEquipCodeDefs();
		initOtaRateCodeDefs();
		initOtaCarSizeCodeDefs();
		initOtaCarCategoryCodeDefs();
		initOtaAirCondCodeDefs();
		initOtaTransmissionCodeDefs();
		initSpecEquipOtaCodeToAaaDescDefs();
		initAaaOtaCoverageCodeDefs();
	}
	
	

	private void initAaaCarTypeDefs()
	{
		// Each value is a five-element list, and every list differs from the others, which the
		// reverse lookup in convertOtaCarTypeToAaaCode needs. Keys are two characters with '*' in
		// one position.
		_aaaCarTypeDefs.put("*F",new ArrayList<String>(Arrays.asList("true", "Automatic", "3", "", "5")));
		_aaaCarTypeDefs.put("*T",new ArrayList<String>(Arrays.asList("true", "Automatic", "4", "", "7")));

		_aaaCarTypeDefs.put("*V",new ArrayList<String>(Arrays.asList("true", "Automatic", "2", "", "8")));

		_aaaCarTypeDefs.put("C*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "4")));

		_aaaCarTypeDefs.put("E*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "3")));

		_aaaCarTypeDefs.put("F*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "8")));
		_aaaCarTypeDefs.put("I*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "6")));
		_aaaCarTypeDefs.put("L*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "9")));
		_aaaCarTypeDefs.put("P*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "10")));
		_aaaCarTypeDefs.put("S*",new ArrayList<String>(Arrays.asList("true", "Automatic", "1", "", "7")));
	}

	private void initOtaCarSizeCodeDefs()
	{
		// Size letters, the first-position letters of SIPP_CODE_PATTERN apart from '*', map to
		// numeric strings; getKey with "4" gives back "C".
		_otaCarSizeCodeDefs.put("M", "1");
		_otaCarSizeCodeDefs.put("E", "3");
		_otaCarSizeCodeDefs.put("C", "4");
		_otaCarSizeCodeDefs.put("I", "6");
		_otaCarSizeCodeDefs.put("S", "7");
		_otaCarSizeCodeDefs.put("F", "8");
		_otaCarSizeCodeDefs.put("L", "9");
		_otaCarSizeCodeDefs.put("P", "10");
		_otaCarSizeCodeDefs.put("X", "23");
	}

	private void initOtaCarCategoryCodeDefs()
	{
		_otaCarCategoryCodeDefs.put("V", "2");
		_otaCarCategoryCodeDefs.put("F", "3");
		_otaCarCategoryCodeDefs.put("T", "4");
		_otaCarCategoryCodeDefs.put("K", "5");
		_otaCarCategoryCodeDefs.put("W", "8");
		_otaCarCategoryCodeDefs.put("P", "9");
		_otaCarCategoryCodeDefs.put("J", "11");
		_otaCarCategoryCodeDefs.put("R", "12");
		_otaCarCategoryCodeDefs.put("S", "13");
		_otaCarCategoryCodeDefs.put("X", "14");
	}

	private void initOtaAirCondCodeDefs()
	{
		// convertAirConditionCode uses both directions: "R" gives "true" and "true" gives "R".
		_otaAirCondCodeDefs.put("R", "true");
		_otaAirCondCodeDefs.put("N", "false");
	}

	private void initOtaTransmissionCodeDefs()
	{
		// convertTransmissionCode likewise turns "M" into "Manual" and "Automatic" into "A".
		_otaTransmissionCodeDefs.put("M", "Manual");
		_otaTransmissionCodeDefs.put("A", "Automatic");
	}

	private void initAaaOtaCoverageCodeDefs()
	{
		_aaaToOtaCoverageCodeDefs.put("LDW", "24");
		_aaaToOtaCoverageCodeDefs.put("PPI", "38");
		_aaaToOtaCoverageCodeDefs.put("LIS", "27");
		_aaaToOtaCoverageCodeDefs.put("SDW", "40");
		_aaaToOtaCoverageCodeDefs.put("SUP", "56");
		_aaaToOtaCoverageCodeDefs.put("ALI", "1");
		_aaaToOtaCoverageCodeDefs.put("PAE", "34");
		_aaaToOtaCoverageCodeDefs.put("SLI", "42");
		_aaaToOtaCoverageCodeDefs.put("PEP", "35");
	}

	private void initOtaRateCodeDefs()
	{
	    _otaRateCodeDefs.put("1", "Government");
	    _otaRateCodeDefs.put("2", "Business");
	    _otaRateCodeDefs.put("3", "Leisure");
	    _otaRateCodeDefs.put("4", "Employee");
	    _otaRateCodeDefs.put("5", "VIP");
	    _otaRateCodeDefs.put("6", "All");
	    _otaRateCodeDefs.put("7", "Association");
	    _otaRateCodeDefs.put("8", "Business standard");
	    _otaRateCodeDefs.put("9", "Corporate");
	    _otaRateCodeDefs.put("10","Industry");
	    _otaRateCodeDefs.put("11","Fully inclusive");
	    _otaRateCodeDefs.put("12","Inclusive");
	    _otaRateCodeDefs.put("13","Negotiated");
	    _otaRateCodeDefs.put("14","Promotional");
	    _otaRateCodeDefs.put("15","Credential");
	    _otaRateCodeDefs.put("16","Standard");
	    _otaRateCodeDefs.put("17","Consortiums");
	    _otaRateCodeDefs.put("18","Conventions");
	}

	private void initAaaToOtaSpecEquipCodeDefs()
	{
	    // Values are the same numeric strings used in _specEquipOtaCodeToAaaDescDefs, so a
	    // three-letter code and a description meet through a shared value, for example "CST" and
	    // "Child Seat" through "8".
	    _aaaSpecEquipCodeDefs.put("BST", "9");
	    _aaaSpecEquipCodeDefs.put("BYC", "2");
	    _aaaSpecEquipCodeDefs.put("CSI", "7");
	    _aaaSpecEquipCodeDefs.put("CST", "8");
	    _aaaSpecEquipCodeDefs.put("HCR", "11");
	    _aaaSpecEquipCodeDefs.put("HCL", "12");
	    _aaaSpecEquipCodeDefs.put("NVS", "13");
	    _aaaSpecEquipCodeDefs.put("PHN", "1");
	    _aaaSpecEquipCodeDefs.put("SKV", "4");
	    _aaaSpecEquipCodeDefs.put("CSR", "27");
	}

	private void initSpecEquipOtaCodeToAaaDescDefs()
	{
	    // Keys are descriptions and values are numeric codes; isSpecialEquip and
	    // convertSpecEquipAaaDescToOtaCode accept either side.
	    _specEquipOtaCodeToAaaDescDefs.put("Booster Seat", "9");
	    _specEquipOtaCodeToAaaDescDefs.put("Bike Rack", "2");
	    _specEquipOtaCodeToAaaDescDefs.put("Infant Seat", "7");
	    _specEquipOtaCodeToAaaDescDefs.put("Child Seat", "8");
	    _specEquipOtaCodeToAaaDescDefs.put("Right Hand Controls", "11");
	    _specEquipOtaCodeToAaaDescDefs.put("Left Hand Controls", "12");
	    _specEquipOtaCodeToAaaDescDefs.put("Neverlost", "13");
	    _specEquipOtaCodeToAaaDescDefs.put("Mobile Phone", "1");
	    _specEquipOtaCodeToAaaDescDefs.put("Ski equipment", "4");
	    _specEquipOtaCodeToAaaDescDefs.put("Satellite Radio", "27");
	}

	/**
	 * This getter and the ones below return the singleton's own maps without copying, so a caller
	 * that changes a map changes it for every user.
	 */
	public BidirectionalHashMap<String, ArrayList<String>> getAaaCarTypeDefs()
    {
	    return _aaaCarTypeDefs;
    }
	
	public HashMap<String,String> getOtaCarSizeCodeDefs()
    {
	    return _otaCarSizeCodeDefs;
    }

	public HashMap<String,String> getOtaCarCategoryCodeDefs()
    {
	    return _otaCarCategoryCodeDefs;
    }
	
	public HashMap<String,String> getOtaAirCondCodeDefs()
    {
	    return _otaAirCondCodeDefs;
    }
	
	public HashMap<String,String> getOtaTransmissionCodeDefs()
    {
		return _otaTransmissionCodeDefs;
    }
	
	public HashMap<String,String> getOtaEquipmentCodeDefs()
    {
	    return _aaaSpecEquipCodeDefs;
    }
	
	public HashMap<String,String> getOtaCoverageCodeDefs()
    {
	    return _aaaToOtaCoverageCodeDefs;
    }
	
	public HashMap<String, String> getOtaRateCodeDefs()
	{
		return _otaRateCodeDefs;
	}
	
	public HashMap<String, String> getSpecEquipOtaCodeToAaaDescDefs()
	{
	    return _specEquipOtaCodeToAaaDescDefs;
	}

	
	/**
	 * Returns the list held in the table, not a copy, or null for an unknown key. The key must
	 * match exactly, including '*' and case: "C*" yields [true, Automatic, 1, , 4], while "c*"
	 * yields null.
	 */
	public ArrayList<String> convertCarTypeAaaToOta( String aaaCarType )
	{
		ArrayList<String> otaCarType = _aaaCarTypeDefs.get(aaaCarType);
		if( otaCarType != null )
		{
			return otaCarType;
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * A null argument throws NullPointerException from Pattern.matcher; the same holds for the two
	 * checks below.
	 */
	public static boolean isAirportCode(String airportCode)
	{
		return AIRPORT_CODE_PATTERN.matcher(airportCode).matches();
	}
	
	public static boolean isTerminalCode(String locationCode)
	{
		return TERMINAL_CODE_PATTERN.matcher(locationCode).matches();
	}	
	
	public static boolean isHertzCarType(String collectionName)
	{
		return HERTZ_COLLECTION_PATTERN.matcher(collectionName).matches();
	}	

	/**
	 * Checks whether the car type is a four- or two-character SIPP code
	 * (case-insensitive, '*' as wildcard).
	 */
	public boolean isValidSippCode( String carType )
	{
		// Tries the four-character pattern first and then the two-character one, so both "ECAR"
		// and "EC" are accepted.
		return SIPP_CODE_PATTERN.matcher(carType).matches() || 
			   TWO_DIGIT_SIPP_CODE_PATTERN.matcher(carType).matches();
	}	
    
	
	/**
	 * Checks whether the text is a known special equipment description or OTA code
	 */
	public boolean isSpecialEquip( String specEquipDesc )
	{
	    // Passes both a description key and a numeric value, for example "Child Seat" or "8"; a
	    // three-letter code such as "CST" is not in this table and fails.
	    return _specEquipOtaCodeToAaaDescDefs.containsKey( specEquipDesc ) ||
	        _specEquipOtaCodeToAaaDescDefs.containsValue( specEquipDesc );
	}
	
    /**
     * Convert the Special Equipment AAA Description to OTA code
     * 
     */
    public CarSurcharge[] checkOtherChargesForSpecialEquip( CarSurcharge[] otherCharges )
    {
        // Keeps only special equipment charges and drops the rest. Each kept charge is copied into
        // a new CarSurcharge with its description replaced by the numeric code. Null or empty
        // input gives null, while input with no equipment charges gives an empty array.
        ArrayList<CarSurcharge>surchargeList = new ArrayList<CarSurcharge>();
        if ( otherCharges!=null && otherCharges.length>0 )
        {   
            for ( CarSurcharge otherCharge : otherCharges )
            {   // Check if this is special equipment charge
                if ( isSpecialEquip( otherCharge.description) )
                {   // convert the description
                    CarSurcharge tmp = new CarSurcharge();
                    tmp.amount = otherCharge.amount;
                    tmp.currency = otherCharge.currency;
                    tmp.surchargeTaxable = otherCharge.surchargeTaxable;
                    // Handles both forms isSpecialEquip accepts: "8" stays "8", and "Child Seat"
                    // becomes "8".
                    tmp.description = convertSpecEquipAaaDescToOtaCode( otherCharge.description );
                    tmp.includedBase = otherCharge.includedBase;
                    // add to the list
                    surchargeList.add( tmp );
                }
            }
            return surchargeList.toArray( new CarSurcharge[surchargeList.size()] );
        }
        return null;
    }
    
	public static CarData convertCarQueryDataToCarData(CarQueryData carQueryData)
	{
		// A null query returns this starting object with none of the fields below set.
		CarData carData = Utility.cloneCarData(null);
		if(carQueryData != null)
		{
			carData.unlimitedMileage = carQueryData.unlimitedMileage;
			// Only the first car type and company are kept; an empty array gives the empty string,
			// and a null array throws NullPointerException.
			carData.carType = carQueryData.carTypes.length < 1? "":carQueryData.carTypes[0];
			carData.company = carQueryData.companies.length < 1? "":carQueryData.companies[0];
			carData.pickupLocations = carQueryData.pickupCarLocations;
			carData.dropLocations = carQueryData.dropoffCarLocations;
			// Any non-empty pickup or dropoff text sets the matching airport flag, and a null
			// pickup or dropoff throws NullPointerException.
			carData.pickupAtAirport = !carQueryData.pickup.equals("");
			carData.dropAtAirport = !carQueryData.dropoff.equals("");
			carData.pickup = carQueryData.pickup;
			carData.dropoff = carQueryData.dropoff;
			carData.pickupDate = carQueryData.pickupDate;
			carData.pickupTime = carQueryData.pickupTime;
			carData.dropDate = carQueryData.dropDate;
			carData.dropTime = carQueryData.dropTime;
			carData.rate.currency = carQueryData.currency;
		}
		return carData;
	}
	
	
	/**
	 * Reverse lookup in the car type table through the singleton: the list must equal a stored
	 * one, so [true, Automatic, 1, , 4] gives "C*".
	 */
	public static String convertOtaCarTypeToAaaCode( ArrayList<String> otaCarType )
	{
	    return getInstance().getAaaCarTypeDefs().getKey(otaCarType);
	}
	
	/**
	 * A description is looked up through getAssociatedObject, so "Child Seat" becomes "8"; callers
	 * such as checkOtherChargesForSpecialEquip pass only texts that isSpecialEquip accepted.
	 */
	public String convertSpecEquipAaaDescToOtaCode( String description )
	{
	    // A description that already is an OTA code stays as it is.
	    return _specEquipOtaCodeToAaaDescDefs.containsValue(description) ? description :
	        _specEquipOtaCodeToAaaDescDefs.getAssociatedObject(description).toString();
	}
	
	public String convertAaaSpecEquipCodeToOta( String aaaSpecEquipCode )
	{
		// Direct key lookup: "CST" gives "8", and an unknown code gives null from HashMap.get.
		return _aaaSpecEquipCodeDefs.get(aaaSpecEquipCode);
	}
	
    public static String convertOtaSpecEquipCodeToAaaCode( String otaSpecEquipCode)
    {
        // Reverse of convertAaaSpecEquipCodeToOta: "8" gives "CST".
        return getInstance()._aaaSpecEquipCodeDefs.getKey(otaSpecEquipCode);
    }
    
    public String convertAirConditionCode( String code )
    {
		String convertedCode = null;
        // Tries the value-to-key direction first: "true" returns "R". Otherwise a key such as "R"
        // returns "true", and any other text returns null.
        if( _otaAirCondCodeDefs.getKey(code) != null )
        {
        	convertedCode = _otaAirCondCodeDefs.getKey(code);
        }
        else if( _otaAirCondCodeDefs.get(code) != null )
        {
        	convertedCode = _otaAirCondCodeDefs.get(code);
        }
        else
        {
        	//swallow. Don't really do anything if the condition is not found
        	//we're ok
        	return null;
        }
		return convertedCode;
    }
 
    public String convertTransmissionCode( String code )
    {
		String convertedCode = null;
        // Works the same way as convertAirConditionCode: "Automatic" returns "A", "M" returns
        // "Manual", and an unknown text returns null.
        if( _otaTransmissionCodeDefs.getKey(code) != null )
        {
        	convertedCode = _otaTransmissionCodeDefs.getKey(code);
        }
        else if( _otaTransmissionCodeDefs.get(code) != null )
        {
        	convertedCode = _otaTransmissionCodeDefs.get(code);
        }
        else
        {
        	//swallow. Don't really do anything if the condition is not found
        	//we're ok
        	return null;
        }
		return convertedCode;
    }
    
    
    public static String getHertzRateCategory(FarePeriod farePeriod)
    {
    	// Each check calls equals on the constant, so a null or unlisted period falls through to
    	// the empty string instead of throwing.
    	if(FarePeriod.BaseRate.equals(farePeriod))
    	{
    		return "BA";
    	}
    	else if(FarePeriod.Month.equals(farePeriod))
    	{
    		return "MY";
    	}
    	else if(FarePeriod.Week.equals(farePeriod))
    	{
    		return "WY";
    	}
    	else if(FarePeriod.Day.equals(farePeriod))
    	{
    		return "DY";
    	}
    	else if(FarePeriod.Hour.equals(farePeriod))
    	{
    		return "HR";
    	}
    	else if(FarePeriod.Total.equals(farePeriod))
    	{
    		return "AT";
    	}
    	else
    	{
    		return "";
    	}
    }    
    
    /**
     * The loop dereferences excludedVendors, so it must not be null. For example, looked-up codes
     * [AB, ZE, CD] with [CD] excluded give [AB].
     */
    public static String[] getAllowedVendors(String[] excludedVendors)throws RunTime
    {
	    LookupType[] data= null;
	    LookupTypeRequest request = new LookupTypeRequest();
	    request.type = lookupTypeCode.SupplierLookupTypeCode;
	    request.subType = subTypeCode.Car;
	    List<String> vendorList = new ArrayList<String>();
	    List<String> excludedVendorList = new ArrayList<String>(); 
	    for(String vendor : excludedVendors)
	    {
	    	excludedVendorList.add(vendor);
	    }
	    try
	    {
	    	// Goes through getInstance, so the proxy is the one obtained when the singleton was
	    	// constructed.
	    	data = CarUtil.getInstance()._proxy.getLookup().searchLookupType(new LookupTypeRequest[]{request});
	    } 
	    catch( Datasource e )
	    {  
	    	_log.error(e);
	       // Both failure types are logged and rethrown as RunTime with the same message.
	       throw new ExceptionUtil(e).getRunTime("UNABLE TO CACHE SUPPLIERS-NORESOURCEAVAIL EXCEPTION");
	    }
	    catch( NoResourceAvail e )
	    {
	    	_log.error(e);
	        throw new ExceptionUtil(e).getRunTime("UNABLE TO CACHE SUPPLIERS-NORESOURCEAVAIL EXCEPTION");
	    } 
	    finally
	    {
	        // Filtering sits in finally, but data is non-null only when the lookup returned, so
	        // after a failure the loop adds nothing and the RunTime propagates.
	        if (data!=null)
	        {            
	        	for(LookupType tmpLookupType : data)
	            {
	            	if(!(excludedVendorList.contains(tmpLookupType.code))
	            		/*
	            		 * vendor code ZE is always excluded
	            		 */
	            		&& !("ZE").equals(tmpLookupType.code))
	                {
	                	vendorList.add(tmpLookupType.code);
	                }
	            }
	        }
	    }
	    return vendorList.toArray(new String[vendorList.size()]);
    }
}
