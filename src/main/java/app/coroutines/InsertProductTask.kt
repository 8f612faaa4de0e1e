package app.coroutines

import androidx.room.withTransaction
import app.dao.ProductWriteTask
import app.model.Product

/**
 * Coroutine task to handle asynchronous insertion of a Product
 * without blocking the Main thread.
 */
class InsertProductTask(
    private val viewModel: ProductViewModel,
    private val product: Product
) {
    suspend fun execute() {
        val dao = viewModel.dao
        val database = dao.database
        // The write runs inside a Room transaction, so a failure part way rolls back instead of
        // leaving a partial insert.
        database.withTransaction {
            // Mode 0 selects the insert statement
            ProductWriteTask(dao, product, 0).call()
        }
    }
}
