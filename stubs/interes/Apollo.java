/*
 * Stands in for interes.Apollo of the InteRes booking library (not served by any registry): the
 * Apollo GDS host, checked by ApolloCommon.
 */
package interes;

public class Apollo extends ApolloCommon
{
	public Apollo(String hostName)
	{
		super(hostName);
	}
}
