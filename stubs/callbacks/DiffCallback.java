// Stand-in for the product list's DiffUtil.ItemCallback: the same id is the same item, equal products have the
// same contents.
package callbacks;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Product;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public DiffCallback(int kind, Object adapter) {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(((Product) oldItem).id, ((Product) newItem).id);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
