// Stand-in for RogueWave DBTools.J's Inserter: only its type is used here (DBUtils.validateStatement).
package com.roguewave.dbtools.v2_2;

public abstract class Inserter extends DMLStatement {
}
