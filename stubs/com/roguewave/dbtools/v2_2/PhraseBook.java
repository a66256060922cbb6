// Stand-in for RogueWave DBTools.J's PhraseBook: the SQL phrases of the database, here SQL
// Server's: a quote inside a string literal is escaped by another quote.
package com.roguewave.dbtools.v2_2;

public class PhraseBook {
    public static final int CHARACTER_ESCAPE = 0;
    public String[] phrases_ = {"'"};
}
