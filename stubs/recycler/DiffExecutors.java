// Stand-in for the shared background executor of RecyclerView's list differ, created once under LOCK.
package recycler;

import java.util.concurrent.ExecutorService;

public final class DiffExecutors {
    public static final Object LOCK = new Object();
    public static ExecutorService executor;
}
