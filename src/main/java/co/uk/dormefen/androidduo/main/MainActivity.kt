/*
 * Hosts the app's main three-page screen: a bottom navigation bar, a ViewPager whose pages depend
 * on a my-account feature flag, a search button and a custom back handler. Setup runs in
 * coroutines. onCreate first makes sure a user UUID exists, then fetches experiment variants and
 * builds the pager. After that the fragment list, adapter, tab titles, review prompt and shortcut
 * handling are wired in that order, and the launch intent is routed. Page indices 0, 1 and 2
 * follow the fragments list, so the tab listeners, mainActivityAction and back handling must all
 * agree with that order.
 */
package co.uk.dormefen.androidduo.main

import android.content.Intent
import android.os.Bundle
import android.util.Log.d
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.AccountSettingsFragment
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.main.account.card.CardActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.viewmodel.SecurityAndPreferencesViewModel
import co.uk.dormefen.androidduo.main.account.service.AlertToDoService
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.main.appreview.service.AppReviewService
import co.uk.dormefen.androidduo.main.home.HomeContainerFragment
import co.uk.dormefen.androidduo.main.vault.VaultContainerFragment
import co.uk.dormefen.androidduo.main.vault.viewmodel.VaultListViewModel
import co.uk.dormefen.androidduo.main.wallet.WebWalletFragment
import co.uk.dormefen.androidduo.myaccount.WebYourCardFragment
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.search.WebSearchActivity
import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.firstName
import co.uk.dormefen.androidduo.services.uuid
import co.uk.dormefen.androidduo.services.UserUuidService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.FetchVariantUtils
import co.uk.dormefen.androidduo.utils.setUIMode
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.services.ITokenService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MainActivity : BaseActivity(R.layout.activity_main_tabs) {

    private lateinit var mainTab: BottomNavigationView
    private lateinit var pager: ViewPager
    private lateinit var searchFab: FloatingActionButton
    /**
     * Created in onCreate. disableBackPressedCallback turns it off when back on the home root
     * should fall through to default handling, and doOnResume turns it on and registers it again.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * All five page fragments are created with the activity, but configureFragmentsList puts only
     * three of them into the pager, chosen by the flag.
     */
    private val homeContainerFragment = HomeContainerFragment()
    private val accountSettingsFragment = AccountSettingsFragment()
    private val vaultContainerFragment = VaultContainerFragment()
    private val webYourCardFragment = WebYourCardFragment()
    private val webWalletFragment = WebWalletFragment()
    /**
     * Empty until configureFragmentsList runs; the adapter looks pages up in it by index.
     */
    private var fragments: List<Fragment> = listOf()
    private val vaultViewModel: VaultListViewModel by viewModel()
    private val securityAndPreferencesViewModel: SecurityAndPreferencesViewModel by viewModel()
    private val alertToDoService: AlertToDoService by inject()
    private val cardDataService: CardDataService by inject()
    private val appReviewService: AppReviewService by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()
    private val eventBus: GlobalEventBus by inject()
    private val flagService: FeatureFlagService by inject()
    private val experimentService: IAmplitudeExpVariantService by inject()
    internal val faqIntentProvider: FAQIntentProvider by inject()
    internal val chatIntentProvider: ChatIntentProvider by inject()
    private val myAccountFlag: IFetchMyAccountFlagService by inject()
    private val fetchVariantUtils: FetchVariantUtils by inject()
    private val userUuidService: UserUuidService by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tabs)
        mainTab = findViewById(R.id.main_tab)
        pager = findViewById(R.id.pager)
        searchFab = findViewById(R.id.search_fab)
        // Pager setup waits for the UUID. When retrieveUuidIfAbsent reports false, neither the
        // variant fetch nor setupPagerView runs, so the pager gets no adapter and the launch
        // intent is not routed.
        lifecycleScope.launch(Dispatchers.Main) {
            val uuidRetrieved = this@MainActivity.userUuidService.retrieveUuidIfAbsent()
            if (uuidRetrieved) {
                this@MainActivity.fetchVariantByUuid()
                this@MainActivity.setupPagerView()
            }
        }
        flagService.getBoolFlagValue("showWebSearchContent_Android")
        // onBackPressedCallback is a project extension; its result is kept so the callback can be
        // enabled and disabled later.
        backPressedCallback = this.onBackPressedCallback(this) {
            onBackPressedAction()
        }
    }

    private fun setupPagerView() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag picks the page set (true: web card and wallet pages, false: account
            // settings and vault). It is passed to every later step so they all agree on which
            // pages exist.
            val flag = myAccountFlag.fetchMyAccountFeatureFlag()
            invalidateOptionsMenu()
            configureFragmentsList(flag)
            setUpFab()
            // Must come after configureFragmentsList, because the adapter's page count is taken
            // from fragments.size when it is built.
            setPager(flag)
            setUpTab(flag)
            requestReview()
            handleShortcutSelection(flag)
            // Launch intents are routed here, once the tab and pager references they drive are
            // ready; onNewIntent handles reuse of this activity.
            mainActivityAction(this@MainActivity.intent)
        }
    }

    private fun fetchVariantByUuid() {
        // Variants are fetched only when FetchVariantUtils asks for it. The fetch service is
        // pulled from Koin through a throwaway KoinComponent and is given the top-level uuid;
        // onCreate calls this only after retrieveUuidIfAbsent reports true.
        if (fetchVariantUtils.isVariantFetchRequired()) {
            val amplitudeExpFetchService =
                object : KoinComponent { val value: IAmplitudeExpFetchService = get() }.value
            amplitudeExpFetchService.fetchVariants(uuid)
        }
    }

    /**
     * Re-enables the back handling in onBackPressedAction; it is also callable from outside this
     * class.
     */
    fun enableBackPressedCallback() {
        this@MainActivity.backPressedCallback.isEnabled = true
    }

    fun disableBackPressedCallback() {
        this@MainActivity.backPressedCallback.isEnabled = false
    }

    /**
     * Routes an intent delivered to an already running instance the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainActivityAction(intent)
    }

    /**
     * Checks three kinds of intent in order, and the first match wins: a destination extra (vault
     * or card), then a link path containing the chat path, then one containing the FAQ path. An
     * unknown extra value falls through to the link checks. The flag is fetched again here because
     * this also runs from onNewIntent.
     */
    private fun mainActivityAction(intent: Intent) {
        lifecycleScope.launch(Dispatchers.Main) {
            val flag = myAccountFlag.fetchMyAccountFeatureFlag()

            val extraString = intent.getStringExtra(MAIN_EXTRA_DESTINATION_BUNDLE_PARAM)
            extraString?.let {
                when (it) {
                    // Selecting the nav item fires the selection listener set in setPager, which
                    // also moves the pager; setting index 2 here keeps the page right either way.
                    MAIN_VAULT_EXTRA_DESTINATION -> {
                        mainTab.selectedItemId = R.id.nav_vault
                        pager.currentItem = 2
                        return@launch
                    }

                    MAIN_CARD_EXTRA_DESTINATION -> {
                        if (flag) {
                            navigateToAccountTab()
                        } else {
                            // Without the flag, the card screen opens only for an active card, and
                            // any other status shows the account tab instead. getActualStatus
                            // requests a fresh status for cardStatusLiveData.
                            cardDataService.getActualStatus()
                            // One-shot observer: reacts to the first status, then unregisters itself
                            val observer = object : Observer<CardStatusData> {
                                // LiveData gives a newly added observer its latest value if one is
                                // set, so this can react to a status already held rather than to
                                // the one just requested.
                                override fun onChanged(data: CardStatusData) {
                                    if (data.status == CardStatusValue.ACTIVE) {
                                        val cardIntent = Intent(
                                            this@MainActivity,
                                            CardActivity::class.java
                                        )
                                        startActivity(cardIntent)
                                    } else {
                                        navigateToAccountTab()
                                    }
                                    cardDataService.cardStatusLiveData.removeObserver(this)
                                }
                            }
                            cardDataService.cardStatusLiveData.observe(
                                this@MainActivity,
                                observer
                            )
                        }

                        return@launch
                    }

                    else -> {}
                }
            }

            // A path containing the chat path opens chat; without the flag, the account tab is
            // selected first. The return skips the FAQ check, so a path matching both only opens
            // chat.
            intent.data?.path?.let {
                if (it.contains(getString(R.string.chat_path))) {
                    if (!flag) {
                        navigateToAccountTab()
                    }
                    // openChatFromLink suspends, so it runs in its own lifecycleScope coroutine.
                    lifecycleScope.launch {
                        openChatFromLink(this@MainActivity)
                    }
                    return@launch
                }
            }
            intent.data?.path?.let {
                // FAQ links are handled the same way; matching uses contains, so any path that
                // includes the FAQ path string matches.
                if (it.contains(getString(R.string.faq_path))) {
                    if (!flag) {
                        navigateToAccountTab()
                    }
                    lifecycleScope.launch {
                        openFaqFromLink(this@MainActivity)
                    }
                    return@launch
                }
            }
        }
    }

    /**
     * Index 1 is the account settings page or, with the flag, the web card page.
     */
    private fun navigateToAccountTab() {
        mainTab.selectedItemId = R.id.nav_account
        pager.currentItem = 1
    }

    /**
     * AppReviewService decides whether a review may be requested at all. If it may, this asks Play
     * for review info and, once that arrives, launches the in-app review flow; failures are only
     * logged.
     */
    private fun requestReview() {

        if (!appReviewService.canRequestAppReview()) {
            d("REVIEW_REQUEST", "Not able to request review")
            return
        }

        d("REVIEW_REQUEST", "Able to request review")

        val reviewManager: ReviewManager = ReviewManagerFactory.create(this@MainActivity)
        val managerInfoTask: Task<ReviewInfo> = reviewManager.requestReviewFlow()

        // On failure, both this listener and the complete listener below run, so a failed request
        // is logged twice.
        managerInfoTask.addOnFailureListener { exception ->
            d("REVIEW_REQUEST", exception.message ?: "Error")
        }

        managerInfoTask.addOnCompleteListener { managerInfo ->

            if (managerInfo.isSuccessful) {
                d("REVIEW_REQUEST", "Review request sent to launch")
                managerInfo.result?.let { reviewManager.launchReviewFlow(this@MainActivity, it) }

            } else {
                d("REVIEW_REQUEST", managerInfo.exception?.message ?: "Error")
            }
        }
    }

    /**
     * Posts true to retryCancelled on the vault view model; postValue can be called from any
     * thread.
     */
    override fun didCancelRequestQueue() {
        vaultViewModel.retryCancelled.postValue(true)
    }

    /**
     * With the flag, the two tabs are only renamed. Without it, the account tab shows the user's
     * first name and a badge driven by alertToDoService, which this method feeds with biometrics
     * and card status updates.
     */
    private fun setUpTab(isMyAccountEnabled: Boolean) {
        if (isMyAccountEnabled) {
            val accountMenuItem = mainTab.menu.findItem(R.id.nav_account)
            accountMenuItem?.title = getString(R.string.your_card_text)
            val walletMenuItem = mainTab.menu.findItem(R.id.nav_vault)
            walletMenuItem?.title = getString(R.string.wallet)
        } else {
            val accountMenuItem = mainTab.menu.findItem(R.id.nav_account)
            accountMenuItem?.title = firstName

            val alertObserver = Observer<Boolean> { hasAlert ->
                if (hasAlert) {
                    // getOrCreateBadge keeps one badge per item, so repeated true values don't
                    // stack badges.
                    mainTab.getOrCreateBadge(R.id.nav_account)
                } else {
                    mainTab.removeBadge(R.id.nav_account)
                }
            }

            alertToDoService.alertToDoLiveData.observe(this, alertObserver)

            securityAndPreferencesViewModel.biometricsLiveData.observe(this) {
                alertToDoService.setBiometricsStatus(it!!)
            }

            // Null card statuses are skipped rather than forwarded.
            cardDataService.cardStatusLiveData.observe(this) {
                it ?: return@observe
                alertToDoService.setCardStatus(it)
            }
        }
    }

    private fun setUpFab() {
        searchFab.setOnClickListener {
            setUpSearchTab()
            overridePendingTransition(R.anim.quick_zoom, R.anim.still)
        }
    }

    /**
     * Opens the plain SearchActivity unless the web-search flag is on and the user is in the
     * treatment variant of the hybrid-search experiment. For example, flag true with the control
     * variant still opens SearchActivity.
     */
    private fun setUpSearchTab() {
        val showSearchWebFlag = flagService.getBoolFlagValue("showWebSearchContent_Android")
        val targetActivity = when (showSearchWebFlag) {
            false -> SearchActivity::class.java
            true -> if (experimentService.isTreatmentVariant("hybrid-search")) {
                            WebSearchActivity::class.java
                        } else {
                            SearchActivity::class.java
                        }
        }
        startActivity(Intent(this, targetActivity))
    }

    private fun setPager(isMyAccountEnabled: Boolean) {

        // A limit of 3 covers every other page of the three, so no page is torn down when
        // switching tabs.
        pager.offscreenPageLimit = 3
        pager.adapter = ViewPagerAdapter(supportFragmentManager, fragments.size)

        mainTab.setOnNavigationItemSelectedListener {

            // The listener returns false, which leaves an item unselected, so the item is checked
            // by hand here. Pages switch without animation.
            it.isChecked = true
            when (it.itemId) {
                R.id.nav_home -> {
                    // Deliver the resume event to the subscribers of its type; perishable ones are dropped after delivery
                    val event: GlobalEvent = GlobalDataEvents.LifecycleEvent.Resume
                    // Subscribers are keyed by the event's simple class name. filterIsInstance
                    // builds a new list, so removing perishable subscribers from the bus during
                    // the loop does not disturb the iteration.
                    val simpleName = event.javaClass.simpleName
                    eventBus.subscribers[simpleName]?.let { subscribers ->
                        subscribers.filterIsInstance<Subscriber<GlobalEvent>>().forEach { subscriber ->
                            subscriber.receive(event)
                            if (subscriber is PerishableSubscriber<*>) {
                                eventBus.subscribers[simpleName]?.remove(subscriber)
                            }
                        }
                    }
                    pager.setCurrentItem(0, false)
                }

                R.id.nav_account -> {
                    if (!isMyAccountEnabled) {
                        // Calling onResume directly makes the settings page refresh each time its
                        // tab is selected, but only without the flag.
                        this.accountSettingsFragment.onResume()
                    }
                    pager.setCurrentItem(1, false)
                }

                R.id.nav_vault -> {
                    if (!isMyAccountEnabled) {
                        // Posting null clears the vault list, and the visit is logged as a vault
                        // page view; both happen only without the flag.
                        vaultViewModel.vaultListLiveListData.postValue(null)
                        analyticsLogger.logEvent(LumberjackEvents.vaultPageViewed())
                    }
                    pager.setCurrentItem(2, false)
                }

                else -> pager.setCurrentItem(0, false)
            }

            return@setOnNavigationItemSelectedListener false
        }

        // Reselecting home returns the home container to its start, and reselecting account asks
        // for a fresh card status.
        mainTab.setOnNavigationItemReselectedListener {
            it.isChecked = true
            when (it.itemId) {
                R.id.nav_home -> homeContainerFragment.navigateHome()
                R.id.nav_account -> cardDataService.getActualStatus()
            }
        }

        setInitialTab()
    }

    /**
     * On home, the home container pops its own stack first. Only when it has nothing to pop is the
     * callback switched off and back dispatched again, so the default handling takes over. On page
     * 1, back returns to home; on page 2, the vault container pops first and otherwise home is
     * selected.
     */
    internal fun onBackPressedAction() {
        when (pager.currentItem) {
            0 -> {
                if (!homeContainerFragment.navigateUp()) {
                    disableBackPressedCallback()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> mainTab.selectedItemId = R.id.nav_home
            2 -> {
                if (!vaultContainerFragment.navigateUp()) {
                    mainTab.selectedItemId = R.id.nav_home
                }
            }
        }
    }

    private fun setInitialTab() {
        pager.currentItem = 0
        mainTab.selectedItemId = R.id.nav_home
    }

    /**
     * The token check runs on the IO dispatcher. An invalid token logs out; a valid one reapplies
     * the UI mode and refreshes app data.
     */
    override fun doOnResume() {
        CoroutineScope(Dispatchers.IO).launch {

            val tokenService = object : KoinComponent { val value: ITokenService = get() }.value
            val isTokenValid = tokenService.isTokenValid()

            if (isTokenValid) {
                setUIMode(this@MainActivity)
                securityAndPreferencesViewModel.fetchAppData()
            } else {
                logOut()
            }

            // Registering a lifecycle-bound callback must happen on the main thread
            withContext(Dispatchers.Main) {
                // If the callback was turned off by disableBackPressedCallback, as after a
                // fall-through back press on home, it is turned on again and re-added to the
                // dispatcher.
                if (!backPressedCallback.isEnabled) {
                    enableBackPressedCallback()
                    onBackPressedDispatcher.addCallback(this@MainActivity, backPressedCallback)
                }
            }
        }
    }

    /**
     * The list order sets the page indices: 0 home, 1 account settings or web card, 2 vault or web
     * wallet.
     */
    private fun configureFragmentsList(flag: Boolean) {
        fragments = if (flag) {
            listOf(
                homeContainerFragment,
                webYourCardFragment,
                webWalletFragment
            )
        } else {
            listOf(
                homeContainerFragment,
                accountSettingsFragment,
                vaultContainerFragment
            )
        }
    }

    /**
     * A shortcut value of virtualCard opens the card screen; resetting the type stops the same
     * value from triggering again. Null and any other values are ignored.
     */
    private fun handleShortcutSelection(isMyAccountFlagEnabled: Boolean) {
        shortcutManagerService.shortcutTypeLiveData.observe(this) { shortcutType ->
            shortcutType ?: return@observe
            if (shortcutType == "virtualCard") {
                navigateToCardScreen(isMyAccountFlagEnabled)
                shortcutManagerService.resetShortcutType()
            }
        }
    }

    /**
     * With the flag, the card lives in the account tab. Otherwise CardActivity opens with a view
     * action and the EXTRA_KEY_CARD_DATA_SOURCE extra set to true.
     */
    private fun navigateToCardScreen(isMyAccountFlagEnabled: Boolean) {
        if (isMyAccountFlagEnabled) {
            navigateToAccountTab()
        } else {
            val targetIntent = Intent(this, CardActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("EXTRA_KEY_CARD_DATA_SOURCE", true)
            }
            startActivity(targetIntent)
        }
    }

    override fun shouldCloseWhenQueueCancelled(): Boolean {
        return false
    }

    /**
     * getItem reads the outer fragments list at call time, while the count stays fixed from when
     * the adapter is built.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager, val tabsCount: Int) :
        FragmentPagerAdapter(fm, tabsCount) {

        override fun getItem(pos: Int): Fragment =
            fragments[pos]

        override fun getCount(): Int = tabsCount
    }

    companion object {

        /**
         * The intent extra key and its two recognised values, read by mainActivityAction.
         */
        const val MAIN_EXTRA_DESTINATION_BUNDLE_PARAM = "mainExtraDestination"
        const val MAIN_VAULT_EXTRA_DESTINATION = "vaultDestination"
        const val MAIN_CARD_EXTRA_DESTINATION = "cardDestination"
    }
}

/**
 * Opens the chat for a deep link to the chat path.
 */
internal suspend fun openChatFromLink(activity: MainActivity) = MainActivityShowChat(activity).run()

/**
 * Opens the FAQ for a deep link to the FAQ path.
 */
internal suspend fun openFaqFromLink(activity: MainActivity) = MainActivityFaqAction(activity).run()
