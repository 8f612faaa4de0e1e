// Stand-in for RecyclerView's AsyncDifferConfig: the executor that computes the list diffs.
package recycler;

import java.util.concurrent.Executor;

public final class DifferConfig {
    public final Executor backgroundThreadExecutor;

    public DifferConfig(Executor backgroundThreadExecutor) {
        this.backgroundThreadExecutor = backgroundThreadExecutor;
    }
}
