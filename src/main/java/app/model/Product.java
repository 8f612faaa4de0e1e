/*
 * Holds one product row with its expiry time in epoch milliseconds and derives display values from
 * it: whole days left, a status colour and a formatted date. Equality and hashing cover all seven
 * fields.
 */
package app.model;

import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Product {

    public final String id;
    public final String name;
    public final String description;
    public final String category;
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis.
     */
    public final long expiryDate;
    public final boolean isExpired;
    public final boolean status;

    public Product(String id, String name, String description, String category, long expiryDate, boolean isExpired, boolean status) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.expiryDate = expiryDate;
        this.isExpired = isExpired;
        this.status = status;
    }

    // Red once expired, yellow within a week, green within a month, blue otherwise.
    public final int getStatusColor() { return getDaysUntilExpiry() < 0 ? Color.parseColor("#f8d7da") : (getDaysUntilExpiry() <= 7 ? Color.parseColor("#fff3cd") : (getDaysUntilExpiry() <= 30 ? Color.parseColor("#d4edda") : Color.parseColor("#187CFF"))); }
    /**
     * Integer division truncates toward zero, so an expiry 36 hours ahead gives 1 and one 12 hours
     * past gives 0, not -1; a product turns negative, and red, only after a full day past expiry.
     */
    public final int getDaysUntilExpiry() { long currentDateMillis = System.currentTimeMillis(); return (int) ((expiryDate - currentDateMillis) / (1000 * 60 * 60 * 24)); }

    /**
     * Uses the device's default locale for day and month names and the default time zone.
     */
    public final String getFormattedExpiryDate() { Date date = new Date(expiryDate); SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
        return sdf.format(date); }

    @Override
    public final String toString() { return "Product(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", category=" + this.category + ", expiryDate=" + this.expiryDate + ", isExpired=" + this.isExpired + ", status=" + this.status + ")"; }
    @Override
    public final int hashCode() {
        // Combines fields with multiplier 31 in the same order equals compares them; id and name
        // must be non-null here or hashCode throws.
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + Long.hashCode(this.expiryDate);
        result = result * 31 + Boolean.hashCode(this.isExpired);
        result = result * 31 + Boolean.hashCode(this.status);
        return result; }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Product)) return false;
        Product product = (Product) other;
        // areEqual treats two nulls as equal, which covers the nullable description and category.
        if (!Intrinsics.areEqual(this.id, product.id)) return false;
        if (!Intrinsics.areEqual(this.name, product.name)) return false;
        if (!Intrinsics.areEqual(this.description, product.description)) return false;
        if (!Intrinsics.areEqual(this.category, product.category)) return false;
        if (this.expiryDate != product.expiryDate) return false;
        if (this.isExpired != product.isExpired) return false;
        return this.status == product.status;
    }
}
