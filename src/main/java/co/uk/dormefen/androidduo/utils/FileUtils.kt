package co.uk.dormefen.androidduo.utils

import android.content.Context

import java.io.IOException
import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asynchronously loads the content of a file
 *
 * @param dispatcher Dispatcher for the job
 * @param fileName Name of file to be loaded
 * @return Deferred string with the content of the file
 */
suspend fun loadAssetsAsync(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    fileName: String
): Deferred<String?> =
    coroutineScope {
        // The asset reader is registered in Koin under the file name as qualifier.
        val fileReader = object : KoinComponent {
            val value: IAssetReader<String?> by inject(fileName.asQualifier())
        }.value
        // The reader is resolved before the read starts, so a missing Koin binding for this file
        // name fails here.
        AsyncAssetReader(fileReader).readAsset(dispatcher)
    }

@Deprecated(
    "Use IAssetReader instead as it can do the work in the background",
    ReplaceWith(
        "FileAssetReader(fileName).readAsset()",
        "package co.uk.dormefen.androidduo.utils.FileAssetReader"
    )
)
/**
 * Reads synchronously on the calling thread, taking the Context from Koin.
 */
fun loadTextFromAssetFile(
    fileName: String,
): String? {
    //Use Koin to grab the Context.
    val context = object : KoinComponent {
        val value: Context by inject()
    }.value

    return try {
        val inputStream = context.getAssets().open(fileName)
        val buf = ByteArray(inputStream.available())
        inputStream.read(buf)
        inputStream.close()
        String(buf, Charset.forName("UTF-8"))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@Deprecated(
    "Use IAssetReader instead as it can do the work in the background",
    ReplaceWith(
        "FileAssetReader(fileName).readAsset()",
        "package co.uk.dormefen.androidduo.utils.FileAssetReader"
    )
)
/**
 * Same read as loadTextFromAssetFile, but any exception gives null and nothing is printed.
 */
internal fun ContextAssetManagerApi.loadFileContents(fileName: String): String? =
    try {
        val inputStream = this.getAssetManagerOpen().open(fileName)
        val buf = ByteArray(inputStream.available())
        inputStream.read(buf)
        inputStream.close()
        String(buf, Charset.forName("UTF-8"))
    } catch (e: Exception) {
        null
    }
