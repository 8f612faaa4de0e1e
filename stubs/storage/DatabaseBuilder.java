// Stand-in for Room's database builder: builds AppDatabase_Impl with a query executor, a serial transaction
// executor over it and its open helper.
package storage;

import android.content.Context;

import com.mellavel.expirationtracker.data.local.AppDatabase;
import com.mellavel.expirationtracker.data.local.AppDatabase_Impl;

import compat.TransactionRunner;

import java.util.concurrent.Executors;

import room.DatabaseConfig;

public final class DatabaseBuilder {
    private final Context context;
    private final String name;

    /**
     * Unlike Room, which rejects a null or blank name, this accepts any.
     */
    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public AppDatabase build() {
        AppDatabase_Impl database = new AppDatabase_Impl();
        database.internalQueryExecutor = Executors.newCachedThreadPool();
        database.internalTransactionExecutor = new TransactionRunner(database.internalQueryExecutor);
        database.internalOpenHelper = database.createOpenHelper(new DatabaseConfig(context, name));
        return database;
    }
}
