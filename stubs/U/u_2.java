// Stand-in for Room's query and cursor helpers and Kotlin's listOf(element): runs a query on the app database,
// finds a column or throws, and makes a one-element list.
package U;

import android.database.Cursor;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import java.util.Collections;
import java.util.List;

import sqlite.SqlQuery;

public final class u_2 {
    public static Cursor V(AppDatabase database, SqlQuery query) {
        return database.query(query, null);
    }

    public static int r(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static List L(Object element) {
        return Collections.singletonList(element);
    }
}
