/*
 * Counts, for each AAA and CAA club listed in the configuration, the unprocessed rows in that
 * club's notice view, split into new members and renewals, and mails the club a summary when
 * either count is above zero. main builds the service from a configuration path; the constructor
 * sets up an ORB, the proxy and the internet office id that every mail needs, and then main calls
 * doMail. doMail checks and mails all AAA clubs, then all CAA clubs, and only afterwards waits on
 * every mail it created. getNewCount runs one count query per call on a pooled club connection and
 * returns that connection in its finally block.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.management.idl.ServerAction;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;
import com.roguewave.dbtools.v2_2.Connection;
import com.roguewave.dbtools.v2_2.Criterion;
import com.roguewave.dbtools.v2_2.DBTable;
import com.roguewave.dbtools.v2_2.DatabaseException;
import com.roguewave.dbtools.v2_2.Expression;
import com.roguewave.dbtools.v2_2.LoginFailureException;
import com.roguewave.dbtools.v2_2.Reader;
import com.roguewave.dbtools.v2_2.Selector;

import org.omg.CORBA.ORB;

/**
	Provides Scheduled Processing of job to mail all new members found that
	have not been processed with the AAAOnline site.
*/
class NewMemberMaintenance extends DatabaseService{
	/**
	 * Shared by every mail object that doMail creates; set once in the constructor.
	 */
	private ProxyImpl	_proxy			= null;
	/**
	 * Stays -1 only if parsing fails, and in that case the constructor exits the process with
	 * status 1, so doMail never sees -1.
	 */
	private int			_internetOfficeID = -1;


	public NewMemberMaintenance( String configName ) throws RunTime, Exception
	{
		super( "NewMemberMaintenance", configName );

		java.util.Properties props = new java.util.Properties();

		String parm = new String( "com.visigenic.vbroker.ObjLocation,ORBManager") ;

		props.put( "ORBservices", parm );

		// The ORB gets no command-line arguments; only the ORBservices property set above
		// configures it.
		ORB orb = ORB.init(new String[0], props);

		_proxy = new ProxyImpl(configName, orb );

		String office = _configInfo.getValue( "Application", "InternetOffice" );
		// A missing InternetOffice value also lands in the catch, because Integer.parseInt rejects
		// null with a NumberFormatException.
		try
		{
			_internetOfficeID = Integer.parseInt( office );
		}catch ( Throwable e )
		{
			System.out.println( "Need to set InternetOffice in the configuration file" );
			System.exit( 1 );
		}

        setInitializationComplete(true);
	}

	public void initializeServer(){}

    public void setInitializationComplete(boolean setting){}

	/**
	 * Picks a sentence by which counts are positive; for example, joins=3 and renewals=0 gives
	 * "You have 3 new member records not processed on the AAAOnline site. ". The final branch
	 * covers both counts being zero or less and uses the combined sentence, but doMail only calls
	 * this method when at least one count is positive.
	 */
	private static String getMailMessage( int joins, int renewals )
	{
		String temp = null;
		if ( joins > 0 && renewals > 0 )
			temp = "You have " + joins + " new member records and " + renewals + " new renewal records " +
			  "not processed on the AAAOnline site. ";
		else if ( joins > 0 )
			temp = "You have " + joins + " new member records not processed on the AAAOnline site. ";
		else if ( renewals > 0 )
			temp = "You have " + renewals + " new renewals records not processed on the AAAOnline site. ";

		else
			temp = "You have " + joins + " new member records and " + renewals + " new renewal records " +
			  "not processed on the AAAOnline site. ";

		return temp;
	}



	private void doMail() throws Datasource, NoResourceAvail
	{
		// get each club and check if new member(s) found
		Attr[] aaaClubList = _configInfo.getTag("AAA");
		System.out.println( "No of AAA Clubs=" + aaaClubList.length );

		Attr[] caaClubList = _configInfo.getTag("CAA");
		System.out.println( "No of CAA Clubs=" + caaClubList.length );

		// Both the AAA and the CAA loops send to these same two recipients, with the AAA sender
		// and subject constants.
		Attr[] toVals = new Attr[2];
		toVals[0] = mail.AAAMEMBERTO;
		toVals[1] = mail.AAAMEMBERSECONDTO;

		// Indexed like the club list; a slot stays null when no mail was created for that club,
		// and the wait loop below skips those slots.
		mail[] aaaMail = new mail[ aaaClubList.length ];
		for ( int i = 0; i < aaaClubList.length; ++i )
		{
            // This outer catch isolates a failing count query, so the remaining clubs are still
            // checked.
            try{
                System.out.println( "Checking AAA:" + aaaClubList[i].name );
                int nmCount = getNewMemberCount( "AAA", aaaClubList[i] );
                int renewalCount = getNewRenewalCount( "AAA", aaaClubList[i] );
                System.out.println( "AAA:" + aaaClubList[i].name + " had " + nmCount + " non-processed new members" );
                if ( nmCount > 0 || renewalCount > 0 )
                {
                    // If construction succeeds but a later step throws, the slot is already filled
                    // and the object is still waited on below.
                    try{
                        aaaMail[i] = new mail( "AAA", Integer.valueOf( aaaClubList[i].name ).intValue(), _internetOfficeID, _proxy );
                        aaaMail[i].setRecipient( toVals );
                        aaaMail[i].setSender( mail.AAAMEMBERFROM );
                        aaaMail[i].setSubject( mail.AAAMEMBEREMAILSUBJECT );
                        aaaMail[i].addToText( "Dear club " + aaaClubList[i].name + "," );
                        aaaMail[i].addToText( "" );
                        aaaMail[i].addToText( getMailMessage( nmCount, renewalCount ) );
                        // Completion is awaited only after both club loops finish, in the wait
                        // loops at the end of doMail.
                        aaaMail[i].sendMail();
                    }catch ( Exception e )
                    {
                        System.out.println ( "Error Creating Email" );
                        e.printStackTrace();
                    }
                }
            }catch ( Exception e )
            {
                System.out.println ( "Error in doMail" );
                e.printStackTrace();
            }
		}

		mail[] caaMail = new mail[ caaClubList.length ];
		for ( int i = 0; i < caaClubList.length; ++i )
		{
            try{
                System.out.println( "Checking CAA:" + caaClubList[i].name );
                int nmCount = getNewMemberCount( "CAA", caaClubList[i] );
                int renewalCount = getNewRenewalCount( "CAA", caaClubList[i] );
                System.out.println( "CAA:" + caaClubList[i].name + " had " + nmCount + " non-processed new members" );
                System.out.println( "CAA:" + caaClubList[i].name + " had " + renewalCount + " non-processed renewals" );
                if ( nmCount > 0 || renewalCount > 0 )
                {
                    try{
                        caaMail[i] = new mail( "CAA", Integer.valueOf( caaClubList[i].name ).intValue(), _internetOfficeID, _proxy );
                        caaMail[i].setRecipient( toVals );
                        caaMail[i].setSender( mail.AAAMEMBERFROM );
                        caaMail[i].setSubject( mail.AAAMEMBEREMAILSUBJECT );
                        caaMail[i].addToText( "Dear club " + caaClubList[i].name + "," );
                        caaMail[i].addToText( "" );
                        caaMail[i].addToText( getMailMessage( nmCount, renewalCount ) );
                        caaMail[i].sendMail();
                    }catch ( Exception e )
                    {
                        System.out.println ( "Error Creating Email" );
                        e.printStackTrace();
                    }
                }
            }catch ( Exception e )
            {
                System.out.println ( "Error in doMail" );
                e.printStackTrace();
            }
		}

		System.out.println( "" );
		System.out.println( "Waiting for  AAA e-mail completion" );
		// Waits run in array order, with all AAA mails before any CAA mail.
		for ( int i = 0; i < aaaMail.length; ++i )
		{
			if ( aaaMail[i] != null )
			{
				System.out.println( "**********************" );
				aaaMail[i].waitForCompletion();
			}
		}
		System.out.println( "AAA Finished" );
		System.out.println( "" );
		System.out.println( "Waiting for  CAA e-mail completion" );
		for ( int i = 0; i < caaMail.length; ++i )
		{
			if ( caaMail[i] != null )
			{
				System.out.println( "**********************" );
				caaMail[i].waitForCompletion();
			}
		}
		System.out.println( "CAA Finished" );
	}


	private int getNewMemberCount( String assocCode, Attr clubData ) throws Datasource, NoResourceAvail
	{
		return getNewCount( assocCode, clubData, false );
	}

	private int getNewRenewalCount( String assocCode, Attr clubData) throws Datasource, NoResourceAvail
	{
		return getNewCount( assocCode, clubData, true );
	}


	/**
	 * Builds SELECT COUNT(renewal) FROM v_mbrs_notice_<club> WHERE mbr_notice_sts = 'N', ANDed
	 * with renewal = 'Y' for renewals or renewal <> 'Y' otherwise. For example, club "12" with
	 * bRenewals=false counts unprocessed non-renewal rows in v_mbrs_notice_12. Under standard SQL,
	 * rows whose renewal is NULL fail both tests and are not counted.
	 */
	private int getNewCount( String assocCode, Attr clubData, boolean bRenewals ) throws Datasource, NoResourceAvail
	{
		int result = 0;
		Connection conn = null;

		try
		{
			// The club name must parse as an integer because it selects the connection and also
			// forms the view name.
			conn = getClubConnection( assocCode, Integer.valueOf( clubData.name ), "NewMember" );
			_messageManager.writeDebugMsg("connection received", (short)4 );
			Selector sel = new Selector();
			sel.clearAll();

			DBTable newMemberTable = new DBTable( "v_mbrs_notice_" + clubData.name );
			Criterion whereCrit = null;
			Expression	columnExp = Expression.createExpression( newMemberTable.getColumn( "mbr_notice_sts" ) );
			Expression	valueExp = Expression.createExpression( "N" );

			whereCrit = Expression.equals( columnExp, valueExp );

			// columnExp now holds the renewal column; it serves both the second condition and the
			// counted expression.
			columnExp = Expression.createExpression( newMemberTable.getColumn( "renewal" ) );
			if ( bRenewals )
			{
				valueExp = Expression.createExpression( "Y" );
				whereCrit = Expression.and( whereCrit, Expression.equals( columnExp, valueExp ) );
			}else
			{
				valueExp = Expression.createExpression( "Y" );
				whereCrit = Expression.and( whereCrit, Expression.notEquals( columnExp, valueExp ) );
			}

			sel.setWhereClause( whereCrit );
			sel.addToSelectList( Expression.count( columnExp ) );

			Reader reader = sel.getReader( conn );

			DBReader dbReader = new DBReader( reader );
			// An aggregate query normally yields one row; if there is none, the result stays 0.
			if ( reader.nextRow() )
			{
				result = dbReader.readInt( "" );
			}else
				result = 0;
		}
		catch(DatabaseException e)
		{
			e.printStackTrace();
			ErrorObject err = _messageManager.getErrorObject( e );
			// Both database failure types are printed and then rethrown as Datasource, carrying
			// the message manager's ErrorObject.
			throw new Datasource(err);
		}
		catch(LoginFailureException e)
		{
			e.printStackTrace();
			ErrorObject err = _messageManager.getErrorObject( e );
			throw new Datasource(err);
		}finally
		{
			try{
				// Runs on every path; any exception thrown while returning the connection becomes
				// a Datasource and replaces both the count and any earlier exception.
				conn.returnToPool();
				_messageManager.writeDebugMsg("connection released", (short)4 );
			}
			catch(Exception e)
			{
				ErrorObject err = _messageManager.getErrorObject( e );
				throw new Datasource( err );
			}
		}
		return result;
	}


        @Override
        public String[] sendServerAction( ServerAction action, String[] args )
        {
            // Logs each received action, then leaves its handling to the base class.
            System.out.println( "Received Action=" + action.toString() );
            return super.sendServerAction( action, args );
	}

	public static void main(String[] args)
	{
		// The configuration path is the only argument read; without it, main prints usage and
		// returns without building the service.
		if (args.length < 1)
		{
			System.out.println("usage: java com.jalrazo.Util.NewMemberMaintenance <path to corba.cfg>");
			return;
		}

		try
		{

			NewMemberMaintenance newMemberMaintenance = new NewMemberMaintenance( args[0] );
			// Per-club failures are caught inside doMail, so this catch sees mainly constructor
			// failures and errors while reading the club lists.
			newMemberMaintenance.doMail();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println( "**************" );
			System.out.println( e.toString() );

		}
	}
}
