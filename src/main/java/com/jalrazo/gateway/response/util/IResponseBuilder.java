/*
 * Error and response placeholder patterns with escaped brackets, so \\[CD\\] matches the literal
 * text [CD] as a regular expression. RS_WRAPPER_KEY is a plain name. Subinterfaces inherit all of
 * them.
 */
package com.jalrazo.gateway.response.util;

/**
 * The <code>IResponseBuilder</code> interface manages a set of
 * common responses.
 *
 */
public interface IResponseBuilder
{
	public static final String ERROR_TYPE_KEY = "\\[T\\]";
	public static final String ERROR_CATEGORY_KEY = "\\[CAT\\]";
	public static final String ERROR_MESSAGE_KEY = "\\[M\\]";
	public static final String ERROR_CODE_KEY = "\\[CD\\]";
	public static final String RESPONSE_KEY = "\\[RS\\]";
	public static final String RS_WRAPPER_KEY = "RS_WRAPPER_KEY";
}
