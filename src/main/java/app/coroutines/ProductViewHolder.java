package app.coroutines;

import com.google.android.material.card.MaterialCardView;

import data.SharedHolder;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import recycler.ItemHolder;

/**
 * Holds the bound views of one product card and the click callback shared by all cards.
 */
public final class ProductViewHolder extends ItemHolder {
    public final SharedHolder binding;
    public final UnaryFunction onProductClicked;

    public ProductViewHolder(SharedHolder itemProductBinding, UnaryFunction onProductClicked) {
        // The binding's root must be a MaterialCardView; it becomes the item view.
        super((MaterialCardView) itemProductBinding.root);
        Intrinsics.checkParameter(onProductClicked, "onProductClicked");
        this.binding = itemProductBinding;
        this.onProductClicked = onProductClicked;
    }
}
