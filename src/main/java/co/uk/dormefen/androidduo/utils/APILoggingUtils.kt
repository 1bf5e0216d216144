/*
 * Builds an in-memory log of API calls in the global API_LOGGING_CONTENT, with one comma-separated
 * line per response. initiateAPILogging must run first. It stores the Context that is needed to
 * strip the base URL from each request URL, and it resets the content to empty. Each
 * saveAPIDetailsEntry call then appends the relative URL, the sent and received times, the UTF-8
 * byte count of the body as JSON, and the completion time, with every time in
 * FULL_DATE_TIME_FORMAT.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.utils.convertMillisToFormatted
import com.google.gson.Gson
import java.io.File
import java.io.RandomAccessFile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

private const val API_LOG_FILE_NAME = "api_logging"
private const val API_LOG_FILE_NAME_SUFFIX = ".txt"
private const val COMMA = ","
private const val NEW_LINE = "\n"
var API_LOGGING_CONTENT = ""
private var API_LOG_FILE_URI: Uri? = null
private var CONTEXT: Context? = null
fun initiateAPILogging(context: Context) {
    CONTEXT = context

    // Get the directory where the log file is saved (Documents directory in this case)
    val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) as File

    // Create the file in the Documents directory
    val file = File.createTempFile(API_LOG_FILE_NAME, API_LOG_FILE_NAME_SUFFIX, directory)
    API_LOG_FILE_URI = Uri.parse(file.absolutePath)
    // Open the file in write mode and truncate its contents to 0 length
    if (file.exists()) {
        RandomAccessFile(file, "rw").use { randomAccessFile ->
            randomAccessFile.setLength(0)
        }
    }
    API_LOGGING_CONTENT = ""
}

fun saveAPIDetailsEntry(
    response: Response<*>,
    completedProcessTime: Long
) {
    // Gson is looked up through Koin on every call, so Koin must already have a Gson definition
    // before the first entry is saved.
    val jsonObject = object : KoinComponent {
        val value: Gson by inject()
    }.value.toJson(response.body())
    val bytes = jsonObject.toByteArray(Charsets.UTF_8)
    val payloadSizeInKB: Int = bytes.size
    val logs = StringBuffer()
    // If no Context was stored, the nullable URL is appended as the text null, so the first column
    // reads null.
    logs.append(
        CONTEXT?.resources?.getString(
            R.string.API_BASE_URL
        )?.let { baseUrl ->
            response.raw().request.url.toString().replace(baseUrl, "")
        }
    ).append(COMMA).append(
        convertMillisToFormatted(
            response.raw().sentRequestAtMillis,
            FULL_DATE_TIME_FORMAT
        )
    ).append(
        COMMA
    )
        .append(
            convertMillisToFormatted(
                response.raw().receivedResponseAtMillis,
                FULL_DATE_TIME_FORMAT
            )
        )
        .append(COMMA)
        .append(payloadSizeInKB).append(COMMA)
        .append(
            convertMillisToFormatted(
                completedProcessTime,
                FULL_DATE_TIME_FORMAT
            )
        )
        .append(NEW_LINE)
    API_LOGGING_CONTENT += logs
}
