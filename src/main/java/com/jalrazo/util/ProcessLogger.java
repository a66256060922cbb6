package com.jalrazo.util;

import com.jalrazo.sql.Column;
import com.jalrazo.sql.Insert;
import com.jalrazo.sql.JDCConnection;
import com.jalrazo.sql.SQLDialect;
import com.jalrazo.sql.Select;
import com.jalrazo.sql.Table;
import com.jalrazo.sql.Update;
import com.jalrazo.sql.WhereEqual;
import com.jalrazo.sql.WhereFragment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/*
 * Logs information about batch processes in the process_log table.
 * Each insert or update to the process_log table is committed right away.
 */
public class ProcessLogger
{

	private static final String PROCESS_LOG_TABLE = "process_log";
	private JDCConnection _connection = null;

	public ProcessLogger(JDCConnection connection)
	{
		_connection = connection;
	}

	/**
	 * Returns the latest end_tm logged for the process, converted to the package's own Date type;
	 * java.util.Date is spelled out where it is meant. Returns null when no row has an end time
	 * (max over no values is NULL) or the returned text does not match the pattern below.
	 */
	public final Date dateLastProcessed(String processName) throws SQLException
	{
		Date dateProcessed = null;
		Table processLogTable = new Table(PROCESS_LOG_TABLE);
		Select select = new Select();
		select.addColumn(new Column("max(end_tm)", "lastProcessed"));
		select.addFromTable(processLogTable);
		select.setWhereFragment(new WhereEqual(new Column("process_nm"), processName));
		ResultSet rs = select.executeQuery(_connection);
		
		if (rs.next())
		{
			String tempDate = rs.getString("lastProcessed");
			// There will be no value returned from the database if this process has never run before.
			if (tempDate != null)
			{
				try
				{
					// Expects text that includes a fractional second. Text without it fails to
					// parse, and null is returned.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
					java.util.Date date = sdf.parse(tempDate); //parse date string to date
					int internalDateVal = new DateTime( new Timestamp( date.getTime()) ).getInternal();
					dateProcessed = new Date(internalDateVal);
				}
				catch (ParseException e)
				{
					// Print the stack trace and return null.
					e.printStackTrace();
				}
			}
		}
		return dateProcessed;
	}
	
	public final String logProcess(IProcessData processData) throws SQLException
	{
		String processID = null;
		try
		{
			// The GUID is obtained before the insert; it is the key later passed to
			// updateProcessLog.
			processID = com.jalrazo.sql.Utility.guid(_connection);
		}
		catch (SQLException ex)
		{
			throw new SQLException("Failed to generate GUID for process log.", ex.getSQLState(), ex.getErrorCode());
		}

		Table processLogTable = new Table(PROCESS_LOG_TABLE);
		Insert insert = new Insert(processLogTable);
		insert.addColumn(processLogTable.addColumn("process_id", processID));
		insert.addColumn(processLogTable.addColumn("process_nm", processData.processName()));
		
		// Times are kept to the minute, so seconds are dropped from both start_tm and end_tm.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");

		String startDateTime = null;
		// If the client app didn't supply a startTime, add one for it.
		if (processData.startTime() == null)
		{
			startDateTime = sdf.format(new java.util.Date());
		}
		else
		{
			startDateTime = sdf.format(processData.startTime().getGregorian().getTime());
		}
		insert.addColumn(processLogTable.addColumn("start_tm", startDateTime));
		
		String endDateTime = null;
		// The end time is optional; it can be provided later through updateProcessLog.
		if (processData.endTime() != null)
		{
			endDateTime = sdf.format(processData.endTime().getGregorian().getTime());
			insert.addColumn(processLogTable.addColumn("end_tm", endDateTime));
		}
		insert.addColumn(processLogTable.addColumn("num_recs", new Integer(processData.totalRecordsProcessed())));

		try
		{
			// An insert failure is rolled back and swallowed, and the GUID is returned either way,
			// so the result does not show whether a row was written.
			insert.execute(_connection);
			_connection.commit();
		}
		catch(SQLException ex)
		{
			// Currently just printStackTrace and don't throw anything.
			ex.printStackTrace();
			try
			{
				_connection.rollback();
			}
			catch(SQLException sqle)
			{
				sqle.printStackTrace();
			}
		}

		return processID;
	}

	/**
	* Used if you logged process data into the log table upon startup and want to update it after 
	* shutdown to update the run totals and end time. You need to know the unique process_id for the log entry.
	* @param logEntryId The unique identifier (GUID) for the logged process.
	* @param updatedProcessData This may contain the same process name and start time that were logged in the
	* existing process log row, but obviously has an updated end time and/or records processed number.
	*/
	public final void updateProcessLog(String logEntryId, IProcessData updatedProcessData)
	{
		// Only non-null name, start and end fields are changed. num_recs is always written, so it
		// must carry the full total, not an increment.
		Table processLogTable = new Table(PROCESS_LOG_TABLE);
		Update update = new Update(processLogTable);
		if (updatedProcessData.processName() != null)
		{
			update.addColumn(processLogTable.addColumn("process_nm", updatedProcessData.processName()));
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
		if (updatedProcessData.startTime() != null)
		{
			String startDateTime = sdf.format(updatedProcessData.startTime().getGregorian().getTime());
			update.addColumn(processLogTable.addColumn("start_tm", startDateTime));
		}

		if (updatedProcessData.endTime() != null)
		{
			String endDateTime = sdf.format(updatedProcessData.endTime().getGregorian().getTime());
			update.addColumn(processLogTable.addColumn("end_tm", endDateTime));
		}
		update.addColumn(processLogTable.addColumn("num_recs", new Integer(updatedProcessData.totalRecordsProcessed())));

		// This process id (guid) should uniquely identify a particular row. 
		WhereFragment whereClause = new WhereEqual(processLogTable.addColumn("process_id"), logEntryId);
		update.setWhereFragment(whereClause);

		try
		{
			System.out.println("\nExecuting: " + update.sql(SQLDialect.instance(4)));
			// Failures are rolled back and printed, never thrown to the caller.
			update.execute(_connection);
			_connection.commit();
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			try
			{
				_connection.rollback();
			}
			catch(SQLException sqle)
			{
				sqle.printStackTrace();
			}
		}
	}

}
