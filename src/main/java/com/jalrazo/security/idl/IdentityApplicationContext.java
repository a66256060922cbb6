/*
 * Java form of an IDL enum with three shared constants whose wire values are 1, 2 and 3. from_int
 * maps an int back to its constant and rejects any other value with BAD_PARAM; toString gives the
 * label.
 */
package com.jalrazo.security.idl;

/** IDL enum IdentityApplicationContext: the application a caller signs on from. */
public final class IdentityApplicationContext implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Numbering starts at 1, so from_int rejects an int 0, such as one read from an unset field.
     */
    public static final int _aaaDotCom = 1;
    public static final int _travelConnect = 2;
    public static final int _TAP = 3;
    public static final IdentityApplicationContext aaaDotCom = new IdentityApplicationContext( _aaaDotCom, "aaaDotCom" );
    public static final IdentityApplicationContext travelConnect = new IdentityApplicationContext( _travelConnect, "travelConnect" );
    public static final IdentityApplicationContext TAP = new IdentityApplicationContext( _TAP, "TAP" );

    private final int value;
    private final String label;

    private IdentityApplicationContext( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    public static IdentityApplicationContext from_int( int value )
    {
        switch ( value )
        {
            case _aaaDotCom: return aaaDotCom;
            case _travelConnect: return travelConnect;
            case _TAP: return TAP;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * IDLEntity is Serializable, and Java deserialization calls this to replace the copy it has
     * built with the matching shared constant, so comparisons with == still hold after a round
     * trip.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
