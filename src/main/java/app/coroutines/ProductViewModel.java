/*
 * Opens the app database once per process and exposes its products. The instance is kept in a
 * static field and is built under the companion's lock on first use. The DAO's product query
 * becomes a StateFlow that starts as an empty list, begins collecting at its first subscriber and
 * keeps collecting until the view model is cleared. It also looks up one product by id and starts
 * updates in the view model scope.
 */
package app.coroutines;

import android.app.Application;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.dao.ProductDao;
import app.dao.ProductQueryTask;
import app.model.Product;
import storage.BoundQuery;
import storage.DatabaseBuilder;
import store.DatabaseCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ProductViewModel extends AndroidViewModel {
    public final ProductDao dao;
    public final StateFlow<List<Product>> products;

    public ProductViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        DatabaseCompanion companion = AppDatabase.companion;
        // A non-null shared instance is reused, and no new database is built.
        AppDatabase database = AppDatabase.instance;
        if (database == null) {
            synchronized (companion) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (StringsKt.isBlank("productxdatabase")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                            .toString());
                }
                // Built from the application context, not an activity, so the shared database does
                // not keep a screen alive.
                database = new DatabaseBuilder(applicationContext, "productxdatabase").build();
                AppDatabase.instance = database;
            }
        }
        // Every query and update in this class goes through this DAO.
        dao = database.productDao();
        // Share the product query as a state held in the view model scope
        products = FlowKt.stateIn(dao.getAllProducts(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), CollectionsKt.emptyList());
    }

    public final Object getProductById(String productId, Continuation<? super Product> suspension) {
        ProductDao productDao = dao;
        // The query has one bind argument, and the id fills position 1.
        BoundQuery query = BoundQuery.acquire("SELECT * FROM products WHERE id = ?", 1);
        query.bindString(productId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        ProductQueryTask productQueryTask = new ProductQueryTask(productDao, query, 0);
        AppDatabase database = productDao.database;
        Object result;
        // Run directly inside an open transaction, otherwise on the query context
        if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
            result = productQueryTask.call();
        } else {
            // withContext suspends the caller until the query has run on the database's query
            // executor. The value returned is either the product or the coroutine-suspended
            // marker, which goes back to the calling coroutine unchanged.
            result = BuildersKt.withContext(ExecutorsKt.from(database.internalQueryExecutor), (scope, completion) -> productQueryTask.call(), suspension);
        }
        return result;
    }

    /**
     * Writes the changed product in its own job in the view model scope.
     */
    public final void updateProduct(Product product) {
        // The method returns without waiting for the write. The job is cancelled if the view model
        // is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new UpdateProductTask(this, product).execute(completion));
    }
}
