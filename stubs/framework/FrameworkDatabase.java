// Stand-in for Room's framework SupportSQLiteDatabase; hands on to android.database.sqlite.SQLiteDatabase.
package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import l0.c_2;
import l0.j;

import sqlite.SqlQuery;

public final class FrameworkDatabase implements c_2 {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean n() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void a() {
        database.beginTransaction();
    }

    @Override
    public void b() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void r() {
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

    public j compileStatement(String sql) {
        return new j(database.compileStatement(sql));
    }

    public Cursor query(SqlQuery query) {
        return database.rawQuery(query.getSql(), query.getArgs());
    }

    public Cursor query(SqlQuery query, CancellationSignal cancellationSignal) {
        return database.rawQuery(query.getSql(), query.getArgs(), cancellationSignal);
    }
}
