/*
 * Extends import with a suspending load that returns typed items, its dispatcher also defaulting
 * to IO.
 */
package co.uk.dormefen.androidduo.services.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface IJsonImportService<T> : IDataImportService {
    suspend fun load(dispatcher: CoroutineDispatcher = Dispatchers.IO): List<T>
}
