/*
 * Binds a target object to a public method that is found by reflection at construction, so that
 * execute() can invoke it later with the stored arguments. A failed lookup leaves method null, and
 * execute() then returns null.
 */
package com.jalrazo.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class is used to pass a command and the invoking object from one
 * object to another to allow registered callbacks to occur.
 */

public class Command {
	protected Object obj;
	public String methodname;
	protected Object[] parms;
	public Method method;
	protected Class[] argtypes;

	public Command(Object obj, String methodname, Object[] parms) {
		super();
		this.obj = obj;
		this.methodname = methodname;
		this.parms = parms;
		this.argtypes = new Class[parms.length];

		for (int i = 0; i < parms.length; i++) {
			// getMethod matches exact runtime classes, so a method declared with int or with a
			// supertype is not found for an Integer or subclass argument.
			argtypes[i] = parms[i].getClass();
		}

		Class objclass = obj.getClass();

		try {
			method = objclass.getMethod(methodname, argtypes);
		} catch (Exception e) {
			e.printStackTrace();
			method = null;
		}
	}
	public Command(Object obj, String methodname) {
		super();
		this.obj = obj;
		this.methodname = methodname;
		this.parms = null;
		this.argtypes = null;
		Class objclass = obj.getClass();

		try {
			// Null argument types select the no-argument method.
			method = objclass.getMethod(methodname, argtypes);
		} catch (Exception e) {
			method = null;
		}
	}
	public Object execute()
		throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		if (method != null)
			return method.invoke(obj, parms);
		else
			return null;
	}

}
