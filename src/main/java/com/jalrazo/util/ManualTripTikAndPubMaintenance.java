/*
 * Runs as a standalone batch job that cleans up and reports on customer requests of two request
 * types, "MTP" and "PUB", for every club listed under the AAA and CAA tags of the configuration.
 * main builds the object; its constructor reads the internet office ID and both club lists and
 * creates the proxy that the remote calls below go through. main then calls
 * doDeleteProcessedRequests before doMail. The delete pass removes requests in Processed or
 * EmailedAndProcessed status club by club. The mail pass counts pending requests for opted-in
 * clubs, sends one notice per club and type, waits for all sends, and only then moves Unprocessed
 * requests of each type to EmailedToClub.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.contentmanager.idl.clubKeyDetail;
import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.contentmanager.idl.keyDetail;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.Utilities;
import com.jalrazo.information.idl.CustomerRequestDataRequest;
import com.jalrazo.information.idl.ProcessedStatusCode;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import com.jalrazo.types.idl.Attr;

import java.util.Vector;

import org.omg.CORBA.ORB;

/**
 * Uses DatabaseService for the _configInfo lookups in the constructor; the two lifecycle hooks are
 * overridden with empty bodies.
 */
public class ManualTripTikAndPubMaintenance extends DatabaseService 
{
	/**
	 * One proxy serves every remote call in this class: counts, deletes, status updates and config
	 * lookups; each mail object is handed this same instance.
	 */
	private ProxyImpl _proxy = null;
	/**
	 * Left at -1 only if parsing fails, but then the process exits, so later methods always see
	 * the configured value; it is sent as officeID in every Identity and configRequest built here.
	 */
	private int _internetOfficeID = -1;
	/**
	 * Each entry's name must hold a decimal club number, since it is parsed with Integer in the
	 * count, delete and mail paths; a non-numeric name throws NumberFormatException inside that
	 * club's try block, so that club is skipped and the loop goes on.
	 */
	private Attr[] _aaaClubList = null;
	/**
	 * Same shape and parsing rule as the AAA list; it is processed after the AAA list in both
	 * passes.
	 */
	private Attr[] _caaClubList = null;

	/** ********************* Methods ********************* */

	// constructor.
	public ManualTripTikAndPubMaintenance(String config) throws RunTime, Exception 
	{
		// Passes the config path to the base service, whose _configInfo field is read below.
		super("Information", config);

		java.util.Properties props = new java.util.Properties();
		String parm = "com.visigenic.vbroker.ObjLocation,ORBManager";
		props.put("ORBservices", parm);

		// Initialize ORB.
		org.omg.CORBA.ORB orb = ORB.init(new String[0], null);
		
		// Instantiate a new proxy instance so we can access the other servers
		_proxy = new ProxyImpl(config, orb);

		// get InternetOffice ActionDetail Tag from config file
		String office = _configInfo.getValue("Application", "InternetOffice");
		// Any Throwable here ends the whole process with exit status 1, for example
		// NumberFormatException when InternetOffice is missing (parseInt of null) or not an
		// integer. Failures fetching the AAA or CAA tags land in the same catch and print the same
		// InternetOffice message.
		try {
			_internetOfficeID = Integer.parseInt(office);
			_aaaClubList = _configInfo.getTag("AAA");
			_caaClubList = _configInfo.getTag("CAA");
		}
		catch (Throwable theError) {
			System.out.println("Need to set InternetOffice in the configuration file");
			System.exit(1);
		}

		// This calls the empty override below, so it changes no state in this class.
		setInitializationComplete(true);
	}

	/**
	 * Left empty; nothing in this class calls it, and all work starts from main.
	 */
	public void initializeServer() 
	{}

	public void setInitializationComplete(boolean option) 
	{}

	/**
	 * Walks the AAA list, then the CAA list, deleting processed MTP and then PUB requests for each
	 * club. Each club has its own try block, so a failure is logged and the next club still runs.
	 * Because MTP and PUB share that block, an MTP failure skips the same club's PUB deletion.
	 */
	private void doDeleteProcessedRequests() throws com.jalrazo.exceptions.idl.Datasource, 
                              NoResourceAvail
	{
		System.out.println("\nStarting doDeleteProcessedRequests()\n");
		System.out.println("Number of AAA clubs = " + _aaaClubList.length);		
		System.out.println("Number of CAA clubs = " + _caaClubList.length);
		System.out.println("");

		for (int i=0; i < _aaaClubList.length; i++) {
			try {
				System.out.println("\nDeleting processed MTP requests of AAA club " + _aaaClubList[i].name);
				deleteProcessedRequests("AAA", _aaaClubList[i], "MTP");
				System.out.println("Finished deleting processed MTP requests of AAA club " + _aaaClubList[i].name);
				System.out.println("Deleting processed PUB requests of AAA club " + _aaaClubList[i].name);
				deleteProcessedRequests("AAA", _aaaClubList[i], "PUB");
				System.out.println("Finished deleting processed PUB requests of AAA club " + _aaaClubList[i].name);
			}
			catch(Exception e) {
				System.out.println("Error in ManualTripTikAndPubMaintenance.doDeleteProcessedRequests() for AAA clubs");
				e.printStackTrace();
			}
		}

		for (int i=0; i < _caaClubList.length; i++) {
			try {
				System.out.println("\nDeleting processed MTP requests of CAA club " + _caaClubList[i].name);
				deleteProcessedRequests("CAA", _caaClubList[i], "MTP");
				System.out.println("Finished deleting processed MTP requests of CAA club " + _caaClubList[i].name);
				System.out.println("Deleting processed PUB requests of CAA club " + _caaClubList[i].name);
				deleteProcessedRequests("CAA", _caaClubList[i], "PUB");
				System.out.println("Finished deleting processed PUB requests for CAA club " + _caaClubList[i].name);
			}
			catch(Exception e) {
				System.out.println("Error in ManualTripTikAndPubMaintenance.doDeleteProcessedRequests() for CAA clubs");
				e.printStackTrace();
			}
		}

		System.out.println("\n\n\nFinished processing doDeleteProcessedRequests()");
		System.out.println("\n\n\n**********************\n\n\n");
	}

	/**
	 * Three phases run in order: build and send notices per club, wait on every notice, then
	 * change request status. The status change comes last so the counts read in phase one still
	 * see Unprocessed requests as today's; running it first would make every today count 0.
	 */
	private void doMail() throws com.jalrazo.exceptions.idl.Datasource, 
                              NoResourceAvail,
                              RunTime
	{		
		System.out.println("\nStarting doMail()\n");
		System.out.println("Number of AAA clubs = " + _aaaClubList.length);
		System.out.println("Number of CAA clubs = " + _caaClubList.length);
		System.out.println("");

		// Get recipient information
		Attr[] mtpToVals = new Attr[2];
 		// This two-entry recipient array is shared by every MTP notice, AAA and CAA alike;
 		// pubToVals plays the same role for PUB notices.
 		mtpToVals[0] = mail.TRIPTIKPRIMARYTO;
  		mtpToVals[1] = mail.TRIPTIKSECONDARYTO;

 		Attr[] pubToVals = new Attr[2];
 		pubToVals[0] = mail.PUBLICATIONSPRIMARYTO;
  		pubToVals[1] = mail.PUBLICATIONSSECONDARYTO;

		// Get MTP and PUB email reminder flags for AAA and CAA clubs
		Vector aaaMTPEmailFlags = getEmailReminderFlag(1019, "AAA");
		// Each call returns the numeric club IDs whose reminder flag for that subkey and
		// association is Y; the variable names pair each subkey with MTP or PUB. An empty vector,
		// including one returned after a failed lookup, turns off that type for the whole
		// association.
		Vector aaaPUBEmailFlags = getEmailReminderFlag(1020, "AAA");
		Vector caaMTPEmailFlags = getEmailReminderFlag(1019, "CAA");
		Vector caaPUBEmailFlags = getEmailReminderFlag(1020, "CAA");
		System.out.println("MTP email reminder flags for CAA clubs = " + caaMTPEmailFlags.size());
		System.out.println("PUB email reminder flags for CAA clubs = " + caaPUBEmailFlags.size());
		System.out.println("MTP email reminder flags for AAA clubs = " + aaaMTPEmailFlags.size());
		System.out.println("PUB email reminder flags for AAA clubs = " + aaaPUBEmailFlags.size());
		System.out.println("");
		
		// Before doing anything, check to see if any of the AAA clubs is opted in for receiving 
		// any kind of MTP or PUB email reminders	
		mail[] aaaMTPMail = new mail[_aaaClubList.length];
		// Slot i matches _aaaClubList[i]. A slot stays null when the club is not opted in, has
		// nothing pending, or the mail constructor throws. The wait loops skip null slots.
		mail[] aaaPUBMail = new mail[_aaaClubList.length];

		// Skips the whole AAA loop when neither flag set has any club; the size checks inside
		// repeat this test per type.
		if ((aaaMTPEmailFlags.size() > 0) || (aaaPUBEmailFlags.size() > 0)) {
			for (int i=0; i < _aaaClubList.length; i++) {
				try {
					int todayMTPCount = 0;
					int todayPUBCount = 0;
					int totalMTPCount = 0;
					int totalPUBCount = 0;
					
					System.out.println("Checking AAA club " + _aaaClubList[i].name);

					// First build and send MTP email, if necessary
					if ((aaaMTPEmailFlags.size() > 0) && (aaaMTPEmailFlags.contains(new  Integer(_aaaClubList[i].name)))) {
						// Total adds requests already marked EmailedToClub by an earlier run to
						// today's Unprocessed count. Example: 3 Unprocessed and 5 EmailedToClub
						// give today 3 and total 8; with 0 and 5, a notice is still sent,
						// reporting 0 for today and 5 in total.
						todayMTPCount = getCountOfAllUnprocessedRequests("AAA", _aaaClubList[i], "MTP", ProcessedStatusCode.Unprocessed);
						totalMTPCount = todayMTPCount + getCountOfAllUnprocessedRequests("AAA", _aaaClubList[i], "MTP", ProcessedStatusCode.EmailedToClub);
						System.out.println("    AAA club" + _aaaClubList[i].name + " has " + todayMTPCount + " unprocessed Manual TripTik and Publications request(s) for today. ");
						System.out.println("    AAA club" + _aaaClubList[i].name + " has " + totalMTPCount + " total unprocessed Manual TripTik and Publications request(s) which includes today's count. ");

						// No notice is built when total is 0, so aaaMTPMail[i] stays null and is
						// not awaited.
						if (totalMTPCount > 0) {
							// Mail failures are caught here, so the same club's PUB check still
							// runs.
							try {
								// Parsing the club name again cannot fail here, because the
								// contains check above already parsed it with new Integer.
								aaaMTPMail[i] = new mail("AAA", Integer.valueOf(_aaaClubList[i].name).intValue(), _internetOfficeID,  _proxy);
								aaaMTPMail[i].setRecipient(mtpToVals);
								aaaMTPMail[i].setSender(mail.TRIPTIKFROM);
								aaaMTPMail[i].setSubject("New Manual TripTik & Publications requests on aaa.com");
								aaaMTPMail[i].addToText("Dear club " + _aaaClubList[i].name + ",");
								aaaMTPMail[i].addToText("");
								aaaMTPMail[i].addToText("You have " + todayMTPCount + " unprocessed Manual TripTik & Publications "
									+ "request(s) on the AAAOnline site for today. ");
								aaaMTPMail[i].addToText("");
								aaaMTPMail[i].addToText("You have " + totalMTPCount + " total unprocessed Manual TripTik & Publications "
									+ "request(s), which includes today's count, on the AAAOnline site. ");
								// The send is started here for each club, but waitForCompletion is
								// only called after every club in both associations has been
								// handled.
								aaaMTPMail[i].sendMail();
							}
							catch(Exception e) {
								System.out.println("Error creating MTP email to AAA clubs.");
								e.printStackTrace();
							}
						}
					}

					// Next build and send PUB email, if necessary 
					if ((aaaPUBEmailFlags.size() > 0) && (aaaPUBEmailFlags.contains(new  Integer(_aaaClubList[i].name)))) {
						// The PUB branch mirrors the MTP one, using pubToVals, PUBLICATIONSFROM
						// and the PUB counts and writing into aaaPUBMail[i].
						todayPUBCount = getCountOfAllUnprocessedRequests("AAA", _aaaClubList[i], "PUB", ProcessedStatusCode.Unprocessed);
						totalPUBCount = todayPUBCount + getCountOfAllUnprocessedRequests("AAA", _aaaClubList[i], "PUB", ProcessedStatusCode.EmailedToClub);
						System.out.println("    AAA club" + _aaaClubList[i].name + " has " + todayPUBCount + " unprocessed Publications Only request(s) for today. ");
						System.out.println("    AAA club" + _aaaClubList[i].name + " has " + totalPUBCount + " total unprocessed Publications Only request(s) which includes today's count. ");

						if (totalPUBCount > 0) {
							try {
								aaaPUBMail[i] = new mail("AAA", Integer.valueOf(_aaaClubList[i].name).intValue(), _internetOfficeID,  _proxy);
								aaaPUBMail[i].setRecipient(pubToVals);
								aaaPUBMail[i].setSender(mail.PUBLICATIONSFROM);
								aaaPUBMail[i].setSubject("New Publications Only requests on aaa.com");
								aaaPUBMail[i].addToText("Dear club " + _aaaClubList[i].name + ",");
								aaaPUBMail[i].addToText("");
								aaaPUBMail[i].addToText("You have " + todayPUBCount + " unprocessed Publications Only "
									+ "request(s) on the AAAOnline site for today. ");
								aaaPUBMail[i].addToText("");
								aaaPUBMail[i].addToText("You have " + totalPUBCount + " total unprocessed Publications Only "
									+ "request(s), which includes today's count, on the AAAOnline site. ");
								aaaPUBMail[i].sendMail();
							}
							catch(Exception e) {
								System.out.println("Error creating PUB email to AAA clubs.");
								e.printStackTrace();
							}
						}
					}		
				}
				catch(Exception e) {
					// Reached mainly from failed count lookups or a non-numeric club name; the
					// error is logged and the next club is checked.
					System.out.println("Error in ManualTripTikAndPubMaintenance.doMail() for AAA clubs");
					e.printStackTrace();
				}
			}
		}

		// Allocated even when the CAA block below is skipped, so the wait loops can go over them
		// unconditionally.
		mail[] caaMTPMail = new mail[_caaClubList.length];
		mail[] caaPUBMail = new mail[_caaClubList.length];
		// Now, do the same for CAA clubs
		if ((caaMTPEmailFlags.size() > 0) || (caaPUBEmailFlags.size() > 0)) {
			// Same per-club steps as the AAA loop, with "CAA" as the association code and the CAA
			// flag vectors.
			for (int i=0; i < _caaClubList.length; i++) {
				try {
					int todayMTPCount = 0;
					int todayPUBCount = 0;
					int totalMTPCount = 0;
					int totalPUBCount = 0;
					
					System.out.println("Checking CAA club " + _caaClubList[i].name);

					// First build and send MTP email, if necessary
					if ((caaMTPEmailFlags.size() > 0) && (caaMTPEmailFlags.contains(new  Integer(_caaClubList[i].name)))) {
						todayMTPCount = getCountOfAllUnprocessedRequests("CAA", _caaClubList[i], "MTP", ProcessedStatusCode.Unprocessed);
						totalMTPCount = todayMTPCount + getCountOfAllUnprocessedRequests("CAA", _caaClubList[i], "MTP", ProcessedStatusCode.EmailedToClub);
						System.out.println("    CAA club" + _caaClubList[i].name + " has " + todayMTPCount + " unprocessed Manual TripTik and Publications request(s) for today. ");
						System.out.println("    CAA club" + _caaClubList[i].name + " has " + totalMTPCount + " total unprocessed Manual TripTik and Publications request(s) which includes today's count. ");

						if (totalMTPCount > 0) {
							try {
								caaMTPMail[i] = new mail("CAA", Integer.valueOf(_caaClubList[i].name).intValue(), _internetOfficeID,  _proxy);
								caaMTPMail[i].setRecipient(mtpToVals);
								caaMTPMail[i].setSender(mail.TRIPTIKFROM);
								caaMTPMail[i].setSubject("New Manual TripTik & Publications requests on aaa.com");
								caaMTPMail[i].addToText("Dear club " + _caaClubList[i].name + ",");
								caaMTPMail[i].addToText("");
								caaMTPMail[i].addToText("You have " + todayMTPCount + " unprocessed Manual TripTik & Publications "
									+ "request(s) on the AAAOnline site for today. ");
								caaMTPMail[i].addToText("");
								caaMTPMail[i].addToText("You have " + totalMTPCount + " total unprocessed Manual TripTik & Publications "
									+ "request(s), which includes today's count, on the AAAOnline site. ");
								caaMTPMail[i].sendMail();
							}
							catch(Exception e) {
								System.out.println("Error creating MTP email to CAA clubs.");
								e.printStackTrace();
							}
						}
					}

					// Next build and send PUB email, if necessary 
					if ((caaPUBEmailFlags.size() > 0) && (caaPUBEmailFlags.contains(new  Integer(_caaClubList[i].name)))) {
						todayPUBCount = getCountOfAllUnprocessedRequests("CAA", _caaClubList[i], "PUB", ProcessedStatusCode.Unprocessed);
						totalPUBCount = todayPUBCount + getCountOfAllUnprocessedRequests("CAA", _caaClubList[i], "PUB", ProcessedStatusCode.EmailedToClub);
						System.out.println("    CAA club" + _caaClubList[i].name + " has " + todayPUBCount + " unprocessed Publications Only request(s) for today. ");
						System.out.println("    CAA club" + _caaClubList[i].name + " has " + totalPUBCount + " total unprocessed Publications Only request(s) which includes today's count. ");

						if (totalPUBCount > 0) {
							try {
								caaPUBMail[i] = new mail("CAA", Integer.valueOf(_caaClubList[i].name).intValue(), _internetOfficeID,  _proxy);
								caaPUBMail[i].setRecipient(pubToVals);
								caaPUBMail[i].setSender(mail.PUBLICATIONSFROM);
								caaPUBMail[i].setSubject("New Publications Only requests on aaa.com");
								caaPUBMail[i].addToText("Dear club " + _caaClubList[i].name + ",");
								caaPUBMail[i].addToText("");
								caaPUBMail[i].addToText("You have " + todayPUBCount + " unprocessed Publications Only "
									+ "request(s) on the AAAOnline site for today. ");
								caaPUBMail[i].addToText("");
								caaPUBMail[i].addToText("You have " + totalPUBCount + " total unprocessed Publications Only "
									+ "request(s), which includes today's count, on the AAAOnline site. ");
								caaPUBMail[i].sendMail();
							}
							catch(Exception e) {
								System.out.println("Error creating PUB email to CAA clubs.");
								e.printStackTrace();
							}
						}
					}		
				}
				catch(Exception e) {
					System.out.println("Error in ManualTripTikAndPubMaintenance.doMail() for CAA clubs");
					e.printStackTrace();
				}
			}
		}

		// Wait for completion of the sending process of each email, logging each
		System.out.println("\nWaiting for completion of AAA MTP emails.");
		// Only non-null slots are awaited. A notice whose setup threw after its constructor
		// succeeded still fills its slot, so it is awaited too.
		for (int i = 0; i < aaaMTPMail.length; i++) {
			if (aaaMTPMail[i] != null) {
				System.out.println("**********************");
				aaaMTPMail[i].waitForCompletion();
			}
		}

		System.out.println("Finished processing AAA MTP emails");

		System.out.println("\nWaiting for completion of AAA PUB emails.");
		for (int i = 0; i < aaaPUBMail.length; i++) {
			if (aaaPUBMail[i] != null) {
				System.out.println("**********************");
				aaaPUBMail[i].waitForCompletion();
			}
		}

		System.out.println("Finished processing AAA PUB emails");

		System.out.println("\nWaiting for completion of CAA MTP emails.");
		for (int i = 0; i < caaMTPMail.length; i++) {
			if (caaMTPMail[i] != null) {
				System.out.println("**********************");
				caaMTPMail[i].waitForCompletion();
			}
		}

		System.out.println("Finished processing CAA MTP emails");

		System.out.println("\nWaiting for completion of CAA PUB emails.");
		for (int i = 0; i < caaPUBMail.length; i++) {
			if (caaPUBMail[i] != null) {
				System.out.println("**********************");
				caaPUBMail[i].waitForCompletion();
			}
		}

		System.out.println("Finished processing CAA PUB emails");		

		// Now do status code updates of all MTP and PUB requests to "sent to club"
		System.out.println("\n\n\nUpdating status code of unprocessed MTP requests from 'U' to 'E'");
		// Runs after every wait loop. The call is given no club or association, only the request
		// type and Unprocessed status, so the change is not limited to clubs that were sent a
		// notice. If the MTP update throws, the exception leaves doMail and the PUB update does
		// not run.
		updateEmailedRequests("MTP");
		System.out.println("\nFinished updating status code of MTP requests");
		System.out.println("\n\n\nUpdating status code of unprocessed PUB requests from 'U' to 'E'");
		updateEmailedRequests("PUB");
		System.out.println("\nFinished updating status code of PUB requests");

		System.out.println("\n\n\nFinished processing doMail()");
		System.out.println("\n\n\n**********************\n\n\n");
	}

	/**
	 * Asks the information server for one club's requests of one type in one status, setting
	 * getCountOnly, and returns the number it reports. The Identity scopes the query to the
	 * association, the internet office and the club.
	 */
	private int getCountOfAllUnprocessedRequests(String associationCode, Attr clubData, String requestType,ProcessedStatusCode statusCode) 
		throws com.jalrazo.exceptions.idl.Datasource, 
                              NoResourceAvail
	{
		CustomerRequestDataRequest criteria = new CustomerRequestDataRequest();
		criteria = Utilities.clone(criteria);

		// Set the criteria
		criteria.requestType = requestType;

		// A one-element array: the criteria take a list of statuses, but each call counts a single
		// one, so doMail can add the Unprocessed and EmailedToClub counts separately.
		ProcessedStatusCode[] processedStatus = {statusCode};		
		criteria.processedStatus = processedStatus;
		criteria.getCountOnly = true;

		Identity ident = com.jalrazo.security.Utility.cloneIdentity(null);
		ident.applicationContext = IdentityApplicationContext.aaaDotCom;
		ident.assoc = associationCode;
		ident.officeID = _internetOfficeID;
		// Throws NumberFormatException for a non-numeric club name; the caller's per-club catch
		// absorbs it.
		ident.clubID = new Integer(clubData.name);

		return _proxy.getInformation().getCustomerRequestsCount(ident, criteria);
	}

	/**
	 * Deletes in two calls, first Processed and then EmailedAndProcessed, reusing the same
	 * identity and criteria object with only the status swapped. If the first call throws, the
	 * second does not run.
	 */
	private void deleteProcessedRequests(String associationCode, Attr clubData, String requestType) 
		throws com.jalrazo.exceptions.idl.Datasource, 
                       NoResourceAvail
	{
		CustomerRequestDataRequest criteria = new CustomerRequestDataRequest();
		criteria = Utilities.clone(criteria);

		// Set the criteria for deletion
		criteria.requestType = requestType;
		ProcessedStatusCode[] processed = {ProcessedStatusCode.Processed};
		criteria.processedStatus = processed;
		criteria.getCountOnly = true;

		Identity ident = com.jalrazo.security.Utility.cloneIdentity(null);
		ident.applicationContext = IdentityApplicationContext.aaaDotCom;
		ident.assoc = associationCode;
		ident.officeID = _internetOfficeID;
		ident.clubID = new Integer(clubData.name);

		// Delete processed requests
		_proxy.getInformation().deleteCustomerRequests(ident, criteria);

		// Delete EmailedAndProcessed requests
		ProcessedStatusCode[] emailedAndProcessed = {ProcessedStatusCode.EmailedAndProcessed};		
		criteria.processedStatus = emailedAndProcessed;
		_proxy.getInformation().deleteCustomerRequests(ident, criteria);
	}

	/**
	 * Moves requests of one type from Unprocessed to EmailedToClub. No Identity is passed, so the
	 * criteria alone set the scope.
	 */
	private void updateEmailedRequests(String requestType) 
		throws com.jalrazo.exceptions.idl.Datasource, 
                 NoResourceAvail,
                 RunTime
	{
		CustomerRequestDataRequest criteria = new CustomerRequestDataRequest();
		criteria = Utilities.clone(criteria);
		
		// Set the criteria for updating
		criteria.requestType = requestType;
		ProcessedStatusCode[] unprocessed = {ProcessedStatusCode.Unprocessed};	
		criteria.processedStatus = unprocessed;

		// Update all "Unprocessed" requests to "EmailedToClub" status code
		_proxy.getInformation().updateCustomerRequestStatusToNewStatus(criteria, ProcessedStatusCode.EmailedToClub);
	}

	// Retrieve a vector containing the club IDs that are opted in to receiving email reminders.
	// The subkey passed in determines whether the reminders checked are for PUB or MTP requests.
	private Vector getEmailReminderFlag(int subTypCd, String assocCode)
	{
		// Stays empty when the lookup throws, so callers treat a failed lookup the same as no club
		// being opted in.
		Vector vector = new Vector();
		clubKeyDetail[] clubDetail = null;
		keyDetail[] result = null;
		configRequest request = new configRequest();	
		request.assocCode = assocCode;
		// The request names no particular club (clubID 0); the results come back per club, and
		// each clubDetail entry carries its own clubID.
		request.clubID = 0;
		request.officeID = _internetOfficeID;
		request.key = 33;
		request.subKey = subTypCd;

		try {	
			clubDetail = _proxy.getContentManager().getMultipleConfigurationDetail(request);
		}
		catch(Exception e) {
			return vector;
		}

		for (int i=0; i < clubDetail.length; i++) {
			// Only the first subkey value of the first key detail is read. The match ignores case,
			// so "y" also opts the club in; any other value, such as "N", leaves the club out.
			if (clubDetail[i].keyDetail[0].subKeys[0].value.equalsIgnoreCase("Y")) {
				// Integer objects are stored because doMail's Vector.contains compares with
				// equals, which matches new Integer(club name) by numeric value.
				vector.add(new Integer(clubDetail[i].clubID));
			}
		}
		return vector;
	}

	/** ********************* main entry point ********************* */

	public static void main(String[] args) 
	{
		// The single argument is the configuration path handed to the constructor; with no
		// argument, usage is printed and nothing runs.
		if (args.length < 1) {
			System.out.println("Usage: java com.jalrazo.Util.ManualTripTikAndPubMaintenance <path to corba.cfg>");
			return;
		}

		try {
			ManualTripTikAndPubMaintenance newMaintenance = new ManualTripTikAndPubMaintenance(args[0]);		
			// Deletion runs before mailing. An exception escaping it skips doMail entirely;
			// per-club errors are already caught inside it.
			newMaintenance.doDeleteProcessedRequests();
			newMaintenance.doMail();
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("**************");
			System.out.println(e.toString());
	    }
	}
}
