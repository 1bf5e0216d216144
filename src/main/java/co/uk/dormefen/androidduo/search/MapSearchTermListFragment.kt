/*
 * Shows map search results in two sections, companies and locations, and reports the item the user
 * picks back to the screen that hosts it. The host calls currentSearch with a term and
 * MapSearchTermListViewModel delivers a MapSearchResult through a callback. That result fills two
 * RecyclerView adapters, or is replaced by an image with a hint when it is empty. A tap looks the
 * item up in the view model by position, updates the activity-scoped MapViewModel and then calls
 * the callback passed to setOnSelected. The public methods use viewBinding, so they need the view
 * created in onViewCreated.
 */
package co.uk.dormefen.androidduo.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentCompanySearchesBinding
import co.uk.dormefen.androidduo.globaldatas.location.toSearchData
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.search.adapter.MapCompanySearchListAdapter
import co.uk.dormefen.androidduo.search.adapter.MapLocationSearchListAdapter
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchTermListViewModel
import co.uk.dormefen.androidduo.search.viewmodel.MapViewModel
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.utils.isDarkMode
import co.uk.dormefen.androidduo.utils.setVisibility
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapSearchTermListFragment : Fragment(R.layout.fragment_company_searches) {

    private val viewBinding by viewBinding(FragmentCompanySearchesBinding::bind)
    private val viewModel: MapSearchTermListViewModel by viewModel()
    /**
     * Scoped to the activity, so this MapViewModel instance is shared with other fragments of the
     * same activity.
     */
    private val mapViewModel: MapViewModel by activityViewModel()
    private val searchAdapterCompany = MapCompanySearchListAdapter(ArrayList())
    private val searchAdapterLocation = MapLocationSearchListAdapter(ArrayList())

    /**
     * Stays null until setOnSelected is called, and until then taps still update mapViewModel but
     * notify no host.
     */
    private var onSelected: ((SearchData) -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        setUpSearchesList()
    }

    private fun setUpSearchesList() {
        viewBinding.companiesSearchListRv.addItemDecoration(
            VerticalSpacingDecorationRV(requireContext(), R.dimen.small_base_margin)
        )
        viewBinding.companiesSearchListRv.adapter = searchAdapterCompany

        viewBinding.locationSearchListRv.addItemDecoration(
            VerticalSpacingDecorationRV(requireContext(), R.dimen.small_base_margin)
        )
        viewBinding.locationSearchListRv.adapter = searchAdapterLocation

        viewBinding.companiesSearchListRv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                viewBinding.companiesSearchListRv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The position is resolved through the view model rather than the adapter,
                        // and a position with no company ends the tap silently.
                        val value = viewModel.getCompanyOrNull(position) ?: return
                        // A company with a location moves the map; any other company gets a dialog
                        // whose positive button opens CompanyOfferActivity with the company's cid
                        // under the "companyId" extra.
                        if (value.hasLocation) {
                            mapViewModel.fetchLocationForValue(value)
                            onSelected?.invoke(value)
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setTitle(value.name)
                                .setMessage(getString(R.string.search_no_locations))
                                .setPositiveButton(getString(R.string.button_visit_company)) { _, _ ->
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            CompanyOfferActivity::class.java
                                        ).apply {
                                            putExtra("companyId", value.cid)
                                        }
                                    )
                                }
                                .setNegativeButton(R.string.button_dismiss) { _, _ -> }
                                .show()
                        }
                    }

                    override fun onLongClick(view: View, position: Int) = Unit
                }
            )
        )

        viewBinding.locationSearchListRv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                viewBinding.locationSearchListRv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        val value = viewModel.getLocationOrNull(position)
                            ?: return
                        // postValue hands the value to observers on a later main-thread pass, so
                        // they can see it after onSelected below has already run.
                        mapViewModel.currentSearchLocationLive.postValue(value)
                        // Converted so the host receives SearchData from both lists.
                        onSelected?.invoke(value.toSearchData())
                    }

                    override fun onLongClick(view: View, position: Int) = Unit
                }
            )
        )

        // Any scroll of the results closes the soft keyboard so it does not cover the lists.
        viewBinding.mapSearchScroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            requireActivity().hideKeyboard()
        }
    }

    private fun resolveCompaniesResult(result: MapSearchResult) {
        viewBinding.companiesLabel.isVisible = true
        // The no-result text and the list take opposite visibility, chosen by whether companies is
        // empty, while the section label is shown either way.
        viewBinding.companiesNoResult.setVisibility(result.companies.isEmpty())
        viewBinding.companiesSearchListRv.setVisibility(result.companies.isNotEmpty())
        // The idle image is hidden only when this section has entries.
        if (result.companies.isNotEmpty()) {
            hideSearchImage()
        }
        searchAdapterCompany.updateAll(result.companies)
    }

    private fun resolveLocationsResults(result: MapSearchResult) {
        viewBinding.locationLabel.isVisible = true
        viewBinding.locationNoResult.setVisibility(result.locations.isEmpty())
        viewBinding.locationSearchListRv.setVisibility(result.locations.isNotEmpty())
        if (result.locations.isNotEmpty()) {
            hideSearchImage()
        }
        // Visibility is decided from locations, but the adapter is filled from displayLocations
        // converted to SearchData.
        val data = result.displayLocations.map { it.toSearchData() }
        searchAdapterLocation.updateAll(data)
    }

    /**
     * In dark mode the light variant of the no-result image is used.
     */
    private fun searchIcon() =
        if (isDarkMode()) R.drawable.ic_no_search_result_map_light
        else R.drawable.ic_no_search_result_map

    private fun processSearchResult(result: MapSearchResult) {
        // An empty result first resets both sections through hideResults, then replaces its hint
        // image and text with the no-result ones.
        if (result.isEmpty) {
            hideResults()
            showSearchImage(
                image = searchIcon(),
                message = "We could not find any results for your search"
            )
            return
        }
        resolveCompaniesResult(result)
        resolveLocationsResults(result)
    }

    fun currentSearch(search: String) {
        // search takes the result callback as a trailing lambda; when it returns false the panel
        // is reset to the idle hint.
        if (!viewModel.search(term = search) {
                processSearchResult(it)
            }) {
            hideResults()
        }
    }

    fun setOnSelected(onSelected: (SearchData) -> Unit) {
        this.onSelected = onSelected
    }

    /**
     * Clears both adapters so old rows cannot reappear, hides both sections including labels, and
     * shows the prompt image.
     */
    fun hideResults() {
        searchAdapterCompany.updateAll(emptyList())
        searchAdapterLocation.updateAll(emptyList())
        hideCompaniesResults()
        hideLocationResults()
        showSearchImage(
            image = R.drawable.ic_company_location_search,
            message = "Try searching by postcode, town or a company name"
        )
    }

    private fun hideCompaniesResults() {
        viewBinding.companiesLabel.isVisible = false
        viewBinding.companiesNoResult.isVisible = false
        viewBinding.companiesSearchListRv.isVisible = false
    }

    private fun hideLocationResults() {
        viewBinding.locationLabel.isVisible = false
        viewBinding.locationNoResult.isVisible = false
        viewBinding.locationSearchListRv.isVisible = false
    }

    /**
     * A null message clears the hint text.
     */
    private fun showSearchImage(@DrawableRes image: Int, message: String?) {
        viewBinding.searchImageContainer.isVisible = true
        viewBinding.searchImageBackground.setImageResource(image)
        viewBinding.searchTextBackground.text = message
    }

    /**
     * Only the container is hidden, and showSearchImage sets the image and text again on the next
     * show.
     */
    private fun hideSearchImage() {
        viewBinding.searchImageContainer.isVisible = false
    }
}
