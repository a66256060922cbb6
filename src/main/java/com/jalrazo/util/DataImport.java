/*
 * Runs a file import driven by a config file, for subclasses to specialise. doImport calls
 * initialize, which loads settings, creates the source and temp directories, reads the backup list
 * and empties the temp tree. It then picks a source file via getFileList and the subclass
 * getFileToProcess, and feeds each line to processLine. Records written with writeRecord
 * accumulate in per-association, per-club files under the temp tree; moveData copies that tree to
 * the destination and cleanup rotates the backup list. Every later step relies on fields set in
 * initialize, so it must run first.
 */
package com.jalrazo.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

public abstract class DataImport
{
	// =============================================================================
	// Class data
	// =============================================================================
	protected Config  _config				 = null;
	/**
	 * Loaded from the path given by the main config's Application/corbaConfig value; supplies the
	 * SMTP host and the AAA/CAA club lookups used by getAssoc.
	 */
	Config  _corbaConfig     = null;
	protected String  _importName   = "";
	protected String  _smtpHost     = "";
  protected String 	_email1         = "";
  protected String 	_email2         = "";
  protected String 	_emailFrom      = "";
	protected String  _srcDir       = "";
	protected String  _tmpDir	     	= "";
	protected String  _destDir      = "";
  protected String  _destFilename = "";
	protected String  _destSubdir   = "";
	protected String  _processFilename = "";
  protected String  _filePrefix1  = "";
  protected String  _filePrefix2  = "";

	/**
	 * True only when Application/createClubDirs equals "Y", ignoring case; it gates creating
	 * destDir, the copyTree flag in moveData and creating the base directory in appendLineTree.
	 */
	protected boolean _createClubDirs = false;

	protected String  _recTagStart  = "";
	protected String  _recTagEnd    = "";
	/**
	 * The start tag is written once, when writeRecord creates a club file; the end tag is appended
	 * to every file in the temp tree after the last line.
	 */
	protected String  _fileTagStart = "";
	protected String  _fileTagEnd   = "";
	/**
	 * Counts every line read by processData and is never reset here.
	 */
	protected int     _lineCount    = 0;
	protected int     _noClubCount  = 0;

	protected int     _backupCount  = 0;
  Properties _backupProps = null;
  /**
   * Slot i holds property bakFile(i+1), so index 0 is the most recently processed file.
   */
  String[] _backupList    = null;
  String   _backupFilename = "";


	// =============================================================================
	// Abstract methods
	// =============================================================================
  protected abstract String	getFileToProcess(String[] filelist) throws Exception;
  /**
   * Called once per line of the chosen file, in file order, after _lineCount has been incremented
   * for that line.
   */
  protected abstract void    processLine(String line) throws Exception;
	/**
	 * Maps the first element of a record to the club code that writeRecord uses in the directory
	 * path.
	 */
	protected abstract String  getClub(String associd);
  protected abstract String  getClubFilename(String assoc, String club);


	// =============================================================================
	// main driver
	// =============================================================================
	protected void doImport(String[] args)
	{
		// With fewer than two arguments the JVM exits with status 0 after printing usage.
		if (args.length < 2)
		{
			System.out.println("Usage: java DataImport importName configFile");
			System.exit(0);
		}

		writeLog("doImport", "Starting import " + args[0]);

		String[] filelist = null;

		// Any exception skips the remaining steps and is logged and emailed; the closing log line
		// is still written.
		try
		{
			initialize(args[0], args[1]);
			filelist = getFileList(_srcDir, _filePrefix1, _filePrefix2);
			// Receives null when no file in srcDir matches either prefix.
			_processFilename = getFileToProcess(filelist);
			// A null or empty choice takes the error path, so "no file" also triggers problem
			// emails.
			if (_processFilename == null || _processFilename.length() < 1)
			{
 				throw new Exception("No data file to process");
			}

			writeLog("doImport", "Processing file: " + _processFilename);
			processData(_processFilename);
			// Only reached if processData completed, so a failed parse never reaches the
			// destination or the backup list.
			moveData();
			cleanup();
		}
		catch (Exception e)
		{
			writeLog("doImport", "" + e);
			sendProblemEmails("Error in import " + _importName + ":\n" + e);
		}

		writeLog("doImport", "Finished import " + _importName);
	}


	// =============================================================================
	// methods
	// =============================================================================
  /**
	 * Initialize our class data, tmp dirs, etc.
	 */
  protected void initialize(String importName, String configFile) throws Exception
  {
		_importName = importName;
		try
		{
			// instantiate a Config and set up most of our data from it
			_config = new Config(configFile);

			// we also need to retrieve information from the CORBA config:
			// smtp host, etc.
			_corbaConfig = new Config(_config.getValue("Application", "corbaConfig"));
			// The SMTP host comes from the second config, not from the main one.
			_smtpHost = _corbaConfig.getValue("Application", "SMTPHost");

      _email1 = _config.getValue("Application", "email1");
      _email2 = _config.getValue("Application", "email2");
      _emailFrom = _config.getValue("Application", "emailFrom");

      String createDirs = _config.getValue("Application", "createClubDirs");
      if (createDirs != null && createDirs.equalsIgnoreCase("Y"))
      {
        _createClubDirs = true;
      }

      // initialize our import-specific values
			_srcDir = _config.getValue(_importName, "srcDir");
			// srcDir and tmpDir are created whenever missing; destDir only when _createClubDirs is
			// set.
			File file = new File(_srcDir);
			if (!file.exists())
			{
				file.mkdirs();
			}

			_tmpDir = _config.getValue(_importName, "tmpDir");
			file = new File(_tmpDir);
			if (!file.exists())
			{
				file.mkdirs();
			}

			_destDir = _config.getValue(_importName, "destDir");
			file = new File(_destDir);
			if (!file.exists() && _createClubDirs)
			{
				file.mkdirs();
			}
      _destFilename = _config.getValue(_importName, "destFilename");

			_destSubdir = _config.getValue(_importName, "destSubdir");
			_filePrefix1 = _config.getValue(_importName, "filePrefix1");
			_filePrefix2 = _config.getValue(_importName, "filePrefix2");
      _recTagStart = _config.getValue(_importName, "recStartTag");
			_recTagEnd = _config.getValue(_importName, "recEndTag");
			_fileTagStart = _config.getValue(_importName, "fileStartTag");
			_fileTagEnd = _config.getValue(_importName, "fileEndTag");

      // A missing or non-numeric bakFileCount makes parseInt throw, which surfaces as "Failure in
      // initialize".
      _backupCount = Integer.parseInt(_config.getValue(_importName, "bakFileCount"));
			_backupFilename = _config.getValue(_importName, "bakList");

      _backupProps = new Properties();
      _backupProps.load(new FileInputStream(_backupFilename));

			// Properties missing from the backup file leave null slots, which cleanup turns into
			// empty strings.
			_backupList = new String[_backupCount];
			for (int i = 0; i < _backupCount; i++)
			{
				_backupList[i] = _backupProps.getProperty("bakFile" + (i+1));
			}

			// delete all files from our tmp dir
			FileUtil.deleteTree(_tmpDir, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Only the message of the cause survives in the rethrown exception; its stack trace is
			// printed first.
			throw new Exception("Failure in initialize: " + e);
		}
	}

	/**
	 * Every entry matches when both prefixes are null or empty; otherwise a name must start with a
	 * non-empty prefix. With prefix1 "CLB" and prefix2 "", "CLB01.txt" matches but "xCLB.txt" does
	 * not. Returns null, not an empty array, when nothing matches or the directory cannot be
	 * listed.
	 */
	protected String[] getFileList(String dir, String prefix1, String prefix2) throws Exception
	{
		String[] filelist = null;
		Vector fileVector = new Vector();

		try
		{
			// File.list also returns subdirectory names, so they are matched by prefix like files.
			String[] files = new File(dir).list();
			for (int i=0; files != null && i < files.length; i++)
			{
				boolean isMatch = false;
				if ((prefix1 == null || prefix1.length() <1) &&
          (prefix2 == null || prefix2.length() <1))
				{
					isMatch = true;
		    }
		    else if ((prefix1 != null && prefix1.length() > 0 && files[i].indexOf(prefix1) == 0) ||
          (prefix2 != null && prefix2.length() > 0 && files[i].indexOf(prefix2) == 0) )
		    {
		      isMatch = true;
		    }
		    if (isMatch)
		    {
	    	  fileVector.addElement(files[i]);
		    }
			}

			if (fileVector.size() > 0)
			{
 				filelist = new String[fileVector.size()];
 				fileVector.copyInto(filelist);
			}

			return filelist;
		}
		catch (Exception e)
		{
      e.printStackTrace();
			throw new Exception("Failure in getFileList: " + e);
		}
	}


  protected void processData(String filename) throws Exception
  {
		BufferedReader in = null;
		try
		{
			// open our source file
			String separator = FileUtil.getFileSeparator();
			String fullPath = _srcDir + separator + filename;
			File file = new File(fullPath);
			// length() is also 0 for a file that does not exist, so a missing file is reported as
			// empty.
			if (file.length() < 1)
			{
				throw new Exception("File is empty");
			}

			in = new BufferedReader(new FileReader(fullPath));
			String line = "";
			while((line = in.readLine()) != null)
			{
				_lineCount++;
				processLine(line);
			}

			// finally, write a closing file tag in our tmp tree
			if (_fileTagEnd != null && _fileTagEnd.length() > 0)
			{
				// Appended to files at every depth of the temp tree, only after all lines have
				// been processed.
				appendLineTree(_tmpDir, _fileTagEnd);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception("Failure in processData: " + e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e){
				}
			}
		}
	}

	/**
	 * The path is tmpDir/assoc/club/destSubdir/clubFilename; for a club "123" found under CAA and
	 * destSubdir "data" it is tmp/CAA/123/data/<getClubFilename("CAA","123")>. The file is opened
	 * in append mode and each record element goes on its own line, so repeated records for a club
	 * accumulate in one file.
	 */
	protected void writeRecord(String[] record) throws Exception
	{
		PrintWriter writer = null;
		try
		{
			// compute our club and assoc directories
			String club = getClub(record[0]);
			String assoc = getAssoc(club);
			String separator = FileUtil.getFileSeparator();

			String dirPath = _tmpDir + separator + assoc + separator + club +
					separator + _destSubdir;
			File dirFile = new File(dirPath);
			if (!dirFile.exists())
			{
				dirFile.mkdirs();
			}

			String filePath = dirFile + separator + getClubFilename(assoc, club);
			// Existence must be checked before opening, because opening in append mode creates the
			// file and the start tag would never be written.
			boolean fileExists = new File(filePath).exists();
			writer = new PrintWriter(new FileOutputStream(filePath, true));

			if (!fileExists && _fileTagStart != null && _fileTagStart.length() > 0)
			{
				writer.println(_fileTagStart);
			}

			for (int i=0; i < record.length; i++)
			{
				writer.println(record[i]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception("Failure in writeRecord: " + e);
		}
		finally
		{
			try
			{
				// If opening failed, writer is null and the resulting NullPointerException is
				// swallowed here.
				writer.flush();
				writer.close();
			}
			catch (Exception e){
			}
		}
	}

 	/**
 	 * Checks the AAA section first, then CAA; the first non-empty value wins. A club found in
 	 * neither falls back to AAA, with a warning for every club except "000".
 	 */
 	public String getAssoc(String club)
	{
 		String assoc = "";

		// look for this club in AAA section of config
 		String val = _corbaConfig.getValue("AAA", club);
 		if (val != null && val.length() > 0)
 		{
	 		assoc = "AAA";
 		}
 		else
 		{
	 		val = _corbaConfig.getValue("CAA", club);
	 		if (val != null && val.length() > 0)
	 		{
		 		assoc = "CAA";
	 		}
			else
 			{
 				if (!club.equals("000"))
 				{
 					System.out.println(
 							getTimeStamp() +
							" Warning, no association found for club " + club);
 				}
 				assoc = "AAA";
 			}
 		}
 		return assoc;
	}

	protected void moveData() throws Exception
	{
		// assumes that processData has been run successfully
		try
		{
			// copy all files and subdirs from tmp dir to dest dir
			FileUtil.copyTree(_tmpDir, _destDir, _createClubDirs, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception("Failure in moveData: " + e);
		}
	}

  /**
   * For three slots [a, b, c] and processed file d, this deletes c from srcDir and stores
   * bakFile3=b, bakFile2=a, bakFile1=d. The processed file itself stays in srcDir. A _backupCount
   * of 0 makes the first index -1, which throws and is reported as "Failure in cleanup".
   */
  protected void cleanup() throws Exception
  {
		try
		{
      // delete oldest backup file
      String separator = FileUtil.getFileSeparator();
			if (_backupList[_backupCount - 1] != null &&
					_backupList[_backupCount - 1].length() > 0)
			{
      	File delFile = new File(_srcDir + separator + _backupList[_backupCount-1]);
        delFile.delete();
      }

      // adjust our file list
      for (int i = _backupCount; i > 0; i--)
      {
        // Reads come from the in-memory _backupList loaded in initialize, so the properties being
        // overwritten in this loop do not affect later shifts.
        if (i > 1)
        {
					if (_backupList[i-2] == null) _backupList[i-2] = "";
           _backupProps.setProperty("bakFile" + i, _backupList[i-2]);
        }
        else _backupProps.setProperty("bakFile1", _processFilename);
      }
      // Overwrites the same backup list file that initialize loaded.
      _backupProps.store(new FileOutputStream(_backupFilename),"");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception("Failure in cleanup: " + e);
		}
	}


  /**
   * Appends the line to every regular file under baseDir, recursing into subdirectories. If
   * baseDir still does not exist, listFiles returns null and the loop's exception is rethrown as
   * "Error in appendLineTree".
   */
  public void appendLineTree(String baseDir, String line) throws Exception
  {
		String separator = FileUtil.getFileSeparator();
    try
    {
      // iterate through tree and append line to every file
      // first, make sure that the baseDir is there!
			File baseDirFile = new File(baseDir);
			if (!baseDirFile.exists() && _createClubDirs)
			{
				baseDirFile.mkdirs();
			}

      File currentDir = new File(baseDir);
      File[] list = currentDir.listFiles();
      for (int i=0; i < list.length; i++)
      {
        if (list[i].isFile())
        {
          PrintWriter writer = new PrintWriter(
						new FileOutputStream(list[i].getPath(), true));
					writer.println(line);
          writer.flush();
          writer.close();
        }
        if (list[i].isDirectory())
        {
          appendLineTree(baseDir + separator + list[i].getName(), line);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new Exception("Error in appendLineTree");
    }
	}


	// =============================================================================
	// utility methods
	// =============================================================================
  public void writeLog(String methodName, String msg)
  {
		// getClass gives the concrete subclass name, so each import's log lines are identified by
		// its own class.
		String className = getClass().getName();
    System.out.println(getTimeStamp() + " " + className + "." + methodName +
      ": " + msg);
  }

  public String getTimeStamp()
  {
    Calendar cal = Calendar.getInstance();
    java.util.Date d = cal.getTime();
    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return formatDate.format(d);
  }


	/**
	 * Each configured, non-empty address gets its own message; with neither set, nothing is sent.
	 */
	public void sendProblemEmails(String msg)
  {
    if (_email1 != null && _email1.length() > 0)
    {
      sendEmail(_smtpHost, _email1, _emailFrom, "Error in Data Import", msg);
    }
    if (_email2 != null && _email2.length() > 0)
    {
      sendEmail(_smtpHost, _email2, _emailFrom, "Error in Data Import", msg);
    }
  }

  /**
   * Failures are only logged, so reporting an error from doImport cannot itself throw.
   */
  public void sendEmail(String smtpHost, String to, String from, String subject, String msg)
  {
    try
    {
      mail m = new mail(smtpHost);
      m.setRecipient(to);
      m.setSender(from);
      m.setSubject(subject);
      m.addToText(msg);
      m.sendMail();
    }
    catch(Exception e)
    {
      writeLog("sendEmail", e.toString());
    }
  }
} // end class
