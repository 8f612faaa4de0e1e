/*
 * Launcher screen that shows the stored products as a list of cards. onCreate builds the binding,
 * sets the toolbar as the action bar, and wires an adapter whose item taps open the details
 * screen. The add button leads to the new-product screen. A lifecycle coroutine then feeds the
 * products flow into the adapter, and the tests show the empty-list text taking the list's place
 * when there are no products.
 */
package com.mellavel.expirationtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.coroutines.LifecycleStarter;
import app.coroutines.ProductAdapter;
import app.coroutines.ProductOpenListener;
import app.coroutines.ProductViewModel;
import bindings.ActivityMainBinding;
import listeners.IndexedClickListener;
import producers.ActivityFunction;
import views.ViewFinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launcher screen: the stored products in expiry order, or an empty-list text, and a button to add one.
 */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public ProductAdapter productAdapter;
    public final ViewModelLazy<ProductViewModel> viewModel;

    /**
     * The view model is created lazily from these producers on the first viewModel.getValue(),
     * which the tests call to reach its dao.
     */
    public MainActivity() {
        ActivityFunction ownerProducer = new ActivityFunction(this, 16);
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ProductViewModel.class), new ActivityFunction(this, 17), ownerProducer, new ActivityFunction(this, 18));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new ActivityMainBinding((CoordinatorLayout) root, (TextView) ViewFinder.findChild(root, R.id.empty_list),
                (RecyclerView) ViewFinder.findChild(root, R.id.products), (FloatingActionButton) ViewFinder.findChild(root, R.id.fab_add));
        setContentView(root);
        // The toolbar is found here rather than through the binding, because the binding keeps no
        // reference to it.
        setSupportActionBar((MaterialToolbar) ViewFinder.findChild(root, R.id.toolbar));

        // The listener gets the activity so a tapped card can start the details screen with its
        // product id, as MainActivityTest checks for the second card.
        productAdapter = new ProductAdapter(new ProductOpenListener(this));
        RecyclerView products = binding.products;
        products.setLayoutManager(new LinearLayoutManager(this));
        products.setAdapter(productAdapter);
        // Index 0 falls to the default branch of IndexedClickListener, which starts
        // NewProductActivity.
        binding.fabAdd.setOnClickListener(new IndexedClickListener(0, this));

        // The list follows the products flow while the screen is started.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new LifecycleStarter(this).start(completion));
    }
}
