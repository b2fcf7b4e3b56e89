// Stand-in for xUtils 2's WhereBuilder (not served by any registry here): a WHERE clause of
// column-operator-value terms joined by AND; the values go to SQLite as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().append(null, column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return append(sql.length() == 0 ? null : "AND", column, op, value);
    }

    private WhereBuilder append(String join, String column, String op, Object value) {
        if (join != null) {
            sql.append(' ').append(join).append(' ');
        }
        sql.append('"').append(column).append('"');
        if (value == null) {
            sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(op).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        return this;
    }

    /** The clause with ? for each value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values, in order, as SQLite binds them. */
    public String[] args() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(args.get(i));
        }
        return out;
    }
}
