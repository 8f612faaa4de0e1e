// Stand-in for AsyncListDiffer's background diff: computes DiffUtil.calculateDiff off the main thread, then on
// the main thread, if no newer list was submitted meanwhile, sets the new list and dispatches the updates.
package recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

public final class DiffTask implements Runnable {
    private final ListDiffer differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public DiffTask(ListDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        // Room's AsyncListDiffer callback forwards change payloads and checks for null items,
        // treating two nulls as the same item. This callback does neither and passes items
        // straight to the item callback.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return differ.itemCallback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return differ.itemCallback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        ListDiffer.MAIN_THREAD_EXECUTOR.execute(() -> {
            if (differ.maxScheduledGeneration == generation) {
                differ.list = newList;
                differ.readOnlyList = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.updateCallback);
                differ.onCurrentListChanged(null);
            }
        });
    }
}
