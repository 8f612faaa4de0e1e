// Stand-in for Room's SupportSQLiteDatabase transaction calls: n() write-ahead logging enabled,
// a() begin, b() begin non-exclusive, r() mark the transaction successful.
package l0;

public interface c_2 {
    boolean n();

    void a();

    void b();

    void r();
}
