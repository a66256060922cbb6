// Stand-in for RogueWave DBTools.J's Deleter: only its type is used here (DBUtils.validateStatement).
package com.roguewave.dbtools.v2_2;

public abstract class Deleter extends DMLStatement {
}
