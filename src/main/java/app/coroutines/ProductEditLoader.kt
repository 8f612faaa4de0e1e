package app.coroutines

import android.widget.Toast
import com.mellavel.expirationtracker.EditProductActivity

/**
 * Suspend I/O task to fetch the target product by ID and populate the edit fields without blocking the UI.
 */
class ProductEditLoader(private val activity: EditProductActivity) {
    /** Fetches product data and populates the UI bindings. */
    suspend fun load() {
        // Without a product ID there is nothing to edit, so the loader returns silently and leaves
        // the fields empty.
        val id = activity.productId ?: return
        val product = activity.viewModel.value.getProductById(id)
        if (product != null) {
            activity.binding.nameInput.setText(product.name)
            activity.binding.noteInput.setText(product.description)
            activity.binding.expiryDateInput.setText(product.getFormattedExpiryDate())
        } else {
            // A missing product ends the screen instead of leaving blank fields that a later save
            // would have nothing to apply to.
            Toast.makeText(activity, "Product not found", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
