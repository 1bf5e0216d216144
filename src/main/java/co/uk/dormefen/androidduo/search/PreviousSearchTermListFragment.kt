/*
 * Lists the user's stored search terms under the search field and filters them as the query
 * changes. The host activity must call setOnSelected before anything else uses the list, because
 * that call assigns the lateinit callback and adapter and starts observing the filtered terms.
 * Once the view exists, stored terms are fetched and every term emitted by the activity-scoped
 * SearchViewModel is saved, so submitted searches join the list.
 */
package co.uk.dormefen.androidduo.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentLastSearchesBinding
import co.uk.dormefen.androidduo.search.adapter.PreviousSearchListAdapter
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.viewmodel.PreviousSearchTermListViewModel
import co.uk.dormefen.androidduo.search.viewmodel.SearchViewModel
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviousSearchTermListFragment : Fragment(R.layout.fragment_last_searches) {

  private val viewBinding by viewBinding(FragmentLastSearchesBinding::bind)

  private val viewModelPrevious: PreviousSearchTermListViewModel by viewModel()

  private val searchViewModel: SearchViewModel by activityViewModel()

  /**
   * Assigned only in previousSetupList; calling currentSearch before setOnSelected throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var searchAdapter: PreviousSearchListAdapter

  private lateinit var onSelected: (SearchData) -> Unit

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModelPrevious.fetchPreviousSearches()
    observeNewSearch()
  }

  private fun previousSetupList() {
    viewBinding.previousSearchListRv.addItemDecoration(
      VerticalSpacingDecorationRV(
        requireContext(),
        R.dimen.small_base_margin
      )
    )

    searchAdapter = PreviousSearchListAdapter(
      searches = ArrayList(),
      onSelected = onSelected,
      onDelete = ::onDelete,
    )

    viewBinding.previousSearchListRv.adapter = searchAdapter

    setUpSearchesList()
  }

  private fun setUpSearchesList() {
    viewModelPrevious.previousSearchesFilteredLive.observe(this) {
      // The adapter's contents are replaced wholesale on each filtered emission.
      searchAdapter.updateAll(it)
    }
  }

  private fun observeNewSearch() {
    searchViewModel.currentSearchLive.observe(this) { search ->
      viewModelPrevious.storeNewSearch(search = (search ?: ""))
    }
  }

  /**
   * Null, empty or whitespace-only text puts the full stored list straight into the adapter,
   * skipping the filtered LiveData. Other text goes through filterPreviousSearch, whose result
   * arrives through the observer set up in setUpSearchesList.
   */
  fun currentSearch(search: String?) {
    if (search.isNullOrBlank()) {
      searchAdapter.updateAll(viewModelPrevious.previousSearchesLive.value ?: ArrayList())
    } else {
      viewModelPrevious.filterPreviousSearch(search)
    }
  }

  fun setOnSelected(onSelected: (SearchData) -> Unit) {
    this.onSelected = onSelected
    previousSetupList()
  }

  private fun onDelete(searchData: SearchData) {
    viewModelPrevious.remove(searchData)
  }
}
