/*
 * Runs a suspending block on the given context, IO by default, and wraps its value as Success or
 * any thrown Throwable, after map, as Failure.
 */
package co.uk.dormefen.networkv4.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend inline fun <S,E> withResultContext(
    context: CoroutineContext = Dispatchers.IO,
    crossinline block: suspend (CoroutineContext) -> S,
    crossinline map: (Throwable) -> E
): Result<S, E> {
    return withContext(context){
        try {
            // The block receives the same context it runs in.
            val result = block(context)
            Result.Success(result)
        } catch (ex: Throwable) {
            Result.Failure(map(ex) )
        }
    }
}
