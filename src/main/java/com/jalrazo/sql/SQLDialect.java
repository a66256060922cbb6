package com.jalrazo.sql;

/**
 * The SQL dialect a statement is written in, by number. The statements of this package are plain
 * SQL with ? parameters, which every dialect reads alike.
 */
public class SQLDialect
{
	private int _number;

	private SQLDialect(int number)
	{
		_number = number;
	}

	public static SQLDialect instance(int number)
	{
		return new SQLDialect(number);
	}
}
