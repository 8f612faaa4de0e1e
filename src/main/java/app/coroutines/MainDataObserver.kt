package app.coroutines

import com.mellavel.expirationtracker.MainActivity

/**
 * Coroutine class that collects the view model's product flow and
 * forwards the emissions to ProductListUpdater.
 */
class MainDataObserver(private val activity: MainActivity) {
    suspend fun observe() {
        // Suspends for as long as the flow emits, so this call does not return while collection is
        // active.
        activity.viewModel.value.products.collect(ProductListUpdater(activity))
    }
}
