package com.jalrazo.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * A JDBC connection as the batch programs use it: plain statements, prepared statements, and the
 * statements of this package with their values bound as parameters.
 */
public class JDCConnection
{
	private Connection _connection = null;

	public JDCConnection(Connection connection)
	{
		_connection = connection;
	}

	public Statement createStatement() throws SQLException
	{
		return _connection.createStatement();
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		return _connection.prepareStatement(sql);
	}

	/**
	 * Prepares sql and binds values to its parameters in order.
	 */
	PreparedStatement prepareStatement(String sql, List values) throws SQLException
	{
		PreparedStatement statement = _connection.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++)
		{
			statement.setObject(i + 1, values.get(i));
		}
		return statement;
	}

	public void commit() throws SQLException
	{
		_connection.commit();
	}

	public void rollback() throws SQLException
	{
		_connection.rollback();
	}

	public void close() throws SQLException
	{
		_connection.close();
	}
}
