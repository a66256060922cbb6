package com.jalrazo.util;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * The Blowfish tool behind BlowfishPartner: a window, a console loop and a one-shot mode for shell
 * scripts, over BlowfishEasy. The window and the console write the plain BlowfishEasy value; in
 * UNIX mode with CRC ON the value carries its CRC32, which decryption checks and strips.
 */
public class BlowfishAAA extends BlowfishEasy {

	public BlowfishAAA() {
		super();
	}

	/**
	 * Opens a window with a value field, Encrypt and Decrypt buttons and the result.
	 */
	public static void doGUI(String key) {
		final BlowfishAAA blowfish = new BlowfishAAA();
		blowfish.setKey(key);
		final Frame frame = new Frame("Blowfish");
		final TextField value = new TextField(40);
		final TextField result = new TextField(40);
		result.setEditable(false);
		Button encrypt = new Button("Encrypt");
		Button decrypt = new Button("Decrypt");
		encrypt.addActionListener(e -> result.setText(blowfish.crypt("E", value.getText(), false)));
		decrypt.addActionListener(e -> result.setText(blowfish.crypt("D", value.getText(), false)));

		Panel valueRow = new Panel();
		valueRow.add(new Label("Value"));
		valueRow.add(value);
		Panel buttonRow = new Panel();
		buttonRow.add(encrypt);
		buttonRow.add(decrypt);
		Panel resultRow = new Panel();
		resultRow.add(new Label("Result"));
		resultRow.add(result);
		frame.setLayout(new GridLayout(3, 1));
		frame.add(valueRow);
		frame.add(buttonRow);
		frame.add(resultRow);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Reads lines "E value" or "D value" and prints each result, until an empty line or the end
	 * of input.
	 */
	public static void doCommandLine(String key) {
		BlowfishAAA blowfish = new BlowfishAAA();
		blowfish.setKey(key);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("Enter E or D and a value (an empty line ends):");
		try {
			String line;
			while ((line = in.readLine()) != null && line.trim().length() > 0) {
				line = line.trim();
				int space = line.indexOf(' ');
				String result = null;
				if (space > 0) {
					result = blowfish.crypt(line.substring(0, space), line.substring(space + 1).trim(), false);
				}
				System.out.println(result == null ? "E or D and a value expected" : result);
			}
		} catch (IOException ex) {
			System.out.println("BlowfishAAA input exception [" + ex + "]");
		}
	}

	/**
	 * Prints the one result for {"UNIX", key, ON|OFF, E|D, value}; ON is the CRC switch.
	 */
	public static void doUNIX(String[] args) {
		BlowfishAAA blowfish = new BlowfishAAA();
		blowfish.setKey(args[1]);
		String result = blowfish.crypt(args[3], args[4], args[2].trim().equalsIgnoreCase("ON"));
		System.out.println(result == null ? "E or D expected" : result);
	}

	/**
	 * @return the encrypted (E) or decrypted (D) value, "" when a CRC does not match, null for
	 *         another mode
	 */
	private String crypt(String mode, String value, boolean crc) {
		if (mode.trim().equalsIgnoreCase("E")) {
			return encryptString(crc ? value + crc32(value) : value);
		}
		if (!mode.trim().equalsIgnoreCase("D")) {
			return null;
		}
		String decrypted = decryptString(value);
		if (!crc) {
			return decrypted;
		}
		if (decrypted.length() < 8) {
			return "";
		}
		String text = decrypted.substring(0, decrypted.length() - 8);
		return crc32(text).equals(decrypted.substring(text.length())) ? text : "";
	}

	private static String crc32(String value) {
		CRC32 crc = new CRC32();
		crc.update(value.getBytes(StandardCharsets.UTF_8));
		return String.format("%08X", crc.getValue());
	}
}
