package app.coroutines;

import android.app.Application;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Q_2;

import collections.EmptyListValue;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import coroutines.Coroutines;
import app.dao.ProductDao;
import app.dao.ProductQueryTask;
import app.model.Product;
import intrinsics.Intrinsics;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import store.DatabaseCompanion;
import storage.BoundQuery;
import storage.DatabaseBuilder;
import text.Strings;

/**
 * Owns the shared database access and exposes all products as a state flow that starts empty.
 */
public final class ProductViewModel extends AndroidViewModel {
    public final ProductDao dao;
    public final StateFlow<List<Product>> products;

    public ProductViewModel(Application application) {
        super(application);
        Intrinsics.checkParameter(application, "application");
        DatabaseCompanion companion = AppDatabase.companion;
        AppDatabase database = AppDatabase.instance;
        // The database is built only once per process and stored in a shared static.
        if (database == null) {
            synchronized (companion) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkExpression(applicationContext, "getApplicationContext(...)");
                if (Strings.isBlank("productxdatabase")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                            .toString());
                }
                database = new DatabaseBuilder(applicationContext, "productxdatabase").build();
                AppDatabase.instance = database;
            }
        }
        dao = database.productDao();
        // Share the product query as a state held in the view model scope
        products = FlowKt.stateIn(dao.getAllProducts(), Q_2.h(this), SharingStarted.Companion.getLazily(), EmptyListValue.INSTANCE);
    }

    /**
     * Looks up one product by id and suspends until the query returns.
     */
    public final Object getProductById(String productId, Continuation<? super Product> suspension) {
        ProductDao productDao = dao;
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
            result = BuildersKt.withContext(ExecutorsKt.from(database.internalQueryExecutor), (scope, completion) -> productQueryTask.call(), suspension);
        }
        return result;
    }

    /**
     * Writes the changed product in its own job in the view model scope.
     */
    public final void updateProduct(Product product) {
        Coroutines.launch(Q_2.h(this), null, 0, (scope, completion) -> new UpdateProductTask(this, product).execute((Continuation) completion), 3);
    }
}
