package support;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import framework.FrameworkDatabase;

/**
 * Creates the schema of a new database and hands the opened database to its AppDatabase.
 */
public final class DatabaseOpenCallback {
    public final AppDatabase appDatabase;

    public DatabaseOpenCallback(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    public void onCreate(FrameworkDatabase db) {
        // With IF NOT EXISTS, a repeat run leaves an existing table alone. Only description and
        // category may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `category` TEXT, `expiryDate` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    public void onOpen(FrameworkDatabase db) {
        // Each open replaces the connection the AppDatabase holds.
        appDatabase.database = db;
    }
}
