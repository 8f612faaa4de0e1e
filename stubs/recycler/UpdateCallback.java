// Stand-in for the list differ's update callback: passes each list update on to the differ's listeners.
package recycler;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

public final class UpdateCallback implements ListUpdateCallback {
    private final List<ListUpdateCallback> listeners;

    public UpdateCallback(List<ListUpdateCallback> listeners) {
        this.listeners = listeners;
    }

    public void inserted(int position, int count) {
        onInserted(position, count);
    }

    public void removed(int position, int count) {
        onRemoved(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        for (ListUpdateCallback listener : listeners) {
            listener.onInserted(position, count);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        for (ListUpdateCallback listener : listeners) {
            listener.onRemoved(position, count);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        for (ListUpdateCallback listener : listeners) {
            listener.onMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        for (ListUpdateCallback listener : listeners) {
            listener.onChanged(position, count, payload);
        }
    }
}
