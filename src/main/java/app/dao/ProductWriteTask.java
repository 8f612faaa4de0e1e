/*
 * Writes one product inside a database transaction when called: mode 0 inserts it through the
 * DAO's insert adapter, and other modes update it through the update adapter. Both paths follow
 * the same order: check the thread, sync invalidation triggers, begin, run the shared statement,
 * mark success, end.
 */
package app.dao;

import android.database.sqlite.SQLiteStatement;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;
import framework.FrameworkDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Mode 0 inserts the product, any other mode updates it, each inside a transaction.
public final class ProductWriteTask implements Callable {
    public final int mode;
    public final ProductDao dao;
    /**
     * The product whose fields are bound into the statement.
     */
    public final Product arg;

    public ProductWriteTask(ProductDao dao, Product product, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.arg = product;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.dao.database;
                appDatabase.assertNotMainThread();
                appDatabase.assertNotMainThread();
                FrameworkDatabase db = appDatabase.getOpenHelper().getWritableDatabase();
                // Syncing triggers before the transaction lets the invalidation tracker notice the
                // change to products.
                appDatabase.invalidationTracker.syncTriggers(db);
                if (db.isWriteAheadLoggingEnabled()) {
                    db.beginTransactionNonExclusive();
                } else {
                    db.beginTransaction();
                }
                try {
                    ProductInsertAdapter insertAdapter = (ProductInsertAdapter) this.dao.insertAdapter;
                    SQLiteStatement statement = insertAdapter.acquire();
                    try {
                        // Binds all product fields in the adapter's column order before executing.
                        insertAdapter.bind(statement, this.arg);
                        statement.executeInsert();
                    } finally {
                        // The statement goes back to the adapter even if the insert throws; the
                        // exception then skips setTransactionSuccessful, so endTransaction rolls
                        // back.
                        insertAdapter.release(statement);
                    }
                    appDatabase.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction, committing only if it was marked successful.
                    appDatabase.endTransaction();
                }
            default:
                AppDatabase appDatabase2 = (AppDatabase) this.dao.database;
                appDatabase2.assertNotMainThread();
                appDatabase2.assertNotMainThread();
                FrameworkDatabase db2 = appDatabase2.getOpenHelper().getWritableDatabase();
                appDatabase2.invalidationTracker.syncTriggers(db2);
                if (db2.isWriteAheadLoggingEnabled()) {
                    db2.beginTransactionNonExclusive();
                } else {
                    db2.beginTransaction();
                }
                try {
                    ProductUpdateAdapter updateAdapter = (ProductUpdateAdapter) this.dao.updateAdapter;
                    SQLiteStatement statement2 = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement2, this.arg);
                        // executeUpdateDelete returns the affected-row count, which is ignored
                        // here.
                        statement2.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement2);
                    }
                    appDatabase2.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }
}
