package com.jalrazo.util;

/**
 * This class is an example class which shows how to use the Blowfish Partner Encryption/Descryption Algorithm
 */
public class BlowfishPartner extends BlowfishAAA {
/**
 * Constructor for BlowfishPartner.
 */
public BlowfishPartner() {
	super();
}

/**
 * Constructor for the BlowFishPartner class.  A key must be specified.
 * @param key The encryption key to use
 */
public BlowfishPartner(String key) {
	super();
	this.setKey(key);
	}

/**
 * Displays the syntax of this utility/example
 */
static void syntax() {
	System.out.println("\nBlowfishPartner syntax");
	System.out.println(
		"java com.jalrazo.Util.BlowfishAAA KEY [GUI|COMMANDLINE|UNIX] [(ON|OFF) (E|D) VALUE]");
	System.out.println("KEY == encryption/decryption key to use.");
	System.out.println("GUI|COMMANDLINE|UNIX == interface to use.");
	System.out.println("\tGUI == Java GUI Interface, this is the default.");
	System.out.println("\tCOMMANDLINE == Command line interface");
	System.out.println("\tUNIX == For Shell Scripting ease of use");
	System.out.println(
		"\tif none specified the default key will be used in GUI and COMMANDLINE mode.");
	System.out.println("ON|OFF == CRC Encryption on or off. Only valid in UNIX mode.");
	System.out.println("E|D == Encrypt value or Decrypt value. Only valid in UNIX mode.");
	System.out.println("VALUE == Value to encrypt or decrypt. Only valid in UNIX mode.");
}
/**
 * This method is a test/example method.
 */
public static void main(String args[]) {
	// The argument count picks the mode: one argument opens the GUI with that key, two choose GUI
	// or command line, and five run UNIX mode.
	switch (args.length) {
		case 1 :
			doGUI(args[0]);
			break;
		case 2 :
			if ((args[1].trim().toUpperCase().equals("GUI"))) {
				doGUI(args[0]);
			} else {
				// Any second word other than GUI, including UNIX, falls to the command line.
				doCommandLine(args[0]);
			}
			break;
		case 5 :
			if ((args[1].trim().toUpperCase().equals("UNIX"))) {
				// The swap hands doUNIX the mode word first and the key second; the remaining
				// three arguments stay in place.
				String temp = args[0];
				args[0] = args[1];
				args[1] = temp;
				doUNIX(args);
			} else {
				syntax();
			}
			break;
		default :
			syntax();
			System.exit(0);
	}

}

	

}
