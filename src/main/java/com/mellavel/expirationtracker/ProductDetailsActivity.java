/*
 * Shows a single product's details. onCreate binds the views and calls setupUI, which reads
 * "product_id" from the intent and closes the screen if it is missing. Otherwise it launches a
 * coroutine in the lifecycle scope that runs ProductDetailsLoader, then sets the floating button's
 * listener. The options menu offers delete, guarded by a confirmation dialog whose Delete button
 * goes to DeleteConfirmListener.
 */
package com.mellavel.expirationtracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.coroutines.DeleteConfirmListener;
import app.coroutines.ProductDetailsLoader;
import app.coroutines.ProductViewModel;
import compat.DialogParams;
import dialogs.DialogBuilder;
import listeners.IndexedClickListener;
import producers.ActivityFunction;
import support.ProductDetailsBinding;
import views.ViewFinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductDetailsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate once all six lookups succeed; setupUI reads it.
     */
    public ProductDetailsBinding binding;
    public final ViewModelLazy<ProductViewModel> viewModel;
    /**
     * Stays null until setupUI reads the intent; if the extra is absent the activity finishes
     * before the loader or listeners are set up.
     */
    public String productId;

    public ProductDetailsActivity() {
        ActivityFunction ownerProducer = new ActivityFunction(this, 13);
        // As in the other screen, the second ViewModelLazy argument is the store producer and
        // ownerProducer fills the factory slot.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ProductViewModel.class), new ActivityFunction(this, 14), ownerProducer, new ActivityFunction(this, 15));
    }

    private void setupUI() {
        setSupportActionBar((MaterialToolbar) binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Detail");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Get product ID from intent
        productId = getIntent().getStringExtra("product_id");
        // finish does not stop this method, so the return is needed to skip launching the loader
        // and wiring the button.
        if (productId == null) {
            Toast.makeText(this, "Product not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The job belongs to the lifecycle scope, so it is cancelled when the activity is
        // destroyed. It is launched only after productId has been checked as non-null, and the
        // default start schedules it at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ProductDetailsLoader(this).load(completion));

        // Set up FloatingActionButton click listener
        ((FloatingActionButton) binding.fab).setOnClickListener(new IndexedClickListener(5, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_product_details, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131361934;
        TextView descriptionText = (TextView) ViewFinder.findChild(root, 2131361934);
        if (descriptionText != null) {
            missingId = 2131361970;
            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChild(root, 2131361970);
            if (fab != null) {
                missingId = 2131361985;
                TextView expiryDateText = (TextView) ViewFinder.findChild(root, 2131361985);
                if (expiryDateText != null) {
                    missingId = 2131362121;
                    TextView statusText = (TextView) ViewFinder.findChild(root, 2131362121);
                    if (statusText != null) {
                        missingId = 2131362160;
                        TextView nameText = (TextView) ViewFinder.findChild(root, 2131362160);
                        if (nameText != null) {
                            missingId = 2131362275;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChild(root, 2131362275);
                            if (toolbar != null) {
                                // The cast requires the layout's root to be a CoordinatorLayout.
                                CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                                binding = new ProductDetailsBinding(rootLayout, descriptionText, fab, expiryDateText, statusText,
                                        nameText, toolbar);
                                setContentView(rootLayout);
                                // Runs only once binding and the content view are in place,
                                // because setupUI reads the bound views.
                                setupUI();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_delete item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only delete is handled here; every other item, including home, falls through to the
        // superclass.
        if (item.getItemId() == R.id.action_delete) {
            DialogBuilder builder = new DialogBuilder(this, R.style.AppDialogTheme);
            DialogParams params = (DialogParams) builder.params;
            params.title = "Delete Product";
            params.message = "Are you sure you want to delete this product? This action cannot be undone.";
            DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
            params.positiveText = "Delete";
            params.positiveListener = confirmListener;
            params.negativeText = "Cancel";
            // Cancel gets no listener, so nothing beyond the dialog's own handling runs.
            params.negativeListener = null;
            builder.create().show();
            // Returning true marks the delete item as consumed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return true;
    }
}
