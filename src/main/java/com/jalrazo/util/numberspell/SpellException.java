package com.jalrazo.util.numberspell;

/**
 * SpellException class
 *  <pre>
 * The message is a textual description of the problem.
 * </pre>
 */
public class SpellException extends Exception
{

	/**
	 * Fixed serial version, since Exception is already Serializable.
	 */
	private static final long serialVersionUID = 1L;

	public SpellException(String message)
	{
		super(message);
	}
}
