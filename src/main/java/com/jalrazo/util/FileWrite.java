package com.jalrazo.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;

/** Write a string to a file.
 * write [filename, string, append] : if filename already exists and append is false
 * then will overwrite the file.  If filename already exists and append is true then
 * will append it to the already existing file.
 *
 */
public class FileWrite {
	private PrintWriter out = null;

	/**
	 * write to file
	 * 
	 * @param filename file name
	 * @param writethis string to write out
	 * @param append if false then overwrites existing file, otherwise it will append to it
	 * @param prependdate if true then preprend the string with the date time
	 */
	public static void write(String filename, String writethis, boolean append, boolean prependdate) {
		FileWrite fw = new FileWrite();

		try {
			// openFile reports its own errors and leaves out null. writeFile then throws, and that
			// is caught here.
			fw.openFile(filename, append);
			// append is also passed as appendnewline. Appending writes a full line, while
			// overwriting writes the text with no trailing newline.
			fw.writeFile(writethis, append, prependdate);
		} catch (Exception e) {
			System.out.println("FileWrite.write exception[" + e.getMessage() + "]");
		} finally {
			fw.closeFile();
		}
	}

	/**
	 * static convenience method.  Appends the line to the existing file,
	 * prepended with the date time.
	 * 
	 * @param filename - the name of the output file to open for append
	 * @param writethis - the line to write to the file
	 */
	public static void write(String filename, String writethis) {
		write(filename, writethis, true, true);
	}

	/**
	 * open filename
	 * 
	 * @param filename
	 * @param append
	 */
	private void openFile(String filename, boolean append) {
		try {
			out = new PrintWriter( new BufferedWriter ( new FileWriter(filename, append)));
		} catch (Exception e) {
			System.out.println("com.jalrazo.Util.FileWrite exception in constructor[" + e.getMessage() + "]");
		}
	}

	/**
	 * close file
	 */
	private void closeFile() {
		try {
			if (out != null) {
				out.flush();
				out.close();
			}
		} catch (Exception ier) {
			// ignore
		}
	}

	/**
	 * write to file
	 * @param s string to write
	 * @param appendnewline if true then append newline charect
	 */
	private void writeFile(String s, boolean appendnewline, boolean prependdate) throws Exception {

		if (prependdate) {
			// The time prefix is joined to the text with no space.
			s = getTime() + s;
		}
		
		if (out == null) throw new Exception("FileWrite.writeFile exception.  File pointer is null!");

		if (appendnewline) {
			out.println(s);
		} else {
			out.print(s);
		}

		// Flushed after every write, so the text is on disk even if close fails.
		out.flush();

	}

	/**
	 * return time string
	 *
	 * @return string format of military time, ie Time[1/1/2003 1:0:0:0]
	 */
	protected String getTime() {
		Calendar rightNow = Calendar.getInstance();
		// Fields are not zero-padded, and MONTH is zero-based, hence +1. At 9:05:03.007 on 2 Jan
		// 2003 this gives "Time[1/2/2003 9:5:3:7]".
		return("Time[" +
				(rightNow.get(Calendar.MONTH)+1) + "/" +
				(rightNow.get(Calendar.DAY_OF_MONTH)) + "/" +
				(rightNow.get(Calendar.YEAR)) + " " +
				(rightNow.get(Calendar.HOUR_OF_DAY)) + ":" +
				(rightNow.get(Calendar.MINUTE)) + ":" +
				(rightNow.get(Calendar.SECOND)) + ":" +
				(rightNow.get(Calendar.MILLISECOND)) + "]");
	}

	/**
	 * testing method
	 *
	 * @param args command line arguments (not used)
	 */
	public static void main(String[] args) {

		String filename = "c:/temp/log.jrl";

		try {
			write(filename, "some string");
			write(filename, "next string");
			write(filename, "another string", false, false);
			write(filename, "final string");

		} catch (Exception e) {
			System.out.println("Exception e[" + e.getMessage() + "]");
		}
	}

}
