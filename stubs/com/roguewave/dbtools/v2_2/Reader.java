// Stand-in for RogueWave DBTools.J's Reader: reads a result row by row and, within a row, column
// after column (each get* call takes the next column); wasNull() tells of the last value read.
package com.roguewave.dbtools.v2_2;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class Reader {
    private final ResultSet rows;
    private int column;

    Reader(ResultSet rows) {
        this.rows = rows;
    }

    public boolean nextRow() throws DatabaseException {
        column = 0;
        try {
            return rows.next();
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public boolean wasNull() throws DatabaseException {
        try {
            return rows.wasNull();
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public String getString() throws DatabaseException {
        return (String) next(String.class);
    }

    public Object getObject() throws DatabaseException {
        return next(Object.class);
    }

    public double getDouble() throws DatabaseException {
        Double value = (Double) next(Double.class);
        return value == null ? 0.0 : value.doubleValue();
    }

    public int getInt() throws DatabaseException {
        Integer value = (Integer) next(Integer.class);
        return value == null ? 0 : value.intValue();
    }

    public short getShort() throws DatabaseException {
        Short value = (Short) next(Short.class);
        return value == null ? 0 : value.shortValue();
    }

    public Date getDate() throws DatabaseException {
        return (Date) next(Date.class);
    }

    public Timestamp getTimestamp() throws DatabaseException {
        return (Timestamp) next(Timestamp.class);
    }

    private Object next(Class<?> type) throws DatabaseException {
        try {
            return type == Object.class ? rows.getObject(++column) : rows.getObject(++column, type);
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }
}
