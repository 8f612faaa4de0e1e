/*
 * Base class for the app's database. It holds the open helper, the executors and a table tracker,
 * while subclasses supply the open helper, the invalidation tracker and the product DAO. query
 * checks the thread and the transaction context before sending SQL to the writable database.
 * endTransaction ends the current transaction and, once the outermost one has finished, queues a
 * single tracker refresh on the query executor.
 */
package com.mellavel.expirationtracker.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import app.dao.ProductDao;
import compat.TransactionRunner;
import framework.FrameworkDatabase;
import room.DatabaseConfig;
import room.DelegatingHelper;
import room.TableTracker;
import sqlite.OpenHelper;
import sqlite.SqlQuery;
import store.DatabaseCompanion;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public abstract class AppDatabase {
    /**
     * Shared across threads, so volatile makes a write here visible to every reader.
     */
    public static volatile AppDatabase instance;
    public static final DatabaseCompanion companion = new DatabaseCompanion();
    public volatile FrameworkDatabase database;
    public Executor internalQueryExecutor;
    public TransactionRunner internalTransactionExecutor;
    public OpenHelper internalOpenHelper;
    public boolean allowMainThreadQueries;
    public List callbacks;
    /**
     * Built in a field initializer that calls an abstract method, so a subclass override runs
     * before the subclass's own fields are initialized and must not depend on them.
     */
    public final TableTracker invalidationTracker = createInvalidationTracker();
    public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    /**
     * Per-thread marker; when it is set but no transaction is open, query refuses to run.
     */
    public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
    public final Map backingFieldMap = Collections.synchronizedMap(new LinkedHashMap());
    public final LinkedHashMap typeConverters;

    public AppDatabase() {
        typeConverters = new LinkedHashMap<>();
    }

    // Walks through wrapping helpers until one of the requested type is found
    public static Object unwrapOpenHelper(Class type, OpenHelper helper) {
        if (type.isInstance(helper)) {
            return helper;
        }
        // Follows getDelegate down the chain; a helper that neither matches nor delegates ends the
        // search with null.
        return helper instanceof DelegatingHelper ? unwrapOpenHelper(type, ((DelegatingHelper) helper).getDelegate()) : null;
    }

    public final void assertNotMainThread() {
        // When main-thread queries are allowed, the thread check is skipped completely.
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
                    .toString());
        }
    }

    public abstract TableTracker createInvalidationTracker();

    public abstract OpenHelper createOpenHelper(DatabaseConfig config);

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return EmptyList.INSTANCE;
    }

    public final OpenHelper getOpenHelper() {
        return internalOpenHelper;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getRequiredTypeConverters() {
        return MapsKt.emptyMap();
    }

    public final void endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction();
        // With nested transactions, ending an inner one leaves inTransaction true, so the refresh
        // waits until the outermost transaction ends.
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            // Schedule a table refresh once the outermost transaction has ended
            TableTracker tracker = this.invalidationTracker;
            // compareAndSet lets only one caller queue the refresh; while pendingRefresh stays
            // true, later transaction ends queue nothing more.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                Executor executor = tracker.database.internalQueryExecutor;
                executor.execute(tracker.refreshRunnable);
            }
        }
    }

    public final boolean isOpen() {
        // Reads the volatile field once, so the null check and the isOpen call use the same
        // object.
        FrameworkDatabase db = database;
        return db != null && db.isOpen();
    }

    public abstract ProductDao productDao();

    public final Cursor query(SqlQuery sqlQuery, CancellationSignal cancellationSignal) {
        assertNotMainThread();
        // Fails when this thread has a suspending-transaction id set but the writable database has
        // no open transaction.
        if (!getOpenHelper().getWritableDatabase().inTransaction() && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction."
                    .toString());
        }
        // The cancellation signal is passed on only when one was supplied.
        return cancellationSignal != null
                ? getOpenHelper().getWritableDatabase().query(sqlQuery, cancellationSignal)
                : getOpenHelper().getWritableDatabase().query(sqlQuery);
    }
}
