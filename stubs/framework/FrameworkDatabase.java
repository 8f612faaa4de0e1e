// Stand-in for Room's framework SupportSQLiteDatabase; hands on to android.database.sqlite.SQLiteDatabase.
package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

import sqlite.SqlQuery;

public final class FrameworkDatabase {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    /**
     * Arguments go to rawQuery as strings, while Room's framework database binds each typed value
     * through the query's bindTo.
     */
    public Cursor query(SqlQuery query) {
        return database.rawQuery(query.getSql(), query.getArgs());
    }

    public Cursor query(SqlQuery query, CancellationSignal cancellationSignal) {
        return database.rawQuery(query.getSql(), query.getArgs(), cancellationSignal);
    }
}
