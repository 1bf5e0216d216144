/*
 * Counts the unclicked in-app notification cards Braze holds and exposes that count to the UI as a
 * StateFlow. setup subscribes to content-card updates and asks for a refresh, and each update
 * event recomputes the count. onCleared drops the subscription. onAllCardsClicked marks the cached
 * cards as clicked and sets the count to zero at once, without waiting for the next event.
 */
package co.uk.dormefen.androidduo.main.brazemessage

import androidx.lifecycle.ViewModel
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class BrazeMessagesViewModel(brazeProvider: BrazeProvider) : ViewModel(), KoinComponent {
    /**
     * Null until the first content-card event arrives, so observers can tell "not known yet" from
     * zero.
     */
    private val _notificationCount = MutableStateFlow<Int?>(null)
    private val brazeInstance: Braze = brazeProvider.getInstance()
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    val notificationCount: StateFlow<Int?> = _notificationCount
    fun setup() {
        getNotificationCountFromBraze()
        val typesOfCards = setOf(ShortNewsCard::class, TextAnnouncementCard::class, CaptionedImageCard::class)
        // Dropping any earlier subscriber first means a repeated setup call replaces the listener
        // instead of adding a second one.
        contentCardsSubscriber?.let { brazeInstance.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java) }
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            val unclickedCards = event.allCards
                .asSequence()
                .filter { it::class in typesOfCards }
                .filter { it.extras["destination"] == "app-notifications" && !it.isClicked }
                .toList()
            // For example, three ShortNewsCards with destination "app-notifications", one already
            // clicked, plus a TextAnnouncementCard for another destination give a count of 2.
            _notificationCount.value = unclickedCards.size
        }
        contentCardsSubscriber = subscriber
        brazeInstance.subscribeToContentCardsUpdates(subscriber)
    }

    override fun onCleared() {
        contentCardsSubscriber?.let { brazeInstance.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java) }
        contentCardsSubscriber = null
        super.onCleared()
    }

    fun getNotificationCountFromBraze() {
        brazeInstance.requestContentCardsRefresh()
    }

    fun onAllCardsClicked() {
        // Logs a click on every unclicked cached card of any type, not only those the count
        // filters; a null cache does nothing.
        brazeInstance.getCachedContentCards()
            ?.filterNot { it.isClicked }
            ?.forEach { it.logClick() }
        getNotificationCountFromBraze()
        // Zero is set right away; the refresh requested above later delivers an event that
        // recomputes the real count.
        _notificationCount.value = 0
    }
}
