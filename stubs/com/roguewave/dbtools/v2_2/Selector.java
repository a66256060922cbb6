// Stand-in for RogueWave DBTools.J's Selector: builds a SELECT from its select list, where clause
// and order, FROM the tables their columns name; getReader runs it with the values bound.
package com.roguewave.dbtools.v2_2;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Selector extends DMLStatement {
    private final List<Expression> selectList = new ArrayList<Expression>();
    private final List<Expression> orderBy = new ArrayList<Expression>();
    private Criterion where;

    public void clearAll() {
        selectList.clear();
        orderBy.clear();
        where = null;
    }

    public void addToSelectList(Expression expression) {
        selectList.add(expression);
    }

    public void addToOrderByClause(Expression expression) {
        orderBy.add(expression);
    }

    public void setWhereClause(Criterion criterion) {
        where = criterion;
    }

    private String sql(List<Object> values) {
        Set<String> tables = new LinkedHashSet<String>();
        String select = "SELECT " + Expression.createExpression(selectList).sql(values, tables);
        String rest = where == null ? "" : " WHERE " + where.sql(values, tables);
        if (!orderBy.isEmpty()) {
            rest += " ORDER BY " + Expression.createExpression(orderBy).sql(values, tables);
        }
        return select + " FROM " + String.join(", ", tables) + rest;
    }

    public String toString() {
        return sql(new ArrayList<Object>());
    }

    public Reader getReader(Connection connection) throws DatabaseException {
        List<Object> values = new ArrayList<Object>();
        try {
            PreparedStatement statement = connection.jdbc().prepareStatement(sql(values));
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            return new Reader(statement.executeQuery());
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }
}
