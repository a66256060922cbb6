package com.jalrazo.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * Picks the newest dated input file and groups tags between the record start and end markers into
 * records.
 */
public class ShopLocatorImport extends DataImport {
	
	protected boolean _inRecord = false;
	protected Vector _record = new Vector();
	protected int _recCount = 0;
	
	/**
	 * Overrides special method to return the most recent file for import.
	 */
	protected String getFileToProcess(String[] fileList) throws Exception {

		// Returns null for an empty list, when no name yields a date, or when the newest file was
		// already backed up. Because after() is strict, the first of several equally dated names
		// wins.
		String latestFile = null;
		
		if (fileList == null || fileList.length < 1) {
			return latestFile;
		}
	
		try {
			java.util.Date latestDate = null;
			// Find the latest file name that hasn't already been backed up
			for (int i = 0; i < fileList.length; i++) {
				// Get timestamp from this file name
				java.util.Date fileDate = getDateFromFilename(fileList[i]);
				// Is it latest seen so far?
				if (fileDate != null && (latestDate == null || fileDate.after(latestDate))) {
					latestDate = fileDate;
					latestFile = fileList[i];
				}
			}
			
			// Iterate list of backup files to see if latest file has been backed up already
			for (int i = 0; latestFile != null && i < _backupCount; i++) {
				// Only the first _backupCount entries of _backupList are checked.
				if (latestFile.length() > 0 && _backupList[i] != null && _backupList[i].length() > 0 && 
					latestFile.equals(_backupList[i])) {
					latestFile = null;
				}
			}				
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Failure in getFileToProcess: " + e);
		}
				
		return latestFile;
			
    }

	/**
	 * Overrides required method for processing a single line of data in an input file.
	 */
	protected void processLine(String line) throws Exception {
		
		// Splits the line after each '>', keeping the '>': "<a>x</a>" gives "<a>" and "x</a>".
		// Text after the last '>' is passed as its own piece, and nothing carries over to the next
		// line.
		try {
			// Does line contain data?
			if (line != null && line.length() > 0) {
				// Split up this line into individual tags
				String tag = "";
                for (int i = 0; i < line.length(); i++) {
                		tag += line.charAt(i);
                		if (line.charAt(i) == '>') {
                			// Process this tag
                			processTag(tag);
                			tag = "";
                		}
                }
                if (tag.length() > 0) {
                		// Process remaining portion of tag
                		processTag(tag);
                }
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Failure in processLine");
		}

	}
	
	/**
	 * Custom method for checking if tag is part of valid record.
	 * @param tag - String containing data for a single tag (text up to and including a '>' character)
	 * @throws Exception
	 */
	protected void processTag(String tag) throws Exception {
		
		try {
			// Are we in a record?
			if (_inRecord || (tag.indexOf(_recTagStart) > -1 && (_fileTagStart == null || _fileTagStart.length() < 1 || tag.indexOf(_fileTagStart) < 0))) {
				_inRecord = true;
				_record.addElement(tag);
			}
		
			// Are we at the end of a record?
			if (_inRecord && tag.indexOf(_recTagEnd) > -1) {
				_inRecord = false;
				if (_record.size() > 0) {
					String[] rec = new String[_record.size()];
					_record.copyInto(rec);
					writeRecord(rec);
				}
				
				// Increment record count
				_recCount++;
				// Reset record
				_record = new Vector();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Failure in processTag");
		}

	}
	
	/**
	 * Extracts date from filename
	 * @param name - name of file to extract date from
	 * @return - date found in filename
	 */
	public java.util.Date getDateFromFilename(String name) {
		
		// Expects the prefix followed by yyyy?MM?dd, where the characters at offsets 4 and 7 are
		// ignored. Returns null when the name is too short or cannot be parsed.
		java.util.Date fileDate = null;
		
		try {
			
			// Pick off first part of filename based on prefix
			String prefix = _filePrefix1;
			// If the name does not start with _filePrefix2, _filePrefix1's length is used even
			// when the name does not start with it either.
			if (_filePrefix2.length() > 0 && name.indexOf(_filePrefix2) == 0) {
				// File name starts with second option
				prefix = _filePrefix2;
			}
			
			int i = prefix.length();
			String yr =  ("" + name.charAt(i) + name.charAt(i+1) + name.charAt(i+2) + name.charAt(i+3));
			String mth = ("" + name.charAt(i+5) + name.charAt(i+6));
			String day = ("" + name.charAt(i+8) + name.charAt(i+9));

			String dateStr = yr + "-" + mth + "-" + day;
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
			// instead of failing.
			fileDate = df.parse(dateStr);
		}
		catch (Exception e) {
			System.out.println(getTimeStamp() + " could not find date for " + name);
		}

		return fileDate;
	}
	
	protected String getDate1(String name) {
		
		String date1 = "";
		
		try {
			
			// Pick off first part of filename based on prefix
			String prefix = _filePrefix1;
			if (_filePrefix2.length() > 0 && name.indexOf(_filePrefix2) == 0) {
				// File name starts with second option
				prefix = _filePrefix2;
			}
			
			int i = prefix.length();
			String yr =  ("" + name.charAt(i) + name.charAt(i+1) + name.charAt(i+2) + name.charAt(i+3));
			String mth = ("" + name.charAt(i+5) + name.charAt(i+6));
			String day = ("" + name.charAt(i+8) + name.charAt(i+9));

			date1 = (yr + "-" + mth + "-" + day);
		}
		catch (Exception e) {
			date1 = "";
		}

        return date1;
    }
	
	/**
	 * The second date starts 11 characters after the prefix: after the first 10-character date
	 * plus one separator. Gives "" when the name is too short.
	 */
	protected String getDate2(String name) {
		
		String date2 = "";
		
		try {
			
			// Pick off second part of filename based on prefix
			String prefix = _filePrefix1;
			if (_filePrefix2.length() > 0 && name.indexOf(_filePrefix2) == 0) {
				// File name starts with second option
				prefix = _filePrefix2;
			}
			
			int i = prefix.length();
			String yr =  ("" + name.charAt(i+11) + name.charAt(i+12) + name.charAt(i+13) + name.charAt(i+14));
			String mth = ("" + name.charAt(i+16) + name.charAt(i+17));
			String day = ("" + name.charAt(i+19) + name.charAt(i+20));

			date2 = (yr + "-" + mth + "-" + day);
		}
		catch (Exception e) {
			date2 = "";
		}

        return date2;
    }	

	protected String getClubFilename(String assoc, String club) {
		// assoc and club are unused. The name is _destFilename + date1 + "_" + date2 + ".xml",
		// taken from _processFilename.
		return _destFilename + getDate1(_processFilename) + "_" + getDate2(_processFilename) + ".xml";
	}
	
	protected String getClub(String line) {
		
		String club = "";

		// Attempt to get club id from line (looking for format #)
		int i = line.indexOf("id=");
		// The id attribute may appear in different cases
		if (i < 0) {
			// The lowercase "id=" wins when several spellings appear on the line.
			i = line.indexOf("Id=");
		}
		if (i < 0) {
			i = line.indexOf("ID=");
		}


		try {
			if (i > -1) {
				// Takes the first run of digits after the match. For example, id="7" gives "7",
				// which is then padded to "007".
				while (i < line.length() && Character.isDigit(line.charAt(i)) == false) {
					i++;
				}
				
				while (i < line.length() && Character.isDigit(line.charAt(i))) {
					club += line.charAt(i);
					i++;
				}
			}
			
			// Pad club w/ leading 0s if needed
			while (club.length() < 3) {
				club = "0" + club;
			}
		}
		catch (Exception e) {
			System.out.println(getTimeStamp() + " Error in AutoManagerDataDist.getClub: " + e);
		}
		
		// Check for really bad club
		if (club.length() < 3 || club.length() > 3 || club.equals("000")) {
				// Counts a missing id (padded to "000") and ids longer than three digits, which
				// are kept unpadded.
				_noClubCount++;
		}	
		
		return club;
		
	}
	
	public static void main(String args[]) {

		ShopLocatorImport app = new ShopLocatorImport();
		app.doImport(args);

	}

}
