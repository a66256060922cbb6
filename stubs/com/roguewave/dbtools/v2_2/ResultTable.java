// Stand-in for RogueWave DBTools.J's ResultTable: the rows a query returned, read with a Reader.
package com.roguewave.dbtools.v2_2;

import java.sql.ResultSet;

public class ResultTable {
    private final ResultSet rows;

    ResultTable(ResultSet rows) {
        this.rows = rows;
    }

    public Reader getReader() {
        return new Reader(rows);
    }

    /** The rows were read on the connection that ran the query; connection names it. */
    public Reader getReader(Connection connection) {
        return getReader();
    }
}
