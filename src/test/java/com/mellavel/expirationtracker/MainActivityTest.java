/*
 * Robolectric tests of the main screen. Products inserted after start-up appear in expiry order
 * with their days-left text, the empty text is hidden while the list has items, and tapping a card
 * starts the details screen for that product. With no products, the empty text shows and the list
 * is hidden.
 */
package com.mellavel.expirationtracker;

import static com.mellavel.expirationtracker.TestSupport.DAY;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void showsStoredProductsAndOpensTheTappedOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ProductViewModel viewModel = activity.viewModel.getValue();
        long now = System.currentTimeMillis();
        // Milk expires in ten and a half days and Bread in half a day. Milk is inserted first, so
        // the list order can only come from the expiry dates.
        TestSupport.insert(viewModel.dao, TestSupport.product("b", "Milk", now + 10 * DAY + DAY / 2));
        TestSupport.insert(viewModel.dao, TestSupport.product("a", "Bread", now + DAY / 2));

        RecyclerView list = activity.findViewById(R.id.products);
        // Waits until the adapter has received both products and the list has created both child
        // views.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Measures and lays out the list at a fixed 1000 by 2000 size before its children are
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getChildAt(0);
        assertEquals("Bread", ((TextView) first.findViewById(R.id.product_name)).getText().toString());
        // Half a day left counts as zero whole days, which the card shows as expiring today.
        assertEquals("Expires today", ((TextView) first.findViewById(R.id.days_until_expiry)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_list).getVisibility());

        // The second card is Milk, whose id is "b".
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b", next.getStringExtra("product_id"));
    }

    @Test
    public void showsTheEmptyTextWithoutProducts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the adapter's differ holds a list, meaning the first emission, here an empty
        // one, has reached the adapter.
        TestSupport.waitFor(() -> activity.productAdapter.differ.list != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.products).getVisibility());
    }
}
