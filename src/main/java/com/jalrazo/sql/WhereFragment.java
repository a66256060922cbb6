package com.jalrazo.sql;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public abstract class WhereFragment
{
	/**
	 * The condition's SQL text; the values of its parameters are added to values in order.
	 */
	abstract String sql(List values);
}
