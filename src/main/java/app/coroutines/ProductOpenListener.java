/*
 * Click callback for ProductAdapter that opens the details screen for the tapped product, passing
 * its id as the "product_id" extra. A null product is rejected by checkNotNullParameter.
 */
package app.coroutines;

import android.content.Intent;

import com.mellavel.expirationtracker.MainActivity;
import com.mellavel.expirationtracker.ProductDetailsActivity;

import app.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductOpenListener implements Function1 {
    public final MainActivity activity;

    public ProductOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object item) {
        Product product = (Product) item;
        Intrinsics.checkNotNullParameter(product, "product");
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, ProductDetailsActivity.class);
        intent.putExtra("product_id", product.id);
        mainActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
