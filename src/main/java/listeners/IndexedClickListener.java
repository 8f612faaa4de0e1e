package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellavel.expirationtracker.EditProductActivity;
import com.mellavel.expirationtracker.NewProductActivity;
import com.mellavel.expirationtracker.ProductDetailsActivity;

/**
 * Screen buttons that open another screen: index 5 opens the edit screen for the product shown on the details
 * screen, any other index opens the new-product screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;

    public IndexedClickListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 5:
                // The cast holds only when index 5 is used from the details screen. From any other
                // activity it throws ClassCastException.
                ProductDetailsActivity detailsActivity = (ProductDetailsActivity) activity;
                Intent intent = new Intent(detailsActivity, EditProductActivity.class);
                intent.putExtra("product_id", detailsActivity.productId);
                detailsActivity.startActivity(intent);
                // The details screen closes, so the list is shown with the edited values after saving.
                detailsActivity.finish();
                return;
            default:
                // Index 0 from the main screen lands here, as does any index other than 5.
                activity.startActivity(new Intent(activity, NewProductActivity.class));
        }
    }
}
