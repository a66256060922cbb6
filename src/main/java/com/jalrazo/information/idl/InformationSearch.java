package com.jalrazo.information.idl;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.types.idl.Attr;

/** IDL interface Information::InformationSearch: customer requests, surveys and travel content. */
public interface InformationSearch extends org.omg.CORBA.Object
{
    int getCustomerRequestsCount( Identity ident, CustomerRequestDataRequest criteria ) throws Datasource, NoResourceAvail;

    void deleteCustomerRequests( Identity ident, CustomerRequestDataRequest criteria ) throws Datasource, NoResourceAvail;

    void updateCustomerRequestStatusToNewStatus( CustomerRequestDataRequest criteria, ProcessedStatusCode newStatus )
            throws Datasource, NoResourceAvail, RunTime;

    Survey[] getsurvey( SurveyBase criteria ) throws Datasource, NoResourceAvail;

    void updatesurveybase( SurveyBase base ) throws Datasource, NoResourceAvail;

    /** One Attr per member discount: name the merchant id, value the city code. */
    Attr[] getMemberDiscountIds() throws Datasource, NoResourceAvail, RunTime;

    String[] getTravelDestIds( String destType ) throws Datasource, NoResourceAvail, RunTime;

    /** One Attr per travel guide location: name the location code, value its type code. */
    Attr[] getTravelGuideLocations() throws Datasource, NoResourceAvail, RunTime;

    TourbookHeader[] getTourbookHeadersV2( Identity ident, String textTypeCode, String locCode, String locTypeCode,
            String langCode ) throws Datasource, NoResourceAvail, RunTime;
}
