/*
 * Shows one company's page: a header image, offers grouped by type, summary text, a
 * legal-information link and a map of branches. onCreate picks a fetch from the activity intent's
 * offerId or companyId extra. When companyDataLive delivers, the observer fills the views, wires
 * the subscribe, favourite and hide actions, and starts the branch lookup. Each toggle opens a
 * confirmation dialog, disables its button and menu item, and waits for the matching LiveData to
 * re-enable them with a new icon. The map is built only when branches exist; it then asks for
 * location permission if needed and marks nearby branches, or all of them when none are near,
 * framing them with the camera.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentCompanyDetailsPageBinding
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyName
import co.uk.dormefen.androidduo.globaldatas.offermapsearch.toLatLng
import co.uk.dormefen.androidduo.main.companyoffer.adapter.OfferTypesAdapter
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.NonScrollingLinearLayoutManager
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.androidduo.utils.readHtmlString
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearch
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import dev.androidbroadcast.vbpd.viewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import retrofit2.Response

/**
 * Public bundle keys; DESTINATION_OFFER holds the same text as DEEPLINK_TO_OFFER in
 * CompanyOfferActivity.
 */
const val COMPANY_ID_BUNDLE_PARAM = "companyId"
const val DESTINATION_BUNDLE_PARAM = "destination"
const val DESTINATION_OFFER = "toOffer"
const val OFFER_ID_BUNDLE_PARAM = "offerId"

private const val HTTP_SCHEME = "http"
private const val OFFSET_THRESHOLD = 100


class CompanyFragment : Fragment(R.layout.fragment_company_details_page), OnMapReadyCallback {

    /**
     * Scoped to the host activity, so this fragment and CompanyOfferActivity work on the same view
     * model instance.
     */
    private val companyViewModel: CompanyOfferViewModel  by activityViewModel()

    private val viewBinding by viewBinding(FragmentCompanyDetailsPageBinding::bind)
    /**
     * The three toolbar items are looked up only after company data loads and stay null until
     * then, so every use goes through a safe call.
     */
    private var favouritesMenuItem: MenuItem? = null
    private var subscribeMenuItem: MenuItem? = null
    private var hideMenuItem: MenuItem? = null
    /**
     * Set in onMapReady and null before that, so marker and camera calls made earlier are skipped.
     */
    private var map: GoogleMap? = null

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private val analyticsLogger: IAnalyticsLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Get ID from link
        val offerId = activity?.intent?.extras?.getString("offerId")
        val companyId = activity?.intent?.extras?.getString("companyId")

        // Fetch and Display Company Data
        when {
            // A value of "0" counts as a missing id; offerId wins when both are present.
            offerId != null && offerId != "0" -> {
                companyViewModel.fetchCompanyDataByOfferId(offerId)
            }
            companyId != null && companyId != "0" -> {
                companyViewModel.fetchCompanyDataByCompanyId(companyId)
            }
            else -> {
                // Check for fallback to type offer
                activity?.intent?.extras?.getString("toOffer") ?: run {
                    alertErrorLoading()
                }
            }
        }
    }

    /**
     * The dialog's dismiss action finishes the whole activity, not just this fragment.
     */
    private fun alertErrorLoading() {
        activity?.let {
            alertDismissOnly(
                context = it,
                title = R.string.error_alert_title,
                message = R.string.error_alert_message_3,
            ) {
                it.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar stays visible until the company observer hides it.
        viewBinding.loadingCompanyProgressBar.root.visibility = View.VISIBLE
        observeCompanyData(view)
        // Disable nested scrolling on the offers list
        ViewCompat.setNestedScrollingEnabled(viewBinding.offersTypes, false)
    }

    private fun observeCompanyData(view: View) {
        // Runs on every new company value, so the views, button wiring and branch lookup are all
        // redone for each emission.
        companyViewModel.companyDataLive.observe(viewLifecycleOwner) { companyData ->
            viewBinding.companyToolbar.title = companyData.companyName
            viewBinding.companyToolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            viewBinding.backdrop.setNetworkImageToView(
                companyData,
                Size(
                    screenWidth(),
                    screenWidth() / 2 // 2-1 landscape ratio
                )
            )

            setUpFabs()
            setOfferWithTypes(view)

            setCompanyDetails(view)
            setLegalInformation(view)

            viewBinding.companyDetailsParent.visibility = View.VISIBLE
            viewBinding.loadingCompanyProgressBar.root.visibility = View.GONE

            logEvent(
                AnalyticsEvent.Company,
                AnalyticsParameter.CID to companyData.companyId,
                AnalyticsParameter.CompanyName to companyData.companyName
            )
            // Lumberjack analytics
            analyticsLogger.logEvent(LumberjackEvents.companyViewed(companyId = companyData.companyId.toString(), companyName = companyData.companyName))
            // The branch lookup starts only once company data is present, because it needs the
            // company's id.
            fetchAllLocations()
        }

        companyViewModel.fatalCompanyFetchErrorLive.observe(viewLifecycleOwner) {
            if (it) {
                // Resetting the flag before showing the dialog stops LiveData from handing the
                // same true to a later observer, such as after the view is recreated, which would
                // show the dialog twice.
                companyViewModel.fatalCompanyFetchErrorLive.value = false

                // Show Alert dialog
                AlertDialog.Builder(requireContext())
                    .setPositiveButton(R.string.button_dismiss) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.finish()
                    }
                    .setTitle(R.string.error_alert_title)
                    .setMessage(R.string.error_alert_message_3).show()
            }
        }
    }

    private fun setUpFabs() {
        setSubscriptionFabActions()
        setBookmarkFabActions()
        setHideFabActions()
        animateCompanyFabVisibility()
        setUpToolbarMenuItems()
    }

    private fun setUpToolbarMenuItems() {
        viewBinding.companyToolbar.menu.findItem(R.id.action_favourite)?.let {
            it.setOnMenuItemClickListener { _ ->
                confirmBookmark()
                true
            }
            favouritesMenuItem = it
        }

        viewBinding.companyToolbar.menu.findItem(R.id.action_subscription)?.let {
            it.setOnMenuItemClickListener { _ ->
                confirmSubscription()
                true
            }
            subscribeMenuItem = it
        }

        viewBinding.companyToolbar.menu.findItem(R.id.action_hide)?.let {
            it.setOnMenuItemClickListener { _ ->
                confirmHide()
                true
            }
            hideMenuItem = it
        }

        viewBinding.companyAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val userHasScrolled = offset + appBarLayout.totalScrollRange < 100
            if (userHasScrolled) {
                favouritesMenuItem?.isVisible = true
                subscribeMenuItem?.isVisible = true
                hideMenuItem?.isVisible = true
            } else {
                favouritesMenuItem?.isVisible = false
                subscribeMenuItem?.isVisible = false
                hideMenuItem?.isVisible = false
            }
        })
    }

    private fun animateCompanyFabVisibility() {
        // Returns early when detached, because loading the animations needs a context.
        context ?: return
        viewBinding.favouriteFab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up))
        viewBinding.subscribeFab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up))
        viewBinding.hideFab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up))
        viewBinding.favouriteFab.visibility = View.VISIBLE
        viewBinding.subscribeFab.visibility = View.VISIBLE
        viewBinding.hideFab.visibility = View.VISIBLE
    }

    private fun setSubscriptionFabActions() {
        // The observer only swaps the icon and re-enables the controls; a tap goes through
        // confirmSubscription, which picks the direction from the current value.
        companyViewModel.subscribedLiveData.observe(viewLifecycleOwner) { subscribed ->
            if (subscribed) {
                setFabSubscribe()
            } else {
                setFabUnsubscribe()
            }
        }

        viewBinding.subscribeFab.setOnClickListener {
            confirmSubscription()
        }
    }

    private fun confirmSubscription() {
        // Does nothing until company data has loaded. An unset subscription state counts as not
        // subscribed, so the dialog offers subscribing.
        val companyOfferData = companyViewModel.companyDataLive.value ?: return
        val isSubscribed = companyViewModel.subscribedLiveData.value ?: false
        val dialogTitleId = ifElse(isSubscribed, R.string.company_unsubscribe_title, R.string.company_subscription_title)
        val dialogMessageId = ifElse(isSubscribed, R.string.company_hide_message, R.string.company_unhide_message)
        val dialogIconId = ifElse(isSubscribed, R.drawable.ic_unsubscribe, R.drawable.ic_subscribe)

        val title = getString(dialogTitleId, companyOfferData.companyName)
        val message = getString(dialogMessageId, companyOfferData.companyName)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.button_confirm) { dialogInterface, _ ->
                viewBinding.subscribeFab.isEnabled = false
                subscribeMenuItem?.isEnabled = false
                companyViewModel.handleSubscription()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setIcon(dialogIconId)
            .show()
    }

    /**
     * Re-enabling happens here so that each state change from the view model unlocks the controls
     * disabled in confirmSubscription.
     */
    private fun enableSubscribe() {
        viewBinding.subscribeFab.isEnabled = true
        subscribeMenuItem?.isEnabled = true
    }

    private fun setFabSubscribe() {
        enableSubscribe()
        viewBinding.subscribeFab.setImageResource(R.drawable.ic_subscribe)
        subscribeMenuItem?.setIcon(R.drawable.ic_subscribe)
    }

    private fun setFabUnsubscribe() {
        enableSubscribe()
        viewBinding.subscribeFab.setImageResource(R.drawable.ic_unsubscribe)
        subscribeMenuItem?.setIcon(R.drawable.ic_unsubscribe)
    }

    private fun setFabHide() {
        enableHide()
        viewBinding.hideFab.setImageResource(R.drawable.ic_unhide)
        hideMenuItem?.setIcon(R.drawable.ic_unhide)
    }

    private fun setFabShow() {
        enableHide()
        viewBinding.hideFab.setImageResource(R.drawable.ic_hide)
        hideMenuItem?.setIcon(R.drawable.ic_hide)
    }

    /**
     * Shows the filled icon when favourited and the empty one otherwise; both paths re-enable the
     * controls that confirmBookmark disabled.
     */
    private fun setFabBookmark() {
        enableBookmark()
        viewBinding.favouriteFab.setImageResource(R.drawable.ic_favorite_filled_accent)
        favouritesMenuItem?.setIcon(R.drawable.ic_favorite_filled_accent)
    }

    private fun setFabRemoveBookmark() {
        enableBookmark()
        viewBinding.favouriteFab.setImageResource(R.drawable.ic_favorite_empty)
        favouritesMenuItem?.setIcon(R.drawable.ic_favorite_empty)
    }

    private fun enableBookmark() {
        viewBinding.favouriteFab.isEnabled = true
        favouritesMenuItem?.isEnabled = true
    }

    private fun confirmBookmark() {
        val companyOfferData = companyViewModel.companyDataLive.value ?: return
        // An unknown favourite state counts as not favourited, so the dialog offers adding it.
        val isBookmarked = companyViewModel.favouriteLiveData.value ?: false

        val dialogTitleId = ifElse(isBookmarked, R.string.company_remove_favourites_title, R.string.company_favourites_title)
        val dialogMessageId = ifElse(isBookmarked, R.string.company_hide_message, R.string.company_unhide_message)
        val dialogIconId = ifElse(isBookmarked, R.drawable.ic_favorite_empty, R.drawable.ic_favorite_filled_accent)

        val title = getString(dialogTitleId, companyOfferData.companyName)
        val message = getString(dialogMessageId, companyOfferData.companyName)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.button_confirm) { dialogInterface, _ ->
                viewBinding.favouriteFab.isEnabled = false
                favouritesMenuItem?.isEnabled = false
                companyViewModel.handleBookmark()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setIcon(dialogIconId)
            .show()
    }

    private fun setBookmarkFabActions() {
        viewBinding.favouriteFab.setOnClickListener {
            confirmBookmark()
        }

        companyViewModel.favouriteLiveData.observe(viewLifecycleOwner) { isFavorite ->
            if (isFavorite) {
                setFabBookmark()
            } else {
                setFabRemoveBookmark()
            }
        }
    }

    private fun enableHide() {
        viewBinding.hideFab.isEnabled = true
        hideMenuItem?.isEnabled = true
    }

    private fun setHideFabActions() {
        // Hidden maps to setFabHide and shown to setFabShow; either one re-enables the controls
        // that confirmHide disabled.
        companyViewModel.hideLiveData.observe(viewLifecycleOwner) { isHidden ->
            if (isHidden) {
                setFabHide()
            } else {
                setFabShow()
            }
        }

        viewBinding.hideFab.setOnClickListener {
            confirmHide()
        }
    }

    private fun redrawOfferTypes(view: View, offersRV: RecyclerView, offerTypes: Map<Type, List<Offer>>) {
        // A tap on an offer in any type group goes to navigateToOffer.
        val adapter = OfferTypesAdapter(offerTypes, this::navigateToOffer)
        // The list is not meant to scroll by itself; onViewCreated also turns off nested scrolling
        // for it.
        offersRV.layoutManager = NonScrollingLinearLayoutManager(view.context)
        offersRV.adapter = adapter
        offersRV.addItemDecoration(VerticalSpacingDecorationRV(requireContext(), R.dimen.small_base_margin))
    }

    /**
     * Waits, without blocking the main thread, until the type-to-offers map is ready.
     */
    private fun reloadOfferTypes(view: View, offersRV: RecyclerView) = viewLifecycleOwner.lifecycleScope.launch {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the map is ready and never touches a dead view.
        val typeToOfferMap = companyViewModel.getTypeOfferMapAsync().await()
        // An empty map after the wait is shown the same way as a company with no offers.
        if (typeToOfferMap.isEmpty()) {
            showNoOffers(offersRV, view)
        } else {
            redrawOfferTypes(view, offersRV, typeToOfferMap)
        }
    }

    private fun setOfferWithTypes(view: View) {
        val offersRV = view.findViewById<RecyclerView>(R.id.offers_types)

        // hasOffers skips the async wait when there is nothing to group.
        if (companyViewModel.hasOffers()) {
            reloadOfferTypes(view, offersRV)
        } else {
            showNoOffers(offersRV, view)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Calls setupMap whatever the user chose; setupMap checks the permissions again and
            // hides the map if they were refused.
            RC_LOCATION_PERMISSION -> {
                setupMap()
            }
        }
    }

    /**
     * Marks every branch, then moves the camera to the smallest box that holds them all; an empty
     * list hides the map instead.
     */
    private fun showBranches(offers: List<OfferMapSearchData>) {
        if (offers.isEmpty()) {
            hideMap()
        } else {
            // Switches to the UI thread because this can be reached from the nearby-search
            // callback; view?.let skips the work once the fragment's view is gone.
            activity?.runOnUiThread {
                view?.let {
                    viewBinding.mapContainer.visibility = View.VISIBLE
                    offers.forEach {
                        map?.addMarker(MarkerOptions().position(it.toLatLng()))
                    }

                    // The box starts at the first branch. Since the low value never exceeds the
                    // high one, a value can't be both above the top and below the bottom, so
                    // else-if is enough. For example, latitudes 51.4, 51.5 and 51.6 with
                    // longitudes -0.2, -0.1 and 0.0 give a box from (51.4, -0.2) to (51.6, 0.0).
                    var highestLatitude = offers[0].lat
                    var lowestLatitude = offers[0].lat
                    var highestLongitude = offers[0].lon
                    var lowestLongitude = offers[0].lon

                    offers.forEach {
                        if (it.lat > highestLatitude) {
                            highestLatitude = it.lat
                        } else if (it.lat < lowestLatitude) {
                            lowestLatitude = it.lat
                        }

                        if (it.lon > highestLongitude) {
                            highestLongitude = it.lon
                        } else if (it.lon < lowestLongitude) {
                            lowestLongitude = it.lon
                        }
                    }

                    // Fit the camera to all branches, retrying once on failure
                    animateCamera(lowestLatitude, lowestLongitude, highestLatitude, highestLongitude) {
                        // Retry
                        animateCamera(lowestLatitude, lowestLongitude, highestLatitude, highestLongitude) {
                            // Give up after 2 tries
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits one second on the fragment's lifecycleScope, then animates to the bounds with 128 px
     * of padding. Any exception from building or applying the camera update calls onFail instead
     * of crashing. showBranches passes a retry as onFail, and that retry's own onFail does
     * nothing, so there are at most two attempts about a second apart.
     */
    private fun animateCamera(lowLat: Double, lowLon: Double, highLat: Double, highLon: Double, onFail: () -> Unit) {
        Log.d("MAPUPDATE", "SCHEDULING...")
        lifecycleScope.launch {
            delay(1000) // Wait
            try {
                Log.d("MAPUPDATE", "FIRING...")
                map?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(
                            LatLng(lowLat, lowLon),
                            LatLng(highLat, highLon)
                        ),
                        128
                    )
                )
            } catch (e: Exception) {
                Log.d("MAPUPDATE", "FAILED...")
                onFail()
            }
        }
    }

    // Show all branches when none are nearby
    private fun showAllBranches() {
        // Uses the last search result the view model already holds; nothing happens while that
        // value is still null.
        companyViewModel.offersMapSearchLiveData.value?.let { offers ->
            if (offers.isEmpty()) {
                hideMap()
            } else {
                showBranches(offers)
            }
        }
    }

    private fun handleCompaniesNearMe(response: Response<OfferMapSearch>) {
        // A missing body, or a body whose value is null, leaves the map as it is.
        val offerSearchResponse = response.body()

        offerSearchResponse?.let {
            it.value?.let { offerList ->
                showMap()
                if (offerList.isEmpty()) {
                    showAllBranches()
                } else {
                    showBranches(offerList)
                }
            }
        }
    }

    private fun setupMap() {
        // Location enabled check
        if (!isLocationEnabled() || !hasPermission()) {
            hideMap()
            return
        }

        map?.isMyLocationEnabled = true
        map?.uiSettings?.isMyLocationButtonEnabled = true

        // Get the company ID to use to find nearby offers
        val offerId = companyViewModel.companyDataLive.value?.id?.asString
        if (offerId == null) {
            hideMap()
            return
        }

        // Find the most recent location
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location == null) {
                hideMap()
            } else {
                // Fetch nearby locations
                companyViewModel.fetchCompaniesNearMe(offerId, 10, LatLng(location.latitude, location.longitude), 25, this::handleCompaniesNearMe) {
                    hideMap()
                }
            }
        }
    }

    /**
     * Runs a search with only the company id first and decides from its result whether the page
     * gets a map at all.
     */
    private fun fetchAllLocations() {
        val offerId = companyViewModel.companyDataLive.value?.id?.asString
        if (offerId == null) {
            hideMap()
        } else {
            // Registered before the fetch starts so the result is caught. removeObservers makes
            // this a one-shot reaction, and it removes every observer this view owner has on that
            // LiveData.
            companyViewModel.offersMapSearchLiveData.observe(viewLifecycleOwner) { list ->
                companyViewModel.offersMapSearchLiveData.removeObservers(viewLifecycleOwner)
                if (list.isEmpty()) {
                    hideMap()
                } else {
                    // Only a non-empty branch list creates the map, which later leads to
                    // onMapReady and the location-based search.
                    initMap()
                }
            }

            companyViewModel.fetchCompaniesNearMe(offerId)
        }
    }

    /**
     * Both map toggles post to the UI thread and skip when there is no view, because network and
     * location callbacks call them and the binding is only valid while the view exists.
     */
    private fun showMap() {
        activity?.runOnUiThread {
            view?.let {
                viewBinding.mapContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun hideMap() {
        activity?.runOnUiThread {
            view?.let {
                viewBinding.mapContainer.visibility = View.GONE
            }
        }
    }

    /**
     * True if either the GPS or the network provider is on; this checks providers only, not
     * permissions.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Needs both fine and coarse location, so holding only coarse returns false.
     */
    private fun hasPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as DuoMapFragment).apply {
            setTouchListener(object : DuoMapFragment.MapTouchListener {
                override fun onTouch() {
                    // Touches on the map stop the scrolling parent from intercepting the gesture,
                    // so panning the map doesn't scroll the page.
                    viewBinding.companyDetailsParent.requestDisallowInterceptTouchEvent(true)
                }
            })
            onCreate(null)
            // The map is delivered to onMapReady below.
            getMapAsync(this@CompanyFragment)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored first so setupMap can use it, whether it runs now or after the
        // permission result.
        map = googleMap

        if (!hasPermission()) {
            // The permission result comes back through onRequestPermissionsResult, which then
            // calls setupMap.
            requestPermission()
            return
        }

        setupMap()
    }

    private fun requestPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            RC_LOCATION_PERMISSION
        )
    }

    private fun showNoOffers(offersRV: RecyclerView, view: View) {
        offersRV.visibility = View.GONE
        // The empty-state view comes from the page layout and replaces the hidden list.
        view.findViewById<RelativeLayout>(R.id.no_offer_view).visibility = View.VISIBLE
    }

    private fun navigateToOffer(offer: Offer) {
        // Starts loading details in the shared view model before leaving, then passes both ids as
        // strings in the navigation bundle.
        companyViewModel.fetchOfferDetails(offer)
        findNavController().navigate(
            R.id.action_companyFragment2_to_offerFragment,
            bundleOf(
                "offerId" to offer.id.asString,
                "companyId" to offer.companyId.toString()
            )
        )
    }

    private fun setCompanyDetails(view: View) {
        // A missing summary becomes an empty string before it goes through readHtmlString.
        val companyDetailsText = companyViewModel.companyDataLive.value?.summary?.asString ?: ""

        view.findViewById<MaterialTextView>(R.id.company_details_text).text = companyDetailsText.readHtmlString()

        val companyData = companyViewModel.companyDataLive.value

    }

    private fun setLegalInformation(view: View) {
        val companyLegalInformationButton = view.findViewById<MaterialButton>(R.id.company_legal_information)
        companyLegalInformationButton.text = resources.getString(R.string.company_legal_information)

        val companyData = companyViewModel.companyDataLive.value
        val legalUrl = companyData?.legalUrl
        // The check is for an "http" prefix, which https addresses also pass; any other value, or
        // none, hides the button. A tap passes the company name and URL to the to_webViewActivity
        // destination.
        if (companyData != null && legalUrl != null && legalUrl.startsWith("http")) {
            companyLegalInformationButton.setOnClickListener {
                findNavController().navigate(
                    R.id.to_webViewActivity,
                    bundleOf("webViewTitle" to companyData.companyName, "webViewUrl" to legalUrl)
                )
            }
        } else {
            companyLegalInformationButton.visibility = View.GONE
        }
    }

    private fun confirmHide() {
        // Follows the same pattern as the other dialogs: no data means no dialog, an unknown state
        // counts as shown, and confirming locks both controls until hideLiveData emits.
        val companyOfferData = companyViewModel.companyDataLive.value ?: return
        val isHidden = companyViewModel.hideLiveData.value ?: false
        val dialogTitleId = ifElse(isHidden, R.string.company_unhide_title, R.string.company_hide_title)
        val dialogMessageId = ifElse(isHidden, R.string.company_unhide_message, R.string.company_hide_message)
        val dialogIconId = ifElse(isHidden, R.drawable.ic_hide, R.drawable.ic_unhide)

        val title = getString(dialogTitleId, companyOfferData.companyName)
        val message = getString(dialogMessageId, companyOfferData.companyName)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.button_confirm) { dialogInterface, _ ->
                viewBinding.hideFab.isEnabled = false
                hideMenuItem?.isEnabled = false
                companyViewModel.handleHide()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setIcon(dialogIconId)
            .show()
    }

    private companion object {
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        private const val RC_LOCATION_PERMISSION = 1
    }
}
