// Stand-in for Room's InvalidationTracker, in its smallest working form: a write transaction marks the tracked
// tables changed (syncTriggers), and the refresh that AppDatabase runs after the outermost transaction ends
// tells the observers of those tables.
package room;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import framework.FrameworkDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TableTracker {
    public final AppDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    private final AtomicBoolean changed = new AtomicBoolean(false);
    private final Set<String> tables;
    private final Map<Runnable, Set<String>> observers = Collections.synchronizedMap(new LinkedHashMap<>());

    public final Runnable refreshRunnable = this::refresh;

    public TableTracker(AppDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tables = Set.of(tableNames);
    }

    // Called as a write transaction begins on the given database.
    public void syncTriggers(FrameworkDatabase db) {
        // Unlike Room's per-table triggers, any write here marks every tracked table changed.
        changed.set(true);
    }

    public void addObserver(String[] observedTables, Runnable onChanged) {
        observers.put(onChanged, Set.copyOf(Arrays.asList(observedTables)));
    }

    public void removeObserver(Runnable onChanged) {
        observers.remove(onChanged);
    }

    private void refresh() {
        pendingRefresh.set(false);
        if (!changed.getAndSet(false)) {
            return;
        }
        Runnable[] callbacks;
        synchronized (observers) {
            callbacks = observers.entrySet().stream()
                    .filter(entry -> !Collections.disjoint(entry.getValue(), tables))
                    .map(Map.Entry::getKey).toArray(Runnable[]::new);
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
