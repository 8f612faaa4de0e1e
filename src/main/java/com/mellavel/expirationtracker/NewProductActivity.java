/*
 * Backs the screen for entering a new product. onCreate inflates the layout, looks up every
 * required view in a fixed order and packs them into a binding, then setupUI wires the toolbar,
 * the name watcher and the two click listeners. validateName and parseDate are public checks that
 * report problems through the error text of the matching TextInputLayout, so they rely on binding
 * and can only run after onCreate has completed. The ProductViewModel is not built here:
 * ViewModelLazy holds the producers and supplies the model when it is first read.
 */
package com.mellavel.expirationtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.NewProductClickListener;
import app.coroutines.ProductViewModel;
import app.coroutines.ValidationTextWatcher;
import bindings.ActivityNewProductBinding;
import producers.ActivityFunction;
import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

public final class NewProductActivity extends AppCompatActivity {
    /**
     * Assigned only in onCreate, after every lookup succeeds; setupUI, validateName and parseDate
     * all dereference it, so calling them earlier throws NullPointerException.
     */
    public ActivityNewProductBinding binding;

    public final ViewModelLazy viewModel;

    public NewProductActivity() {
        ActivityFunction ownerProducer = new ActivityFunction(this, 10);
        // ViewModelLazy takes the model class, then the store producer, factory producer and
        // extras producer, so the object held in ownerProducer fills the factory slot.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ProductViewModel.class), new ActivityFunction(this, 11), ownerProducer, new ActivityFunction(this, 12));
    }

    private void setupUI() {
        // The toolbar has to be installed as the support action bar before getSupportActionBar can
        // hand it back; the null check skips the up arrow if no bar is present.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.nameInput.addTextChangedListener(new ValidationTextWatcher(this));
        // One listener class serves both views and only the integer differs: 1 for the expiry date
        // field and 0 for the save button.
        binding.expiryDateInput.setOnClickListener(new NewProductClickListener(this, 1));
        binding.saveButton.setOnClickListener(new NewProductClickListener(this, 0));
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows at a time, and
     * a pass clears any earlier error. Lengths are counted after trimming: "  a  " trims to "a"
     * (length 1) and is rejected as too short, while 50 characters pass and 51 fail.
     */
    public final boolean validateName(String name) {
        String trimmedName = StringsKt.trim(name).toString();
        if (trimmedName.isEmpty()) {
            binding.nameLayout.setError("Product name is required");
            return false;
        }
        if (trimmedName.length() < 2) {
            binding.nameLayout.setError("Product name must be at least 2 characters");
            return false;
        }
        if (trimmedName.length() > 50) {
            binding.nameLayout.setError("Product name must not exceed 50 characters");
            return false;
        }
        // Allows only ASCII letters, digits, whitespace, hyphen, underscore, period and comma, so
        // "Milk 2%" fails on the '%'.
        if (!trimmedName.matches("^[a-zA-Z0-9\\s\\-_.,]+$")) {
            binding.nameLayout.setError("Product name contains invalid characters");
            return false;
        }
        binding.nameLayout.setError(null);
        return true;
    }

    /**
     * Returns epoch milliseconds for text written in DATE_FORMAT, with day and month names read in
     * the device's default locale. Any parse failure sets the expiry layout's error and returns
     * null, but a successful parse does not clear an earlier error.
     */
    public final Long parseDate(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            Date date = sdf.parse(dateString);
            return date != null ? date.getTime() : null;
        } catch (Exception e) {
            binding.expiryDateLayout.setError("Invalid date format (" + DATE_FORMAT + ")");
            return null;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up behaves like the back button instead of navigating to a parent screen.
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be passed straight to setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_new_product, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131361985;
        TextInputEditText expiryDateInput = (TextInputEditText) ViewFinder.findChild(root, 2131361985);
        if (expiryDateInput != null) {
            missingId = 2131361986;
            TextInputLayout expiryDateLayout = (TextInputLayout) ViewFinder.findChild(root, 2131361986);
            if (expiryDateLayout != null) {
                missingId = 2131362160;
                TextInputEditText nameInput = (TextInputEditText) ViewFinder.findChild(root, 2131362160);
                if (nameInput != null) {
                    missingId = 2131362161;
                    TextInputLayout nameLayout = (TextInputLayout) ViewFinder.findChild(root, 2131362161);
                    if (nameLayout != null) {
                        missingId = 2131362162;
                        TextInputEditText noteInput = (TextInputEditText) ViewFinder.findChild(root, 2131362162);
                        if (noteInput != null) {
                            missingId = 2131362163;
                            TextInputLayout noteLayout = (TextInputLayout) ViewFinder.findChild(root, 2131362163);
                            if (noteLayout != null) {
                                missingId = 2131362178;
                                MaterialButton saveButton = (MaterialButton) ViewFinder.findChild(root, 2131362178);
                                if (saveButton != null) {
                                    missingId = 2131362187;
                                    // The scroll view only has to exist; it is not stored in the
                                    // binding.
                                    if ((ScrollView) ViewFinder.findChild(root, 2131362187) != null) {
                                        missingId = 2131362275;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChild(root, 2131362275);
                                        if (toolbar != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException.
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            binding = new ActivityNewProductBinding(rootLayout, expiryDateInput, expiryDateLayout,
                                                    nameInput, nameLayout, noteInput, noteLayout, saveButton, toolbar);
                                            setContentView(rootLayout);
                                            // setupUI must follow the binding assignment and
                                            // setContentView, because it reads the bound views.
                                            setupUI();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Shared by parseDate and its error text: abbreviated weekday, abbreviated month, day without
     * a leading zero, and four-digit year.
     */
    public static final String DATE_FORMAT = "EEE, MMM d, yyyy";
}
