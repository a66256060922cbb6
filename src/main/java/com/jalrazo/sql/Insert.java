/*
 * Collects columns with their values, then execute writes one row. Column names and one ? per
 * column go into the text in list order, and JDCConnection binds the values to the placeholders in
 * that same order.
 */
package com.jalrazo.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * INSERT INTO table (columns) VALUES (?, ...), each column's value bound as a parameter.
 */
public class Insert
{
	private Table _table = null;
	private List _columns = new ArrayList();

	public Insert(Table table)
	{
		_table = table;
	}

	public void addColumn(Column column)
	{
		_columns.add(column);
	}

	public int execute(JDCConnection connection) throws SQLException
	{
		StringBuffer names = new StringBuffer();
		StringBuffer parameters = new StringBuffer();
		List values = new ArrayList();
		for (int i = 0; i < _columns.size(); i++)
		{
			Column column = (Column) _columns.get(i);
			// For columns a=1 and b=null this gives "INSERT INTO t (a, b) VALUES (?, ?)" with
			// values [1, null]; the name and the value come from the same column at each index.
			names.append(i > 0 ? ", " : "").append(column.name());
			parameters.append(i > 0 ? ", ?" : "?");
			values.add(column.value());
		}
		PreparedStatement statement = connection.prepareStatement("INSERT INTO " + _table.name() + " (" + names + ") VALUES (" + parameters + ")", values);
		try
		{
			return statement.executeUpdate();
		}
		finally
		{
			// Closed in finally, so the statement is released even when executeUpdate throws.
			statement.close();
		}
	}
}
