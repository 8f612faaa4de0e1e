// Stand-in for Room's withTransaction on the app's own database base: runs the block inside a transaction,
// on the database's serial transaction executor.
package androidx.room

import com.mellavel.expirationtracker.data.local.AppDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <R> AppDatabase.withTransaction(block: suspend () -> R): R =
    withContext(internalTransactionExecutor.asCoroutineDispatcher()) {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        invalidationTracker.syncTriggers(db)
        if (db.isWriteAheadLoggingEnabled()) db.beginTransactionNonExclusive() else db.beginTransaction()
        try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }
