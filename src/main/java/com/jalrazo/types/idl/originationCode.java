/*
 * Enumerates nine request origins as singleton instances, each with an int value and a label.
 * from_int maps the contiguous values 0 to 8 back to their constants through a switch and raises
 * BAD_PARAM for any other int. So Unknown (8) must be sent explicitly; it is not a fallback for
 * bad input. readResolve replaces a deserialized copy with the matching constant, which keeps ==
 * comparisons valid.
 */
package com.jalrazo.types.idl;

/** IDL enum originationCode: where a request came from. */
public final class originationCode implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * from_int and value() round-trip through these ints, so each one must stay unique.
     */
    public static final int _AAAMaps = 0;
    public static final int _ITT = 1;
    public static final int _Travel = 2;
    public static final int _TourBook = 3;
    public static final int _SYCS = 4;
    public static final int _PartnerReferral = 5;
    public static final int _DriveTrips = 6;
    public static final int _TAF = 7;
    public static final int _Unknown = 8;
    public static final originationCode AAAMaps = new originationCode( _AAAMaps, "AAAMaps" );
    public static final originationCode ITT = new originationCode( _ITT, "ITT" );
    public static final originationCode Travel = new originationCode( _Travel, "Travel" );
    public static final originationCode TourBook = new originationCode( _TourBook, "TourBook" );
    public static final originationCode SYCS = new originationCode( _SYCS, "SYCS" );
    public static final originationCode PartnerReferral = new originationCode( _PartnerReferral, "PartnerReferral" );
    public static final originationCode DriveTrips = new originationCode( _DriveTrips, "DriveTrips" );
    public static final originationCode TAF = new originationCode( _TAF, "TAF" );
    public static final originationCode Unknown = new originationCode( _Unknown, "Unknown" );

    private final int value;
    private final String label;

    private originationCode( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * Example: from_int(7) returns TAF, while from_int(9) throws instead of returning Unknown.
     */
    public static originationCode from_int( int value )
    {
        switch ( value )
        {
            case _AAAMaps: return AAAMaps;
            case _ITT: return ITT;
            case _Travel: return Travel;
            case _TourBook: return TourBook;
            case _SYCS: return SYCS;
            case _PartnerReferral: return PartnerReferral;
            case _DriveTrips: return DriveTrips;
            case _TAF: return TAF;
            case _Unknown: return Unknown;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * Java serialization calls this after reading, so a stored value outside 0 to 8 fails with
     * BAD_PARAM.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
