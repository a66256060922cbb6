// Stand-in for RogueWave DBTools.J's DMLStatement: the base of the statements; toString() is the
// statement's SQL text.
package com.roguewave.dbtools.v2_2;

public abstract class DMLStatement {
    public abstract String toString();
}
