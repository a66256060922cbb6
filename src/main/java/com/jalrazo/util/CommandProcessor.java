package com.jalrazo.util;

import com.objectspace.jgl.Queue;

/**
 * This class is used to execute commands on a scheduled basis
 */

public class CommandProcessor {
	protected boolean isAlive;
	protected Queue commandQueue;
	protected int cycle;
	protected Commandable obj;
	/**
	 * Constructor for CommandProcessor.
	 * @param obj the object notified of each command result
	 * @param cycleTime milliseconds to sleep between queue checks
	 */
	public CommandProcessor(Commandable obj, int cycleTime) {
		super();
		isAlive = true;
		commandQueue = new Queue();
		cycle = cycleTime;
		this.obj = obj;
	}
	public void add(Command command) {
		// Runs the command at once on the caller's thread, without going through the queue.
		processCommand(command);
	}
	public void run() {
		// Blocks the calling thread, polling every cycle ms until isAlive is false.
		processQueue();
	}

	private void processCommand(Command command) {
		try {
			System.out.println("1cp");
			Object result = command.execute();
			obj.methodInvoked(command.method, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void processQueue() {
		Command command = null;
		Object result = null;
		while (isAlive) {
			try {
				synchronized (commandQueue) {
					command = (Command) commandQueue.pop();
					if (command != null) {
						try {
							result = command.execute();
							obj.methodInvoked(command.method, result);
						} catch (Exception e) {
							e.printStackTrace();
							result = null;
						}
					}
				}
				// Any exception here, including an interrupt during sleep, is ignored and polling
				// continues.
				Thread.sleep(cycle);
			} catch (Exception e) {
			}
		}
	}
}
