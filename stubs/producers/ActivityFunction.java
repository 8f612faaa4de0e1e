// Stand-in for the producer lambdas of the activity view-model delegate: n % 3 == 1 gives the default factory,
// 2 the view-model store, 0 the default creation extras of the activity (androidx.activity.ComponentActivity).
package producers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction implements Function0 {
    private final ComponentActivity activity;
    private final int n;

    public ActivityFunction(ComponentActivity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public Object invoke() {
        switch (n % 3) {
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
