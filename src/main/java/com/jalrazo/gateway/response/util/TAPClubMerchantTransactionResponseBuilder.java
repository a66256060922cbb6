package com.jalrazo.gateway.response.util;

/**
 * The <code>TAPClubMerchantTransactionResponseBuilder</code> interface 
 * manages a set of common MerchantTransaction services response format.
 * 
 */

public interface TAPClubMerchantTransactionResponseBuilder  extends ITravelResponseBuilder
{

}
