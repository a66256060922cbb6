package com.jalrazo.sql;

import java.util.List;

/**
 * column = value, the value bound as a parameter.
 */
public class WhereEqual extends WhereFragment
{
	private Column _column = null;
	private Object _value = null;

	public WhereEqual(Column column, Object value)
	{
		_column = column;
		_value = value;
	}

	String sql(List values)
	{
		values.add(_value);
		return _column.name() + " = ?";
	}
}
