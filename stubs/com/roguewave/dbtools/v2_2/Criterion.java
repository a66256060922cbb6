// Stand-in for RogueWave DBTools.J's Criterion: a condition, written as SQL text whose :name parts
// sub() fills with columns, values or expressions.
package com.roguewave.dbtools.v2_2;

public class Criterion extends Expression {
    public Criterion(String template) {
        super(template);
    }

    public Criterion sub(String name, Object value) {
        put(name, value);
        return this;
    }
}
