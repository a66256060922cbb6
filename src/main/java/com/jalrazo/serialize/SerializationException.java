package com.jalrazo.serialize;

/**
 * Thrown when an object cannot be encoded to XML or XML cannot be decoded to an object.
 */
public class SerializationException extends Exception
{
	public SerializationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
