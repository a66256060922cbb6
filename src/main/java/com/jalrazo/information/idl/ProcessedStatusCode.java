/*
 * Stands in for an IDL enum as a final class with one shared instance per status. The values 0 to
 * 3 map to Unprocessed, Processed, EmailedToClub and EmailedAndProcessed. from_int turns a number
 * back into its instance, and readResolve keeps deserialized copies identical to these instances.
 */
package com.jalrazo.information.idl;

/** IDL enum ProcessedStatusCode: how far a customer request is handled. */
public final class ProcessedStatusCode implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _Unprocessed = 0;
    public static final int _Processed = 1;
    public static final int _EmailedToClub = 2;
    public static final int _EmailedAndProcessed = 3;
    public static final ProcessedStatusCode Unprocessed = new ProcessedStatusCode( _Unprocessed, "Unprocessed" );
    public static final ProcessedStatusCode Processed = new ProcessedStatusCode( _Processed, "Processed" );
    public static final ProcessedStatusCode EmailedToClub = new ProcessedStatusCode( _EmailedToClub, "EmailedToClub" );
    public static final ProcessedStatusCode EmailedAndProcessed = new ProcessedStatusCode( _EmailedAndProcessed, "EmailedAndProcessed" );

    /**
     * The number sent on the wire; from_int maps it back to an instance.
     */
    private final int value;
    private final String label;

    private ProcessedStatusCode( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * For example, from_int(2) returns EmailedToClub, while from_int(4) or any number outside 0 to
     * 3 throws BAD_PARAM.
     */
    public static ProcessedStatusCode from_int( int value )
    {
        switch ( value )
        {
            case _Unprocessed: return Unprocessed;
            case _Processed: return Processed;
            case _EmailedToClub: return EmailedToClub;
            case _EmailedAndProcessed: return EmailedAndProcessed;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * IDLEntity is Serializable, so this swaps a deserialized object for the shared constant and
     * keeps identity comparisons such as == working.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
