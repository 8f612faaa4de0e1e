// Stand-in for Room's open-helper configuration: schema version, database configuration and open callback.
package helper;

import room.DatabaseConfig;

import support.DatabaseOpenCallback;

public final class OpenHelperSpec {
    public int version;
    public DatabaseConfig databaseConfig;
    public DatabaseOpenCallback callback;
}
