/*
 * Splits an adult count into at most two base persons plus extra adults, copies the child count
 * and writes the results into AccomData.
 */
package com.jalrazo.travelgateway.util;

import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AccomQueryData;

public class HotelUtil {

    public static void populatePeopleCounts(AccomData accomData, AccomQueryData accomQueryData) {
        populateAccomDataPeopleCounts( accomData, accomQueryData.adults, accomQueryData.children);
        // Copies the computed base count back onto the query, so this assignment must follow the
        // populate call.
        accomQueryData.persons = accomData.persons;
    }
    /***
     * Convert number of adults and children into AccomData.persons, AccomData.extraAdults, and AccomData.extraChildren
     */
    public static void populateAccomDataPeopleCounts(AccomData accomData, int adults, int children)
    {
        // first two adults are always in
        if( adults > 2 )
        {
            // For example, 5 adults give persons 2 and extraAdults 3. With 2 or fewer adults
            // extraAdults is not written and keeps its earlier value.
            accomData.persons = 2;
            accomData.extraAdults = adults - 2;
        }
        else
        {
        	accomData.persons = adults;
        }
        
        accomData.extraChildren = children;
    }
}
