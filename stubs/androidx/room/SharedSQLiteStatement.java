// Stand-in for Room's SharedSQLiteStatement: createQuery() gives the SQL, acquire() takes the shared compiled
// statement (or a new one while it is in use), release(statement) gives it back.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final AppDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile SQLiteStatement shared;

    public SharedSQLiteStatement(AppDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    private SQLiteStatement compile() {
        database.assertNotMainThread();
        return database.getOpenHelper().getWritableDatabase().compileStatement(createQuery());
    }

    public SQLiteStatement acquire() {
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (shared == null) {
            shared = compile();
        }
        // Unlike Room, reuse here skips the main-thread check.
        return shared;
    }

    public void release(SQLiteStatement statement) {
        if (statement == shared) {
            lock.set(false);
        }
    }
}
