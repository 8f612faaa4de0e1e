package app.coroutines

import android.widget.Toast
import com.mellavel.expirationtracker.EditProductActivity

/**
 * Suspend task to save the modified product back into the database.
 * Any failure is reported with a Toast.
 */
class SaveEditedProductTask(
    private val activity: EditProductActivity,
    private val newName: String,
    private val newDescription: String,
    private val newExpiryMillis: Long
) {
    /** Fetches current model, performs the copy, updates, and closes. */
    suspend fun save() {
        try {
            // A null ID returns early inside the try, so no error Toast is shown and the screen
            // stays open.
            val id = activity.productId ?: return
            val currentProduct = activity.viewModel.value.getProductById(id)
            // If the product no longer exists, nothing is written and the screen stays open with
            // no message.
            if (currentProduct != null) {
                activity.viewModel.value.updateProduct(
                    currentProduct.copy(
                        name = newName,
                        description = newDescription,
                        expiryDate = newExpiryMillis
                    )
                )
                // The screen finishes only after the update call returns normally; a thrown
                // exception skips this and shows the failure Toast.
                activity.finish()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, "Failed to update product", Toast.LENGTH_SHORT).show()
        }
    }
}
