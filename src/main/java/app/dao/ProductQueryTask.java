/*
 * Runs one product database operation, chosen by mode, when called: reading a single product or a
 * full list from a prepared query, or deleting one product by id inside a transaction. Reads map
 * each cursor row back into a Product column by column. The delete uses the DAO's shared delete
 * statement. The arg field holds the query for reads and the id string for the delete.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;
import framework.FrameworkDatabase;
import storage.BoundQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Mode 0 loads one product, mode 1 loads all products, any other mode deletes a product by id.
public final class ProductQueryTask implements Callable {
    public final int mode;
    public final ProductDao dao;
    /**
     * A BoundQuery in modes 0 and 1 and a String id otherwise; the casts in call depend on mode
     * matching it.
     */
    public final Object arg;

    public ProductQueryTask(ProductDao dao, Object arg, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                BoundQuery query = (BoundQuery) this.arg;
                Cursor cursor = DBUtil.query((AppDatabase) this.dao.database, query);
                try {
                    // Column indexes are looked up by name, so a missing column throws before any
                    // row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
                    int isExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpired");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Stays null when the query returns no rows; only the first row is read if
                    // there are several.
                    Product product = null;
                    if (cursor.moveToFirst()) {
                        product = new Product(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.getLong(expiryDateIndex), cursor.getInt(isExpiredIndex) != 0, cursor.getInt(statusIndex) != 0);
                    }
                    return product;
                } finally {
                    cursor.close();
                    // Mode 0 releases its query here, right after the cursor is closed; mode 1
                    // leaves that to finalize.
                    query.release();
                }
            }
            case 1: {
                Cursor cursor = DBUtil.query((AppDatabase) this.dao.database, (BoundQuery) this.arg);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
                    int isExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpired");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Product(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.getLong(expiryDateIndex), cursor.getInt(isExpiredIndex) != 0, cursor.getInt(statusIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Reuses the DAO's shared delete statement, which goes back to the pool in the
                // outer finally even if the transaction fails.
                SharedSQLiteStatement deleteStatement = (ProductInsertAdapter) this.dao.deleteStatement;
                AppDatabase appDatabase = (AppDatabase) this.dao.database;
                SQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, (String) this.arg);
                try {
                    appDatabase.assertNotMainThread();
                    appDatabase.assertNotMainThread();
                    FrameworkDatabase db = appDatabase.getOpenHelper().getWritableDatabase();
                    // Brings the invalidation tracker's triggers up to date before writing, so
                    // observers of the products table learn of the delete.
                    appDatabase.invalidationTracker.syncTriggers(db);
                    // With write-ahead logging, a non-exclusive transaction lets readers continue
                    // during the write.
                    if (db.isWriteAheadLoggingEnabled()) {
                        db.beginTransactionNonExclusive();
                    } else {
                        db.beginTransaction();
                    }
                    try {
                        statement.executeUpdateDelete();
                        // Success is marked only after the delete runs; if it throws,
                        // endTransaction rolls back.
                        appDatabase.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                // Returns Unit because the delete has no result.
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only mode 1 releases its query here, when the task is garbage collected.
        switch (this.mode) {
            case 1:
                ((BoundQuery) this.arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
