package com.jalrazo.util;

/**
 * Thread used by HTTPMonitor to trigger its automatic logging at a fixed
 * interval.
 */

class httpAutoLog extends Thread {

	private HTTPMonitor _httpMonitor;
	private long _interval;
	private boolean _running;
	static final long DEFAULT = 72000;

	httpAutoLog(long interval, HTTPMonitor monitor) {

		this._interval = DEFAULT;
		this._running = false;

		setInterval(interval);
		_httpMonitor = monitor;
	}

	void setInterval(long interval) {
		this._interval = interval;
	}

	public void run() {

		_running = true;

		while (_running == true) {
			try {
				sleep(_interval);

				_httpMonitor.autoLog();
			} catch (InterruptedException eIE) {
				// Do nothing, keep going.
			}
		}
	}

	public void stopRunning() {
		this._running = false;
	}

	/**
	 * Stops the automatic logging thread.
	 */
	public static void haltProcessing(httpAutoLog autoLog) {

		autoLog.stopRunning(); // Stop running.
		autoLog.interrupt(); // Wake up.
		autoLog = null;
	}
}
