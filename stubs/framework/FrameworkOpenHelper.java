// Stand-in for Room's framework open helper; hands on to android.database.sqlite.SQLiteOpenHelper and calls the spec's callback.
package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import helper.OpenHelperSpec;

import sqlite.OpenHelper;

public final class FrameworkOpenHelper implements OpenHelper {
    private final SQLiteOpenHelper helper;
    private FrameworkDatabase wrapped;

    public FrameworkOpenHelper(Context context, String name, OpenHelperSpec spec) {
        helper = new SQLiteOpenHelper(context, name, null, spec.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                spec.callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Room's framework helper hands upgrades to its callback, which runs migrations;
                // here any version change throws.
                throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                spec.callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized FrameworkDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new FrameworkDatabase(db);
        }
        return wrapped;
    }

    @Override
    public FrameworkDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
