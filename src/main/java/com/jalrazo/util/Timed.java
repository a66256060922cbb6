/*
 * Callbacks a Timer thread calls on start, on each alarm, and on stop.
 */
package com.jalrazo.util;

public interface Timed
{
    public void alarm(Timer timer);
    
    public void timerStarted(Timer timer);
    
    public void timerStopped(Timer timer);
}
