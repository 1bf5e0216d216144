/*
 * Shows location suggestions for the host activity's search text and shares LocalServicesViewModel
 * with that activity. The activity pushes text in through currentSearch, which asks the view model
 * to filter. The fragment observes localServicesResultLive and shows either the matching locations
 * or a no-results image. Tapping a row requests local services at that location's coordinates and
 * reports the location through onSelected. Blank text clears the list and shows a hint image.
 */
package co.uk.dormefen.androidduo.search

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentLocalServicesSearchesBinding
import co.uk.dormefen.androidduo.globaldatas.location.toSearchData
import co.uk.dormefen.androidduo.search.adapter.MapLocationSearchListAdapter
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.viewmodel.LocalServicesViewModel
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.utils.isDarkMode
import co.uk.dormefen.networkv4.globaldatas.location.Location
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LocationSearchTermListFragment : Fragment(R.layout.fragment_local_services_searches) {

    private val viewBinding by viewBinding(FragmentLocalServicesSearchesBinding::bind)

    private val localServicesViewModel: LocalServicesViewModel by activityViewModel()

    /**
     * Must be assigned by the host before any row is tapped, or the tap throws.
     */
    lateinit var onSelected: (SearchData) -> Unit

    /**
     * Created once per fragment instance, so it outlives individual view instances.
     */
    private val searchAdapterLocation = MapLocationSearchListAdapter(arrayListOf())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpSearchesList()
    }

    private fun setUpSearchesList() {
        viewBinding.locationSearchListRv.addItemDecoration(
            VerticalSpacingDecorationRV(requireContext(), R.dimen.small_base_margin)
        )
        viewBinding.locationSearchListRv.adapter = searchAdapterLocation

        setUpResultsList()

        viewBinding.locationSearchListRv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                viewBinding.locationSearchListRv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The adapter is filled by mapping this same list, so a row position
                        // indexes the matching Location here.
                        val location = localServicesViewModel.localServicesResultLive.value?.get(position) as Location
                        // The completion callback is left empty; the result arrives through the
                        // view model.
                        localServicesViewModel.retrieveLocalServicesForLocation(
                            location.lat,
                            location.lon
                        ) { }
                        onSelected(location.toSearchData())
                    }

                    override fun onLongClick(view: View, position: Int) {
                    }
                }
            )
        )

        // Any scroll of the container hides the soft keyboard.
        viewBinding.mapSearchScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                hideKeyboard(requireActivity())
            }
        )
    }

    /**
     * Null or blank text clears the results. A single character does nothing and leaves the
     * previous results in place. Two or more characters filter, so "a" is ignored and "ab"
     * filters.
     */
    fun currentSearch(search: String?) {
        if (search.isNullOrBlank()) {
            hideResults()
        } else {
            if (search.length > 1)
                localServicesViewModel.filterResults(search)
        }
    }

    private fun setUpResultsList() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        localServicesViewModel.localServicesResultLive.observe(viewLifecycleOwner) { item ->
            if (item.isEmpty()) {
                // hideResults first shows the hint image, and the next call replaces it with the
                // no-results image, which is picked by dark mode.
                hideResults()
                showSearchImage(
                    if (isDarkMode()) R.drawable.ic_no_search_result_map_light else R.drawable.ic_no_search_result_map,
                    "We could not find any results for your search"
                )
            } else {
                resolveLocationsResults(item)
            }
        }
    }

    private fun resolveLocationsResults(
        locationsList: List<Location>,
    ) {
        if (locationsList.isNotEmpty()) {
            viewBinding.locationLabel.visibility = View.VISIBLE
            viewBinding.locationNoResult.visibility = View.GONE
            viewBinding.locationSearchListRv.visibility = View.VISIBLE
            // Rows are converted to SearchData, the same type passed to onSelected.
            searchAdapterLocation.updateAll(locationsList.map { it.toSearchData() })
            hideSearchImage()
        }
    }

    /**
     * Empties the adapter, hides the list views and shows the search-hint image.
     */
    private fun hideResults() {
        searchAdapterLocation.updateAll(emptyList())
        hideLocationResults()
        showSearchImage(
            R.drawable.ic_company_location_search,
            "Try searching by postcode, town or a company name"
        )
    }

    private fun hideLocationResults() {
        viewBinding.locationLabel.visibility = View.GONE
        viewBinding.locationNoResult.visibility = View.GONE
        viewBinding.locationSearchListRv.visibility = View.GONE
    }

    /**
     * Shows the image container with the given drawable and message text.
     */
    private fun showSearchImage(image: Int, message: String) {
        viewBinding.searchImageContainer.visibility = View.VISIBLE
        viewBinding.searchImageBackground.setImageResource(image)
        viewBinding.searchTextBackground.text = message
    }

    private fun hideSearchImage() {
        viewBinding.searchImageContainer.visibility = View.GONE
    }
}
