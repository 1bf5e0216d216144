/*
 * Reads a named asset into a UTF-8 string through the injected asset manager provider, and returns
 * null if any step throws.
 */
package co.uk.dormefen.androidduo.utils

import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileAssetReader(val fileName: String) : IAssetReader<String?>, KoinComponent {
    private val assetManagerProvider: ContextAssetManagerApi by inject()

    override suspend fun readAsset(dispatcher: CoroutineDispatcher): String? {
        return try {
            val inputStream = assetManagerProvider.getAssetManagerOpen().open(fileName)
            // The buffer is sized from available(), and one read call fills it.
            val buf = ByteArray(inputStream.available())
            // Only the read and close switch to the given dispatcher; the open call above runs in
            // the caller's context.
            withContext(dispatcher) {
                inputStream.read(buf)
                inputStream.close()
            }
            String(buf, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // A missing file or a read error gives null, not an exception.
            null
        }
    }
}
