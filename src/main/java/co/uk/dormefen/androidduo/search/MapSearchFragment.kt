/*
 * Lists offers near the current search location using MapViewModel, which is shared with the host
 * activity. Setting the search location triggers a fetch within a fixed radius and shows a
 * progress indicator. Filtered results then hide the indicator and refill the list. The default
 * location is seeded only when none has been chosen yet, so the first fetch happens on its own.
 */
package co.uk.dormefen.androidduo.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentMapSearchBinding
import co.uk.dormefen.androidduo.search.adapter.CompanyListMapSearchAdapter
import co.uk.dormefen.androidduo.search.viewmodel.MapViewModel
import co.uk.dormefen.androidduo.search.viewmodel.SMALL_DISTANCE_IN_MILES
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

/**
 * Whole metres per mile, rounded down from about 1609.34.
 */
private const val METERS_PER_MILE = 1609

/**
 * The map destination of the search screen: loads the offers near the place or postcode picked in
 * [MapSearchTermListFragment] (the activity's [MapViewModel.currentSearchLocationLive]) and lists
 * them; tapping one opens its offers in [MapOffersBottomSheetDialog].
 */
class MapSearchFragment : Fragment(R.layout.fragment_map_search) {

    private val viewBinding by viewBinding(FragmentMapSearchBinding::bind)
    private val mapViewModel: MapViewModel by activityViewModel()
    /**
     * Starts with an empty list until the first filtered results arrive.
     */
    private val adapter = CompanyListMapSearchAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.mapItemsListRv.adapter = adapter
        viewBinding.mapItemsListRv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                viewBinding.mapItemsListRv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // getOrNull makes a tap on a position the current list no longer has do
                        // nothing.
                        val offer = mapViewModel.mapSearchFilteredResults.value?.getOrNull(position) ?: return
                        // The offer is stored before the dialog is shown, so it is already set
                        // when the dialog opens.
                        mapViewModel.selectedMarker.value = offer
                        MapOffersBottomSheetDialog().show(childFragmentManager, MapOffersBottomSheetDialog::class.java.name)
                    }

                    override fun onLongClick(view: View, position: Int) = Unit
                }
            )
        )
        mapViewModel.currentSearchLocationLive.observe(viewLifecycleOwner) { location ->
            viewBinding.searchHereMapProgress.isVisible = true
            // The radius in metres is SMALL_DISTANCE_IN_MILES times 1609; for example, a value of
            // 5 would give 8045.
            mapViewModel.fetchValuesForLocation(location.lat, location.lon, SMALL_DISTANCE_IN_MILES * METERS_PER_MILE)
        }
        mapViewModel.mapSearchFilteredResults.observe(viewLifecycleOwner) { offers ->
            viewBinding.searchHereMapProgress.isVisible = false
            adapter.updateAll(offers)
        }
        // Runs after both observers are attached, so seeding the default location starts a fetch.
        // An existing location is kept, and a null default leaves the list empty.
        if (mapViewModel.currentSearchLocationLive.value == null) {
            mapViewModel.defaultLocation?.let { mapViewModel.currentSearchLocationLive.value = it }
        }
    }
}
