package co.uk.dormefen.androidduo.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Wraps another asset reader so that its result is returned as a Deferred, with the read running
 * on the given dispatcher.
 */
class AsyncAssetReader<T>(
    private val boxedReader: IAssetReader<T>,
) : IAssetReader<Deferred<T?>> {

    /**
     * coroutineScope waits for its async child to finish, so the Deferred is already complete when
     * it is returned.
     */
    override suspend fun readAsset(dispatcher: CoroutineDispatcher): Deferred<T?> = coroutineScope {
        async(dispatcher) { boxedReader.readAsset(dispatcher) }
    }
}
