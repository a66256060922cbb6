/*
 * Stands in for interes.Debug of the InteRes booking library (not served by any registry): the
 * library's debug level; at 2 and above the stand-in sign-in check also prints its lines.
 */
package interes;

public class Debug
{
	private static int level = 0;

	public static synchronized void setLevel(int newLevel)
	{
		level = newLevel;
	}

	static synchronized int getLevel()
	{
		return level;
	}
}
