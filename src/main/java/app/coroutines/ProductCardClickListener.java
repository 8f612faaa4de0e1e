/*
 * When a card is tapped, passes the product bound to it to its holder's click callback; a new
 * instance is made on every bind.
 */
package app.coroutines;

import android.view.View;

import app.model.Product;

public final class ProductCardClickListener implements View.OnClickListener {
    public final ProductViewHolder holder;
    public final Product product;

    public ProductCardClickListener(ProductViewHolder productViewHolder, Product product) {
        this.holder = productViewHolder;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onProductClicked.invoke(this.product);
    }
}
