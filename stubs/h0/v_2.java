// Stand-in for Room's SharedSQLiteStatement: c() gives the SQL, a() takes the shared compiled statement
// (or a new one while it is in use), d(statement) gives it back.
package h0;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import l0.j;

public abstract class v_2 {
    private final AppDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile j shared;

    public v_2(AppDatabase database) {
        this.database = database;
    }

    public abstract String c();

    private j compile() {
        database.assertNotMainThread();
        return database.getOpenHelper().getWritableDatabase().compileStatement(c());
    }

    public j a() {
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (shared == null) {
            shared = compile();
        }
        return shared;
    }

    public void d(j statement) {
        if (statement == shared) {
            lock.set(false);
        }
    }
}
