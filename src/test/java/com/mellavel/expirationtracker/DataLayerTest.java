/*
 * Robolectric tests of the data layer against a fresh database. They check that inserts, updates
 * and deletes made through the view model show up in its products flow in expiry order, and that
 * the update adapter's delete mode removes one row. They also check that missing ids read as null
 * while null columns survive a round trip, that a failed write inside a transaction rolls back the
 * earlier write, and that writes on the main thread are refused.
 */
package com.mellavel.expirationtracker;

import static com.mellavel.expirationtracker.TestSupport.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteStatement;

import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabaseExtKt;

import app.coroutines.DeleteProductTask;
import app.coroutines.InsertProductTask;
import app.coroutines.ProductViewModel;
import app.dao.ProductDao;
import app.dao.ProductUpdateAdapter;
import app.dao.ProductWriteTask;
import app.model.Product;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private ProductViewModel viewModel;
    private ProductDao dao;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        viewModel = new ProductViewModel(RuntimeEnvironment.getApplication());
        dao = viewModel.dao;
    }

    @Test
    public void writesThroughTheViewModelShowInTheProductsFlow() {
        // Starts a collector on products in the view-model scope, so the waits below can see its
        // value change after each write.
        FlowKt.launchIn(viewModel.products, ViewModelKt.getViewModelScope(viewModel));
        long now = System.currentTimeMillis();
        Product later = TestSupport.product("later", "Rice", now + 20 * DAY);
        Product sooner = TestSupport.product("sooner", "Milk", now + 2 * DAY);
        // later is inserted before sooner, yet the expected list puts sooner first: the flow
        // follows expiry dates, not insertion order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new InsertProductTask(viewModel, later).execute(c));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new InsertProductTask(viewModel, sooner).execute(c));
        TestSupport.waitFor(() -> viewModel.products.getValue().equals(List.of(sooner, later)));

        // Keeps the id "later", so the update replaces that row rather than adding a second one.
        Product renamed = new Product("later", "Brown rice", null, "Default", now + 20 * DAY, false, true);
        viewModel.updateProduct(renamed);
        TestSupport.waitFor(() -> viewModel.products.getValue().equals(List.of(sooner, renamed)));

        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DeleteProductTask(viewModel, "sooner").execute(c));
        TestSupport.waitFor(() -> viewModel.products.getValue().equals(List.of(renamed)));
        assertEquals(List.of(renamed), TestSupport.all(dao));
    }

    @Test
    public void deleteModeOfTheUpdateAdapterBindsTheIdAlone() {
        Product tea = TestSupport.product("tea", "Tea", System.currentTimeMillis() + DAY);
        TestSupport.insert(dao, tea);
        // Built in mode 0 by hand, outside the dao's own adapters. Running its statement must
        // affect exactly one row and leave the table empty.
        ProductUpdateAdapter deleteAdapter = new ProductUpdateAdapter(dao.database, 0);
        // Runs off the main thread, because database access on the main thread is refused, as the
        // last test shows.
        assertEquals(1, (int) TestSupport.offMain(() -> {
            SQLiteStatement statement = deleteAdapter.acquire();
            deleteAdapter.bind(statement, tea);
            return statement.executeUpdateDelete();
        }));
        assertTrue(TestSupport.all(dao).isEmpty());
    }

    @Test
    public void readsMissingIdsAsNullAndKeepsNullColumns() throws Exception {
        // getProductById is a suspend function, so runBlocking drives it. An unknown id gives null
        // rather than an exception.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.getProductById("missing", c)));

        // Null note and category, with isExpired true and status false, must come back equal, so
        // the null values and both flags survive the round trip.
        Product bare = new Product("bare", "Salt", null, null, System.currentTimeMillis() + DAY, true, false);
        TestSupport.insert(dao, bare);
        assertEquals(bare, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.getProductById("bare", c)));
    }

    @Test
    public void failedWriteRollsBackTheWholeTransaction() {
        Product good = TestSupport.product("good", "Tea", System.currentTimeMillis() + DAY);
        // A null name breaks the NOT NULL name column, so this second write fails after the first
        // one has already run in the same transaction.
        Product nameless = new Product("nameless", null, null, null, 0, false, true);
        assertThrows(IllegalArgumentException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                RoomDatabaseExtKt.withTransaction(dao.database, block -> {
                    new ProductWriteTask(dao, good, 0).call();
                    return new ProductWriteTask(dao, nameless, 0).call();
                }, c)));
        // The rollback also undid the successful first write.
        assertTrue(TestSupport.all(dao).isEmpty());

        // Inserting the same id again succeeds, which shows that no leftover row remained from the
        // rolled-back transaction.
        TestSupport.insert(dao, good);
        assertEquals(List.of(good), TestSupport.all(dao));
    }

    @Test
    public void writesOnTheMainThreadAreRefused() {
        Product tea = TestSupport.product("tea", "Tea", System.currentTimeMillis() + DAY);
        // Called directly on the test's main thread, the write task throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ProductWriteTask(dao, tea, 0).call());
    }
}
