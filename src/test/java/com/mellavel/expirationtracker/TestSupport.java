package com.mellavel.expirationtracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.dao.ProductDao;
import app.dao.ProductQueryTask;
import app.dao.ProductWriteTask;
import app.model.Product;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import storage.BoundQuery;

/** Shared steps of the Robolectric tests: a fresh database, waiting on background work, direct DAO calls. */
final class TestSupport {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; the L keeps the product in long.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * One thread, so calls run one at a time in submit order.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private TestSupport() {
    }

    /**
     * Robolectric keeps static fields between tests, and its in-memory SQLite keeps the rows of a database that
     * is still referenced: each test starts from a new, empty database.
     */
    static void freshDatabase() {
        AppDatabase previous = AppDatabase.instance;
        // The old rows are deleted through the old instance before it is dropped; with no instance
        // or no open database this is skipped.
        if (previous != null && previous.database != null) {
            previous.database.execSQL("DELETE FROM products");
        }
        AppDatabase.instance = null;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // A condition that already holds returns at once without running the looper.
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the call off the main thread, as the app does with database work, and returns its result. */
    static <T> T offMain(Callable<T> call) {
        Future<T> future = background.submit(call);
        // Waiting here runs the main looper, which a bare future.get() would block, so work posted
        // to the main thread meanwhile still runs.
        waitFor(future::isDone);
        try {
            return future.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the day that is the given number of days ahead in the shown date picker; returns it as the app shows dates. */
    static String pickDate(int daysAhead) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Rolls over month and year ends, as Calendar.add does.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar months are 0-based, as updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(day.getTime());
    }

    static Product product(String id, String name, long expiryDate) {
        return new Product(id, name, "note " + name, "Default", expiryDate, false, true);
    }

    static void insert(ProductDao dao, Product product) {
        offMain(() -> new ProductWriteTask(dao, product, 0).call());
    }

    static Product find(ProductDao dao, String id) {
        // One argument slot, bound from index 1.
        BoundQuery query = BoundQuery.acquire("SELECT * FROM products WHERE id = ?", 1);
        query.bindString(id, 1);
        return (Product) offMain(() -> new ProductQueryTask(dao, query, 0).call());
    }

    @SuppressWarnings("unchecked")
    static List<Product> all(ProductDao dao) {
        return (List<Product>) offMain(() -> new ProductQueryTask(dao, BoundQuery.acquire("SELECT * FROM products ORDER BY expiryDate ASC", 0), 1).call());
    }
}
