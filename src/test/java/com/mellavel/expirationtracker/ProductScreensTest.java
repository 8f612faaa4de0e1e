/*
 * Robolectric tests of the details and edit screens, driven against one stored product that is
 * five and a half days from expiry. They check what the details screen shows, and that editing
 * through its button saves new values while keeping the category. They check that confirming
 * delete removes the row and closes the screen. They check that unknown or missing ids close the
 * details screen, that blank edit fields show errors without saving, and that cancelling delete
 * changes nothing.
 */
package com.mellavel.expirationtracker;

import static com.mellavel.expirationtracker.TestSupport.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.coroutines.ProductViewModel;
import app.dao.ProductDao;
import app.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private ProductDao dao;
    private Product milk;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        dao = new ProductViewModel(RuntimeEnvironment.getApplication()).dao;
        // Five and a half days ahead, so the status shows 5 whole days. The product's note is
        // expected to read "note Milk".
        milk = TestSupport.product("milk", "Milk", System.currentTimeMillis() + 5 * DAY + DAY / 2);
        TestSupport.insert(dao, milk);
    }

    private static Intent forProduct(Class<?> screen, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("product_id", id);
    }

    private ProductDetailsActivity openDetails(String id) {
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, forProduct(ProductDetailsActivity.class, id)).setup().get();
        // Loading is asynchronous, so this waits until either the name is filled or the screen has
        // closed itself, which covers the unknown-id case.
        TestSupport.waitFor(() -> details.binding.detailName.length() > 0 || details.isFinishing());
        return details;
    }

    @Test
    public void detailsShowTheProduct() {
        ProductDetailsActivity details = openDetails("milk");
        assertEquals("Milk", details.binding.detailName.getText().toString());
        assertEquals("note Milk", details.binding.detailDesc.getText().toString());
        assertEquals(milk.getFormattedExpiryDate(), details.binding.detailExpiry.getText().toString());
        // The status text is R.string.status_format filled with the whole days left, drawn in the
        // product's status colour.
        assertEquals(details.getString(R.string.status_format, 5), details.binding.detailStatus.getText().toString());
        assertEquals(milk.getStatusColor(), details.binding.detailStatus.getCurrentTextColor());
    }

    @Test
    public void editChangesTheProduct() {
        ProductDetailsActivity details = openDetails("milk");
        // The button only starts the edit screen, so the edit activity is built here by hand from
        // the intent it sent.
        details.binding.fab.performClick();
        Intent editIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(EditProductActivity.class.getName(), editIntent.getComponent().getClassName());
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, editIntent).setup().get();
        // Waits for the asynchronous load before reading the fields, since they start empty.
        TestSupport.waitFor(() -> edit.binding.nameInput.length() > 0);
        assertEquals("note Milk", edit.binding.noteInput.getText().toString());
        assertEquals(milk.getFormattedExpiryDate(), edit.binding.expiryDateInput.getText().toString());

        edit.binding.nameInput.setText("Oat milk");
        edit.binding.noteInput.setText("opened");
        edit.binding.expiryDateInput.performClick();
        // The text for the newly picked date is kept so it can be compared with the stored expiry
        // afterwards.
        String picked = TestSupport.pickDate(20);
        edit.binding.saveButton.performClick();

        TestSupport.waitFor(() -> "Oat milk".equals(TestSupport.find(dao, "milk").name));
        Product saved = TestSupport.find(dao, "milk");
        assertEquals("opened", saved.description);
        assertEquals(picked, saved.getFormattedExpiryDate());
        // The edit screen has no category field, and the saved product keeps the category it had.
        assertEquals(milk.category, saved.category);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteRemovesTheProduct() {
        ProductDetailsActivity details = openDetails("milk");
        // Delete is a menu action that asks for confirmation in a dialog, whose positive button
        // reads "Delete".
        shadowOf(details).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> TestSupport.find(dao, "milk") == null);
        assertTrue(details.isFinishing());
    }

    @Test
    public void missingProductsEmptyFieldsAndCancelChangeNothing() {
        // An id with no stored product closes the screen and shows a "Product not found" toast.
        ProductDetailsActivity unknown = openDetails("nothing");
        assertTrue(unknown.isFinishing());
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        // Started with no product_id extra at all, the screen also closes.
        ProductDetailsActivity noId = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        assertTrue(noId.isFinishing());

        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, forProduct(EditProductActivity.class, "milk")).setup().get();
        TestSupport.waitFor(() -> edit.binding.nameInput.length() > 0);
        // A name of only spaces counts as empty, and an empty date gives its own error. Both
        // errors show at once, and the screen stays open.
        edit.binding.nameInput.setText("  ");
        edit.binding.expiryDateInput.setText("");
        edit.binding.saveButton.performClick();
        assertEquals("Product name is required", String.valueOf(edit.binding.nameLayout.getError()));
        assertEquals("Expiry date is required", String.valueOf(edit.binding.expiryDateLayout.getError()));
        assertFalse(edit.isFinishing());

        ProductDetailsActivity details = openDetails("milk");
        shadowOf(details).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the pending main-looper work so any effect of the cancel would have happened before
        // the checks. The product must still equal the original.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(details.isFinishing());
        assertEquals(milk, TestSupport.find(dao, "milk"));
    }
}
