/*
 * Stands in for interes.Galileo of the InteRes booking library (not served by any registry): the
 * Galileo GDS host, checked by ApolloCommon.
 */
package interes;

public class Galileo extends ApolloCommon
{
	public Galileo(String hostName)
	{
		super(hostName);
	}
}
