/*
 * Models a two-valued frequency as a fixed set of constant instances, each wrapping an integer
 * code. The private constructor makes Daily and Specified the only instances, so from_int hands
 * back the shared instance for a code and callers can compare with ==.
 */
package com.jalrazo.util;

/** Idl frequency type.
 *
 */
public final class FrequencyType {

    public static final int _Daily = 0;
    public static final int _Specified = 1;

    public static final FrequencyType Daily = new FrequencyType(_Daily);
    public static final FrequencyType Specified = new FrequencyType(_Specified);

    public int value() {
        return __value;
    }

    /**
     * Returns null for any code other than 0 or 1, so callers must check the result.
     */
    public static FrequencyType from_int(int value) {
        FrequencyType result = null;
        switch (value) {
            case _Daily :
	     	 {
               result = FrequencyType.Daily;
	     	 }
	     	 ;
                break;


            case _Specified :
	     	 {
               result = FrequencyType.Specified;
	     	 }
	     	 ;
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        String result = "";
        switch (__value) {
            case _Daily :
		result = "Daily";	
		break;


	    case _Specified :
		result = "Specified";
               break;
		
        }
        return result;
    }

    private FrequencyType(int value)
    {
        __value = value;
    }

    private int __value;

}
