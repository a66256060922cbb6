package com.jalrazo.contentmanager.idl;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;

/** IDL interface ContentManager::ContentManagerInterface: club configuration and WebObjects pages. */
public interface ContentManagerInterface extends org.omg.CORBA.Object
{
    /** The values of one key and sub key of one club and office. */
    clubKeyInformation[] getConfigurationInformation( configRequest request ) throws Datasource, NoResourceAvail;

    /** The values of one key and sub key for every club of the association (clubID 0), or of one club. */
    clubKeyDetail[] getMultipleConfigurationDetail( configRequest request ) throws Datasource, NoResourceAvail;

    applicationPage[] getWOPageNamesForSitemap( String category, String nameWildcard, String descWildcard )
            throws Datasource, NoResourceAvail;
}
