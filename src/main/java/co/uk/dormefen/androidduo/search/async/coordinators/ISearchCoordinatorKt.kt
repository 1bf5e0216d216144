/*
 * Runs each contributor of a coordinator on one dispatcher, IO by default, and folds their latest
 * results through the coordinator's own combine.
 */
@file:JvmName("ISearchCoordinatorKt")

package co.uk.dormefen.androidduo.search.async.coordinators

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine

internal suspend inline fun <reified R> ISearchCoordinator<R>.search(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): Flow<R> {
    // Nothing is emitted until every contributor has emitted at least once.
    return combine(
        *searchContributors.map {
            it.contribute(dispatcher)
                .cancellable()
        }.toTypedArray()
    ) { combine(it) }
}
