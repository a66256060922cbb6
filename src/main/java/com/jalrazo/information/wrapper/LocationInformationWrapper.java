package com.jalrazo.information.wrapper;

import com.jalrazo.information.idl.Location;

/** Wraps a Location record for the callers that read its country. */
public class LocationInformationWrapper
{
    private Location location;

    public LocationInformationWrapper( Location location )
    {
        this.location = location;
    }

    public Location getReferenceIDL()
    {
        return location;
    }

    public String getCountryCode()
    {
        return location.cntryCd;
    }
}
