package app.coroutines

import androidx.room.withTransaction
import app.dao.ProductWriteTask
import app.model.Product

/**
 * Coroutine task to handle asynchronous update of a Product record.
 */
class UpdateProductTask(private val viewModel: ProductViewModel, private val product: Product) {
    suspend fun execute() {
        val dao = viewModel.dao
        val database = dao.database
        // Update uses the same write task as insert; only the mode value differs, so changing
        // these mode numbers changes which statement runs.
        database.withTransaction {
            // Mode 1 selects the update statement
            ProductWriteTask(dao, product, 1).call()
        }
    }
}
