/*
 * Holds the views of the product details screen, set once by the constructor and read by the
 * screen tests after the product has loaded. Every field is final.
 */
package support;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the product details screen.
 */
public final class ProductDetailsBinding {
    public final CoordinatorLayout root;
    public final TextView detailDesc;
    /**
     * Tapping it opens the edit screen for the shown product, as the screen tests check through
     * the next started activity.
     */
    public final FloatingActionButton fab;
    public final TextView detailExpiry;
    /**
     * Shows the days left, formatted with R.string.status_format and tinted with the product's
     * status colour.
     */
    public final TextView detailStatus;
    public final TextView detailName;
    public final MaterialToolbar toolbar;

    public ProductDetailsBinding(CoordinatorLayout root, TextView detailDesc, FloatingActionButton fab, TextView detailExpiry,
            TextView detailStatus, TextView detailName, MaterialToolbar toolbar) {
        this.root = root;
        this.detailDesc = detailDesc;
        this.fab = fab;
        this.detailExpiry = detailExpiry;
        this.detailStatus = detailStatus;
        this.detailName = detailName;
        this.toolbar = toolbar;
    }
}
