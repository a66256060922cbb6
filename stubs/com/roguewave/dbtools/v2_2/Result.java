// Stand-in for RogueWave DBTools.J's Result: the outcome of Connection.executeSql.
package com.roguewave.dbtools.v2_2;

import java.sql.ResultSet;

public class Result {
    private final ResultSet rows;

    Result(ResultSet rows) {
        this.rows = rows;
    }

    /** The rows of a query; a statement that returned none has no table. */
    public ResultTable getResultTable() throws DatabaseException {
        if (rows == null) {
            throw new DatabaseException("the statement returned no rows");
        }
        return new ResultTable(rows);
    }
}
