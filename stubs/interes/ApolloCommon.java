/*
 * Stands in for interes.ApolloCommon of the InteRes booking library (not served by any registry).
 * No GDS host is reached: checkEverySignIn checks each sign-on that IBE's settings list for this
 * host (HOST.N=sign-on id/password/pseudo city code: an id of letters and digits, a password, a
 * pseudo city code of 3 or 4 letters and digits) and appends a line per sign-on and a total to the
 * log file.
 */
package interes;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.TreeSet;

public class ApolloCommon
{
	private String hostName;

	public ApolloCommon(String hostName)
	{
		this.hostName = hostName;
	}

	public void checkEverySignIn(String logFileName) throws IOException
	{
		Properties signons = IBE.signons();
		TreeSet<String> keys = new TreeSet<String>();
		for (String key : signons.stringPropertyNames())
			if (key.startsWith(hostName + "."))
				keys.add(key);
		String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		try (PrintWriter log = new PrintWriter(new FileWriter(logFileName, true))) {
			int ok = 0;
			for (String key : keys) {
				String[] fields = signons.getProperty(key).trim().split("/", -1);
				String id = fields[0].trim();
				String error = null;
				if (fields.length != 3)
					error = "not sign-on id/password/pseudo city code";
				else if (!id.matches("[A-Za-z0-9]+"))
					error = "sign-on id must be letters and digits";
				else if (fields[1].length() == 0)
					error = "no password";
				else if (!fields[2].trim().matches("[A-Za-z0-9]{3,4}"))
					error = "pseudo city code must be 3 or 4 letters or digits";
				else
					ok++;
				String line = stamp + " " + hostName + " sign-on " + key + " " + id + ": "
						+ (error == null ? "OK" : "FAILED - " + error);
				log.println(line);
				if (Debug.getLevel() >= 2)
					System.out.println(line);
			}
			log.println(stamp + " " + hostName + ": " + ok + " of " + keys.size() + " sign-ons OK ("
					+ IBE.signonFile() + ")");
		}
	}
}
