package com.jalrazo.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

/**
 * file utility routines.
 * 
 */
public class FileUtil {

	private InputStream is = null;
	private OutputStream os = null;
	private BufferedOutputStream bos = null;

	private static final int UNDEFINED = 0;
	private static final int READ = 1;
	private static final int WRITE = 2;
	
	private int mode = UNDEFINED;

	/** constructor
	 */
	public FileUtil() {
	}

	/** read or write to / from file, either over http or from disk.
	 * 
	 * @param filename
	 * @param mode
	 */
	public FileUtil(String filename, String mode) throws IOException {
		// The constructor opens immediately, so an instance built this way cannot be opened again.
		open(filename, mode);
	}

	/** close file
	 */
	public void close() throws IOException {
		if (this.mode == READ) {
			this.is.close();
		} else if (this.mode == WRITE) {
			this.bos.flush();
			this.bos.close();
		}
	}

	/** open file
	 * @param filename
	 * @param mode
	 */
	public void open(String filename, String mode) throws IOException {

		// An instance opens only once. close() never resets mode, so calling open again on the
		// same object always throws.
		if (this.mode != UNDEFINED) {
			throw new IOException("File already opened");
		}

		String proto = "";
		String newFilename = "";
		String server = "";
		int pos = -1;

		// Only names starting with "http" (any case) are split into protocol, server and path. All
		// other names become a "file" URL with no host.
		if ((pos = filename.toUpperCase().indexOf("HTTP")) == 0) {
			StringBuffer sb = new StringBuffer();

			StringTokenizer st = new StringTokenizer(filename, ":");
			if (st.hasMoreTokens()) {
				proto = st.nextToken();
			}

			st = new StringTokenizer(filename, "/");
			int count = 0;
			String tag = null;
			String sep = "";
			while (st.hasMoreTokens()) {
				tag = st.nextToken();
				if (count != 0) {
					if (count == 1) {
						server = tag;
					} else {
						sb.append("/");
						sb.append(tag);
					}
				}

				count++;
			}
			newFilename = sb.toString();

		} else {
			proto = "file";
			server = "";
			newFilename = filename;
		}

		// A server with a port ("host:8080") is parsed from the whole address.
		URL configURL = (server.length() > 0) ? new URL(proto + "://" + server + newFilename)
			: new URL(proto, server, newFilename);

		// Only the first letter counts, in any case, so "r" and "Read" both read. Any other letter
		// leaves the mode UNDEFINED with no stream, and an empty mode string throws
		// StringIndexOutOfBoundsException.
		switch (mode.toUpperCase().charAt(0)) {
			case 'R':{
				this.mode = READ;
				this.is = configURL.openStream();
				break;
			}
	
			case 'W':{
				this.mode = WRITE;
				// A file URL takes no output, so a local file is written directly.
				if (proto.equals("file")) {
					this.os = new FileOutputStream(newFilename);
				} else {
					URLConnection conn = configURL.openConnection();
					conn.setDoOutput(true);
					conn.setDoInput(false);
					this.os = conn.getOutputStream();
				}
				this.bos = new BufferedOutputStream(this.os);
				break;
			}
		}

	}

	/** read a string.
	 * 
	 * @return String contents or null if eof.
	 */
	public String readString() throws IOException {

		if (this.mode != READ) {
			throw new IOException("File opened with write only, read requested");
		}

		StringBuffer input = new StringBuffer();
		String line = null;

		int c;
		
		// Bytes are read one at a time and cast to char, so multi-byte characters are not decoded.
		// The '\n' is consumed and dropped, but a preceding '\r' is kept.
		while (((c = this.is.read()) != -1) && (c != '\n')) {
			input.append((char) c);
		}

		// null only at end of stream with nothing read. A last line without '\n' is still
		// returned, and an empty line returns "".
		if ((c == -1) && (input.length() == 0)) {
			line = null;
		} else {
			line = input.toString();
		}

		return line;

	}

	/** read a file.
	 * @param filename filename to read
	 */
	public static String readFileToString(String filename) throws IOException {

		FileUtil fileUtil = new FileUtil(filename, "R");
		StringBuffer input = new StringBuffer();
		String line;
		// Lines are joined without separators, so the result contains no newlines.
		while ((line = fileUtil.readString()) != null) {
			input.append(line);
		}

		fileUtil.close();
		return input.toString();

	}

	/** write string to file
	 */
	public void writeString(String line) throws IOException {

		if (this.mode != WRITE) {
			throw new IOException("File opened with read only, write requested");
		}

		// Encodes with the platform default charset.
		byte[] byteLine = line.getBytes();
		this.bos.write(byteLine, 0, byteLine.length);

	}

	/** determine if file exists.  return true if yes.
	 * 
	 * @param filename filename & path
	 * @return boolean success 
	 */
	public static boolean fileExists(String filename) {
		File f = new File(filename);
		return (f.exists());
	}

	/** see if directory exists
	 * 
	 * @param dirname directory name 
	 * @return true if exists, false if not
	 */
	public static boolean dirExists(String dirname) {
		File f = new File(dirname);
		return (f.isDirectory());
	}

	/* construct directory
	 * 
	 * @param dirname directory name.
	 */
	public static void makeDir(String dirname) {
		File f = new File(dirname);
		if (!f.exists()) f.mkdir();
	}

	/* construct directory
	 * 
	 * @param dirname directory name.  
	 */
	public static void makeDirs(String dirname) {
		File f = new File(dirname);
		if (!f.exists()) f.mkdirs();
	}

	/* move a file
	 * 
	 * @param startFile starting filename and path
	 * @param endFile endinging filename and path 
	 * @return boolean success flag (true for yes, false for otherwise)
	 */
	public static boolean moveFile(String startFile, String endFile) {
		File f1 = new File(startFile);
		File f2 = new File(endFile);
		// The destination is deleted before the rename, so if the rename fails the old destination
		// is already gone.
		if (f2.exists()) {f2.delete();}
		return(f1.renameTo(f2)); 
	}

	/* copy a file
	 * 
	 * @param startFile starting filename & path
	 * @param endFile ending filename & path
	 * @returns boolean success flag (true for yes, false for otherwise)
	 */
	public static boolean copyFile(String startFile, String endFile) {
		boolean isSuccess = true;

		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;


		try {

			bis = new BufferedInputStream(new FileInputStream(startFile));
			bos = new BufferedOutputStream(new FileOutputStream(endFile));

			// read from in, writing to out
			byte[] buffer = new byte[1000]; int len;
			while((len = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			
		} catch (Exception e) {
			System.out.println("Error: " + e);
			isSuccess = false;
			
		} finally {
			try {
				bis.close();
				bos.flush();
				bos.close();
				
			} catch (Exception e) {
				System.out.println("Error: " + e);
				isSuccess = false;				
			}
		}
		return(isSuccess); 
	}

	/* copy a directory tree from one location to another
	 * 
	 * @param startDir starting directory
	 * @param endDir ending directory
	 * @param createDirs if true create dirs
	 * @return true if successful, false otherwise
	 */
	public static boolean copyTree(String startDir, String endDir, boolean createDirs, boolean displayErrors) {
		boolean isSuccess = true;
		String separator = getFileSeparator();
		
		try {
			// 1) create directory tree if needed
			File endDirFile = new File(endDir);
			if ( (!endDirFile.exists()) &&
				 (createDirs) ) {
				endDirFile.mkdirs();
			} 
			
			// 2) copy files and recurse into subdirectories
			File currentDir = new File(startDir);
			// listFiles returns null when startDir is not a readable directory. The resulting
			// exception is caught below and reported as false.
			File[] list = currentDir.listFiles();
			// The loop stops at the first failure. Files are copied only if endDir exists, so with
			// createDirs false and no endDir, files are skipped while subdirectories are still
			// visited.
			for (int i = 0; (i<list.length) && (isSuccess); i++) {
				if (list[i].isFile() &&
					endDirFile.exists()) {
					isSuccess = copyFile(startDir + separator + list[i].getName(), 
										 endDir + separator + list[i].getName());
				} 
				if (list[i].isDirectory()) {
					isSuccess = copyTree(startDir + separator + list[i].getName(), 
										 endDir + separator + list[i].getName(), 
										 createDirs, 
										 displayErrors);
				}
			}
		} catch (Exception e) {
			if (displayErrors) {
				System.out.println("FileUtil.copyTree: "  + e);
				e.printStackTrace();
			}
			isSuccess = false;
		}
		
		return(isSuccess);
	}

	/* delete a tree
	 * 
	 * @param dir
	 * @return isSuccess
	 */
	public static boolean deleteTree(String dir, boolean displayErrors) {
		boolean isSuccess = true;
		String separator = getFileSeparator();
		
		try {
			File currentDir = new File(dir);
			File[] list = currentDir.listFiles();
			// Removes the contents of dir but not dir itself. Results of deleting files are
			// ignored.
			for (int i = 0; (i<list.length) && (isSuccess); i++) {
				if (list[i].isFile()) {
					list[i].delete();
				} 
				if (list[i].isDirectory()) {
					isSuccess = deleteTree(dir + separator + list[i].getName(), displayErrors);
					// A subdirectory is deleted only after its contents, because File.delete fails
					// on a non-empty directory.
					list[i].delete();
				}
			}
		} catch (Exception e) {
			if (displayErrors) {
				System.out.println("FileUtil.deleteTree: "  + e);
				e.printStackTrace();
			}
			isSuccess = false;
		}
		return(isSuccess);
	}

	/* getfile separator
	 * 
	 * @return file separator
	 */
	public static String getFileSeparator() {
		// Falls back to File.separator, then "/", so the result is never null or empty.
		String separator = System.getProperty("file.separator");
		if ( (separator == null) ||
		     (separator.length() <1)) {
				separator = File.separator;
  		} 
  		if ( (separator == null) ||
		     (separator.length() <1)) {
				separator = "/";
  		} 
  		
  		return(separator);
	}
}
