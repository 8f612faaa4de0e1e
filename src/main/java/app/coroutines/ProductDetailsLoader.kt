package app.coroutines

import android.widget.Toast
import com.mellavel.expirationtracker.ProductDetailsActivity
import com.mellavel.expirationtracker.R

/**
 * Fetches product metadata from the database and populates the details layout.
 */
class ProductDetailsLoader(private val activity: ProductDetailsActivity) {
    /** Populates the views or finishes if the product is missing. */
    suspend fun load() {
        // A null ID returns without populating or finishing, leaving the layout as inflated.
        val id = activity.productId ?: return
        val product = activity.viewModel.value.getProductById(id)
        if (product != null) {
            activity.binding.detailName.text = product.name
            activity.binding.detailDesc.text = product.description
            activity.binding.detailExpiry.text = product.getFormattedExpiryDate()
            // The day count is inserted into the status_format string resource, so that resource
            // must accept the type returned by getDaysUntilExpiry.
            val statusText = activity.getString(R.string.status_format, product.getDaysUntilExpiry())
            activity.binding.detailStatus.text = statusText
            // The status color comes from the product, so text and color both follow the same
            // expiry state.
            activity.binding.detailStatus.setTextColor(product.getStatusColor())
        } else {
            Toast.makeText(activity, "Product not found", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
