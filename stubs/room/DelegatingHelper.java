// Stand-in for Room's DelegatingOpenHelper: an open helper that wraps another one.
package room;

import sqlite.OpenHelper;

public interface DelegatingHelper {
    OpenHelper getDelegate();
}
