/*
 * Shows a searchable country list backed by an activity-scoped SelectCountryViewModel. The adapter
 * keeps no list of its own and reads viewModel.countries.value on every call, so each LiveData
 * emission only needs a notifyDataSetChanged. Each change to the toolbar SearchView text is passed
 * to viewModel.filter, and tapping a row passes its position to selectCountry before navigating
 * up.
 */
package co.uk.dormefen.androidduo.main.mobilenumber

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentSelectCountryBinding
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.SelectCountryViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.networkv4.utils.Country

import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectCountryFragment : Fragment(R.layout.fragment_select_country), SearchView.OnQueryTextListener {

    /**
     * Bound to the fragment's view, so it is usable only between view creation and destruction.
     */
    private val viewBinding: FragmentSelectCountryBinding by viewBinding(FragmentSelectCountryBinding::bind)

    /**
     * Scoped to the host activity, so the chosen country is still held by the view model after
     * this fragment is popped.
     */
    private val viewModel: SelectCountryViewModel by activityViewModel()


    /**
     * Both are set in onCreateOptionsMenu and stay null until then.
     */
    private var searchView: SearchView? = null
    private var searchMenu: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onCreateOptionsMenu is never invoked and no search field appears.
        setHasOptionsMenu(true)

        val recyclerView = viewBinding.recyclerView

        // The first emission installs the adapter, layout manager and touch listener once; doing
        // that on every emission would stack duplicate touch listeners.
        viewModel.countries.observe(viewLifecycleOwner) {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = CountriesAdapter()
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.addOnItemTouchListener(
                    CountryRecyclerViewItemTouchListener(
                        recyclerView,
                        OnCountrySelectedListener()
                    )
                )
            } else {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        viewModel.fetchCountries()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        menuInflater.inflate(R.menu.search_menu, menu)

        // If the search service is unavailable the menu stays inflated but the search view is left
        // unconfigured.
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as? SearchManager ?: return
        searchMenu = menu.findItem(R.id.action_search_search)
        searchView = searchMenu?.actionView as SearchView
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        // Widening to the screen width stops SearchView's default max width from capping the
        // expanded field.
        searchView?.maxWidth = screenWidth()
        searchView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchView?.setOnQueryTextListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the search item click as handled here.
            R.id.action_search_search -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Filtering already happens on each text change, so submit only hides the keyboard; it
        // returns false when the fragment has no activity.
        activity?.hideKeyboard() ?: return false
        return true
    }

    override fun onQueryTextChange(term: String): Boolean {
        viewModel.filter(term)
        return true
    }

    private inner class CountriesAdapter : RecyclerView.Adapter<CountryViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
            return CountryViewHolder(view)
        }

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            // Position indexes the current LiveData value, the same list getItemCount sizes.
            val countries = viewModel.countries.value ?: return
            holder.bind(countries[position])
        }

        override fun getItemCount(): Int {
            // Zero rows until the first list arrives.
            return viewModel.countries.value?.size ?: 0
        }
    }

    private inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up but never set by bind; only the name is shown.
         */
        private val icon: ImageView = view.findViewById(R.id.flag_icon)
        private val text: TextView = view.findViewById(R.id.text)

        fun bind(data: Country) {
            text.text = data.name
        }
    }

    private inner class OnCountrySelectedListener : BaseRecyclerViewItemTouchListener.ClickListener {
        override fun onClick(view: View, position: Int) {
            // The position is the index into the list as currently shown, which may be the
            // filtered one.
            viewModel.selectCountry(position)
            findNavController().navigateUp()
        }

        /**
         * Long presses are ignored.
         */
        override fun onLongClick(view: View, position: Int) {
        }
    }

    private open class CountryRecyclerViewItemTouchListener(
        recycleView: RecyclerView,
        clickListener: BaseRecyclerViewItemTouchListener.ClickListener
    ) : BaseRecyclerViewItemTouchListener<BaseRecyclerViewItemTouchListener.ClickListener>(recycleView, clickListener) {
        /**
         * Both overrides are no-ops: padding is zero and special-view clicks do nothing.
         */
        override fun getSpecialViewClickPadding(): Int {
            return 0
        }

        override fun onSpecialViewClick(specialChildView: View, listPosition: Int) {
        }
    }
}
