/*
 * Holds the four views of the main screen that the activity uses after inflation. The toolbar is
 * looked up separately in onCreate and is not kept here. Every field is final and set only by the
 * constructor.
 */
package bindings;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the main screen.
 */
public final class ActivityMainBinding {
    public final CoordinatorLayout root;
    public final TextView emptyList;
    public final RecyclerView products;
    public final FloatingActionButton fabAdd;

    public ActivityMainBinding(CoordinatorLayout root, TextView emptyList, RecyclerView products, FloatingActionButton fabAdd) {
        this.root = root;
        this.emptyList = emptyList;
        this.products = products;
        this.fabAdd = fabAdd;
    }
}
