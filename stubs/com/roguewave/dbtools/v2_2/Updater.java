// Stand-in for RogueWave DBTools.J's Updater: only its type is used here (DBUtils.validateStatement).
package com.roguewave.dbtools.v2_2;

public abstract class Updater extends DMLStatement {
}
