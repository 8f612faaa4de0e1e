package com.mellavel.expirationtracker;

import actionbar.ActionBarHandle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModelLazy;

import bindings.ActivityEditProductBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import compat.CompatActivity;

import coroutines.Coroutines;

import jvm.ClassRefs;

import kotlin.coroutines.Continuation;

import producers.ActivityFunction;

import app.coroutines.EditProductClickListener;
import app.coroutines.ProductEditLoader;
import app.coroutines.ProductViewModel;

import views.ViewFinder;

/**
 * Edits the name, note and expiry date of the product given by the "product_id" intent extra.
 */
public final class EditProductActivity extends CompatActivity {
    public ActivityEditProductBinding binding;
    public final ViewModelLazy<ProductViewModel> viewModel;
    public String productId;

    public EditProductActivity() {
        ActivityFunction ownerProducer = new ActivityFunction(this, 19);
        viewModel = new ViewModelLazy(ClassRefs.forClass(ProductViewModel.class), new ActivityFunction(this, 20), ownerProducer, new ActivityFunction(this, 21));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_edit_product, null, false);
        binding = new ActivityEditProductBinding((LinearLayout) root,
                (TextInputEditText) ViewFinder.findChild(root, R.id.name_input), (TextInputLayout) ViewFinder.findChild(root, R.id.name_layout),
                (TextInputEditText) ViewFinder.findChild(root, R.id.note_input),
                (TextInputEditText) ViewFinder.findChild(root, R.id.expiry_date_input), (TextInputLayout) ViewFinder.findChild(root, R.id.expiry_date_layout),
                (MaterialButton) ViewFinder.findChild(root, R.id.save_button), (MaterialToolbar) ViewFinder.findChild(root, R.id.toolbar));
        setContentView(root);
        setToolbar(binding.toolbar);
        ActionBarHandle actionBar = getBarHandle();
        if (actionBar != null) {
            actionBar.showHomeAsUp(true);
        }
        productId = getIntent().getStringExtra("product_id");

        binding.expiryDateInput.setOnClickListener(new EditProductClickListener(this, 0));
        binding.saveButton.setOnClickListener(new EditProductClickListener(this, 1));
        Coroutines.launch(Q_2.f(this), null, 0, (scope, completion) -> new ProductEditLoader(this).load((Continuation) completion), 3);
    }

    @Override
    public final boolean onUpNavigation() {
        finish();
        return true;
    }

    public static final int DEFAULT_ID = 0;
}
