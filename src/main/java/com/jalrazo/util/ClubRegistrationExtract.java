/*
 * A command-line extract that reads JDBC settings, a club id and an encryption key from the given
 * ini file. It selects that club's customer rows and prints one pipe-delimited line per row to
 * standard output, under a header line. Each text column is trimmed and a null column becomes an
 * empty field. The stored password is decrypted with BlowfishEasy before output. Any failure is
 * printed and ends the extract, and the connection is closed in finally.
 */
package com.jalrazo.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class ClubRegistrationExtract
{
    private static String iniFile = "";
    private static Statement statement;
    private static Connection connection;
	
    static void syntax()
    {
       System.out.println("\nIncorrect Syntax for Customer File Extract\n\n");
       System.out.println("java com.jalrazo.Util.ClubRegistrationExtract [Reg.ini] >OutputFile");
    }
            
    public static void main(String args[])
    {
        // Exactly one argument is accepted; zero or more than one prints the syntax and exits.
        switch (args.length)
        {
            case 0:
                syntax();
                System.exit(0);
                break;
            case 1:
                iniFile = args[0].trim();  // 1st Parameter is the .ini File (Reg.ini)
                try
                {
                    Config config = new Config(iniFile);
                    // All values come from the Application section. The key decrypts passwords,
                    // the club id goes into the query, and the four JDBC values give the driver
                    // class, URL, user and password.
                    String primaryKey = config.getValue("Application", "EncryptionKey");
                    String club = config.getValue("Application", "Club");

                    String JDBCDriver = config.getValue("Application", "JDBCDriver");
                    String JDBCDB     = config.getValue("Application", "JDBCDB");
                    String JDBCUser   = config.getValue("Application", "JDBCUser");
                    String JDBCPW     = config.getValue("Application", "JDBCPW");
               
                    // The header order must match the order in which fields are appended per row
                    // below: 25 columns separated by 24 pipes.
                    System.out.println("UserID|Password|FirstName|MiddleInit|LastName|Suffix|Prefix|Country|AllowEmail|PasswordReminder|email|MemberID|ZipCode|" +
                                       "TemporaryMemberIDDate|RecordCreationDate|AssociationCode|ClubCode|SecurityRole|SystemGenerateAccount|OfficeID|LastLoginDate|" +
                                       "custKey|PasswordQuestion|ReturnCDXMemberID|LastUpdateDate");
                    // Loads the driver class by name so that DriverManager can find a driver for
                    // the URL.
                    Class.forName(JDBCDriver);
                    connection = DriverManager.getConnection(JDBCDB, JDBCUser, JDBCPW);
                    // The club value is concatenated unquoted, so it must already form a valid SQL
                    // comparison value for clb_id.
                    String SQL = "select * from cust where clb_id = " + club;            
                    

                    statement = connection.createStatement();
                    String line = "";
                    String value = "";
                    String pw = "";
                    ResultSet resultset = statement.executeQuery(SQL);
                    // One cipher built from the ini key is reused for every row's password.
                    BlowfishEasy bEasy = new BlowfishEasy(primaryKey);
                    while (resultset.next()) 
                    {
                      value = resultset.getString("appl_user_id");      
                      if (value != null) { line += value.trim(); }
                      line += "|";
                      
                      pw = resultset.getString("appl_user_pw");
                      // The raw column value goes straight to decryption; only a null result is
                      // turned into an empty field.
                      value = bEasy.decryptString(pw);
                      if (value != null) { line += value.trim(); }
                      line += "|";
                      
                      value = resultset.getString("fst_nm");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("mid_init");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("lst_nm");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("nm_sufx");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("nm_prfx");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("cntry_nm");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      // slct_ind feeds the AllowEmail column. Header names and database column
                      // names differ, so keep them paired by position.
                      value = resultset.getString("slct_ind");
                      if (value != null) { line += value.trim(); }
                      line += "|";
                   
                      value = resultset.getString("pw_reminder");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("email_addr");
                      if (value != null) { line += value.trim(); }
                      line += "|";
                     
                      value = resultset.getString("mbr_id");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("zip_cd");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      // Date columns are printed through java.sql.Date.toString, which gives
                      // yyyy-mm-dd.
                      java.sql.Date temp = resultset.getDate("tmp_mbr_id_dt");
                      if (temp != null) { line += temp.toString(); }
                      line += "|";
                      
                      temp = resultset.getDate("rec_crt_dt");
                      if (temp != null) { line += temp.toString(); }
                      line += "|";

                      value = resultset.getString("assoc_cd");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("clb_id");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("appl_sec_role_nm");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("Sys_gen_acct");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("ofc_id");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      temp = resultset.getDate("last_login_dt");
                      if (temp != null) { line += temp.toString(); }
                      line += "|";

                      value = resultset.getString("custKey");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("pw_question");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      value = resultset.getString("ret_cdx_mbr_id");
                      if (value != null) { line += value.trim(); }
                      line += "|";

                      temp = resultset.getDate("last_update_dt");
                      // The last column gets no trailing pipe, so each row has the same 24
                      // separators as the header.
                      if (temp != null) { line += temp.toString(); }
                                                                                                                                                                                   
                      System.out.println(line);                      
                      // line builds up by concatenation across a whole row, so it must be reset
                      // before the next row.
                      line = "";
                    }
                    // The statement is not closed here; closing the connection in finally releases
                    // it.
                    resultset.close();
                }
                catch (Exception e)
                {
                    // Any failure while connecting, querying or decrypting stops the extract; rows
                    // already printed stay on standard output.
                    e.printStackTrace();
                }
                finally
                {
                    try
                    {
                        // connection is still null if the failure came before getConnection. In
                        // that case this call throws, and the catch below reports it.
                        connection.close();
                    }
                    catch (Exception e)
                    {
                        System.out.println("unable to close DB connection");
                        e.printStackTrace();
                    }
                }
                break;
            default:
                syntax();
                System.exit(0);
        }
    }
}
