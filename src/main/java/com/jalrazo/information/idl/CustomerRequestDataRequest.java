package com.jalrazo.information.idl;

/** IDL struct CustomerRequestDataRequest: which customer requests (TripTiks, publications) to read. */
public final class CustomerRequestDataRequest implements org.omg.CORBA.portable.IDLEntity
{
    public String requestType;
    public ProcessedStatusCode[] processedStatus;
    public boolean getCountOnly;

    public CustomerRequestDataRequest()
    {
    }
}
