/*
 * Stands in for com.objectspace.jgl.Queue of ObjectSpace JGL (not served by any registry):
 * a first-in, first-out queue over java.util, with the members this project calls.
 */
package com.objectspace.jgl;

import java.util.LinkedList;

public class Queue
{
	private LinkedList<Object> items = new LinkedList<Object>();

	public Queue()
	{
	}

	/** Removes and returns the first element, or null when the queue is empty. */
	public synchronized Object pop()
	{
		return items.poll();
	}
}
