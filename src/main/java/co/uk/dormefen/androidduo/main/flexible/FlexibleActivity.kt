/*
 * Shows one group of items, taken either from a JSON intent extra or fetched by id through the
 * view model. Both routes end in the view model's flexibleLiveData, which one observer turns into
 * the toolbar, backdrop image, title, intro and a RecyclerView of items. A tap on an item logs an
 * analytics event for its mode, then opens a company or offer screen or a web page. onCreate must
 * choose the data source before the observer is attached, and it closes the screen when the intent
 * gives neither source.
 */
package co.uk.dormefen.androidduo.main.flexible

import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityFlexiblesBinding
import co.uk.dormefen.androidduo.extensions.getJsonExtra
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.flexible.adapter.FlexibleItemsAdapter
import co.uk.dormefen.androidduo.main.flexible.viewmodel.FlexibleViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.search.services.navigateToWeb
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.androidduo.utils.canShowDebugItems
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataItem
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleItemMode
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks
import dev.androidbroadcast.vbpd.internal.findRootView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlexibleActivity : BaseActivity(R.layout.activity_flexibles) {
    private val flexibleViewModel: FlexibleViewModel by viewModel()
    private val experimentService: IAmplitudeExpVariantService by inject()

    /**
     * The binding is made by binding the activity's root view, so it relies on the layout already
     * set through the BaseActivity constructor.
     */
    private val binding: ActivityFlexiblesBinding by viewBindingActivityWithCallbacks {
        it.findRootView().run {
            ActivityFlexiblesBinding.bind(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A JSON extra takes priority over an id. postValue delivers later on the main thread, and
        // LiveData hands its latest value to the observer added in setUpFlexiblesView, so the data
        // is not lost.
        intent.getJsonExtra(BUNDLE_FLEXIBLE_DATA, FlexibleData::class.java)?.let {
            flexibleViewModel.flexibleLiveData.postValue(it)
        } ?: intent.getStringExtra(BUNDLE_FLEXIBLE_ID)?.let {
            // With only an id, the view model loads the data; the failure lambda shows an error
            // alert whose callback finishes the activity. With neither extra, finish is called and
            // onCreate returns early, so no back handler or observer is set up.
            flexibleViewModel.getFlexibleData(it) {
                alertError(null) {
                    finish()
                }
            }
        } ?: finish().run { return }
        // The system back gesture and the toolbar arrow both go through onBackPressedAction, so
        // they behave the same.
        onBackPressedCallback(this) {
            onBackPressedAction()
        }
        setUpFlexiblesView()
        setUpShowSubtitleAmount()
    }

    private fun setUpShowSubtitleAmount() {
        binding?.flexibleLayout?.showMoreLessButton?.setOnClickListener {
            // Two subtitle lines means collapsed: expand, otherwise collapse again
            if (binding?.flexibleLayout?.flexibleSubtitle?.maxLines == 2) {
                binding?.flexibleLayout?.flexibleSubtitle?.maxLines = 50
                binding?.flexibleLayout?.flexibleTitle?.maxLines = 50
                binding?.flexibleLayout?.showMoreLessButton?.text = getString(R.string.flexibles_show_less)
            } else {
                binding?.flexibleLayout?.flexibleSubtitle?.maxLines = 2
                // Collapsing sets the subtitle back to exactly 2 lines, the value the check above
                // treats as collapsed, and sets the title to 1 line.
                binding?.flexibleLayout?.flexibleTitle?.maxLines = 1
                binding?.flexibleLayout?.showMoreLessButton?.text = getString(R.string.flexibles_show_more)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate: the full data as JSON, or an id to fetch it.
         */
        const val BUNDLE_FLEXIBLE_DATA = "BUNDLE_FLEXIBLE_DATA"
        const val BUNDLE_FLEXIBLE_ID = "BUNDLE_FLEXIBLE_ID"
    }

    private fun setUpFlexiblesView() {
        flexibleViewModel.flexibleLiveData.observe(this) {
            // The backdrop is requested at full screen width and half that height; for example,
            // 1080 px wide gives a 1080 x 540 image.
            binding?.flexibleBackdrop?.setNetworkImageToView(
                it, Size(screenWidth(), screenWidth() / 2)
            )
            binding?.flexibleToolbar?.title = it.navTitle.asString
            binding?.flexibleToolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            binding?.flexibleToolbar?.setNavigationOnClickListener { onBackPressedAction() }
            // The items are copied into a new mutable list, so shuffling and filtering do not
            // change the data held by the LiveData value.
            var list = it.items.toMutableList()
            if (it.random) {
                list.shuffle()
            }
            // Items marked hide stay visible only when debug items may be shown. Filtering after
            // the shuffle keeps the random order of the items that remain.
            if (canShowDebugItems().not()) {
                list = list.filterNot { item ->
                    item.hide
                }.toMutableList()
            }
            binding?.flexibleLayout?.flexibleItemsRv?.apply {
                adapter = FlexibleItemsAdapter(list)
                binding?.flexibleLayout?.flexibleTitle?.text = it.title.asString
                binding?.flexibleLayout?.flexibleSubtitle?.text = it.intro.asString
                addItemDecoration(
                    VerticalSpacingDecorationRV(
                        this@FlexibleActivity,
                        R.dimen.small_base_margin
                    )
                )
                // The touch listener gets the same list as the adapter, so a tapped adapter
                // position indexes the right item.
                addOnFlexibleItemTouch(list, this)
            }
        }
    }

    private fun addOnFlexibleItemTouch(
        flexibleList: List<FlexibleDataItem>,
        rv: RecyclerView
    ) {
        rv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(rv, object :
                BaseRecyclerViewItemTouchListener.ClickListener {
                override fun onClick(view: View, position: Int) {
                    // position is the adapter position, used directly as an index into the list
                    // shown.
                    flexibleList[position].run {
                        logEvent(this)
                        // The event is logged before navigating, for every mode. Company and offer
                        // items share one navigation path; URL items open the item's url with its
                        // title.
                        when (this.mode) {
                            FlexibleItemMode.COMPANY -> navigateToCompanyOrOffer(this)
                            FlexibleItemMode.OFFER -> navigateToCompanyOrOffer(this)
                            FlexibleItemMode.URL -> navigateToWeb(title.asString, url, this@FlexibleActivity)
                        }
                    }
                }

                override fun onLongClick(view: View, position: Int) {
                    //Not implemented.
                }
            })
        )
    }

    /**
     * Every event carries the group name from the view model. Offer events also record the offer
     * id and use the subtitle as the offer name, and URL events record the url instead of ids.
     */
    private fun logEvent(item: FlexibleDataItem) {
        when (item.mode) {
            FlexibleItemMode.COMPANY -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemCompany,
                    AnalyticsParameter.Name to flexibleViewModel.getGroupName(),
                    AnalyticsParameter.CID to item.cid.asInt,
                    AnalyticsParameter.CompanyName to item.title.asString
                )
            }
            FlexibleItemMode.OFFER -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemOffer,
                    AnalyticsParameter.Name to flexibleViewModel.getGroupName(),
                    AnalyticsParameter.CID to item.cid.asInt,
                    AnalyticsParameter.OID to item.oid.asInt,
                    AnalyticsParameter.CompanyName to item.title.asString,
                    AnalyticsParameter.OfferName to item.subtitle.asString
                )
            }
            FlexibleItemMode.URL -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemURL,
                    AnalyticsParameter.Name to flexibleViewModel.getGroupName(),
                    AnalyticsParameter.URL to item.url,
                    AnalyticsParameter.URLName to item.title.asString
                )
            }
        }
    }

    /**
     * The intent is built from the company and offer ids on the IO dispatcher, then started on the
     * main thread. A null intent means nothing is opened. Because the coroutine runs in
     * lifecycleScope, it is cancelled if the activity is destroyed first.
     */
    private fun navigateToCompanyOrOffer(item: FlexibleDataItem) {
        lifecycleScope.launch(Dispatchers.IO) {
            val intent = handleNavigationToCompanyById(
                item.cid.asString,
                item.oid.asString
            )
            withContext(Dispatchers.Main) {
                intent?.let {
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Back handling only closes this screen.
     */
    private fun onBackPressedAction() {
        finish()
    }

}
