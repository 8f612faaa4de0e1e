package app.coroutines

import androidx.room.withTransaction
import app.dao.ProductQueryTask

/**
 * Handles suspending deletion of a product.
 */
class DeleteProductTask(
    private val viewModel: ProductViewModel,
    private val productId: String
) {
    suspend fun execute() {
        val dao = viewModel.dao
        val database = dao.database
        // The delete runs within a Room transaction and is keyed by ID only, so no Product object
        // is needed.
        database.withTransaction {
            // Mode 2 selects the delete statement
            ProductQueryTask(dao, productId, 2).call()
        }
    }
}
