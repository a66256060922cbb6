/*
 * Prints a boxed usage banner for a command-line credit card number encryption tool. Running main
 * or constructing the class prints it, and the arguments given do not change the output.
 */
package com.jalrazo.util;

/**
 * Command line wrapper for the Customer Credit Card Number encryption;
 * prints the usage syntax.
 */
public class EncryptCustomerCreditCard {

	/**
	 * The args array is accepted, but construction only prints the banner through properSyntax.
	 */
	public EncryptCustomerCreditCard (String[] args){
		properSyntax ();
	}

	private void properSyntax (){
		System.out.println("");
		// Every banner row is space-padded to this border's width so the closing asterisks line
		// up; keep that padding when editing the text.
		System.out.println("*****************************************************************************************");
		System.out.println("* SYNTAX FOR com.jalrazo.Util.EncryptCustomerCreditCard                                     *");
		System.out.println("*                                                                                       *");
		System.out.println("* EncryptCustomerCreditCard user password datasource [ENCRYPT/DECRYPT] [VERBOSE] [TEST] *");
		System.out.println("*                                                                                       *");
		System.out.println("* user            == ID to log on to Database                                           *");
		System.out.println("* password        == password to log on to Database                                     *");
		System.out.println("* datasource      == ODBC datasource to connect to database                             *");
		System.out.println("* ENCRYPT/DECRYPT/CRCENCRYPTOFF/CRCDECRYPTOFF == action to take                         *");
		System.out.println("* VERBOSE         == (optional) show detailed output                                    *");
		System.out.println("* TEST[ING]       == (optional) only show statistics, don't actual change               *");
		System.out.println("*                                                                                       *");
		System.out.println("* NOTE: use a tilde argument to represent an empty string for password                  *");
		System.out.println("*                                                                                       *");
		System.out.println("*****************************************************************************************");
		System.out.println("");
	}

	/**
	 * Standalone entry point; creating the object prints the syntax at once.
	 */
	public static void main(String[] args){
		EncryptCustomerCreditCard encryptCustomerCreditCard = new EncryptCustomerCreditCard(args);
		// The flag is set after construction, so it is still false while the constructor prints
		// the banner.
		encryptCustomerCreditCard.invokedStandalone = true;
	}

	//indicator that program was invoked stand-alone.
	private boolean invokedStandalone = false;

}
