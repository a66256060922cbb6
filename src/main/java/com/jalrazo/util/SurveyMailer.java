/*
 * Sends survey invitation emails in one batch run started from main, which builds a CORBA ORB and
 * passes the config file name to the constructor, where the SMTP host is read. gencruiseemail asks
 * the information service for surveys matching a base record with status "R", type "S" and the
 * current time, then handles each survey in turn. For each survey, validate fixes the contact's
 * association, club and office. getConfiguration then looks up that club's send flag, HTML flag
 * and message body, and a mail is built and sent. Every survey that reaches the end of the loop
 * body has its base record written back with an incremented send count and a status chosen by the
 * outcome.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;
import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.contentmanager.idl.clubKeyInformation;
import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.Utilities;
import com.jalrazo.information.idl.Survey;
import com.jalrazo.information.idl.SurveyBase;
import com.jalrazo.information.idl.SurveyContact;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.xml.ExceptionLogger;

import org.omg.CORBA.ORB;

public class SurveyMailer extends DatabaseService
{
	/**
	 * Each Attr is sent to getConfiguration, which parses its name as the integer key and its
	 * value as the integer subkey, so both parts must be numeric strings.
	 */
	public static final Attr		CRUISE_SURVEY_EMAIL_FROM						= new Attr("86", "1025");
	public static final Attr		CRUISE_SURVEY_EMAIL_MESSAGE					= new Attr("86", "1026");
	public static final Attr		CRUISE_SURVEY_EMAIL_SUBJECT					= new Attr("86", "1027");
	public static final Attr		CRUISE_SURVEY_SEND_EMAIL					= new Attr("86", "1029");
	public static final Attr		CRUISE_SURVEY_SEND_EMAIL_AS_HTML					= new Attr("86", "1030");
	/**
	 * Read once in the constructor from the "Application" section and handed to every mail built
	 * in gencruiseemail.
	 */
	private String						_SMTPHost								= "";
	/**
	 * Placeholder in the configured message body, replaced per survey with "aaasurveyid=" followed
	 * by the survey id.
	 */
	private static String				SURVEYPARMS								= "<surveyparms>";

	public SurveyMailer(String fName, ORB newORB) throws RunTime, Exception
	{
		super("SurveyMailer", fName);
		_orb = newORB;
		// _orb is assigned first because the proxy is built from it, and every later service call
		// goes through _proxy.
		_proxy = new ProxyImpl(fName, _orb);		
		_SMTPHost = _configInfo.getValue("Application", "SMTPHost");
		System.out.println("_SMTPHost["+_SMTPHost+"]");
	}

	public void initializeServer()
	{
		setInitializationComplete(true);
	}
	
	@Override
    public void reInitializeConfiguration() {
    }

	public void setInitializationComplete(boolean state)
	{
		_initCompleted = state;
	}

	/**
	 * An emailaddr longer than one character limits the run to contacts with that address,
	 * compared ignoring case; other surveys are skipped with no status update. A null or empty
	 * survey list throws to the caller.
	 */
	private void gencruiseemail(String emailaddr) throws Exception
	{
		String messagebody = "";
		String sendemailforthisclub = "";
		String sendemailforthisclubashtml = "";
		boolean bsuccess = false;
		SurveyBase sb = new SurveyBase();
		Survey[] survey = null;
		sb.status = "R";
		sb.type = "S";
		sb.send_request_dt = new DateTime().getInternal();
		System.out.println("com.jalrazo.Util.DateTime().getInternal()["+sb.send_request_dt+"]");
		try
		{
			survey = _proxy.getInformation().getsurvey(Utilities.clone(sb));
			if (survey == null)
			{
				throw new Exception("SurveyMailer.gencruiseemail - survey is null");
			}
			if (survey.length < 1)
			{
				throw new Exception("SurveyMailer.gencruiseemail - no surveys to process");
			}
			// _mail outlives each pass, but bsuccess is reset per survey, so a survey that fails
			// before sendMail still takes the failure branch below even when _mail holds an
			// earlier survey's mail.
			mail _mail = null;
			for (int i = 0; i < survey.length; i++)
			{
				bsuccess = false;
				try
				{
					if (survey[i].contact.email_addr == null || survey[i].contact.email_addr.length() < 1)
					{
					    System.out.println("[" + survey[i].base.id + "]has an empty email address");
						// If updatebase throws here, the catch below logs it and the update block
						// after it still runs, with bsuccess false.
						updatebase(survey[i].base.id, survey[i].base.request_sent, "I");
						continue;
					}
					// The test is length > 1, so a one-character argument behaves like no
					// argument.
					if (emailaddr != null && emailaddr.length() > 1)
					{
						if (!emailaddr.equalsIgnoreCase(survey[i].contact.email_addr))
						{
						    System.out.println("in debug mode -- ignoring [" + survey[i].base.id + "][" + survey[i].contact.email_addr + "]");
							continue;
						}
					}
					// Runs before the lookups because clb_id and ofc_id are parsed with new
					// Integer, and validate leaves both within 1 to 999.
					survey[i].contact = validate(survey[i].contact);
					sendemailforthisclub=getConfiguration(survey[i].contact.assoc_cd, new Integer(survey[i].contact.clb_id), new Integer(survey[i].contact.ofc_id), CRUISE_SURVEY_SEND_EMAIL);
					// Only "N" stops sending; an empty result from a failed lookup falls through
					// and the mail is sent.
					if (sendemailforthisclub != null && sendemailforthisclub.equalsIgnoreCase("N"))
					{
					    System.out.println("SurveyMailer not sending emails for club["+survey[i].contact.clb_id+"]");
						updatebase(survey[i].base.id, survey[i].base.request_sent, "X");
						continue;
					}
					sendemailforthisclubashtml=getConfiguration(survey[i].contact.assoc_cd, new Integer(survey[i].contact.clb_id), new Integer(survey[i].contact.ofc_id), CRUISE_SURVEY_SEND_EMAIL_AS_HTML);
					messagebody = getConfiguration(survey[i].contact.assoc_cd, new Integer(survey[i].contact.clb_id), new Integer(survey[i].contact.ofc_id), CRUISE_SURVEY_EMAIL_MESSAGE);
					// An empty body skips the survey with no update at all, so its record stays as
					// fetched.
					if (messagebody == null || messagebody.length() < 1)
					{
					    System.out.println("SurveyMailer.gencruiseemail - messagebody is not populated - no email being generated surveyid["+survey[i].base.id+"] club["+survey[i].contact.clb_id+"]["+survey[i].contact.assoc_cd+"]["+survey[i].contact.ofc_id+"]");
						continue;
					}
					_mail = new mail(survey[i].contact.assoc_cd, new Integer(survey[i].contact.clb_id), new Integer(survey[i].contact.ofc_id), _proxy, _SMTPHost, new CustomTagsParser(new CustomerProfile()));
					_mail.setRecipient(survey[i].contact.email_addr);
					_mail.setSender(CRUISE_SURVEY_EMAIL_FROM);
					messagebody = StringUtil.replaceString(messagebody, SURVEYPARMS, "aaasurveyid=" + survey[i].base.id);
					_mail.addToText(messagebody);
					_mail.setSubject(CRUISE_SURVEY_EMAIL_SUBJECT);
					// Only "Y" switches to HTML; any other value, including "", sends plain text.
					if(sendemailforthisclubashtml != null && sendemailforthisclubashtml.equalsIgnoreCase("Y")){
						_mail.setContentTypeAsHTML();
					}
					_mail.printAll();
					_mail.sendMail();
					// Set only when sendMail returns without throwing.
					bsuccess = true;
				}
				catch (Exception e)
				{
				    System.out.println("Exception sending/creating email [" + e.getMessage() + "]");
					ExceptionLogger.log(e, "Exception", "com.jalrazo.Util.SurveyMailer.getcruiseemail() - send mail exception");
				}
				try
				{
					sb = new SurveyBase();
					sb.id = survey[i].base.id;
					// The count is incremented on both success and failure.
					sb.request_sent = survey[i].base.request_sent + 1;
					sb.last_upd_usr = "surveymailer";
					if (!bsuccess || _mail == null || !_mail.validateSend())
					{
						// A record becomes "X" only once it already shows more than 5 sends:
						// request_sent 6 is written as 7 with status "X", while 5 is written as 6
						// with no status set here.
						if (survey[i].base.request_sent > 5)
						{
							sb.status = "X";
						}
						System.out.println("SurveyMailer validated unsuccessfully sent - FAILED");
					}
					else
					{
						sb.status = "U";
					}
					// A failure here is logged and the loop moves on to the next survey.
					_proxy.getInformation().updatesurveybase(sb);
				}
				catch (Exception e)
				{
				    System.out.println("Exception updating base[" + e.getMessage() + "]");
					ExceptionLogger.log(e, "Exception", "com.jalrazo.Util.SurveyMailer.getcruiseemail() - send mail exception");
				}
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.log(e, "Exception", "com.jalrazo.Util.SurveyMailer.getcruiseemail()");
			// Only the null or empty list check and a failed getsurvey call reach here; per-survey
			// errors are caught inside the loop.
			throw e;
		}
	}

	/**
	 * Returns the value of the last subkey of the first key entry of the first club record. It
	 * returns "" when nothing is found or when any exception occurs, including a non-numeric Attr
	 * part, so callers cannot tell a missing value from a failed lookup.
	 */
	private String getConfiguration(String assocCode, int clubCode, int officeID, Attr key)
	{
		String subKeyValue = "";
		try
		{
			ContentManagerInterface contentManager = _proxy.getContentManager();
			configRequest request = new configRequest();
			request.assocCode = assocCode;
			request.clubID = clubCode;
			request.officeID = officeID;
			request.key = new Integer(key.name);
			request.subKey = new Integer(key.value);
			clubKeyInformation[] clubInfo = contentManager.getConfigurationInformation(request);
			if (clubInfo.length > 0 && clubInfo[0].keyInfo.length > 0)
			{
				for (int k = 0; k < clubInfo[0].keyInfo[0].subKeys.length; k++)
				{
					subKeyValue = clubInfo[0].keyInfo[0].subKeys[k].value;
				}
			}
		}
		catch (Exception e)
		{
		    System.out.println("SurveyMail.getConfiguration exception "+"UNABLE TO LOAD CONFIGRATION FOR CLUB["+clubCode+"]["+assocCode+"]["+officeID+"]["+key+"]");
		}
		return subKeyValue;
	}

	/**
	 * A null contact becomes a new one. A bad association or club replaces both fields with "AAA"
	 * and "999": clb_id "1200" is out of range, so both are replaced even if assoc_cd was valid. A
	 * bad office id is replaced alone with "998".
	 */
	SurveyContact validate(SurveyContact sc)
	{
		boolean usedefaultclub = false;
		if (sc == null)
		{
			sc = new SurveyContact();
		}
		if (sc.assoc_cd == null || sc.assoc_cd.length() < 1)
		{
			usedefaultclub = true;
		}
		if (sc.clb_id == null || sc.clb_id.length() < 1)
		{
			usedefaultclub = true;
		}
		else
		{
			try
			{
				Integer I = new Integer(sc.clb_id);
				if (I.intValue() < 1 || I.intValue() > 999)
				{
					usedefaultclub = true;
				}
			}
			catch (Exception e)
			{
				usedefaultclub = true;
			}
		}
		if (sc.ofc_id == null || sc.ofc_id.length() < 1)
		{
			sc.ofc_id = "998";
		}
		else
		{
			try
			{
				Integer I = new Integer(sc.ofc_id);
				if (I.intValue() < 1 || I.intValue() > 999)
				{
					sc.ofc_id = "998";
				}
			}
			catch (Exception e)
			{
				sc.ofc_id = "998";
			}
		}
		// default club
		if (usedefaultclub)
		{
			sc.assoc_cd = "AAA";
			sc.clb_id = "999";
		}
		return sc;
	}

	/**
	 * Writes the given status with the send count unchanged. It rethrows after logging, so the
	 * caller's per-survey catch handles the failure.
	 */
	private void updatebase(String surveyid, int numrequestsent, String status) throws Exception
	{
		SurveyBase sb = new SurveyBase();
		sb.id = surveyid;
		sb.request_sent = numrequestsent;
		sb.last_upd_usr = "surveymailer";
		sb.status = status;
		try
		{
			_proxy.getInformation().updatesurveybase(sb);
		}
		catch (Exception e)
		{
			String message = "SurveyMailer.updatebase Exception [" + e.getMessage() + "][" + sb.toString() + "]";
			System.out.println();
			ExceptionLogger.log(e, "Exception", message);
			throw e;
		}
	}

    public static void main( String[] args )
    {
        try
        {
        	System.out.println("SurveyMailer Creating ORB connection");
            // The ORB is created before the argument check, so a run with no arguments still
            // initializes it.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( args, null );
            if( args == null || args.length < 1 )
            {
                System.out.println( "usage com.jalrazo.Util.SurveyMailer corbafile");
                System.out.println( "Optional usage:");
                System.out.println("---------------");
                System.out.println( "usage com.jalrazo.Util.SurveyMailer corbafile emailaddress");
                System.out.println( "Populating emailaddress will allow this process to run in test mode and generate emails");
                System.out.println( "for surveys in R status and send_request_dt < now and contact.email_addr = emailaddress");
            	System.out.println("---------------");
            	return;
            }
            SurveyMailer sm = new SurveyMailer( args[0], orb );
            // An empty string means no address filter in gencruiseemail.
            String emailaddr = "";
            if(args.length > 1){
            	emailaddr = args[1];
            }
            sm.gencruiseemail(emailaddr);
        	System.out.println("SurveyMailer genemail execution complete.");
        }
        catch( Exception e )
        {
            System.out.println( e.toString() );
    	    return;
        }
        // Reached only after a normal run; on an exception main prints it and returns without
        // calling exit.
        System.exit(0);
    }
}
