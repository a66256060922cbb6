package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.RunTime;
import com.roguewave.dbtools.v2_2.Connection;
import com.roguewave.dbtools.v2_2.Criterion;
import com.roguewave.dbtools.v2_2.DBTable;
import com.roguewave.dbtools.v2_2.Expression;
import com.roguewave.dbtools.v2_2.Reader;
import com.roguewave.dbtools.v2_2.Selector;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Extends DatabaseService to be able to access the database for user data
 * Provides the methods to pull the customer data extract
 * 
 */
public class MarketingExtract extends DatabaseService {

	/**
	 * MarketingExtract constructor, passed a config file key
	 * Calls super, DatabaseService, to setup the connection to database
	 * 
	 * @param configName Config file key
	 */
	public MarketingExtract(String configName) throws RunTime, Exception {
		// The first argument is the service name passed to DatabaseService; configName selects the
		// config entry used for the connection.
		super("MarketingExtract", configName);
	} // END constructor

	/**
	 * Overrides the parent method. Initialize some variables
	 */
	public void initializeServer() {
		setInitializationComplete(true);
	} // END initializeServer

	/**
	 * Set completed initialization boolean
	 * 
	 * @param state Init complete flag
	 */
	public void setInitializationComplete(boolean state) {
		_initCompleted = state;
	} // END setInitializationComplete

	/**
	 * This method reads the marketing extract view and writes one pipe-delimited line per row.
	 * 
	 * 
	 * @param clubCodes Vector of clubcodes to run marketing data for
	 * @param fileName FileName for Output.  If null or empty will write to sysout
	 * @throws Datasource 
	 */
	public void pullExtract(Vector clubCodes, String fileName) throws Datasource {

		Connection conn = null;

		try { // outer

			try { // inner

				// Acquire database connection
					
				conn = getDBConnection("CLUB0");
	
				// Section 1: Get list of all members with their club ids

				DBTable custExt = new DBTable("v_marketing_extract");
				Selector sel = new Selector();
		
				// create select list
				sel.clearAll();
				sel.addToSelectList(custExt.getColumn("clb_id"));
				sel.addToSelectList(custExt.getColumn("appl_user_id"));
				sel.addToSelectList(custExt.getColumn("nm_prfx"));
				sel.addToSelectList(custExt.getColumn("fst_nm"));
				sel.addToSelectList(custExt.getColumn("mid_init"));
				sel.addToSelectList(custExt.getColumn("lst_nm"));
				sel.addToSelectList(custExt.getColumn("nm_sufx"));
				sel.addToSelectList(custExt.getColumn("email_addr"));
				sel.addToSelectList(custExt.getColumn("mbr_id"));
				sel.addToSelectList(custExt.getColumn("zip_cd"));
				sel.addToSelectList(custExt.getColumn("rec_crt_dt"));
				sel.addToSelectList(custExt.getColumn("slct_ind"));
				sel.addToSelectList(custExt.getColumn("custKey"));
				sel.addToSelectList(custExt.getColumn("ret_cdx_mbr_id"));
				sel.addToSelectList(custExt.getColumn("last_login_dt"));
				sel.addToSelectList(custExt.getColumn("last_update_dt"));
		
				// Rows come back grouped by club. The club-change check in the read loop relies on
				// this to print one progress line per club.
				sel.addToOrderByClause(custExt.getColumn("clb_id"));
				
				//only load certain clubs if necessary
				if (clubCodes.size() > 0)
				{
					Criterion whereCrit = null;
					Vector clubList = new Vector();
					
					for (int i=0; i<clubCodes.size(); i++)
					{
						Expression nameExp = Expression.createExpression(clubCodes.elementAt(i));
						clubList.addElement(nameExp);
					}
					
					// Builds "clb_id in (...)" from one expression per requested code, in the
					// order given.
					whereCrit = new Criterion(":col1 in ( :col2 ) ")
								.sub("col1", custExt.getColumn("clb_id"))
								.sub("col2", Expression.createExpression(clubList));
					
					sel.setWhereClause(whereCrit);
					
				}
			    

			    // query for all members
				Reader reader = sel.getReader(conn);
				DBReader dbReader = new DBReader(reader);

				// Starts at 0, so a club whose id is 0 gets no progress line.
				int oldClub = 0;
				FileOutputStream output = null;
				PrintStream ps = null;
				//read and dump to screen or outputfile
				try {
					//write out to file if not empty
					if (fileName != null && !fileName.equals("" ))
					{
							output = new FileOutputStream( fileName );
					        ps = new PrintStream(output);
					        // Redirects System.out for the whole JVM, so the println at the end of
					        // each row lands in the file instead of the console.
					        System.setOut(ps);
					 }

					while (reader.nextRow()) {
						
						int clubCode = dbReader.readInt("clb_id");
						String userID = dbReader.readStringRightTrim("appl_user_id");
						String prefixName = dbReader.readStringRightTrim("nm_prfx");
						String firstName = dbReader.readStringRightTrim("fst_nm");
						String middleInit = dbReader.readStringRightTrim("mid_init");
						String lastName = dbReader.readStringRightTrim("lst_nm");
						String nameSufx = dbReader.readStringRightTrim("nm_sufx");
						String emailAddress = dbReader.readStringRightTrim("email_addr");
						String memberNumber = dbReader.readStringRightTrim("mbr_id");
						String zipCode = dbReader.readStringRightTrim("zip_cd");
						String createDateRaw = dbReader.readStringRightTrim("rec_crt_dt");
						// rec_crt_dt must be at least 10 characters long. A shorter or null value
						// throws and ends the extract at that row.
						String createDate=createDateRaw.substring(0,10);
						String optIndicator = dbReader.readStringRightTrim("slct_ind");
						String custKey = dbReader.readStringRightTrim("custKey");
						String retCdxMbrId = dbReader.readStringRightTrim("ret_cdx_mbr_id");
						
						// The two optional dates reuse createDateRaw. A null value, or one shorter
						// than 10 characters, gives an empty field instead of failing.
						createDateRaw = dbReader.readStringRightTrim("last_login_dt");
						String lastLoginDt = "";
						if(createDateRaw != null)
						{
							if(createDateRaw.length() > 9)
							{
								lastLoginDt=createDateRaw.substring(0,10);
							}
						}

						createDateRaw = dbReader.readStringRightTrim("last_update_dt");
						String lastUpdateDt = "";
						if(createDateRaw != null)
						{
							if(createDateRaw.length() > 9)
							{
								lastUpdateDt=createDateRaw.substring(0,10);
							}
						}
						if (oldClub != clubCode)
						{
							// Progress goes to stderr so it never mixes into the extract written
							// to stdout.
							System.err.println("Extracting club "  + clubCode);
							oldClub = clubCode;
						}

						//write to sysout, which is the file if one was given
						StringBuffer sb = new StringBuffer();
						sb.append( clubCode);
						sb.append( "|");
						sb.append( userID );
						sb.append("|"); 
						sb.append( prefixName);
						sb.append("|"); 
						sb.append( firstName);
						sb.append("|");
						sb.append (middleInit);
						sb.append("|");
						sb.append( lastName);
						sb.append("|");
						sb.append( nameSufx);
						sb.append("|");
						sb.append( emailAddress);
						sb.append("|");
						sb.append( memberNumber);
						sb.append("|");
						sb.append( zipCode);
						sb.append("|");
						sb.append( createDate);
						sb.append("|");
						sb.append( optIndicator);
						sb.append("|");
						sb.append( custKey);
						sb.append("|");
						sb.append( retCdxMbrId);
						sb.append("|");
						sb.append( lastLoginDt);
						sb.append("|");
						sb.append( lastUpdateDt);
						
						System.out.println( sb.toString());
					} // END reading rows
				} catch (Exception e) {

					e.printStackTrace();
					// The outer catch hands it on to the caller as Datasource.
					throw e;
				} finally
				{
					if (output != null)
					{
						output.close();
					}
					
					if (ps != null)
					{
						ps.close();
					}
				}
				
			} // END inner try

			catch (Exception e) {
				e.printStackTrace();
				throw new Datasource(_messageManager.getErrorObject(e));

			} // END inner catch

		} // END outer try

		finally {
			try {
				// This runs on every path. Only a failure to return the connection is raised to
				// the caller, as Datasource.
				conn.returnToPool();
				_messageManager.writeDebugMsg("connection released", (short) 4);

			} catch (Exception e) {
				ErrorObject err = _messageManager.getErrorObject(e);
				throw new Datasource(err);
			}
		}

	} // END pullExtract
	
	
/**
 * args[0] is the config key, followed by "-c code,code,..." for club codes and "-f file" for the
 * output file. Only the second character of each option is checked, case-insensitively, so "-C"
 * works too.
 */
public static void main(String [] args)
{
	try
	{
		Vector clubCodes = new Vector();
		String fileName = null;
		for (int i = 1; i < args.length; i++)
		{
			switch ( args[i].toUpperCase().charAt(1))
			{
				case 'C':
					// A missing value after -c or -f throws ArrayIndexOutOfBoundsException, caught
					// below, and nothing is extracted.
					StringTokenizer st = new StringTokenizer(args[++i], ",");
					st.countTokens();
					
					while (st.hasMoreTokens())
					{
						clubCodes.add( st.nextToken());
					}
					
					break;
					
				case 'F':
					i++;
					fileName = args[i];
					break;
									
				default:
					System.err.println( "Invalid argument " +  args[i]);
					break;
			}
		}
		
		// With no arguments at all this throws and only the stack trace is printed.
		MarketingExtract me = new MarketingExtract(args[0]);
		me.pullExtract(  clubCodes,  fileName);
		
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
}

}// End MARKETINGEXTRACT
