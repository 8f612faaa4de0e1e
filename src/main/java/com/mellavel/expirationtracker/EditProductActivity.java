/*
 * Screen that loads one stored product and lets its name, note and expiry date be changed and
 * saved. onCreate inflates the layout, wraps the views in the binding, reads the product id from
 * the intent, attaches the date and save click handlers, and starts the loader in the lifecycle
 * scope. The screen tests show the fields filled after that load, and the screen finishing once a
 * valid save is done.
 */
package com.mellavel.expirationtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.EditProductClickListener;
import app.coroutines.ProductEditLoader;
import app.coroutines.ProductViewModel;
import bindings.ActivityEditProductBinding;
import producers.ActivityFunction;
import views.ViewFinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Edits the name, note and expiry date of the product given by the "product_id" intent extra.
 */
public final class EditProductActivity extends AppCompatActivity {
    public ActivityEditProductBinding binding;
    public final ViewModelLazy<ProductViewModel> viewModel;
    public String productId;

    public EditProductActivity() {
        ActivityFunction ownerProducer = new ActivityFunction(this, 19);
        // ViewModelLazy builds the ProductViewModel only on the first getValue() call, from the
        // three producers passed here. So nothing is created while the activity object itself is
        // being constructed.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ProductViewModel.class), new ActivityFunction(this, 20), ownerProducer, new ActivityFunction(this, 21));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then passed to setContentView below. Every
        // child must be found before the cast into the binding, so a missing id or a view of the
        // wrong type fails here.
        View root = getLayoutInflater().inflate(R.layout.activity_edit_product, null, false);
        binding = new ActivityEditProductBinding((LinearLayout) root,
                (TextInputEditText) ViewFinder.findChild(root, R.id.name_input), (TextInputLayout) ViewFinder.findChild(root, R.id.name_layout),
                (TextInputEditText) ViewFinder.findChild(root, R.id.note_input),
                (TextInputEditText) ViewFinder.findChild(root, R.id.expiry_date_input), (TextInputLayout) ViewFinder.findChild(root, R.id.expiry_date_layout),
                (MaterialButton) ViewFinder.findChild(root, R.id.save_button), (MaterialToolbar) ViewFinder.findChild(root, R.id.toolbar));
        setContentView(root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // getStringExtra returns null when the extra is absent. productId is set before any
        // listener or the loader is created.
        productId = getIntent().getStringExtra("product_id");

        // Both handlers share one class and are told apart by the number. The tests show that
        // clicking the date field opens a date picker whose choice is written back into it.
        binding.expiryDateInput.setOnClickListener(new EditProductClickListener(this, 0));
        binding.saveButton.setOnClickListener(new EditProductClickListener(this, 1));
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a load still
        // running then is dropped rather than filling views that are gone.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ProductEditLoader(this).load(completion));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow closes the screen without saving and returns to whatever screen lies
        // beneath it.
        finish();
        return true;
    }
}
