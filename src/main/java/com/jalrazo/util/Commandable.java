package com.jalrazo.util;

import java.lang.reflect.Method;

/**
 * This interface is used to return an object from a command execution.
 *
 */
 
 public interface Commandable {
	/**
	 * Receives a null method and a null result when a command's method was not found.
	 */
	public void methodInvoked(Method m, Object obj);
}
