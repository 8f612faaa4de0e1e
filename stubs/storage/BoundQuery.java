// Stand-in for Room's RoomSQLiteQuery: SQL with string arguments bound by index (from 1).
package storage;

import java.util.Arrays;

import sqlite.SqlQuery;

public final class BoundQuery implements SqlQuery {
    private final String sql;
    private final String[] args;

    private BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static BoundQuery acquire(String sql, int argCount) {
        // Unlike Room, no pooling: each acquire makes a new query.
        return new BoundQuery(sql, argCount);
    }

    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    // Drops the bound values once the query is done with.
    public void release() {
        Arrays.fill(args, null);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public String[] getArgs() {
        return args;
    }
}
