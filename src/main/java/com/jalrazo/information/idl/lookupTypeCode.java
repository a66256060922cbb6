/*
 * Stands in for an IDL enum as a final class whose single value, SupplierLookupTypeCode, is 0.
 * from_int maps 0 back to that instance, and readResolve keeps deserialized copies identical to
 * it.
 */
package com.jalrazo.information.idl;

/** IDL enum lookupTypeCode. */
public final class lookupTypeCode implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _SupplierLookupTypeCode = 0;
    public static final lookupTypeCode SupplierLookupTypeCode = new lookupTypeCode( _SupplierLookupTypeCode, "SupplierLookupTypeCode" );

    private final int value;
    private final String label;

    private lookupTypeCode( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * Any number but 0 throws BAD_PARAM.
     */
    public static lookupTypeCode from_int( int value )
    {
        if ( value == _SupplierLookupTypeCode )
            return SupplierLookupTypeCode;
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public String toString()
    {
        return label;
    }

    /**
     * Replaces a deserialized object with the shared constant so identity comparisons hold.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
