/*
 * Holds one product card's view binding and the shared click callback. The card root becomes the
 * holder's item view, and a null callback is rejected at construction.
 */
package app.coroutines;

import com.google.android.material.card.MaterialCardView;

import bindings.ItemProductBinding;
import recycler.ItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductViewHolder extends ItemHolder {
    public final ItemProductBinding binding;
    public final Function1 onProductClicked;

    public ProductViewHolder(ItemProductBinding itemProductBinding, Function1 onProductClicked) {
        super((MaterialCardView) itemProductBinding.root);
        Intrinsics.checkNotNullParameter(onProductClicked, "onProductClicked");
        this.binding = itemProductBinding;
        this.onProductClicked = onProductClicked;
    }
}
