/*
 * Contract for a source that returns its results as a flow, with work defaulting to the IO
 * dispatcher.
 */
package co.uk.dormefen.androidduo.search.async.contributors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

interface ISearchContributor<T> {
    suspend fun contribute(dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<T>
}
