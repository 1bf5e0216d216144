/*
 * Shows a swipeable series of "what's new" pages built from two parallel string arrays, one page
 * per title and body pair. Each page is a WhatsNewItemFragment that reports button presses to the
 * WhatsNewViewModel shared with this activity. The activity observes that view model's state: Next
 * moves the pager forward one page, and Dismissed delivers Events.Dismissed to the subscribers
 * registered on the global event bus and then finishes. Perishable subscribers get the event once
 * and are then removed.
 */
package co.uk.dormefen.androidduo.main.whatsnew

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityWhatsNewBinding
import co.uk.dormefen.androidduo.main.whatsnew.viewmodel.WhatsNewViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.sha1
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatsNewActivity : BaseActivity(R.layout.activity_whats_new) {

    private val viewBinding: ActivityWhatsNewBinding by viewBinding(ActivityWhatsNewBinding::bind)

    private val viewModel: WhatsNewViewModel by viewModel()
    private val eventBus: GlobalEventBus by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            // Lets the window lay out beyond the screen bounds.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } else {
            finish()
        }

        val titles = resources.getStringArray(R.array.whats_new_titles)
        val bodies = resources.getStringArray(R.array.whats_new_bodies)

        bodies.joinToString().sha1()

        // Titles and bodies are matched by index, so a count mismatch, such as 3 titles and 2
        // bodies, ends the activity before any pager is set up.
        if (titles.size != bodies.size) {
            finish()
            return
        }
        val items = titles.zip(bodies)
        viewBinding.pager.adapter = WhatsNewPagerAdapter(items, supportFragmentManager)
        observeState()
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                WhatsNewViewModel.State.Dismissed -> done()
                // Scrolls to the following page with animation.
                WhatsNewViewModel.State.Next -> viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem + 1, true)
            }
        }
    }

    private fun done() {
        val event: GlobalEvent = Events.Dismissed
        // Subscribers are keyed by the event's simple class name, here "Dismissed".
        val key = event.javaClass.simpleName
        // Notify every subscriber of this event; perishable ones are removed after delivery
        eventBus.subscribers[key]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
            subscriber.receive(event)
            // The loop walks the new list that filterIsInstance returned, so removing a subscriber
            // from the stored collection does not change which subscribers are visited.
            if (subscriber is PerishableSubscriber<*>) {
                eventBus.subscribers[key]?.remove(subscriber)
            }
        }
        finish()
    }

    private class WhatsNewPagerAdapter(val items: List<Pair<String, String>>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Only the final position is flagged as last; with 3 items, that is position 2.
         */
        override fun getItem(position: Int) = WhatsNewItemFragment(items[position], position == items.size -1)

        override fun getCount() = items.size
    }

    /**
     * Events posted to the global bus from this screen.
     */
    sealed class Events : GlobalEvent {
        object Dismissed : Events()
    }

}
