/*
 * Pairs a name with a packed definition string; both are set once in the constructor and are only
 * read through getters, since there are no setters.
 */
package com.jalrazo.util.numberspell;

public class PatternDefinition
{
	private String myName;
	private String myPackedDefinition;

	public PatternDefinition(String name, String packedDefinition)
	{
		this.myName = name;
		this.myPackedDefinition = packedDefinition;
	}

	public String getName()
	{
		return myName;
	}

	public String getPackedDefinition()
	{
		return myPackedDefinition;
	}
}
