// Stand-in for RogueWave DBTools.J's Expression: a piece of SQL. A column stands for itself, any
// other value for a bound parameter (?), a Vector for its elements joined with commas; a template
// names its parts as :name.
package com.roguewave.dbtools.v2_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Expression {
    private static final Pattern PART = Pattern.compile(":(\\w+)");
    private final String template;
    private final Map<String, Expression> parts = new HashMap<String, Expression>();

    Expression(String template) {
        this.template = template;
    }

    void put(String name, Object value) {
        parts.put(name, createExpression(value));
    }

    /** The SQL text; adds the values to bind and the tables named, in the order of the text. */
    String sql(List<Object> values, Set<String> tables) {
        Matcher m = PART.matcher(template);
        StringBuffer sql = new StringBuffer();
        while (m.find()) {
            Expression part = parts.get(m.group(1));
            m.appendReplacement(sql, Matcher.quoteReplacement(part == null ? m.group() : part.sql(values, tables)));
        }
        m.appendTail(sql);
        return sql.toString();
    }

    public static Expression createExpression(final Object value) {
        if (value instanceof Expression) {
            return (Expression) value;
        }
        if (value instanceof Collection) {
            final Object[] elements = ((Collection<?>) value).toArray();
            return new Expression("") {
                String sql(List<Object> values, Set<String> tables) {
                    StringBuilder sql = new StringBuilder();
                    for (int i = 0; i < elements.length; i++) {
                        sql.append(i > 0 ? ", " : "").append(createExpression(elements[i]).sql(values, tables));
                    }
                    return sql.toString();
                }
            };
        }
        return new Expression("?") {
            String sql(List<Object> values, Set<String> tables) {
                values.add(value);
                return "?";
            }
        };
    }

    public static Expression count(Expression expression) {
        Expression count = new Expression("count(:e)");
        count.put("e", expression);
        return count;
    }

    public static Criterion equals(Expression left, Expression right) {
        return new Criterion(":a = :b").sub("a", left).sub("b", right);
    }

    public static Criterion notEquals(Expression left, Expression right) {
        return new Criterion(":a <> :b").sub("a", left).sub("b", right);
    }

    public static Criterion and(Criterion left, Criterion right) {
        return new Criterion("(:a) AND (:b)").sub("a", left).sub("b", right);
    }
}
