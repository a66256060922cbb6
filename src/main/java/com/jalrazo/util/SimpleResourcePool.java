/*
 * Holds pooled objects in two vectors, free and busy, and moves each object between them: acquire
 * takes the oldest free object into busy, release moves it back, add places a new object in either
 * list, and remove deletes only a free object.
 */
package com.jalrazo.util;

import java.util.Vector;

public class SimpleResourcePool implements ResourcePool { 
    private Vector free;
    private Vector busy;

    public SimpleResourcePool() {
	free = new Vector();
	busy = new Vector();
    }

    /**
     * Returns null when nothing is free; otherwise objects leave in the order they entered free.
     */
    public synchronized Object acquire() {
	    Object obj = null;
	    if (free.size() > 0) {
		    obj = free.firstElement();
		    free.removeElementAt(0);
		    busy.addElement(obj);
        }
	    return obj;
        }

    /**
     * Throws when the object is not in busy, so a second release of the same object fails.
     */
    public void release(Object obj) throws Throwable {
        System.out.println(this.toString());
        System.out.println("Removing object from busy list");
	boolean b = busy.removeElement(obj);
	if (b) {
            System.out.println("Found object, adding it to free list");
	    free.addElement(obj);
	} else {
            System.out.println("Unable to find object in busy list");
	    throw new Throwable("release(): specified object not found in vector");
	}
    }

    /**
     * Refuses busy objects and uses a different message for busy and for unknown objects.
     */
    public synchronized void remove(Object obj) throws Throwable {
        boolean b = free.removeElement(obj);
	if (!b) {
	    
	    int i = busy.indexOf(obj);
	    if (i >= 0) {
		throw new Throwable("removeResource(): specified object still being used");
	    } else {
		throw new Throwable("removeResource(): specified object not found");
	    }
	}
    }

    public synchronized void add(Object obj, boolean forceAcquire) {
	if (forceAcquire)
	    busy.addElement(obj); else
	    free.addElement(obj);
    }

    public String toString() {
	return "free = " + free.size() + ", busy = " + busy.size();
    }

    /**
     * With one object the final acquire returns null and the counts stay free = 0, busy = 1.
     */
    public static void main(String[] args) {
    	SimpleResourcePool p = new SimpleResourcePool();
    	
    	for (int i = 0; i < 1; i++)
    		p.add(Integer.toString(i), false);
    	try {
    		System.out.println(p);
    		Object obj = p.acquire();
    		System.out.println(p);
    		p.release(obj);
    		System.out.println(p);
    		obj = p.acquire();
    		System.out.println(p);
    		obj = p.acquire();
    		System.out.println(p);
    	} catch(Throwable e) {
    		e.printStackTrace();
    	}   	
    } 
};
