/*
 * Tests the product's derived values. Days until expiry count whole days and drop the part of a
 * day toward zero, both before and after the expiry. The status colour is chosen by that day
 * count: one colour once expired, one at seven days left, one from eight to thirty, and one from
 * thirty-one on.
 */
package com.mellavel.expirationtracker;

import static com.mellavel.expirationtracker.TestSupport.DAY;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import app.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {
    /**
     * A one-hour margin is added to each offset so the time that passes between building the
     * product and reading it cannot move the day count across a boundary.
     */
    private static final long HOUR = DAY / 24;

    private static Product expiringIn(long millis) {
        return TestSupport.product("p", "Cheese", System.currentTimeMillis() + millis);
    }

    @Test
    public void daysUntilExpiryCountWholeDaysTowardZero() {
        // 25 hours gives 1, 23 hours gives 0, minus 23 hours gives 0, and minus 25 hours gives -1:
        // whole days truncated toward zero.
        assertEquals(1, expiringIn(DAY + HOUR).getDaysUntilExpiry());
        assertEquals(0, expiringIn(DAY - HOUR).getDaysUntilExpiry());
        assertEquals(0, expiringIn(-(DAY - HOUR)).getDaysUntilExpiry());
        assertEquals(-1, expiringIn(-(DAY + HOUR)).getDaysUntilExpiry());
    }

    @Test
    public void statusColourFollowsTheDaysLeft() {
        assertEquals(Color.parseColor("#f8d7da"), expiringIn(-(DAY + HOUR)).getStatusColor());
        // Seven days and eight days fall on different colours, while thirty days still shares the
        // colour of eight, and thirty-one switches.
        assertEquals(Color.parseColor("#fff3cd"), expiringIn(7 * DAY + HOUR).getStatusColor());
        assertEquals(Color.parseColor("#d4edda"), expiringIn(8 * DAY + HOUR).getStatusColor());
        assertEquals(Color.parseColor("#d4edda"), expiringIn(30 * DAY + HOUR).getStatusColor());
        assertEquals(Color.parseColor("#187CFF"), expiringIn(31 * DAY + HOUR).getStatusColor());
    }
}
