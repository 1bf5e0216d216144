/*
 * Base fragment for registration steps that show a single-choice list the user can search. A
 * subclass supplies the view model and the two selection callbacks, then passes the full list to
 * observeData. That call resets the view model, builds the adapter from allData and observes the
 * filtered LiveData. Search text goes to filterData, and each filtered emission re-marks the
 * subclass's current selection before refreshing the adapter. A tap records the choice, marks it
 * in the adapter and re-evaluates the Next button.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentFilterableSelectListBinding
import co.uk.dormefen.androidduo.registration.adapters.FilterableListItemAdapter
import co.uk.dormefen.androidduo.registration.viewmodel.FilterableListViewModel
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.utils.asVisibility
import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem
import dev.androidbroadcast.vbpd.viewBinding
import unnamed.DividerLineItemDecoration

abstract class RegistrationListFragment<T : FilterableListItem> : RegistrationFragment(R.layout.fragment_filterable_select_list),
    TextWatcher,
    View.OnFocusChangeListener {

    private val viewBinding by viewBinding(FragmentFilterableSelectListBinding::bind)

    abstract val viewModel: FilterableListViewModel<T>

    abstract fun onSelectedItem(position: Int)

    abstract fun getSelectedItem(): T?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingServicesProgressBar.root.visibility = View.VISIBLE
        setUpSearchBar()
    }

    private fun setUpSearchBar() {
        viewBinding.searchEditText.hint = getString(R.string.search)
        viewBinding.searchEditText.onFocusChangeListener = this
    }

    /**
     * Observes with viewLifecycleOwner, so this must run after onViewCreated. Each call registers
     * a new observer and rebuilds the adapter.
     */
    fun observeData(value: List<T>) {
        viewModel.resetAll(value)
        viewModel.filteredLiveData.observe(viewLifecycleOwner) { typeList ->
            checkSelectedItem()
            // An emission that arrives before setUpAdapter below has run finds adapter still null,
            // and the update is skipped.
            adapter?.updateAll(typeList ?: emptyList())
        }
        val allData = viewModel.allData ?: emptyList()
        setUpAdapter(allData)
    }

    private var adapter: FilterableListItemAdapter? = null
    private fun setUpAdapter(userTypes: List<T>) {
        // Hides the spinner that onViewCreated made visible.
        viewBinding.loadingServicesProgressBar.root.visibility = View.GONE
        adapter = FilterableListItemAdapter(userTypes)
        // Show search bar when there are more than 20 services
        if (userTypes.size > 20) {
            viewBinding.searchBoxContainer.visibility = View.VISIBLE
            viewBinding.searchEditText.addTextChangedListener(this)
        }
        viewBinding.servicesSelectRv.adapter = adapter
        viewBinding.servicesSelectRv.addItemDecoration(DividerLineItemDecoration(requireContext()))

        // Drops the listener from an earlier call so the new one does not stack beside it.
        itemTouchListener?.let { viewBinding.servicesSelectRv.removeOnItemTouchListener(it) }

        itemTouchListener = CardViewRecyclerViewItemTouchListener(
            viewBinding.servicesSelectRv,
            object : BaseRecyclerViewItemTouchListener.ClickListener {
                override fun onClick(view: View, position: Int) {
                    // Hide the keyboard when a service is selected
                    activity?.let { hideKeyboard(it) }
                    // The subclass is told first, then the adapter marks the row, so canAdvance
                    // sees the new choice.
                    onSelectedItem(position)
                    adapter?.selectItem(position)
                    checkAndEnableNextButton()
                }

                override fun onLongClick(view: View, position: Int) {
                    return
                }
            }
        )
        scrollToSelected(userTypes)
        addOnUserTypeSelected(viewBinding.servicesSelectRv)
    }

    private var itemTouchListener: CardViewRecyclerViewItemTouchListener? = null

    private fun addOnUserTypeSelected(rv: RecyclerView) {
        itemTouchListener?.let { rv.addOnItemTouchListener(it) }
    }

    private fun scrollToSelected(data: List<FilterableListItem>) {
        viewBinding.servicesSelectRv.layoutManager?.let { layoutManager ->
            val i = data.indexOfFirst { it.isSelected() }
            layoutManager.scrollToPosition(i)
        }
    }

    override fun checkAndEnableNextButton() {
        // Visibility comes from canAdvance() before the base class runs its own check.
        viewBinding.nextButton.visibility = canAdvance().asVisibility()
        super.checkAndEnableNextButton()
    }

    private fun checkSelectedItem() {
        // Items are matched by equality against the filtered list and marked, so the choice held
        // by the subclass stays marked after the filter produces a new list.
        val currentSelectedItem = getSelectedItem()
        if (currentSelectedItem != null) {
            viewModel.filteredLiveData.value?.forEach { item ->
                if (item == currentSelectedItem) {
                    item.selectItem()
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text changes made while the field lacks focus do not filter the list or change the hint.
        if (viewBinding.searchEditText.hasFocus()) {
            if (s.isNullOrEmpty()) {
                viewBinding.searchEditText.hint = getString(R.string.search)
            } else {
                viewBinding.searchEditText.hint = ""
                searchBoxColor()
            }
            viewModel.filterData(s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        return
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Any focus change, gained or lost, sets the accent stroke color.
        searchBoxColor()
    }

    private fun searchBoxColor() {
        viewBinding.searchBoxContainer.strokeColor = ContextCompat.getColor(
            requireActivity(),
            R.color.colorAccent
        )
    }

    override fun onResume() {
        super.onResume()
        // Clears the search each time the fragment resumes, then re-checks whether Next should
        // show.
        viewBinding.searchEditText.setText("")
        checkAndEnableNextButton()
    }
}
