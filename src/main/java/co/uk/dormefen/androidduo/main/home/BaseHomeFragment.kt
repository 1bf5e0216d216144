/*
 * Runs the home screen's shared behaviour for subclasses that supply the layout: it builds the
 * toolbar menu and runs a startup chain of screens once the view exists. A feature flag read
 * through amplitudeExperimentService picks the message source. When it is on, the count comes from
 * brazeMessagesViewModel. When it is off, the count comes from messageViewModel and pending
 * notifications come from notificationService. The chain runs marketing consent, then what's new,
 * then the card renewal banner. Each step that opens an activity first subscribes on the global
 * event bus, and that activity's completion event starts the next step. messageMenu is filled in
 * onCreateOptionsMenu, and the badge observers and animation then read it.
 */
package co.uk.dormefen.androidduo.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessageActivity
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessagesViewModel
import co.uk.dormefen.androidduo.main.home.service.HomeNotificationAlertService
import co.uk.dormefen.androidduo.main.home.service.IHomeFragment
import co.uk.dormefen.androidduo.main.home.viewmodel.HomeViewModel
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.message.MessageActivity
import co.uk.dormefen.androidduo.main.message.viewmodel.MessageViewModel
import co.uk.dormefen.androidduo.main.renewalbanner.RenewalBannerFullActivity
import co.uk.dormefen.androidduo.main.renewalbanner.RenewalBannerSmallHomeFragment
import co.uk.dormefen.androidduo.main.whatsnew.WhatsNewActivity
import co.uk.dormefen.androidduo.main.whatsnew.viewmodel.WhatsNewViewModel
import co.uk.dormefen.androidduo.marketingconsent.MarketingConsentActivity
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.androidduo.myaccount.MyAccountActivity
import co.uk.dormefen.androidduo.notification.data.NotificationData
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.search.services.generateInternalDeeplinkIntentToMessage
import co.uk.dormefen.androidduo.search.services.handleNavigateToListOfItems
import co.uk.dormefen.androidduo.services.DEFAULT_SHORTCUT_TYPE
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeExperimentService
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryBannerInformation
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCountData
import co.uk.dormefen.webui.HomePageReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Subclasses only provide the view through setUpView. That view must contain
 * R.id.renew_banner_home_container for showSmallBanner to add the banner.
 */
abstract class BaseHomeFragment : Fragment(), IHomeFragment {

    /**
     * Assigned only inside onCreateOptionsMenu's UI-thread block, so reading it earlier throws, as
     * it is lateinit.
     */
    internal lateinit var messageMenu: MenuItem
    /**
     * Stays null until the menu is inflated, which is why every use goes through a safe call.
     */
    internal var notificationMenu: MenuItem? = null
    /**
     * Holds the small banner fragment this class added, or null. hideSmallBannerIfShown also looks
     * the banner up by tag, so one restored without this reference is still found.
     */
    private var renewalBanner: RenewalBannerSmallHomeFragment? = null

    /**
     * The three activityViewModel instances are shared with the host activity and its other
     * fragments, while whatsNewViewModel and marketingConsentViewModel belong to this fragment
     * only.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val messageViewModel: MessageViewModel by activityViewModel()
    private val brazeMessagesViewModel: BrazeMessagesViewModel by activityViewModel()
    private val whatsNewViewModel: WhatsNewViewModel by viewModel()

    private val notificationService: NotificationService by inject()
    private val renewalBannerViewService: RenewalBannerViewService by inject()
    private val amplitudeExperimentService: AmplitudeExperimentService by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()
    private val cardDataService: CardDataService by inject()
    private val eventBus: GlobalEventBus by inject()

    private val marketingConsentViewModel: MarketingConsentUpdateViewModel by viewModel { parametersOf(true) }

    abstract fun setUpView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = setUpView(inflater, container)
        // Without this call onCreateOptionsMenu is never invoked, so messageMenu would never be
        // set.
        setHasOptionsMenu(true)
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // If the activity is gone nothing is inflated and messageMenu stays unset.
        activity?.runOnUiThread {
            inflater.inflate(R.menu.home_main_menu, menu)
            menu.findItem(R.id.action_notification_pending).also {
                notificationMenu = it
                // Hidden until the remaining-count observer in handleNotification reports more
                // than zero.
                notificationMenu?.isVisible = false
            }
            notificationMenu?.setOnMenuItemClickListener {
                notificationService.nextNotification()
                true
            }
            messageMenu = menu.findItem(R.id.action_messages)
            // The message observer is attached only after messageMenu is assigned, because both
            // observers write to it on every emission.
            if (isHybridNotificationsEnabled()) {
                observeMessageCountFromBraze()
            } else {
                observeMessageCountFromApi()
            }
            // isGuide is read off the main thread, and the menu is changed back on Main because
            // menu items must be touched on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                val isGuide = homeViewModel.isGuide()
                withContext(Dispatchers.Main) {
                    updateMenu(isGuide, menu)
                }
            }
        }
    }

    /**
     * For example, isGuide true hides favourites and wires the account item, while false does the
     * reverse. The show methods only attach click listeners, so visibility otherwise stays as the
     * menu resource sets it.
     */
    internal fun updateMenu(
        isGuide: Boolean,
        menu: Menu,
    ) {
        when (isGuide) {
            true -> {
                hideFavouriteMenu(menu)
                showUserAccountPage(menu)
            }
            false -> {
                showFavouriteMenu(menu)
                hideUserAccountPage(menu)
            }
        }
    }

    private fun hideUserAccountPage(menu: Menu) {
        menu.findItem(R.id.action_user_account)?.isVisible = false
    }

    private fun showUserAccountPage(menu: Menu) {
        menu.findItem(R.id.action_user_account).setOnMenuItemClickListener {
            startActivity(
                Intent(
                    requireActivity(), MyAccountActivity::class.java,
                ),
            )
            true
        }
    }

    private fun hideFavouriteMenu(menu: Menu) {
        menu.findItem(R.id.action_favourites).isVisible = false
    }

    private fun showFavouriteMenu(menu: Menu) {
        menu.findItem(R.id.action_favourites)?.apply {
            setOnMenuItemClickListener {
                logEvent(AnalyticsEvent.FavouritesSeeAllShortcut)
                navigateToFavourites()
                true
            }
        }
    }

    private fun observeMessageCountFromApi() {
        // Bound to viewLifecycleOwner, so updates stop with the view. For example, a count of 3
        // swaps in the badge layout with the text "3" and shakes it. A count of 0 removes the
        // action view and restores the plain icon.
        messageViewModel.messagesCountLiveData.observe(viewLifecycleOwner) { messageCount ->

            // Show the badge with the count when there are messages
            when (messageCount.count > 0) {
                true -> {
                    messageMenu.apply {
                        setActionView(R.layout.menu_home_notifications)
                        isVisible = true
                        actionView?.findViewById<TextView?>(R.id.view_alert_count_textview)?.text =
                            messageCount.count.toString()
                    }
                    animateMessagesBadge()
                    // Once an action view is set, taps land on this button rather than on the menu
                    // item, so the message screen is opened from here.
                    messageMenu.actionView?.findViewById<ImageButton?>(R.id.notification_button)?.setOnClickListener {
                        toMessageAction()
                    }
                }
                false -> {
                    messageMenu.setActionView(null)
                    messageMenu.setIcon(R.drawable.ic_messages_normal)
                    messageMenu.setOnMenuItemClickListener {
                        toMessageAction()
                        true
                    }
                }
            }
            // Set in both branches so the item appears after the first count arrives whatever its
            // value.
            messageMenu.isVisible = true
        }
    }

    private fun observeMessageCountFromBraze() {
        // The collection is cancelled when the view's lifecycle ends. A null count is treated as
        // 0, so it takes the plain-icon branch.
        viewLifecycleOwner.lifecycleScope.launch {
            brazeMessagesViewModel.notificationCount.collect { count ->
                if ((count ?: 0) > 0) {
                    messageMenu.setActionView(R.layout.menu_home_notifications)
                    messageMenu.actionView?.findViewById<TextView?>(R.id.view_alert_count_textview)?.text =
                        count.toString()
                    animateMessagesBadge()
                    messageMenu.actionView?.findViewById<ImageButton?>(R.id.notification_button)?.setOnClickListener {
                        toMessageAction()
                    }
                } else {
                    messageMenu.setActionView(null)
                    messageMenu.setIcon(R.drawable.ic_messages_normal)
                    messageMenu.setOnMenuItemClickListener {
                        toMessageAction()
                        true
                    }
                }
                messageMenu.isVisible = true
            }
        }
    }

    /**
     * Does nothing when detached, or when no badge action view is set, which is the zero-count
     * case.
     */
    internal fun animateMessagesBadge() {
        context?.let { context ->
            messageMenu.actionView?.findViewById<View?>(
                R.id.badge_view,
            )?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        }
    }

    private fun navigateToFavourites() {
        // Favourites are the BOOKMARKED list mode, passed as its string form.
        handleNavigateToListOfItems(
            ListMode.BOOKMARKED.toString(),
            this.findNavController(),
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification_pending -> {
                notificationService.nextNotification()
            }
        }
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The flag-on path only asks for the count. The flag-off path attaches the notification
        // observers that drive notificationMenu and in-app alerts.
        if (isHybridNotificationsEnabled()) {
            brazeMessagesViewModel.setup()
            brazeMessagesViewModel.getNotificationCountFromBraze()
        } else {
            handleNotification()
        }

        handleShortcutSelection()

        // The consent screen is shown only when the count is positive and the screen text is
        // non-empty. The subscription is made before starting the activity so its completion event
        // leads on to the rest of the chain.
        if (marketingConsentViewModel.count > 0 && marketingConsentViewModel.screenText != "") {
            eventBus.subscribe(
                MarketingConsentUpdateViewModel.MarketingConsentComplete::class.java,
                PerishableSubscriber(
                    object : Subscriber<GlobalEvent> {
                        override fun receive(event: GlobalEvent) {
                            // The subscription is keyed on this class, so the cast matches. Any
                            // other event type reaching here would throw ClassCastException.
                            event as MarketingConsentUpdateViewModel.MarketingConsentComplete
                            proceedWithPostMarketingConsentFlow()
                        }
                    },
                ),
            )
            startActivity(Intent(requireContext(), MarketingConsentActivity::class.java))
        } else {
            proceedWithPostMarketingConsentFlow()
        }
    }

    private fun proceedWithPostMarketingConsentFlow() {
        // Follows the same pattern as consent: subscribe first, then open what's new, and continue
        // with the badge and banner once it is dismissed.
        if (whatsNewViewModel.shouldDisplay()) {
            eventBus.subscribe(
                WhatsNewActivity.Events.Dismissed::class.java,
                PerishableSubscriber(
                    object : Subscriber<GlobalEvent> {
                        override fun receive(event: GlobalEvent) {
                            animateMessagesBadge()
                            handleRenewalBanner()
                        }
                    },
                ),
            )
            startActivity(
                Intent(requireContext(), WhatsNewActivity::class.java),
            )
        } else {
            handleRenewalBanner()
        }
    }

    private fun handleRenewalBanner() {
        // Card status is requested before the banner observer is attached, so the banner data the
        // service produces from it has an observer waiting.
        requestBannerInfo()
        // Create the observer which updates the UI.
        activity?.runOnUiThread {
            // The observer removes every bannerInfoLiveData observer owned by viewLifecycleOwner
            // on its first value, so each handleRenewalBanner call acts on one value only.
            val bannerObserver =
                Observer<CardExpiryBannerInformation?> { expiryBannerInfo ->

                    // We can stop observing until we need to listen for updates again.
                    renewalBannerViewService.bannerInfoLiveData.removeObservers(
                        viewLifecycleOwner,
                    )

                    // Four outcomes are possible. Null info hides the banner. A disallowed banner
                    // hides it and reports HomePageReady. Full-screen terms open the large banner
                    // with no HomePageReady here. Otherwise the small banner is shown and
                    // HomePageReady is reported.
                    if (expiryBannerInfo == null) {
                        // Hide the small banner if it is showing
                        hideSmallBannerIfShown()
                    } else {
                        // Check if we can show a banner at all
                        if (renewalBannerViewService.canShowBanner()) {
                            if (expiryBannerInfo.terms.canShowFullScreen) {
                                showLargeBanner(expiryBannerInfo)
                            } else {
                                showSmallBanner(expiryBannerInfo)
                                eventBus.broadcast(HomePageReady)
                            }
                        } else {
                            // Hide the small banner if it is showing
                            hideSmallBannerIfShown()
                            eventBus.broadcast(HomePageReady)
                        }
                    }
                }
            renewalBannerViewService.bannerInfoLiveData.observe(viewLifecycleOwner, bannerObserver)
            // Each call adds a subscriber. Any broadcast of DismissRenewalBanner then hides the
            // small banner and records the dismissal.
            eventBus.subscribe(
                Events.DismissRenewalBanner::class.java,
                object : Subscriber<GlobalEvent> {
                    override fun receive(event: GlobalEvent) {
                        dismissAndUpdateBanner()
                    }
                },
            )
        }
    }

    /**
     * The banner is hidden locally first, and then the service is told it was dismissed.
     */
    internal fun dismissAndUpdateBanner() {
        hideSmallBannerIfShown()
        renewalBannerViewService.updateBannerDismissed()
    }

    private fun showLargeBanner(expiryBannerInfo: CardExpiryBannerInformation) {
        activity?.let {
            val intent =
                Intent(
                    it,
                    RenewalBannerFullActivity::class.java,
                )
            // The banner data travels to the full-screen activity under the key
            // "expiryInformation".
            intent.putExtra(
                "expiryInformation",
                expiryBannerInfo,
            )
            // Reuse the activity if it is already on top
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    private fun hideSmallBannerIfShown() {
        // A commit after state is saved throws IllegalStateException, so the method quits when the
        // fragment is not added or its state is saved.
        if (!isAdded || childFragmentManager.isStateSaved) return
        if (renewalBanner == null && childFragmentManager.findFragmentByTag(BANNER_TAG) == null) return
        // The reference is cleared before removal so a later show starts from a clean state even
        // if no tagged fragment is found.
        renewalBanner = null

        val renewalBannerFragment =
            childFragmentManager
                .findFragmentByTag(BANNER_TAG)
        renewalBannerFragment?.let {
            childFragmentManager
                .beginTransaction()
                .remove(
                    it,
                ).commit()
        }
    }

    private fun showSmallBanner(expiryBannerInfo: CardExpiryBannerInformation) {
        // Ensure hidden first
        hideSmallBannerIfShown()
        // Hiding first keeps at most one fragment with BANNER_TAG in the container.
        renewalBanner = RenewalBannerSmallHomeFragment()

        // Add the Fragment to the container
        childFragmentManager.beginTransaction().add(
            R.id.renew_banner_home_container,
            renewalBanner!!,
            BANNER_TAG,
        ).commit()
    }

    /**
     * A sealed event set that other code can broadcast on the global bus. handleRenewalBanner
     * subscribes to DismissRenewalBanner.
     */
    sealed class Events : GlobalEvent {
        object DismissRenewalBanner : Events()
    }

    /**
     * The method returns early without a view, because viewLifecycleOwner would throw when there
     * is none.
     */
    private fun requestBannerInfo() {
        // Do we have a view to populate?
        if (view == null) return

        // Observe card status changes and request the banner for them
        activity?.runOnUiThread {
            // Every card status emitted while the view lives is forwarded to the banner service.
            val cardStatusObserver = Observer<CardStatusData> { cardData ->
                renewalBannerViewService.requestBanner(cardData)
            }

            cardDataService.cardStatusLiveData.observe(
                viewLifecycleOwner,
                cardStatusObserver,
            )
        }

        // If this already runs on the main thread, runOnUiThread has attached the observer before
        // this request is made.
        cardDataService.getActualStatus()
    }

    /**
     * Null and DEFAULT_SHORTCUT_TYPE are ignored. "favourite" navigates and then resets. Any other
     * value is only reset.
     */
    private fun handleShortcutSelection() {
        // Create the observer which updates the UI.
        val shortcutManagerObserver =
            Observer<String?> { shortcutType ->
                if (shortcutType == null || shortcutType == DEFAULT_SHORTCUT_TYPE) return@Observer
                // Only "favourite" has a destination; any other value is just reset.
                if (shortcutType == "favourite") navigateToFavourites()
                shortcutManagerService.resetShortcutType()
            }

        shortcutManagerService
            .shortcutTypeLiveData
            .observe(
                viewLifecycleOwner,
                shortcutManagerObserver,
            )
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    override fun provideContext(): Context = requireContext()

    private fun handleNotification() {
        // Create the observer which updates the UI.
        val notificationCountObserver =
            Observer<Int?> {
                // This runs in the fragment's own lifecycleScope, not the view's. Null counts as
                // 0, so 0 hides the item and 2 shows it.
                lifecycleScope.launch {
                    notificationMenu?.isVisible = (it ?: 0) > 0
                }
            }
        notificationService
            .notificationRemainingLiveData
            .observe(
                viewLifecycleOwner,
                notificationCountObserver,
            )

        val notificationObserver =
            Observer<NotificationData?> { notification ->
                if (notification == null) return@Observer
                // The notification is marked read before it is displayed or followed.
                notificationService.notificationRead(notification)
                notification.let {
                    // In-app notifications show an alert built from a freshly inflated layout with
                    // no parent. Others navigate straight to their destination and are marked
                    // completed at once.
                    if (it.inApp) {
                        val view = layoutInflater.inflate(R.layout.alert_notifications, null)
                        HomeNotificationAlertService.createNotificationAlert(this, view, notification)
                    } else {
                        HomeNotificationAlertService.proceedToNotificationDestination(notification, this)
                        notificationService.notificationCompleted(notification)
                    }
                }
            }
        notificationService
            .notificationLiveData
            .observe(
                viewLifecycleOwner,
                notificationObserver,
            )
    }

    override fun onResume() {
        super.onResume()
        // The count is refreshed on each resume. On the flag-off path this also asks for the next
        // pending notification, which notificationLiveData then delivers.
        if (isHybridNotificationsEnabled()) {
            brazeMessagesViewModel.getNotificationCountFromBraze()
        } else {
            showMessageCount()
            notificationService.nextNotification()
        }
    }

    /**
     * A true result posts the default count without a fetch, while false or null fetches the
     * count. postValue is used because this runs on an IO thread.
     */
    private fun showMessageCount() {
        CoroutineScope(Dispatchers.IO).launch {
            if (homeViewModel.getMessageCount() == true) {
                messageViewModel.messagesCountLiveData.postValue(
                    MessageCountData.default,
                )
            } else {
                messageViewModel.getMessagesCount(false)
            }
        }
    }

    /**
     * Every call in this class passes no id, so the screen opened is chosen by the flag between
     * BrazeMessageActivity and MessageActivity.
     */
    private fun toMessageAction(messageId: String? = null) {
        activity?.let {
            if (messageId != null) {
                startActivity(
                    generateInternalDeeplinkIntentToMessage(messageId, it, isHybridNotificationsEnabled()),
                )
            } else {
                if (isHybridNotificationsEnabled()) {
                    startActivity(
                        Intent(it, BrazeMessageActivity::class.java),
                    )
                } else {
                    startActivity(
                        Intent(it, MessageActivity::class.java),
                    )
                }
            }
        }
    }

    /**
     * The flag is read again on each call, and getString needs the fragment attached.
     */
    private fun isHybridNotificationsEnabled(): Boolean =
        amplitudeExperimentService.isEnabled(getString(R.string.hybrid_notifications_flag))

    /**
     * The web view opens with the fixed title "Web" and the given URL.
     */
    override fun toWebPage(url: String) {
        findNavController().navigate(
            R.id.home_to_webViewActivity,
            bundleOf("webViewTitle" to "Web", "webViewUrl" to url),
        )
    }

    companion object {
        /**
         * This tag identifies the small renewal banner in childFragmentManager for both adding and
         * removal.
         */
        const val BANNER_TAG = "homeRenewalBanner"
    }
}
