/*
 * Holds the views of one product card in the list, set once by the constructor. The screen tests
 * read product_name and days_until_expiry, which can show text such as "Expires today".
 */
package bindings;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one product card in the list.
 */
public final class ItemProductBinding {
    public final MaterialCardView root;
    public final TextView daysUntilExpiry;
    public final TextView expiryText;
    public final TextView productName;

    public ItemProductBinding(MaterialCardView root, TextView daysUntilExpiry, TextView expiryText, TextView productName) {
        this.root = root;
        this.daysUntilExpiry = daysUntilExpiry;
        this.expiryText = expiryText;
        this.productName = productName;
    }
}
