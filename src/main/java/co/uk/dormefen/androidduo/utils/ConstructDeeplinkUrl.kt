package co.uk.dormefen.androidduo.utils

import android.net.Uri
import co.uk.dormefen.androidduo.notification.data.NotificationDeeplinkPayload
import java.net.URI

internal typealias DeepLinkUrl = Uri

object ConstructDeeplinkUrl {

    /**
     * Deep linking uses secured https scheme .
     */
    private const val SCHEME = "https"

    /**
     * Constructs deep link URI from a notification deep link payload.
     *
     * @param deeplinkPayload payload parameters received from remote source.
     */
    fun constructUrl(deeplinkPayload: NotificationDeeplinkPayload): DeepLinkUrl {
        val formattedSection = if (deeplinkPayload.section[0] == '/') {
            deeplinkPayload.section.replaceFirst("/", "")
        } else {
            deeplinkPayload.section
        }
        val builder = Uri.Builder()
            .scheme(SCHEME)
            .authority(StringUtils.getStringRes("BASE_URL_HOST"))
        /**
         * Append the section to the URI as a .php path segment.
         */
        builder.appendPath("${formattedSection}.php")
        /**
         * Append parameter key/value pair to url
         */
        deeplinkPayload.parameters?.let { parameters ->
            parameters.keys.forEach { key ->
                builder.appendQueryParameter(key, parameters[key])
            }
        }
        return builder.build()
    }

    /**
     * Constructs deep link url
     * @param link string URL
     */
    fun constructDeeplinkUrl(link: String): DeepLinkUrl {
        val builder = Uri.Builder()
            .scheme(SCHEME)
            .authority(StringUtils.getStringRes("BASE_URL_HOST"))
        val uriStart = builder.toString()
        return when(link.startsWith(uriStart)) {
            true -> Uri.parse(link)
            else -> Uri.parse(
                URI(
                    "$builder/$link"
                ).normalize().toString()
            )
        }
    }
}
