/*
 * Prepares one shared SQLite statement for the products table, chosen by mode: a seven-column
 * insert that replaces any row with the same key, or a delete by id. Callers acquire the
 * statement, bind it, execute it and release it.
 */
package app.dao;

import android.database.sqlite.SQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;

// Mode 0 inserts or replaces a product, any other mode deletes a product by id.
public final class ProductInsertAdapter extends SharedSQLiteStatement {
    /**
     * Fixed at construction; createQuery reads it to pick the SQL text.
     */
    public final int mode;

    public ProductInsertAdapter(AppDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Binds in the insert's column order; a null description or category is bound as SQL NULL.
     */
    public void bind(SQLiteStatement statement, Object entity) {
        Product product = (Product) entity;
        statement.bindString(1, product.id);
        statement.bindString(2, product.name);
        String description = product.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }
        String category = product.category;
        if (category == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, category);
        }
        statement.bindLong(5, product.expiryDate);
        // Booleans are stored as 1 or 0.
        statement.bindLong(6, (long) (product.isExpired ? 1 : 0));
        statement.bindLong(7, (long) (product.status ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `products` (`id`,`name`,`description`,`category`,`expiryDate`,`isExpired`,`status`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "DELETE FROM products WHERE id = ?";
        }
    }
}
