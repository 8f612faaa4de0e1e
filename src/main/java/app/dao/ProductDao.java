package app.dao;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import query.QueryFlow;

import storage.BoundQuery;

/**
 * Data access for the products table: the statements the write tasks use and the flow of all products.
 */
public final class ProductDao {
    public final AppDatabase database;
    public final ProductInsertAdapter insertAdapter;
    public final ProductUpdateAdapter updateAdapter;
    /**
     * ProductUpdateAdapter mode 1 is used for updates here; the tests show mode 0 of that class
     * deletes by binding the id alone.
     */
    public final ProductInsertAdapter deleteStatement;

    public ProductDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new ProductInsertAdapter(database, 0);
        this.updateAdapter = new ProductUpdateAdapter(database, 1);
        this.deleteStatement = new ProductInsertAdapter(database, 1);
    }

    // Emits all products in expiry order, and again after each write to the products table.
    public final Flow<List<Product>> getAllProducts() {
        // The table names listed here decide which writes rerun the query. Ascending expiryDate
        // puts the soonest expiry first.
        return new QueryFlow(database, new String[]{"products"},
                new ProductQueryTask(this, BoundQuery.acquire("SELECT * FROM products ORDER BY expiryDate ASC", 0), 1));
    }
}
