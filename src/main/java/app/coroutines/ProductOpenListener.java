package app.coroutines;

import android.content.Intent;

import com.mellavel.expirationtracker.MainActivity;
import com.mellavel.expirationtracker.ProductDetailsActivity;

import functions.UnaryFunction;
import intrinsics.Intrinsics;
import lang.UnitValue;
import app.model.Product;

/**
 * Opens the details screen for a tapped product, passing only its id as the "product_id" extra.
 */
public final class ProductOpenListener implements UnaryFunction {
    public final MainActivity activity;

    public ProductOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object item) {
        Product product = (Product) item;
        int defaultId = MainActivity.DEFAULT_ID;
        Intrinsics.checkParameter(product, "product");
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, ProductDetailsActivity.class);
        intent.putExtra("product_id", product.id);
        mainActivity.startActivity(intent);
        // Returns Unit because the click callback type expects a result.
        return UnitValue.INSTANCE;
    }
}
