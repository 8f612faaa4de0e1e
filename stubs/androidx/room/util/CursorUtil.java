// Stand-in for Room's CursorUtil: the index of a column, or an exception naming the missing column.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        // Unlike Room, no retry with the name in backticks.
        return cursor.getColumnIndexOrThrow(column);
    }
}
