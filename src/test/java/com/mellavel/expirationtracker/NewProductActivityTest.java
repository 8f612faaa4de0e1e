/*
 * Robolectric tests of the new-product screen. A product saved with a picked date is stored with a
 * trimmed note, the default category, and flags saying it is not expired with status true, and the
 * screen finishes with a toast. Each invalid field instead shows its own error on its layout, the
 * screen stays open and nothing is stored. The name error also updates as the text is typed.
 */
package com.mellavel.expirationtracker;

import static com.mellavel.expirationtracker.TestSupport.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.coroutines.ProductViewModel;
import app.dao.ProductDao;
import app.model.Product;

import bindings.ActivityNewProductBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProductActivityTest {
    private NewProductActivity activity;
    private ActivityNewProductBinding binding;
    private ProductDao dao;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        activity = Robolectric.buildActivity(NewProductActivity.class).setup().get();
        binding = activity.binding;
        dao = ((ProductViewModel) activity.viewModel.getValue()).dao;
    }

    @Test
    public void savesAProductWithAPickedDate() {
        binding.nameInput.setText("Greek yogurt");
        // The surrounding spaces are expected to be trimmed before saving.
        binding.noteInput.setText("  top shelf  ");
        binding.expiryDateInput.performClick();
        // The date picked in the dialog opened by the click is written into the date field in the
        // same text form that getFormattedExpiryDate later gives.
        String shown = TestSupport.pickDate(10);
        assertEquals(shown, binding.expiryDateInput.getText().toString());

        binding.saveButton.performClick();
        // The screen finishes and the toast shows right after the click, while the row may still
        // be being written. That is why the count is awaited below.
        assertTrue(activity.isFinishing());
        assertEquals("Product saved successfully", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> TestSupport.all(dao).size() == 1);
        Product saved = TestSupport.all(dao).get(0);
        assertEquals("Greek yogurt", saved.name);
        assertEquals("top shelf", saved.description);
        // No category is entered on this screen, so "Default" is filled in.
        assertEquals("Default", saved.category);
        assertEquals(shown, saved.getFormattedExpiryDate());
        assertFalse(saved.isExpired);
        assertTrue(saved.status);
    }

    @Test
    public void badFieldsShowTheirErrorAndStoreNothing() {
        String future = format(System.currentTimeMillis() + 3 * DAY);
        // Validation runs as the text changes: one character already shows the minimum-length
        // error, and two characters clear it.
        binding.nameInput.setText("a");
        assertEquals("Product name must be at least 2 characters", binding.nameLayout.getError().toString());
        binding.nameInput.setText("ab");
        assertNull(binding.nameLayout.getError());

        // Each call fills all three fields, so only the field under test is invalid. future lies
        // three days ahead and passes the date check.
        rejected("", future, "", binding.nameLayout, "Product name is required");
        rejected("Milk!", future, "", binding.nameLayout, "Product name contains invalid characters");
        rejected("x".repeat(51), future, "", binding.nameLayout, "Product name must not exceed 50 characters");
        // A date two days back fails the future check, and free text that does not parse gives the
        // format error instead.
        rejected("Milk", format(System.currentTimeMillis() - 2 * DAY), "", binding.expiryDateLayout, "Expiry date must be in the future");
        rejected("Milk", "next week", "", binding.expiryDateLayout, "Invalid date format");
        rejected("Milk", future, "n".repeat(501), binding.noteLayout, "Note must not exceed 500 characters");
        assertEquals(List.of(), TestSupport.all(dao));
    }

    /**
     * Saves with the given values and expects the error on the given layout, with the screen left
     * open.
     */
    private void rejected(String name, String date, String note, TextInputLayout layout, String error) {
        binding.nameInput.setText(name);
        binding.expiryDateInput.setText(date);
        binding.noteInput.setText(note);
        binding.saveButton.performClick();
        assertEquals(error, String.valueOf(layout.getError()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Produces date text in the same pattern and locale that the screen accepts.
     */
    private static String format(long millis) {
        return new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(new Date(millis));
    }
}
