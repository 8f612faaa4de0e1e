// Stand-in for Room's coroutine query flow: a kotlinx Flow that runs the callable on the database's query
// executor when collected, and again each time the TableTracker reports a change to one of its tables.
package query

import com.mellavel.expirationtracker.data.local.AppDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class QueryFlow<T>(database: AppDatabase, tables: Array<String>, callable: Callable<T>) : Flow<T> by flow({
    val changes = Channel<Unit>(Channel.CONFLATED)
    val observer = Runnable { changes.trySend(Unit) }
    changes.trySend(Unit)
    database.invalidationTracker.addObserver(tables, observer)
    try {
        val queryContext = database.internalQueryExecutor.asCoroutineDispatcher()
        for (change in changes) {
            emit(withContext(queryContext) { callable.call() })
        }
    } finally {
        database.invalidationTracker.removeObserver(observer)
    }
})
