package com.jalrazo.sql;

/**
 * A column by name, or an expression under an alias (new Column("max(end_tm)", "lastProcessed")),
 * with the value an Insert or Update writes to it.
 */
public class Column
{
	private String _name = null;
	private String _alias = null;
	private Object _value = null;

	public Column(String name)
	{
		_name = name;
	}

	public Column(String expression, String alias)
	{
		_name = expression;
		_alias = alias;
	}

	String name()
	{
		return _name;
	}

	/**
	 * The column as a select list names it.
	 */
	String selectText()
	{
		return _alias == null ? _name : _name + " AS " + _alias;
	}

	Object value()
	{
		return _value;
	}

	void setValue(Object value)
	{
		_value = value;
	}
}
