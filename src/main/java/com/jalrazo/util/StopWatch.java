package com.jalrazo.util;

/**
 * The <code>StopWatch</code> class is designed to make timings easier. 
 * Times are measured in milliseconds, as determined by 
 * {@link System#currentTimeMillis}; note that one of the disadvantages
 * of its usage is that its resolution is platform dependent. Scheduling also
 * adds some jitter to the fine-grained timings, making them approximations
 * in some cases. 
 * 
*/ 
public class StopWatch {
    private long _start;
    private long _stop;
    private long _totalTime;
    private boolean _running;

    /** Resets the stopwatch and starts it. */ 
    public void start() {
        // Starting always clears any time accumulated before.
        this.reset();
	_start = System.currentTimeMillis();
        this.setRunning(true);
    }

    /** Stops the watch. */ 
    public void stop() {
	_stop = System.currentTimeMillis();
	// Adds to the total, so a resumed interval counts after a pause. For example, start at 0,
	// pause at 100, resume at 150 and stop at 200 gives 100 + 50 = 150.
	if (getRunning()) _totalTime += _stop - _start; // a paused watch has nothing to add
        this.setRunning(false);
    }

    /**  Resets the watch, effectively zeroing all initial parameters. */ 
    public void reset() {
	_start = _stop = _totalTime = 0;
        this.setRunning(false);
    }

    /** Pauses the watch, adding the time since the last start or resume to the total. */ 
    public void pause() {
	_stop = System.currentTimeMillis();
	if (getRunning()) _totalTime += _stop - _start; // a paused watch has nothing to add
	_start = _stop = 0;
        this.setRunning(false);
    }
    
    /** 
     * Resumes the watch after a pause by setting the start time to now.
     */ 
    public void resume() {
	_start = System.currentTimeMillis();
        this.setRunning(true);
    }

    /**
     * Returns the elapsed time, in milliseconds.
     */
    public long elapsedTime() {
        // While running, the time since the last start is added to the stored total.
        return getRunning() ? // If is running, add ms
	    _totalTime + (System.currentTimeMillis() - _start) : _totalTime;
    }

    /** Prints the total time elapsed in ms */
    public void report() {
	System.out.println("Time: " + String.valueOf(elapsedTime()) + "ms");
    }

    /** Prints the total time elapsed in ms, prefixed by the given text.
     */
    public void report(String task) {
	System.out.println(task + ": " + 
	    String.valueOf(elapsedTime()) + "ms");
    }

    /** Sets the running state */ 
    private void setRunning(boolean to) {
        _running = to;
    }

    /** Gets the running state */ 
    private boolean getRunning() {
        return _running;
    }
}
