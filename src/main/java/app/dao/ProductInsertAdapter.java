package app.dao;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import app.model.Product;

import h0.v_2;

import l0.j;

// Mode 0 inserts or replaces a product, any other mode deletes a product by id.
public final class ProductInsertAdapter extends v_2 {
    public final int mode;

    public ProductInsertAdapter(AppDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    /**
     * Parameters 1 to 7 follow the column order of the insert; null description or category bind
     * SQL NULL, and booleans are stored as 1 or 0.
     */
    public void bind(j supportSQLiteStatement, Object obj) {
        Product product = (Product) obj;
        // A null id or name is passed to the binder directly, with no null branch as for
        // description and category.
        supportSQLiteStatement.f(product.id, 1);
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
    }

    @Override
    public final String c() {
        switch (this.mode) {
            case 0:
                // An existing row with the same id is replaced, so inserting is also an upsert.
                return "INSERT OR REPLACE INTO `products` (`id`,`name`,`description`,`category`,`expiryDate`,`isExpired`,`status`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "DELETE FROM products WHERE id = ?";
        }
    }
}
