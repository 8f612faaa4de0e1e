package app.dao;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;

import h0.v_2;

import l0.j;

// Mode 0 deletes a product by id, any other mode updates a product.
public final class ProductUpdateAdapter extends v_2 {
    public final int mode;

    public ProductUpdateAdapter(AppDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    /**
     * Mode 0 binds only the id, its delete's one parameter. An update binds seven column values
     * and then the id again at 8 for the WHERE clause; the same id at 1
     * and 8 leaves the key unchanged.
     */
    public void bind(j supportSQLiteStatement, Object obj) {
        Product product = (Product) obj;
        supportSQLiteStatement.f(product.id, 1);
        if (this.mode == 0) {
            return;
        }
        supportSQLiteStatement.f(product.name, 2);
        String description = product.description;
        if (description == null) {
            supportSQLiteStatement.e(3);
        } else {
            supportSQLiteStatement.f(description, 3);
        }
        String category = product.category;
        if (category == null) {
            supportSQLiteStatement.e(4);
        } else {
            supportSQLiteStatement.f(category, 4);
        }
        supportSQLiteStatement.k(5, product.expiryDate);
        supportSQLiteStatement.k(6, (long) (product.isExpired ? 1 : 0));
        supportSQLiteStatement.k(7, (long) (product.status ? 1 : 0));
        supportSQLiteStatement.f(product.id, 8);
    }

    @Override
    public final String c() {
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
