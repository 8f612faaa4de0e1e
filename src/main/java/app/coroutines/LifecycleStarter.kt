package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mellavel.expirationtracker.MainActivity

/**
 * Coroutine class for starting the Flow collection safely tied to the lifecycle.
 */
class LifecycleStarter(private val activity: MainActivity) {
    suspend fun start() {
        // Collection runs only while the activity is at least STARTED; it is cancelled on stop and
        // restarted from scratch on the next start.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainDataObserver(activity).observe()
        }
    }
}
