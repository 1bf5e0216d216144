/*
 * Home screen base fragment that waits for the activity-scoped HomeViewModel to deliver homepage
 * data, then prepares the flexible slider and groups, reveals the news child fragment and loads
 * types. The homepage observer removes itself after its first emission, so this setup runs once
 * per view. navController is assigned in onViewCreated before any click handler can navigate with
 * it. Each resume asks Braze to refresh content cards.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.main.flexible.FlexibleActivity
import co.uk.dormefen.androidduo.main.home.viewmodel.HomeViewModel
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.utils.canShowDebugItems
import co.uk.dormefen.networkv4.globaldatas.homepage.Flexible
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData
import co.uk.dormefen.networkv4.globaldatas.homepage.Group
import com.braze.Braze
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AbstractHomeFragment : BaseHomeFragment() {

    /**
     * Koin scopes this to the host activity, so fragments in the same activity share one instance
     * and its loaded data.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    /**
     * Set in onViewCreated; a navigation call before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // Because the observer is removed inside its own callback, setUpNews and createLozenges
        // register only once per view rather than on every emission.
        homeViewModel.homepageDataLive.observe(viewLifecycleOwner) {
            setUpFlexibleSlider(view, it.flexible)
            resolveHomePageData(view, homeViewModel.groups)
            // only need to call this once when the data is first loaded
            homeViewModel.homepageDataLive.removeObservers(viewLifecycleOwner)

            setUpNews()
            createLozenges()
        }
    }

    /**
     * Each news emission shows the child fragment tagged "news_list" if one exists;
     * commitAllowingStateLoss lets the transaction go through even after the state has been saved.
     */
    private fun setUpNews() = homeViewModel.newsDataLive.observe(viewLifecycleOwner) {
        childFragmentManager.findFragmentByTag("news_list")?.let { newsFragment ->
            childFragmentManager.beginTransaction()
                .show(newsFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setUpFlexibleSlider(view: View, flexible: Flexible) {
        CoroutineScope(Dispatchers.IO).launch {
            // The coroutine starts on IO but runs all its work on the main thread.
            withContext(Dispatchers.Main) {
                var flexibles = flexible.items.toMutableList()
                // Order is randomised only when the feed's random flag is set.
                if (flexible.random) flexibles.shuffle()
                // Items marked hide stay in the list only when canShowDebugItems returns true.
                if (!canShowDebugItems()) {
                    flexibles = flexibles.filter { !it.hide }.toMutableList()
                }
                if (flexibles.isEmpty()) return@withContext
            }
        }
    }

    /**
     * Returns the fragment's own context while it is attached, otherwise the Context that Koin
     * injects.
     */
    private fun checkIfFragmentAttached(): Context {
        return if (isAdded && context != null) {
            requireContext()
        } else {
            // fall back to the application context provided by Koin
            object : KoinComponent {
                /**
                 * An anonymous KoinComponent gives access to inject from a class that is not
                 * itself Koin-aware.
                 */
                val value: Context by inject()
            }.value
        }
    }

    private fun resolveHomePageData(view: View, groups: List<Group>) {
        if (groups.isEmpty()) return
    }

    private fun toCompanyPageClick(itemKey: String, id: String, itemType: String = "toOffer") {
        // For example, toCompanyPageClick("companyId", "42") builds a bundle with companyId = "42"
        // and destination = "toOffer".
        val bundle = bundleOf(itemKey to id, "destination" to itemType)
        navController.navigate(R.id.to_companyOfferActivity, bundle)
    }

    private fun toFlexiblePageClick(item: FlexibleData) {
        logEvent(
            AnalyticsEvent.FlexibleList,
            AnalyticsParameter.Name to item.navTitle.asString,
        )

        activity?.let {
            val intent = Intent(activity, FlexibleActivity::class.java)
            intent.putExtra("BUNDLE_FLEXIBLE_DATA", item)
            startActivity(intent)
        }
    }

    private fun addOnFlexibleTouch(rv: RecyclerView, flexibles: List<FlexibleData>) {
        rv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The position indexes straight into flexibles, so the list must be in the
                        // same order as the adapter's items.
                        toFlexiblePageClick(flexibles[position])
                    }

                    override fun onLongClick(view: View, position: Int) {
                        // nothing is done here
                    }
                }
            )
        )
    }

    private fun createLozenges() = lifecycleScope.launch {
        // Awaiting inside lifecycleScope means the wait is cancelled when the fragment's lifecycle
        // ends.
        homeViewModel.getTypesAsync().await().let { types ->
            if (types.isEmpty()) {
                return@launch
            }
        }
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // Guarded by context?.let, so no refresh is requested while the fragment has no
            // context.
            val appboy = Braze.getInstance(it)
            appboy.requestContentCardsRefresh()
        }
    }
}
