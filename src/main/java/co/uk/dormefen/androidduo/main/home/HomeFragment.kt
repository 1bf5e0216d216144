/*
 * Shows one Braze content card on the home screen and sends taps on it to an in-app destination.
 * When the view is created, a click listener goes on the card view, then the fragment subscribes
 * once to content card updates and asks Braze for a refresh. Each update is filtered and reduced
 * to one card by BrazeViewModel on the UI thread, then rendered or hidden. Tapping or closing the
 * card marks it dismissed and requests another refresh, which comes back through the same
 * subscriber. onDestroyView removes the subscription and clears the flag, so the next view
 * registers again.
 */
package co.uk.dormefen.androidduo.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.home.viewmodel.BrazeViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.androidduo.uiutils.DrawableAlwaysCrossFadeFactory
import co.uk.dormefen.androidduo.uiutils.GlideApp

import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class HomeFragment : AbstractHomeFragment(), KoinComponent {

    /**
     * Stops a second subscriber from being added if setContentCard runs again for the same view;
     * onDestroyView resets it.
     */
    private var isRegisteredForContentCards = false
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    private val brazeViewModel: BrazeViewModel by activityViewModel()
    internal val destinationHandler: InternalDestinationHandler by inject()

    override fun setUpView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use requireView, which works here because the view returned by setUpView is
        // already set on the fragment.
        contentCardAction()
        setContentCard()
    }

    override fun onDestroyView() {
        // With no context the Braze removal is skipped, but the fields below are still reset.
        context?.let { context ->
            Braze.getInstance(context).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        }
        contentCardsSubscriber = null
        isRegisteredForContentCards = false
        super.onDestroyView()
    }

    private fun setContentCard() {
        context?.let { context ->
            if (!isRegisteredForContentCards) {
                // Registration happens at most once per view, while the refresh request after this
                // block runs on every call.
                isRegisteredForContentCards = true
                val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
                    activity?.runOnUiThread {
                        // An update can arrive after the view is gone but before the subscription
                        // is removed; returning here keeps requireView from throwing.
                        if (view == null) return@runOnUiThread
                        val filtered = brazeViewModel.filterCard(it.allCards)
                        // The card view is hidden when no card passes the filter.
                        // renderContentCard may still hide it later if the chosen card has an
                        // empty title or description.
                        setCardVisibility(filtered.isEmpty())
                        val selectedCard = brazeViewModel.sortCard(filtered)

                        if (selectedCard == null) {
                            // When nothing is selected, the home layout is asked to measure again
                            // after the card's visibility change.
                            requireView().findViewById<ConstraintLayout>(R.id.home_layout)?.requestLayout()
                        } else {
                            renderContentCard(selectedCard)
                        }
                    }
                }
                contentCardsSubscriber = subscriber
                Braze.getInstance(context).subscribeToContentCardsUpdates(subscriber)
            }
            Braze.getInstance(context).requestContentCardsRefresh(false)
        }
    }

    private fun setCardVisibility(value: Boolean) {
        requireView().findViewById<MaterialCardView>(R.id.content_card_view)?.run {
            visibility = if (value) View.GONE else View.VISIBLE
        }
    }

    private fun contentCardAction() {
        val fragment = this
        requireView().findViewById<MaterialCardView>(R.id.content_card_view).setOnClickListener {
            fragment.context?.let { context ->
                val contentCard = brazeViewModel.getContentCard(context) ?: return@setOnClickListener
                val contentCardUri = brazeViewModel.getContentCardUri(contentCard) ?: return@setOnClickListener
                // The deep link is resolved on the IO dispatcher, and only starting the activity
                // goes back to the UI thread. The click is logged and the card dismissed even when
                // no intent comes back.
                CoroutineScope(Dispatchers.IO).launch {
                    val intent = destinationHandler.getDeeplinkIntent(contentCardUri.toString()) //Deep Link Handle
                    intent?.let {
                        activity?.runOnUiThread {
                            startActivity(it)
                        }
                    }
                    contentCard.logClick()
                    contentCard.isDismissed = true
                    Braze.getInstance(context).requestContentCardsRefresh(false)
                }
            }
        }
    }

    private fun renderContentCard(card: Card) {
        val selectedCard = (card as? CaptionedImageCard) ?: return
        val context = context ?: return
        val contentCardImage = view?.findViewById<ImageView>(com.dormefen.user.R.id.content_card_image)
        val layoutParam = contentCardImage?.layoutParams
        // The image height is half the screen width. A 1080 px wide screen gives 540 px, a 2:1 box
        // that fitCenter scales the image into.
        val newHeight = screenWidth() / 2
        layoutParam?.height = newHeight
        contentCardImage?.layoutParams = layoutParam

        activity?.runOnUiThread {
            GlideApp.with(context)
                .load(selectedCard.imageUrl)
                .fitCenter()
                .transition(
                    DrawableTransitionOptions.with(
                        DrawableAlwaysCrossFadeFactory()
                    )
                )
                .into(requireView().findViewById(R.id.content_card_image))
            // An invalid card hides the whole card view, though its image load above has already
            // started.
            if (selectedCard.isValid) {
                requireView().findViewById<TextView>(R.id.content_card_title).text = selectedCard.title
                requireView().findViewById<TextView>(R.id.content_card_message).text = selectedCard.description
                requireView().findViewById<MaterialCardView>(R.id.content_card_view).visibility = View.VISIBLE
            } else {
                requireView().findViewById<MaterialCardView>(R.id.content_card_view).visibility = View.GONE
            }
            requireView().findViewById<ImageButton>(R.id.content_card_close)
                .setOnClickListener {
                    // Closing dismisses the card and refreshes without logging a click, unlike a
                    // tap on the card itself.
                    selectedCard.isDismissed = true
                    Braze.getInstance(context).requestContentCardsRefresh(false)
                }
        }
    }
}

// A card is shown only when it has both a title and a description.
val CaptionedImageCard.isValid: Boolean
    get() = title.isNotEmpty() && description.isNotEmpty()
