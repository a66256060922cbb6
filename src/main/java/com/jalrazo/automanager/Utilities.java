package com.jalrazo.automanager;

/** Helpers of the auto manager records. */
public class Utilities
{
    private static final String[][] CONTRACT_CATEGORIES = {
        { "W", "Warranty" },
        { "E", "Extended Warranty" },
        { "S", "Service Contract" },
        { "I", "Insurance" },
        { "L", "Lease" },
        { "F", "Loan" }
    };

    /**
     * The name of a contract category code (any case, trimmed); an unknown code is returned as
     * given.
     */
    public static String decodeContractCategory(String contractTyp)
    {
        for (int i = 0; i < CONTRACT_CATEGORIES.length; i++)
        {
            if (CONTRACT_CATEGORIES[i][0].equalsIgnoreCase(contractTyp.trim()))
                return CONTRACT_CATEGORIES[i][1];
        }
        return contractTyp;
    }
}
