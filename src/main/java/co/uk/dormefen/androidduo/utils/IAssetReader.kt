/*
 * A suspending read of an asset into a T, on Dispatchers.IO by default.
 */
package co.uk.dormefen.androidduo.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface IAssetReader<T> {
    suspend fun readAsset(dispatcher: CoroutineDispatcher = Dispatchers.IO): T
}
