/*
 * Declares the acquire, release, add and remove operations that a pool of objects offers.
 */
package com.jalrazo.util;

public interface ResourcePool {
    public Object acquire();
    public void release(Object pooledObject) throws Throwable;
    public void add(Object pooledObject, boolean forceAcquire);
    public void remove(Object pooledObject) throws Throwable;
}
