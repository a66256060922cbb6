/*
 * Builds the UPDATE text with one "= ?" per column, then the optional WHERE fragment. Values are
 * collected while the text is written, so the bound list always follows the order of the
 * placeholders.
 */
package com.jalrazo.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * UPDATE table SET column = ?, ... [WHERE fragment], the values bound as parameters.
 */
public class Update
{
	private Table _table = null;
	private List _columns = new ArrayList();
	private WhereFragment _where = null;

	public Update(Table table)
	{
		_table = table;
	}

	public void addColumn(Column column)
	{
		_columns.add(column);
	}

	public void setWhereFragment(WhereFragment where)
	{
		_where = where;
	}

	private String sql(List values)
	{
		StringBuffer sql = new StringBuffer("UPDATE " + _table.name() + " SET ");
		for (int i = 0; i < _columns.size(); i++)
		{
			Column column = (Column) _columns.get(i);
			sql.append(i > 0 ? ", " : "").append(column.name()).append(" = ?");
			// SET values are added before the WHERE part renders, so they take the first parameter
			// positions; columns a=1 and b=2 give "UPDATE t SET a = ?, b = ?" with values [1, 2].
			values.add(column.value());
		}
		if (_where != null)
		{
			sql.append(" WHERE ").append(_where.sql(values));
		}
		return sql.toString();
	}

	/**
	 * The statement's text in dialect, with ? for each value.
	 */
	public String sql(SQLDialect dialect)
	{
		// Renders into a scratch list, so only the text is returned and the collected values are
		// discarded.
		return sql(new ArrayList());
	}

	public int execute(JDCConnection connection) throws SQLException
	{
		List values = new ArrayList();
		PreparedStatement statement = connection.prepareStatement(sql(values), values);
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
