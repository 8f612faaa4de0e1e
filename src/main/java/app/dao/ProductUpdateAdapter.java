package app.dao;

import android.database.sqlite.SQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;

// Mode 0 deletes a product by id, any other mode updates a product.
public final class ProductUpdateAdapter extends SharedSQLiteStatement {
    public final int mode;

    public ProductUpdateAdapter(AppDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Mode 0 binds only the id, its delete's one parameter. An update binds seven column values
     * and then the id again at 8 for the WHERE clause; the same id at 1
     * and 8 leaves the key unchanged.
     */
    public void bind(SQLiteStatement statement, Object entity) {
        Product product = (Product) entity;
        statement.bindString(1, product.id);
        if (this.mode == 0) {
            return;
        }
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
        statement.bindLong(6, (long) (product.isExpired ? 1 : 0));
        statement.bindLong(7, (long) (product.status ? 1 : 0));
        statement.bindString(8, product.id);
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `products` WHERE `id` = ?";
            default:
                // ABORT makes a constraint violation fail the statement rather than being ignored
                // or replacing rows.
                return "UPDATE OR ABORT `products` SET `id` = ?,`name` = ?,`description` = ?,`category` = ?,`expiryDate` = ?,`isExpired` = ?,`status` = ? WHERE `id` = ?";
        }
    }
}
