package com.jalrazo.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

/**
 * Downloads remote files whose names start with a configured prefix into srcDir, then can delete
 * them remotely. All settings come from the config section named by importName.
 */
public class TransferDataFiles
{
    protected Config _config = null;
    Config _corbaConfig = null;
    protected String _importName = "";
    protected String _ftpHost = "";
    protected String _transferMethod = "";
    protected String _user = "";
    protected String _password = "";
    protected String _filePrefix1 = "";
    protected String _filePrefix2 = "";
    protected String _srcDir = "";
    protected boolean _deleteExternalFiles = false;

    /**
     * Runs the transfer
     *
     * @param args
     *            the command line arguments (importName and configFile)
     */
    protected void doTransfer(String args[])
    {
        // Needs importName and configFile; otherwise it exits with status 0.
        if (args.length < 2) {
            System.out.println("Usage: java TransferDataFiles importName configFile");
            System.exit(0);
        }

        writeLog("doTransfer", "Starting transfer " + _importName);

        //Transfer the files
        boolean isSuccess = true;
        String fileList[] = null;
        try {
            // Each step runs only when the one before succeeded. Remote deletion happens only
            // after a download with at least one file, and it covers exactly the names downloaded.
            isSuccess = initialize(args[0], args[1]);

            //Get the files
            if (isSuccess) {
                fileList = getExternalFiles();
                if (fileList == null || fileList.length < 1)
                    isSuccess = false;
            }
            if (isSuccess) {
                //Delete the files on the ftp server
                if (_deleteExternalFiles)
                    isSuccess = deleteExternalFiles(fileList);
            }
        }
        catch (Exception e) {
            // Failures are only logged; the method returns normally either way.
            writeLog("doTransfer", "" + e);
            e.printStackTrace();
        }

        writeLog("doTransfer", "Finished transfer " + _importName);
    }
    /**
     * Initialize from the config file
     *
     * @param importName
     *            Name of import to run (for the config file)
     * @param configFile
     *            Config file to use
     * @return boolean Returns true if it worked; false if not
     */
    protected boolean initialize(String importName, String configFile)
    {
        boolean isSuccess = true;
        _importName = importName;

        try {
            //Get the config file
            _config = new Config(configFile);

            //Make the directories if they don't exist
            _srcDir = _config.getValue(importName, "srcDir");
            // Creates srcDir and any missing parents before downloading into it.
            File file = new File(_srcDir);
            if (!file.exists())
                file.mkdirs();

            String deleteExternalFiles = _config.getValue(importName, "deleteExternalFiles");
            // Only "Y", in any case, enables remote deletion; a missing or other value leaves it
            // off.
            if (deleteExternalFiles != null && deleteExternalFiles.equalsIgnoreCase("Y"))
                _deleteExternalFiles = true;

            _transferMethod = _config.getValue(importName, "fileTransfer");
            // ftpHost is read only for the ftp method.
            if (_transferMethod.equalsIgnoreCase("ftp")) {
                _ftpHost = _config.getValue(importName, "ftpHost");
            }
            _user = _config.getValue(importName, "user");
            _password = _config.getValue(importName, "password");
            _filePrefix1 = _config.getValue(importName, "filePrefix1");
            _filePrefix2 = _config.getValue(importName, "filePrefix2");
        }
        catch (Exception e) {
            System.out.println("DataImport.initialize: " + e);
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }
    /**
     * Get the external files via the specified file transfer method (ftp for
     * example)
     *
     * @return String[] list of files transfered
     */
    protected String[] getExternalFiles()
    {
        String fileList[] = null;

        if (_transferMethod.equalsIgnoreCase("ftp"))
            fileList = getFtpFiles();
        else {
            //Only ftp is supported
            writeLog("getExternalFiles", "unsupported file transfer method - " + _transferMethod);
            fileList = null;
        }

        if (fileList == null || fileList.length < 1)
            writeLog("getExternalFiles", "No files found to transfer");
        return fileList;
    }
    /**
     * Get files from the ftp site
     *
     * @return String[] list of files transfered; null if none or on failure
     */
    protected String[] getFtpFiles()
    {
        String fileList[] = null;
        Vector transferNames = new Vector();
        boolean isSuccess = true;
        FTPClient ftpClient = null;
        String separator = FileUtil.getFileSeparator();

        try {
            ftpClient = new FTPClient(true);
            ftpClient.openConnection(_ftpHost);
            ftpClient.login(_user, _password);

            //Get all of the names
            String nameList[] = ftpClient.getNameArray();
            for (int i = 0; nameList != null && i < nameList.length; i++) {
                // A name matches when it starts with filePrefix1, or with filePrefix2 when that
                // one is set and non-empty.
                if (nameList[i].indexOf(_filePrefix1) == 0 || (_filePrefix2 != null && _filePrefix2.length() > 0 && nameList[i]
                        .indexOf(_filePrefix2) == 0)) {
                    // Checked before download so no remote name can make the local copy land
                    // outside srcDir.
                    if (!isInsideSrcDir(nameList[i], separator)) {
                        writeLog("getFtpData", "skipping file outside of srcDir - " + nameList[i]);
                        continue;
                    }
                    ftpClient.setTransferType(false);
                    ftpClient.downloadFile(nameList[i], _srcDir + separator + nameList[i]);
                    // Only names actually downloaded are recorded; these are the ones later
                    // deleted remotely.
                    transferNames.addElement(nameList[i]);
                }
            }
        }
        catch (IOException e) {
            writeLog("getFtpData", "" + e);
            e.printStackTrace();
            isSuccess = false;
        }
        finally {
            try {
                ftpClient.closeConnection();
            }
            catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        // Any IOException, including on close, returns null even if some files were already saved
        // locally, so none of them are deleted remotely.
        if (isSuccess && transferNames.size() > 0) {
            fileList = new String[transferNames.size()];
            transferNames.copyInto(fileList);
        }
        return fileList;
    }
    /**
     * Checks that a remote file name resolves to a location inside the source
     * directory
     *
     * @param name
     *            remote file name
     * @param separator
     *            local file separator
     * @return boolean True if the local path stays inside the source directory
     */
    private boolean isInsideSrcDir(String name, String separator)
    {
        // normalize resolves "." and "..": with srcDir "/data/in", the name "../etc/f" becomes
        // "/data/etc/f" and fails startsWith. The equals check rejects names resolving to srcDir
        // itself.
        Path base = new File(_srcDir + separator).getAbsoluteFile().toPath().normalize();
        Path target = new File(_srcDir + separator + name).getAbsoluteFile().toPath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }
    /**
     * Delete the external files
     *
     * @param fileList
     * @return boolean True if successful; false if not
     */
    protected boolean deleteExternalFiles(String fileList[])
    {
        boolean isSuccess = true;

        // For any other method nothing is deleted and true is returned.
        if (_transferMethod.equalsIgnoreCase("ftp"))
            isSuccess = deleteFtpFiles(fileList);
        else {
            //Only ftp is supported
            writeLog("deleteExternalFiles", "unsupported file transfer method - " + _transferMethod);
            fileList = null;
        }
        return isSuccess;
    }
    /**
     * Delete files from the ftp site
     *
     * @param fileList
     *            List of files to delete
     * @return boolean Deleted file result; true if successfully deleted; false
     *         if not
     */
    protected boolean deleteFtpFiles(String[] fileList)
    {
        boolean isSuccess = true;
        FTPClient ftpClient = null;

        try {
            ftpClient = new FTPClient(true);
            ftpClient.openConnection(_ftpHost);
            ftpClient.login(_user, _password);

            //Delete the files
            for (int i = 0; fileList != null && i < fileList.length; i++)
                ftpClient.deleteFile(fileList[i]);
        }
        catch (Exception e) {
            writeLog("deleteFtpFiles", "" + e);
            e.printStackTrace();
            isSuccess = false;
        }
        finally {
            try {
                ftpClient.closeConnection();
            }
            catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        return isSuccess;
    }
    // logging

    public void writeLog(String methodName, String msg)
    {
        String className = this.getClass().getName();
        System.out.println(getTimeStamp() + " " + className + "." + methodName + ": " + msg);
        return;
    }


    public String getTimeStamp()
    {
        Calendar cal = Calendar.getInstance(); // creates calendar
        java.util.Date d = cal.getTime(); // used with SimpleDateFormat
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatDate.format(d);
    }
    /**
     * The main method for the TransferDataFiles application
     *
     * @param args
     *            the command line arguments (importName and configFile)
     */
    public static void main(String[] args)
    {
        TransferDataFiles app = new TransferDataFiles();
        app.doTransfer(args);
    }

}
