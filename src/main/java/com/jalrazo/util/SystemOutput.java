/*
 * Redirects System.out and System.err to files named from the system properties
 * aaa.output.filebase and aaa.output.processname, opened for appending. A timestamped marker line
 * goes into each file. main calls the redirect and then prints 0 to 999 to both streams.
 */
package com.jalrazo.util;

import com.jalrazo.xml.ExceptionLogger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;

public class SystemOutput {
    public SystemOutput() {
        super();
    }
    
    public static void redirectOutAndError() {
        // "kk" gives hours 1 to 24, so midnight prints as 24.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd@kk:mm:ss"); 
        java.util.Date now = new java.util.Date();
        String fileBase = System.getProperty("aaa.output.filebase");
        String processName = System.getProperty("aaa.output.processname");
        
        if ((fileBase == null) || (fileBase.trim().length() == 0)) {
            fileBase = "";
        }
        else {
            // Make sure the path ends with a separator char
            if (!fileBase.trim().endsWith(System.getProperty("file.separator"))) {
                // For example, base "/logs" and process "svc" give "/logs/svc.out" and
                // "/logs/svc.err".
                fileBase += System.getProperty("file.separator");
            }
        }
        
        if ((processName != null) && (processName.trim().length() != 0)) {
            try {
                // Append mode keeps earlier runs' output. Each stream is handled on its own, so if
                // one file cannot be opened the other is still redirected.
                System.setOut(new PrintStream(new FileOutputStream(fileBase+processName+".out", true)));
                System.out.println(sdf2.format(now)+": new out file started.");
            }
            catch (FileNotFoundException eFNF) {
                ExceptionLogger.log(eFNF, "Unable to create output file.", "SystemOutput.redirectOutAndError()");
            }
            
            try {
                System.setErr(new PrintStream(new FileOutputStream(fileBase+processName+".err", true)));
                System.err.println(sdf2.format(now)+": new err file started.");
            }
            catch (FileNotFoundException eFNF) {
                ExceptionLogger.log(eFNF, "Unable to create error file.", "SystemOutput.redirectOutAndError()");
            }
        }
        else {
            // With no process name, neither stream is redirected and this warning goes to the
            // original standard output.
            System.out.println("**WARNING** Unable to redirect system output, no aaa.output.processname value found.");
        }
    }
    
    public static void main(String[] args) {
        SystemOutput.redirectOutAndError();
        for (int i=0; i<1000; i++) {
            System.out.println(i);
            System.err.println(i);
        }
    }
}
