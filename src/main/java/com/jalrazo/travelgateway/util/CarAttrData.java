/*
 * Carries car definition attributes as strings in two independent groups: OTA fields, which the
 * eight-argument constructor fills, and SIPP fields, which the four-argument constructor fills. A
 * definition type, a Hertz collection and a SIPP code can only be set through setters. Every field
 * starts as the empty string and every setter stores null as the empty string, so no getter ever
 * returns null. Neither constructor touches the other group, which stays empty until it is set.
 */
package com.jalrazo.travelgateway.util;

public class CarAttrData
{
    // OTA fields
    private String _airConditionOTA = "";
    private String _transmissionTypeOTA = "";

    private String _airConditionPrefOTA = "";
    private String _transmissionPrefOTA = "";

    private String _vendorCarTypeOTA = "";
    private String _carCategoryOTA = "";
    private String _doorCountOTA = "";
    private String _carSizeOTA = "";

    /**
     * Leaves every field at its empty-string initial value.
     */
    public CarAttrData() {
    }

    /**
     * Fills only the OTA fields, passing each argument through its setter, so a null argument is
     * stored as the empty string.
     */
    public CarAttrData( String airCondition, String transmissionType, String airConditionPref, String transmissionPref,
        String vendorCarType, String carCategory, String doorCount, String carSize )
    {
        setCarAirConditionOTA( airCondition );
        setCarTransmissionTypeOTA( transmissionType );
        setCarAirConditionPrefOTA( airConditionPref );
        setCarTransmissionPrefOTA( transmissionPref );
        setVendorCarTypeOTA( vendorCarType );
        setCarCategoryOTA( carCategory );
        setDoorCountOTA( doorCount );
        setCarSizeOTA( carSize );
    }

    /**
     * Fills only the SIPP class, type, transmission and air-condition fields; the OTA fields,
     * definition type, Hertz collection and SIPP code stay empty. For example, passing null as
     * carType makes getCarTypeSIPP() return "".
     */
    public CarAttrData( String carClass, String carType, String carTransmission, String carAirConditioning )
    {
        setCarClassSIPP( carClass );
        setCarTypeSIPP( carType );
        setCarTransmissionSIPP( carTransmission );
        setCarAirConditionSIPP( carAirConditioning );
    }
    
    public String getCarDefType()
    {
        return _carDefType;
    }

    public void setCarDefType( String carDefType )
    {
        // Null becomes the empty string here as in every setter, so callers can test values with
        // isEmpty() instead of checking for null.
        _carDefType = carDefType != null ? carDefType : "";
    }

    // Get Car Definition Attributes
    // ============== OTA attributes
    // ===========================
    public String getCarAirConditionOTA()
    {
        return _airConditionOTA;
    }

    public void setCarAirConditionOTA( String airCondition )
    {
        _airConditionOTA = airCondition != null ? airCondition : "";
    }

    /**
     * This getter has no Car prefix while its setter does, so code that pairs accessors by name
     * must use each name as it stands; getTransmissionPrefOTA is named the same way.
     */
    public String getAirConditionPrefOTA()
    {
        return _airConditionPrefOTA;
    }

    public void setCarAirConditionPrefOTA( String airConditionPref )
    {
        _airConditionPrefOTA = airConditionPref != null ? airConditionPref : "";
    }

    public String getCarCategoryOTA()
    {
        return _carCategoryOTA;
    }

    public void setCarCategoryOTA( String carCategory )
    {
        _carCategoryOTA = carCategory != null ? carCategory : "";
    }

    public String getCarSizeOTA()
    {
        return _carSizeOTA;
    }

    public void setCarSizeOTA( String carSize )
    {
        _carSizeOTA = carSize != null ? carSize : "";
    }

    public String getDoorCountOTA()
    {
        return _doorCountOTA;
    }

    public void setDoorCountOTA( String doorCount )
    {
        _doorCountOTA = doorCount != null ? doorCount : "";
    }

    public String getTransmissionPrefOTA()
    {
        return _transmissionPrefOTA;
    }

    public void setCarTransmissionPrefOTA( String transmissionPref )
    {
        _transmissionPrefOTA = transmissionPref != null ? transmissionPref : "";
    }

    public String getCarTransmissionTypeOTA()
    {
        return _transmissionTypeOTA;
    }

    public void setCarTransmissionTypeOTA( String transmissionType )
    {
        _transmissionTypeOTA = transmissionType != null ? transmissionType : "";
    }

    public String getVendorCarTypeOTA()
    {
        return _vendorCarTypeOTA;
    }

    public void setVendorCarTypeOTA( String vendorCarType )
    {
        _vendorCarTypeOTA = vendorCarType != null ? vendorCarType : "";
    }

    // =============== SIPP attributes
    // ==============================
    public String getCarAirConditionSIPP()
    {
        return _carAirConditionSIPP;
    }

    public void setCarAirConditionSIPP( String carAirCondition )
    {
        _carAirConditionSIPP = carAirCondition != null ? carAirCondition : "";
    }

    public String getCarClassSIPP()
    {
        return _carClassSIPP;
    }

    public void setCarClassSIPP( String carClass )
    {
        _carClassSIPP = carClass != null ? carClass : "";
    }

    public String getCarTransmissionSIPP()
    {
        return _carTransmissionSIPP;
    }

    public void setCarTransmissionSIPP( String carTransmission )
    {
        _carTransmissionSIPP = carTransmission != null ? carTransmission : "";
    }

    public String getCarTypeSIPP()
    {
        return _carTypeSIPP;
    }

    public void setCarTypeSIPP( String carType )
    {
        _carTypeSIPP = carType != null ? carType : "";
    }

    public String getHertzCollection()
    {
        return _hertzCollection;
    }

    public void setHertzCollection( String hertzCollection )
    {
        // Any non-null text is stored as given; the format is checked only by callers, for example
        // CarUtil.isHertzCarType.
        _hertzCollection = hertzCollection != null ? hertzCollection : "";
    }

    public String getSippCode()
    {
        return _sippCode;
    }

    public void setSippCode( String sippCode )
    {
        _sippCode = sippCode != null ? sippCode : "";
    }

    /**
     * These initializers run before any constructor body even though they are declared after the
     * methods, so these fields are already empty when the constructor's setters run.
     */
    private String _carClassSIPP = "";
    private String _carTypeSIPP = "";
    private String _carTransmissionSIPP = "";
    private String _carAirConditionSIPP = "";
    private String _hertzCollection = "";
    private String _carDefType = "";
    private String _sippCode = "";

} // CarAttrData
