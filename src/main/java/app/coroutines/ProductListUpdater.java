/*
 * Collects each new product list from a flow and shows it on the main screen. The list goes to the
 * adapter's differ. A first list is inserted at once, a null list removes every item, and a change
 * between two lists is diffed on the background executor. It then shows the empty-list message
 * when the list has no items and the recycler view otherwise. The activity's adapter and binding
 * must both be set before the first emission, or this throws UninitializedPropertyAccessException.
 */
package app.coroutines;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.expirationtracker.MainActivity;

import bindings.ActivityMainBinding;
import recycler.DiffTask;
import recycler.ListDiffer;
import recycler.UpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProductListUpdater implements FlowCollector {
    public final MainActivity activity;

    public ProductListUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object value, Continuation suspension) {
        List list = (List) value;
        MainActivity mainActivity = this.activity;
        ProductAdapter productAdapter = mainActivity.productAdapter;
        if (productAdapter != null) {
            // Hand the new list to the adapter's differ
            ListDiffer differ = productAdapter.differ;
            // Each submission raises the generation by one, and the diff task is given this number
            // along with both lists.
            int generation = ++differ.maxScheduledGeneration;
            List previousList = differ.list;
            // The same list instance arriving twice is skipped, so each update has to come as a
            // new list object.
            if (list != previousList) {
                UpdateCallback updateCallback = differ.updateCallback;
                // A null list reports every previous item as removed from position 0.
                if (list == null) {
                    int size = previousList.size();
                    differ.list = null;
                    differ.readOnlyList = Collections.emptyList();
                    updateCallback.removed(0, size);
                    differ.onCurrentListChanged(null);
                } else if (previousList == null) {
                    differ.list = list;
                    differ.readOnlyList = Collections.unmodifiableList(list);
                    updateCallback.inserted(0, list.size());
                    differ.onCurrentListChanged(null);
                } else {
                    ((Executor) differ.config.backgroundThreadExecutor).execute(new DiffTask(differ, previousList, list, generation));
                }
            }
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            if (activityMainBinding != null) {
                View textView = (TextView) activityMainBinding.emptyList;
                Intrinsics.checkNotNullExpressionValue(textView, "emptyList");
                // Visibility follows the list just received, not the differ's list, which may
                // still be updating in the background.
                textView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                View recyclerView = (RecyclerView) activityMainBinding.products;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "products");
                recyclerView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
        throw null;
    }
}
