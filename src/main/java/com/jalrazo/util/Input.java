package com.jalrazo.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Input is a collection of methods for retreiving input from the console.
 */
public class Input {

	// One reader per input stream, so lines it has buffered are not lost between calls.
	private static InputStream in;
	private static BufferedReader br;

	public static synchronized String getStringInput(String prompt) {
		String retValue;

		System.out.print("\n" + prompt + ": ");
		try {
			if (in != System.in) {
				in = System.in;
				br = new BufferedReader( new InputStreamReader(in) );
			}
			// Any read failure returns "" instead of propagating, and end of input gives null.
			retValue = br.readLine();
		} catch (Throwable t) {
			retValue = "";
		}

		return retValue;
	}

	/**
	 * getPrimitiveIntegerInput - method returns an integer value from the keyboard.
	 */
	public static int getPrimitiveIntegerInput(String prompt) {
		int retValue;
		String tempValue = "";

		while (true) {
			tempValue = getStringInput(prompt);
			if (tempValue == null)
				throw new IllegalStateException("End of input reached.");
			try {
				// parseInt does not trim, so " 5" is rejected too. The prompt repeats until a
				// value parses within int range; at end of input it throws instead.
				retValue = Integer.parseInt(tempValue);
				break;
			} catch (Throwable t) {
				System.out.println("** Input must be a valid integer value. **");
			}
		}
		return retValue;
	}

}
