/*
 * Pairs a name with a code string and a long value; the two-argument constructor stores -1 as the
 * value, so getValue returns -1 when no value was supplied.
 */
package com.jalrazo.util.numberspell;

public class SpellCode
{
	private String myName;
	private String myCode;
	private long myValue;

	public String getName()
	{
		return myName;
	}

	public String getCode()
	{
		return myCode;
	}

	public long getValue()
	{
		return myValue;
	}

	public SpellCode(String name, String code)
	{
		this.myName = name;
		this.myCode = code;
		myValue = -1;
	}

	public SpellCode(String name, String code, long value)
	{
		this.myName = name;
		this.myCode = code;
		this.myValue = value;
	}

}
