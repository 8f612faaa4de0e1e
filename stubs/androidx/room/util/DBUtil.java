// Stand-in for Room's DBUtil: runs a query on the app database.
package androidx.room.util;

import android.database.Cursor;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import sqlite.SqlQuery;

public final class DBUtil {
    public static Cursor query(AppDatabase database, SqlQuery query) {
        return database.query(query, null);
    }
}
