package com.jalrazo.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Database helpers of the batch programs.
 */
public class Utility
{
	/**
	 * A new GUID from the database (NEWID()).
	 */
	public static String guid(JDCConnection connection) throws SQLException
	{
		Statement statement = connection.createStatement();
		try
		{
			ResultSet rs = statement.executeQuery("SELECT NEWID()");
			rs.next();
			return rs.getString(1);
		}
		finally
		{
			statement.close();
		}
	}
}
