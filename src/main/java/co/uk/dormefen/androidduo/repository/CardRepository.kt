/*
 * Holds the current card details in memory and saves only active cards as JSON in a private
 * preferences file. Status responses become a CardDetailsEntity that keeps the cached card prefix,
 * falling back to the card_prefix string resource. get prefers the in-memory card, then the saved
 * JSON, then defaultCardEntity(). reset clears both the cache and the saved copy.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context

import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.entities.defaultCardEntity
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val CARD_STORAGE_PREFERENCES = "cardDataStorage"
private const val CARD_STORE = "card"

class CardRepository(private val context: Context) : KoinComponent {

    private val gson: Gson by inject()
    private var card: CardDetailsEntity? = null

    /**
     * This only caches the card and writes nothing to storage, so the card is gone once the
     * process ends.
     */
    fun insert(card: CardDetailsEntity) {
        this.card = card
    }

    fun insert(statusData: CardStatusData): CardDetailsEntity {
        val new = CardDetailsEntity(
            cardId = statusData.cardId,
            cardPrefix = card?.cardPrefix ?: StringUtils.getStringRes("card_prefix"),
            iCard = statusData.iCard,
            pCard = statusData.iCard,
            expires = statusData.expires,
            expiresIso = statusData.expiresIso,
            cardAction = statusData.action,
            cardStatus = statusData.status?.code,
            datePosted = statusData.cardSent
        )

        // The cache always takes the newest card. If a non-active card follows an active one, get
        // returns the non-active card now but the saved active card after a restart.
        card = new
        // Only active cards are persisted
        if(statusData.status == CardStatusValue.ACTIVE) {
            save(new)
        }

        return new
    }

    private fun save(cardDetailsEntity: CardDetailsEntity) {
        context.getSharedPreferences(CARD_STORAGE_PREFERENCES, Context.MODE_PRIVATE).edit().apply {
            putString(CARD_STORE, gson.toJson(cardDetailsEntity))
            // Inside the scope function this call resolves to Editor.apply, which writes in the
            // background.
            apply()
        }
    }

    fun get(): CardDetailsEntity {
        return card ?: retrieve()
    }

    private fun retrieve(): CardDetailsEntity {
        return context.getSharedPreferences(CARD_STORAGE_PREFERENCES, Context.MODE_PRIVATE)
            .getString(CARD_STORE, null)?.let {
                gson.fromJson<CardDetailsEntity>(
                    it,
                    CardDetailsEntity::class.java
                )
            }
            ?: defaultCardEntity()
    }

    fun reset() {
        card = null

        context.getSharedPreferences(CARD_STORAGE_PREFERENCES, Context.MODE_PRIVATE).edit()
            .apply {
                remove(CARD_STORE)
                apply()
            }
    }
}
