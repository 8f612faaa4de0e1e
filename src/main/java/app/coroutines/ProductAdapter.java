/*
 * Shows products as clickable cards. Items are kept in a ListDiffer, so list changes are compared
 * on a background executor before they reach the view. Each card shows the name, the formatted
 * expiry date, a days-left label and a background in the product's status color. A tap on a card
 * passes its product to the callback given to the constructor. Holders are made by inflating the
 * item layout and finding its four child views.
 */
package app.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mellavel.expirationtracker.R;

import app.model.Product;
import bindings.ItemProductBinding;
import callbacks.DiffCallback;
import recycler.AdapterListListener;
import recycler.DiffExecutors;
import recycler.DifferConfig;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ListDiffer;
import views.ViewFinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapter extends ItemAdapter {
    public final ListDiffer differ;
    /**
     * Shared by every holder this adapter creates; each card's click listener calls it.
     */
    public final Function1 onProductClicked;

    public ProductAdapter(ProductOpenListener onProductClicked) {
        AdapterListListener listListener = new AdapterListListener(this);
        Object mainThreadExecutor = ListDiffer.MAIN_THREAD_EXECUTOR;
        DiffCallback diffCallback = new DiffCallback(24, this);
        // Lazily create the shared background executor used for diffing
        synchronized (DiffExecutors.LOCK) {
            // The check runs under the shared lock, so concurrent adapters create the pool only
            // once and later adapters reuse it.
            if (DiffExecutors.executor == null) {
                // Two threads do the list diffing.
                DiffExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = DiffExecutors.executor;
        DifferConfig config = new DifferConfig(executor);
        differ = new ListDiffer(diffCallback, config);
        // The listener is added after the differ is built, so it hears every later list change.
        differ.listeners.add(listListener);
        this.onProductClicked = onProductClicked;
    }

    @Override
    public final int getItemCount() {
        // Counts the differ's current read-only list. A list still being diffed is not counted
        // until it is applied.
        return this.differ.readOnlyList.size();
    }

    @Override
    public final void bindHolder(ItemHolder itemHolder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) itemHolder;
        // Reads the same list that getItemCount measures, so positions stay in range.
        Product product = (Product) this.differ.readOnlyList.get(position);
        Intrinsics.checkNotNull(product);
        ItemProductBinding itemProductBinding = productViewHolder.binding;
        ((MaterialCardView) itemProductBinding.root).getContext();
        ((TextView) itemProductBinding.productName).setText(product.name);
        ((TextView) itemProductBinding.expiryText).setText(product.getFormattedExpiryDate());
        // Example labels: 3 gives "3 days left", 0 gives "Expires today", and -2 gives "Expired".
        int daysUntilExpiry = product.getDaysUntilExpiry();
        ((TextView) itemProductBinding.daysUntilExpiry).setText(daysUntilExpiry > 0 ? daysUntilExpiry + " days left" : daysUntilExpiry == 0 ? "Expires today" : "Expired");
        int statusColor = product.getStatusColor();
        MaterialCardView card = (MaterialCardView) itemProductBinding.root;
        card.setCardBackgroundColor(statusColor);
        // A new listener is set on every bind, so a reused card reports the product it now shows.
        card.setOnClickListener(new ProductCardClickListener(productViewHolder, product));
    }

    @Override
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        // Holds the id currently being looked up, so the exception names the first child that is
        // missing.
        int missingId = R.id.days_until_expiry;
        TextView daysText = (TextView) ViewFinder.findChild(itemView, R.id.days_until_expiry);
        if (daysText != null) {
            missingId = R.id.expiry_indicator;
            if (((FrameLayout) ViewFinder.findChild(itemView, R.id.expiry_indicator)) != null) {
                missingId = R.id.expiry_text;
                TextView expiryText = (TextView) ViewFinder.findChild(itemView, R.id.expiry_text);
                if (expiryText != null) {
                    missingId = R.id.product_name;
                    TextView nameText = (TextView) ViewFinder.findChild(itemView, R.id.product_name);
                    if (nameText != null) {
                        return new ProductViewHolder(new ItemProductBinding((MaterialCardView) itemView, daysText, expiryText, nameText), this.onProductClicked);
                    }
                }
            }
        }
        // Thrown with the resource name of the first required child not found in the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
