/*
 * Stands in for interes.IBE of the InteRes booking library (not served by any registry): init
 * reads the library's settings directory. The stand-in reads DIR/signons.properties, the sign-ons
 * of the GDS hosts (lines HOST.N=sign-on id/password/pseudo city code), for ApolloCommon.
 */
package interes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class IBE
{
	private static File signonFile;
	private static Properties signons = new Properties();

	public static synchronized void init(String configDir) throws IOException
	{
		File file = new File(configDir, "signons.properties");
		Properties loaded = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			loaded.load(in);
		}
		signonFile = file;
		signons = loaded;
	}

	static synchronized Properties signons()
	{
		return signons;
	}

	static synchronized File signonFile()
	{
		return signonFile;
	}
}
