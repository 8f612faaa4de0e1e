// Stand-in for Room's SupportSQLiteStatement over android.database.sqlite.SQLiteStatement:
// f binds a string, e binds null, k binds a long, a inserts, b updates or deletes.
package l0;

import android.database.sqlite.SQLiteStatement;

public final class j {
    private final SQLiteStatement statement;

    public j(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void f(String value, int index) {
        statement.bindString(index, value);
    }

    public void e(int index) {
        statement.bindNull(index);
    }

    public void k(int index, long value) {
        statement.bindLong(index, value);
    }

    public long a() {
        return statement.executeInsert();
    }

    public int b() {
        return statement.executeUpdateDelete();
    }
}
