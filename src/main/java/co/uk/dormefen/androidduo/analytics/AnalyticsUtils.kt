/*
 * Sends events to Firebase Analytics, turning enum events and parameters into string keys and
 * string values. The enum overloads funnel into the string overload. The throwable overload first
 * splits the error message into numbered Text parameters through chunkify. The string and
 * throwable overloads catch and discard any exception raised inside them.
 */
package co.uk.dormefen.androidduo.analytics

import androidx.core.os.bundleOf
import co.uk.dormefen.androidduo.di.KoinConstantQualifier
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import kotlin.math.min

object AnalyticsUtils: KoinComponent {

    private val analytics: FirebaseAnalytics by inject()

    private val analyticsConfig: AnalyticsConfig by inject(named(KoinConstantQualifier.AnalyticsConfig))

    fun log(eventName: String, params: Map<String, Any>) {
        try {
            // Event names are cut to 40 characters and string values to 100 characters
            analytics.logEvent(
                eventName.take(40),
                bundleOf(
                    *params.map {
                        val value = it.value
                        Pair(it.key, (if (value is String) value.take(100) else value).toString())
                    }.toTypedArray()
                )
            )
        } catch (e: Exception) {
            // fail silently if exception raised
        }

    }

    fun log(event: AnalyticsEvent, vararg params: Pair<AnalyticsParameter, Any>) {
        // Keys are the enum names, and when two pairs share a key the later one wins.
        log(event.name, params.associate { Pair(it.first.name, it.second) })
    }

    fun log(event: AnalyticsEvent, throwable: Throwable, vararg params: Pair<AnalyticsParameter, Any>) {
        try {
            // A null message logs the event with no parameters at all.
            val errorCharacters = throwable.localizedMessage ?: return logEvent(event)
            val textChunks = chunkify(
                errorCharacters,
                analyticsConfig.chunkSize,
                analyticsConfig.maxChunks
            )

            logEvent(event, *(textChunks + params).toTypedArray())
        } catch (e: Exception) {
            // fail silently if exception raised
        }
    }

    internal fun chunkify(
        message: String,
        chunkSize: Int,
        maxChunks: Int
    ): List<Pair<AnalyticsParameter, String>> {
        // A 250-character message with chunkSize 100 and maxChunks 2 gives chunks of 100, 100 and
        // 50 characters. Only the first two are kept, as Text0 and Text1.
        val chunks = message.chunked(chunkSize)
        return chunks.subList(
            0,
            min(maxChunks, chunks.size)
        ).mapIndexedNotNull { index, text ->
            try {
                // An index with no matching enum constant throws here, and that chunk is dropped.
                Pair(AnalyticsParameter.valueOf("Text$index"), text)
            } catch (e: Exception) {
                null
            }
        }
    }
}
