/*
 * Concrete database with a single tracked table, "products", at schema version 1. It builds a
 * FrameworkOpenHelper from the supplied config and an open callback bound to this instance,
 * reports no auto-migrations, and creates one ProductDao lazily on first request.
 */
package com.mellavel.expirationtracker.data.local;

import android.content.Context;

import app.dao.ProductDao;

import framework.FrameworkOpenHelper;

import helper.OpenHelperSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfig;
import room.TableTracker;

import sqlite.OpenHelper;

import support.DatabaseOpenCallback;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile ProductDao productDao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        DatabaseOpenCallback openCallback = new DatabaseOpenCallback(this);
        OpenHelperSpec configuration = new OpenHelperSpec();
        // The spec bundles schema version 1 with the config and the open callback.
        configuration.version = 1;
        configuration.databaseConfig = config;
        configuration.callback = openCallback;
        Context context = config.context;
        String name = config.name;
        return new FrameworkOpenHelper(context, name, configuration);
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        HashMap map = new HashMap<>(0);
        HashMap map2 = new HashMap<>(0);
        // Both maps start empty, and "products" is the only table the tracker watches.
        return new TableTracker(this, map, map2, "products");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // ProductDao is registered with an empty list because it needs no type converters.
        map.put(ProductDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ProductDao productDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check under the lock ensures at most one DAO is ever created.
        if (this.productDao != null) {
            return this.productDao;
        }
        ProductDao dao;
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new ProductDao(this);
            }
            dao = this.productDao;
        }
        return dao;
    }
}
