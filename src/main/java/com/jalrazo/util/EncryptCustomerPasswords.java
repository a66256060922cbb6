/*
 * Prints a boxed usage banner for a command-line customer password encryption tool. main or the
 * constructor triggers it, and the arguments passed in leave the output unchanged.
 */
package com.jalrazo.util;

public class EncryptCustomerPasswords {

/**
 * Construction does nothing but print the syntax banner through properSyntax.
 */
public EncryptCustomerPasswords (String[] args){
	properSyntax ();
}

private void properSyntax (){
	System.out.println("");
	// Rows are space-padded to this border's width so the right-hand asterisks align. Unlike the
	// credit card banner, the action column here is marked optional.
	System.out.println("****************************************************************************************");
	System.out.println("* SYNTAX FOR com.jalrazo.Util.EncryptCustomerPasswords                                     *");
	System.out.println("*                                                                                      *");
	System.out.println("* EncryptCustomerPasswords user password datasource [ENCRYPT/DECRYPT] [VERBOSE] [TEST] *");
	System.out.println("*                                                                                      *");
	System.out.println("* user            == ID to log on to Database                                          *");
	System.out.println("* password        == password to log on to Database                                    *");
	System.out.println("* datasource      == ODBC datasource to connect to database                            *");
	System.out.println("* ENCRYPT/DECRYPT/CRCENCRYPTOFF/CRCDECRYPTOFF == (optional) action to take             *");
	System.out.println("* VERBOSE         == (optional) show detailed output                                   *");
	System.out.println("* TEST[ING]       == (optional) only show statistics, don't actual change              *");
	System.out.println("*                                                                                      *");
	System.out.println("* use a tilde argument to represent an empty string for password                       *");
	System.out.println("*                                                                                      *");
	System.out.println("****************************************************************************************");
	System.out.println("");
}

/**
 * Entry point when run from the command line; the banner appears during construction.
 */
public static void main(String[] args){
	EncryptCustomerPasswords encryptCustomerPasswords = new EncryptCustomerPasswords(args);
	// Set only after the constructor returns, so the flag is false during all of the constructor's
	// work.
	encryptCustomerPasswords.invokedStandalone = true;
}

//indicator that program was invoked stand-alone.
private boolean invokedStandalone = false;
}
