// Stand-in for Room's SupportSQLiteQuery: a query's SQL and its bound arguments.
package sqlite;

public interface SqlQuery {
    String getSql();

    String[] getArgs();
}
