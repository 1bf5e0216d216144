/*
 * Reads Braze's cached content cards and keeps only short news, text announcement and captioned
 * image cards whose extras set destination to app-notifications. It returns them newest first as a
 * JSON array. Each card is flattened into a BrazeContentCard, with its booleans and timestamps
 * turned into strings.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data

import co.uk.dormefen.androidduo.main.brazemessage.BrazeProvider
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.google.gson.Gson

class BrazeContentCardsAppNotificationsClient(
    private val brazeProvider: BrazeProvider
) : IGlobalDataRequest {

    override suspend fun makeRequest(requestParameters: GlobalDataEvents.DataRequestParameters): String {
        val braze = brazeProvider.getInstance()
        // Cards are matched by exact runtime class, so a subclass of any of these card types is
        // dropped.
        val allowedCardTypes = setOf(
            ShortNewsCard::class,
            TextAnnouncementCard::class,
            CaptionedImageCard::class
        )

        // If the cache returns null, the whole chain stays null and the method falls back to an
        // empty list, which is serialised as [].
        val contentCards = braze.getCachedContentCards()
            ?.asSequence()
            ?.filter { allowedCardTypes.contains(it::class) }
            ?.filter { it.extras["destination"] == "app-notifications" }
            ?.toList()

        // Cards are ordered newest first: cards created at 200 and 100 come out as 200, then 100.
        val brazeContentCards = contentCards?.sortedByDescending { it.created }
            ?.map { contentCard ->
        val description = when (contentCard) {
                    is ShortNewsCard -> contentCard.description
                    is CaptionedImageCard -> contentCard.description
                    is TextAnnouncementCard -> contentCard.description
                    else -> null
                }

                val title = when (contentCard) {
                    is ShortNewsCard -> contentCard.title
                    is CaptionedImageCard -> contentCard.title
                    is TextAnnouncementCard -> contentCard.title
                    else -> null
                }

                // Only captioned image cards carry an image, so the other two types get a null
                // imageUrl.
                val imageUrl = when (contentCard) {
                    is CaptionedImageCard -> contentCard.imageUrl
                    else -> null
                }

                // Argument order: id, imageUrl, url, title, description, isControl, isClicked, created, updated, extras
                BrazeContentCard(
                    contentCard.id,
                    imageUrl,
                    contentCard.url,
                    title,
                    description,
                    contentCard.isControl.toString(),
                    contentCard.isClicked.toString(),
                    contentCard.created.toString(),
                    contentCard.updated.toString(),
                    contentCard.extras
                )
            } ?: listOf()

        // Gson turns the list into a JSON array string.
        return Gson().toJson(brazeContentCards)
    }
}
