// Stand-in for Room's SupportSQLiteOpenHelper: opens the database on first use.
package sqlite;

import framework.FrameworkDatabase;

public interface OpenHelper {
    FrameworkDatabase getWritableDatabase();
}
