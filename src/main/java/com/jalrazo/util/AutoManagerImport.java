package com.jalrazo.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class AutoManagerImport extends DataImport {

  protected boolean inRecord = false;
  protected Vector record = new Vector();
  protected int recCount = 0;

  /**
   *  figure out which file we should process.
   *
   * @param  fileList  the candidate file names
   * @return           The fileToProcess value
   * @exception  Exception  if selecting the file fails
   */
  protected String getFileToProcess(String fileList[]) throws Exception {
    // Chooses the file whose name holds the latest date. Names without a parseable date are
    // skipped, and on a tie the earlier name is kept. If that latest file is in the backup list,
    // null is returned even when older files remain.
    String latestFile = null;
    if (fileList == null || fileList.length < 1) return latestFile;
    try {
      //find the latest file
      java.util.Date latestDate = null;
      for (int i = 0; i < fileList.length; i++) {
        java.util.Date fileDate = getDateFromFilename(fileList[i]);
        if (fileDate != null) {
          if (latestDate == null || fileDate.after(latestDate)) {
            latestDate = fileDate;
            latestFile = fileList[i];
          }
        }
      }
      // now see if that file is already backed up.
      for (int i = 0; latestFile != null && i < _backupCount; i++) {
        if (latestFile != null && latestFile.length() > 0 &&
            _backupList[i] != null && _backupList[i].length() > 0 &&
            latestFile.equals(_backupList[i])) {
          latestFile = null;
        }
      }
      return latestFile;
    } catch (Exception e) {
      e.printStackTrace();
      throw new Exception("Failure in getFileToProcess: " + e);
    }
  }

  /**
   * write each record to the output file as it is read
   */
  protected void processLine(String line) throws Exception {
    try {
      // A record opens on a line containing the record start tag, unless that line also contains a
      // non-empty file start tag. After that, every line is collected until the end tag.
      if (inRecord || (line.indexOf(this._recTagStart) > -1 && 
          (_fileTagStart == null || _fileTagStart.length() < 1 ||
          line.indexOf(_fileTagStart) < 0))) {
        inRecord = true;
        record.addElement(line);
      }
      // The end tag is also checked on the opening line, so a single line holding both tags forms
      // a whole record.
      if (inRecord && line.indexOf(this._recTagEnd) > -1) {
        inRecord = false;
        if (record.size() > 0) {
          String[] rec = new String[record.size()];
          record.copyInto(rec);
          writeRecord(rec);
        }
        recCount++;
        record = new Vector();
      }
    } catch (Exception e) {
      e.printStackTrace();
      
      throw new Exception("Failure in processLine");
    }
  }

  /** Get date info from the file name */
  public java.util.Date getDateFromFilename(String name) {
    java.util.Date fileDate = null;
    try {
      // Reads eight characters right after _filePrefix1 as yyyyMMdd. A name that is too short or
      // has non-digits there returns null, and only a message is printed.
      int i = _filePrefix1.length();
      String yr = "" + name.charAt(i) + name.charAt(i + 1) +
          name.charAt(i + 2) + name.charAt(i + 3);
      String mth = "" + name.charAt(i + 4) + name.charAt(i + 5);
      String day = "" + name.charAt(i + 6) + name.charAt(i + 7);
      String dateStr = yr + "-" + mth + "-" + day;
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      fileDate = df.parse(dateStr);
    }catch (Exception e) {
      System.out.println(getTimeStamp() + " could not find date for " + name);
    }
    return fileDate;
  }

  /** return the name of the xml file to write */
  protected String getClubFilename(String assoc, String club) {
    // assoc and club are ignored, so every club writes to the same file.
    return this._destFilename + ".xml";
  }


  /**
   * get the club id from the auto manager line
   */
  protected String getClub(String line) {
    // Takes the first run of digits after "club", "Club" or "CLUB" and pads it to three digits, so
    // "Club 7" gives "007". No number gives "000". Both "000" and runs longer than three digits
    // are counted in _noClubCount.
    String club = "";
    int i = line.indexOf("club");
    if (i < 0)
      i = line.indexOf("Club");
    if (i < 0)
      i = line.indexOf("CLUB");
    try {
      if (i > -1) {
        // look for the number
        while (i < line.length() && !Character.isDigit(line.charAt(i))) {
          i++;
        }
        while (i < line.length() && Character.isDigit(line.charAt(i))) {
          club += line.charAt(i);
          i++;
        }
      }
      while (club.length() < 3) {
        club = "0" + club;
      }
    } catch (Exception e) {
      System.out.println(getTimeStamp() + " Error in AutoManagerDataDist.getClub: " + e);
    }
    if(club.length() < 3 || club.length() > 3 || club.equals("000")) {
      _noClubCount++;
    }
    return club;
  }

  public static void main(String[] args) {
    AutoManagerImport app = new AutoManagerImport();
    app.doImport(args);
  }
}
