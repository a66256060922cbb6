/*
 * Assembles a query from columns, tables and an optional WhereFragment. sql renders the text and
 * hands the values list to the fragment; executeQuery then binds that list to the prepared
 * statement in order.
 */
package com.jalrazo.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SELECT columns FROM tables [WHERE fragment]; executeQuery runs it with the values bound.
 */
public class Select
{
	private List _columns = new ArrayList();
	private List _tables = new ArrayList();
	private WhereFragment _where = null;

	public void addColumn(Column column)
	{
		_columns.add(column);
	}

	public void addFromTable(Table table)
	{
		_tables.add(table);
	}

	public void setWhereFragment(WhereFragment where)
	{
		_where = where;
	}

	private String sql(List values)
	{
		StringBuffer sql = new StringBuffer("SELECT ");
		for (int i = 0; i < _columns.size(); i++)
		{
			// An aliased column renders as, for example, "max(end_tm) AS lastProcessed".
			sql.append(i > 0 ? ", " : "").append(((Column) _columns.get(i)).selectText());
		}
		sql.append(" FROM ");
		for (int i = 0; i < _tables.size(); i++)
		{
			sql.append(i > 0 ? ", " : "").append(((Table) _tables.get(i)).name());
		}
		if (_where != null)
		{
			// Select adds no values of its own, so every bound parameter comes through the
			// fragment.
			sql.append(" WHERE ").append(_where.sql(values));
		}
		return sql.toString();
	}

	public ResultSet executeQuery(JDCConnection connection) throws SQLException
	{
		List values = new ArrayList();
		// The statement is left open because closing it would close the returned ResultSet, so
		// releasing it falls to the caller.
		return connection.prepareStatement(sql(values), values).executeQuery();
	}
}
