/*
 * Takes Braze's cached content cards, keeps only the captioned-image ones and returns the newest
 * of those by creation time.
 */
package co.uk.dormefen.androidduo.main.home.viewmodel

import android.content.Context
import android.net.Uri

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel

import com.braze.Braze
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card

import org.koin.core.component.KoinComponent

class BrazeViewModel : ViewModel(), KoinComponent {

    fun getContentCard(context: Context): Card? {
        val card = Braze.getInstance(context).getCachedContentCards()

        // A null cache becomes an empty list, so the result is null when no captioned-image card
        // is cached.
        return sortCard(filterCard(card ?: emptyList()))
    }

    fun getContentCardUri(card: Card): Uri {
        // A card with no url gives the Uri parsed from an empty string instead of null.
        return card.url?.let { url ->
            url.toUri()
        } ?: "".toUri()
    }

    /**
     * Returns the most recently created card, or null if there is none.
     */
    fun sortCard(card: List<Card>): Card? {
        // On equal creation times the earlier card in the list is kept, because only a strictly
        // newer card replaces it.
        return card.fold<Card, Card?>(null) { latest, other ->
            if (latest == null || latest.created < other.created) other else latest
        }
    }

    fun filterCard(message: List<Card>): List<Card> {
        return message.filterIsInstance<CaptionedImageCard>()
    }
}
