package com.jalrazo.util;

/**
 * totalRecordsProcessed separates 0, meaning nothing was processed, from -1, meaning not
 * implemented, so -1 is not a count.
 */
public interface IProcessData
{
	/**
	* Returns the String ID of the Report Server
	* @return String ID
	*/
	String processID();

	/**
	* Name of the Process
	*/
	String processName();

	/**
	* Returns the starting datetime for the process.
	* @return DateTime starting time of process.
	*/
	DateTime startTime();

	/**
	* Returns the ending datetime for the process.
	* @return DateTime ending time of process.
	*/
	DateTime endTime();

	/**
	* Returns the total records processed during the date range indicated. Returns zero (0) if no records processed. -1 if not implemented.
	* @return int total rows processed. -1 if not implemented.
	*/
	int totalRecordsProcessed();

}
