// Stand-in for RogueWave DBTools.J's DBTable: a table or view by name, and its columns.
package com.roguewave.dbtools.v2_2;

public class DBTable {
    private final String name;

    public DBTable(String name) {
        this.name = name;
    }

    public Column getColumn(String column) {
        return new Column(name, column);
    }
}
