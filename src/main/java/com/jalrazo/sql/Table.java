package com.jalrazo.sql;

/**
 * A table by name; addColumn gives one of its columns, with the value an Insert or Update writes.
 */
public class Table
{
	private String _name = null;

	public Table(String name)
	{
		_name = name;
	}

	public String name()
	{
		return _name;
	}

	public Column addColumn(String name)
	{
		return new Column(name);
	}

	public Column addColumn(String name, Object value)
	{
		Column column = new Column(name);
		column.setValue(value);
		return column;
	}
}
