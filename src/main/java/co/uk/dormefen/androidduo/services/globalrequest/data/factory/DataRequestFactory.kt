/*
 * Picks the IGlobalDataRequest that handles a request by looking at its path, and resolves each
 * client from Koin with a type qualifier. The clipboard, content-cards and content-card-click
 * paths each get a dedicated client. Every other path falls through to GlobalHttpClient.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data.factory

import co.uk.dormefen.androidduo.client.generic.GlobalHttpClient
import co.uk.dormefen.androidduo.services.globalrequest.data.BrazeContentCardsAppNotificationClickClient
import co.uk.dormefen.androidduo.services.globalrequest.data.BrazeContentCardsAppNotificationsClient
import co.uk.dormefen.androidduo.services.globalrequest.data.ClipboardClient
import co.uk.dormefen.androidduo.services.globalrequest.data.IGlobalDataRequest
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class DataRequestFactory {
    companion object {
        private const val CLIPBOARD_PATH = "clipboard"
        private const val CONTENT_CARDS_PATH = "contentcardsRequest"
        private const val CONTENT_CARDS_CLICK = "contentcardsLogClick"

        /**
         * Checks run top to bottom and the first match wins. For example, "CLIPBOARD" matches the
         * clipboard branch, while "ContentCardsRequest" misses the exact content-cards check and
         * goes to the HTTP client.
         */
        fun produce(requestParameters: GlobalDataEvents.DataRequestParameters): IGlobalDataRequest {
            return when {
                isClipboard(requestParameters.path) -> {
                    // A throwaway KoinComponent gives access to inject. Reading value straight
                    // away forces the lazy lookup, so a missing binding fails here rather than
                    // later.
                    val client = object : KoinComponent {
                        val value: IGlobalDataRequest by inject(TypeQualifier(ClipboardClient::class))
                    }.value
                    client
                }
                isContentCards(requestParameters.path) -> {
                    val client = object : KoinComponent {
                        val value: IGlobalDataRequest by inject(TypeQualifier(BrazeContentCardsAppNotificationsClient::class))
                    }.value
                    client
                }

                isContentCardClick(requestParameters.path) -> {
                    val client = object : KoinComponent {
                        val value: IGlobalDataRequest by inject(TypeQualifier(BrazeContentCardsAppNotificationClickClient::class))
                    }.value
                    client
                }

                else -> {
                    // Default branch for every unmatched path, including an empty one.
                    val client = object : KoinComponent {
                        val value: IGlobalDataRequest by inject(TypeQualifier(GlobalHttpClient::class))
                    }.value
                    client
                }
            }
        }

        private fun isClipboard(path: String): Boolean {
            // This check ignores case, unlike the two content-card checks, which need an exact
            // match.
            return path.equals(CLIPBOARD_PATH, true)
        }

        private fun isContentCards(path: String): Boolean {
            return path == CONTENT_CARDS_PATH
        }

        private fun isContentCardClick(path: String): Boolean {
            return path == CONTENT_CARDS_CLICK
        }
    }
}
