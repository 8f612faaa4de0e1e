// Stand-in for RecyclerView's AsyncListDiffer: holds the current list; its submit logic is inlined by the caller,
// which hands diffs of two lists to DiffTask on the executor of its config.
package recycler;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ListDiffer {
    public static final Executor MAIN_THREAD_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public final DiffUtil.ItemCallback itemCallback;
    public final DifferConfig config;
    public final List<ListUpdateCallback> listeners = new CopyOnWriteArrayList<>();
    public final UpdateCallback updateCallback = new UpdateCallback(listeners);
    public List list;
    public List readOnlyList = Collections.emptyList();
    public int maxScheduledGeneration;

    public ListDiffer(DiffUtil.ItemCallback itemCallback, DifferConfig config) {
        this.itemCallback = itemCallback;
        this.config = config;
    }

    /**
     * Unlike AsyncListDiffer, no list listeners are told here; only the callback runs.
     */
    public void onCurrentListChanged(Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
