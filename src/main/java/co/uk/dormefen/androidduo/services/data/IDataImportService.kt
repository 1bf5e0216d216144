/*
 * Declares a suspending import whose dispatcher defaults to IO unless the caller passes another.
 */
package co.uk.dormefen.androidduo.services.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface IDataImportService {
    suspend fun import(dispatcher: CoroutineDispatcher = Dispatchers.IO)
}
