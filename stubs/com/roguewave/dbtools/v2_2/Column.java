// Stand-in for RogueWave DBTools.J's Column: a column of a DBTable, written table.column.
package com.roguewave.dbtools.v2_2;

import java.util.List;
import java.util.Set;

public class Column extends Expression {
    private final String table;
    private final String name;

    Column(String table, String name) {
        super("");
        this.table = table;
        this.name = name;
    }

    String sql(List<Object> values, Set<String> tables) {
        tables.add(table);
        return table + "." + name;
    }
}
