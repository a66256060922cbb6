/*
 * Holds a shared message manager, null checks that throw a labelled NullPointerException, and
 * dumps of objects built with ClassInfo. customer() reads a key and a system password through
 * pullContent, decrypts the incoming user and member ids with that key, and signs in with a login
 * built from the association code, the three-digit club code and the user id. If sign-in throws,
 * it creates a customer profile with the same credentials instead, and it returns null when the id
 * is blank or every step fails.
 */
package com.jalrazo.util;

import com.jalrazo.basesystem.MessageManagerImpl;
import com.jalrazo.contentmanager.idl.clubKeyInformation;
import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.NoDataFound;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.profile.idl.ProfileInterface;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import com.jalrazo.types.idl.Attr;

import interes.StringUtils;

/**
 * Framework component.
 */
public class Validate {

	/**
	 * Static, so the one manager set through setMessage is shared by every caller of this class.
	 */
	public static MessageManagerImpl _msg;

	/**
	 * pullContent parses name as the configuration key and value as its subkey, so both must be
	 * numeric text.
	 */
	public static final Attr URLPRIVATEKEY = new Attr("14", "203");

	public static final Attr SYSTEMACCOUNTPWD = new Attr("14", "204");

	public static void setMessage(MessageManagerImpl msg) {
		Validate._msg = msg;
	}

	/**
	 * Throws NullPointerException with the message label + " is null", not IllegalValue.
	 */
	static public void isnull(Object val, String label) throws IllegalValue {
		if (val == null) {
			throw new NullPointerException(label + " is null");
		}
	}

	static public void isnull(String[] val, String label) throws IllegalValue {
		for (int i = 0; i < val.length; i++) {
			isnull(val[i], label);
		}
	}

	/**
	 * Checks each element's name and value, adding " name" or " val" to the label; an empty array
	 * only prints a notice.
	 */
	static public void isnull(Attr[] attr, String label) throws IllegalValue {
		for (int i = 0; i < attr.length; i++) {
			isnull(attr[i].name, label + " name");
			isnull(attr[i].value, label + " val");
		}
		if (attr.length == 0) {
			System.out.println(label + " has no attributes set");
		}
	}

	/**
	 * Any Throwable raised while rendering is wrapped by ExceptionUtil into a RunTime.
	 */
	static public void print(Object obj) throws RunTime {
		try {
			System.out.println(ClassInfo.toString(obj, 0));
		} catch (Throwable e) {
			throw (new ExceptionUtil(e).getRunTime("Unable to print object"
					+ obj.getClass().toString()));
		}
	}

	/**
	 * Same rendering as print, but returns the text after passing it through
	 * StringUtils.cleanText.
	 */
	static public String printObject(Object obj) throws RunTime {
		try {
			return (StringUtils.cleanText(ClassInfo.toString(obj, 0)));
		} catch (Throwable e) {
			throw (new ExceptionUtil(e).getRunTime("Unable to print object"
					+ obj.getClass().toString()));
		}
	}

	static public void checkNull(Object obj) throws RunTime {
	}

	static public Identity customer(ProxyImpl proxy, String assocCd,
			int clubCd, String userid, String memberid) throws RunTime,
			NoDataFound, NoResourceAvail {
		Identity id = null;

		// The same key decrypts both userid and memberid.
		String key = pullContent(proxy, URLPRIVATEKEY, assocCd, clubCd, 998);
		BlowfishEasy bEasy = new BlowfishEasy(key);

		userid = bEasy.decryptString(userid).trim();

		// A user id that decrypts to blank ends the call with null, before the password is read.
		if (userid.equals(""))
			return null;

		// memberid is decrypted only when present, and it is otherwise passed on unchanged to the
		// fallback profile.
		if (memberid != null && !memberid.equals("")) {
			memberid = bEasy.decryptString(memberid);
		}

		String password = pullContent(proxy, SYSTEMACCOUNTPWD, assocCd, clubCd,
				998);

		// Pads the club code to three digits, so club 5 gives "005", 42 gives "042" and 123 stays
		// "123". userid then becomes assocCd + "005" + the decrypted id.
		String clubCode = String.valueOf(clubCd);

		if (clubCode.length() == 1) {
			clubCode = "00" + clubCode;
		} else if (clubCode.length() == 2) {
			clubCode = "0" + clubCode;
		}
		userid = assocCd + clubCode + userid;
		// With no configured password, neither sign-in nor profile creation is tried, and id stays
		// null.
		if (password != null && !password.equals("")) {
			try {

				id = proxy.getSecurity().authenticate(userid, password,
						assocCd, clubCd, 998, false, "",
						IdentityApplicationContext.aaaDotCom);
			} catch (Exception e) {

				// The fallback profile reuses the composed userid and the system password, and
				// sets role "internet" and office 998.
				try {
					// authentication failed, so create a customer profile instead
					CustomerProfile cp = new CustomerProfile();
					cp.userid = userid; // populate the user id
					cp.password = password; // populate the password
					cp.rolename = "internet"; // set the role
					cp.clubCode = clubCd;
					cp.officeID = 998;
					cp.allowemail = false;
					cp.memberid = memberid;
					ProfileInterface profileServer = proxy.getProfile();
					id = profileServer.setCustomerProfile(assocCd, clubCd,
							998, // officeId
							com.jalrazo.profile.Utility.cloneCustomerProfile(cp),
							"",
							IdentityApplicationContext.aaaDotCom);

				} catch (Exception ie) { // ignored; id stays null

				}
			}

		}
		return id;
	}

	/**
	 * Fills a configRequest from the association, club and office, with key and subKey parsed from
	 * the Attr. A Datasource failure becomes RunTime. Returns the first subkey value of the first
	 * key entry of the first club entry, or "" when clubInfo is null or that entry has no subkeys.
	 */
	private static String pullContent(ProxyImpl proxy, Attr key,
			String assoc, int clubId, int office) throws RunTime,
			NoDataFound, NoResourceAvail {
		proxy.getContentManager();
		String retVal = "";
		configRequest request = new configRequest();

		request.assocCode = assoc;
		request.clubID = clubId;
		request.officeID = office;
		request.key = Integer.parseInt(key.name);
		request.subKey = Integer.parseInt(key.value);

		clubKeyInformation[] clubInfo = null;

		try {
			clubInfo = proxy.getContentManager()
					.getConfigurationInformation(request);
		} catch (Datasource e) {
			throw new RunTime();
		}

		if (clubInfo != null) {
			if (clubInfo[0].keyInfo[0].subKeys.length > 0)
				retVal = clubInfo[0].keyInfo[0].subKeys[0].value;
		}

		return retVal;
	}
}
