/*
 * Shows a list of companies for one list mode (hidden, bookmarked, subscribed or company) taken
 * from the launching intent, with a search field in the toolbar and an empty-state panel. The mode
 * string picks the title, empty icon and copy, and on resume it is passed to the view model's
 * fetchData, whose itemListLive drives an observer that switches between list and empty panel and
 * builds or refreshes the adapter. Search text goes both to the adapter's filter and to
 * viewModel.search, so resume skips refetching while a query is set and the query is reapplied
 * after each list update. Back presses go through onBackPressedAction, which disables a callback
 * that doOnResume later re-adds, and a row tap opens the company page from an intent built off the
 * main thread.
 */
package co.uk.dormefen.androidduo.main.listitems

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityListItemsWithImageBinding
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.listitems.adapter.ItemAdapter
import co.uk.dormefen.androidduo.main.listitems.adapter.ListItemWithImageAdapter
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.listitems.viewmodel.ListItemWithImageViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListItemsActivity : BaseActivity(R.layout.activity_list_items_with_image) {

    private val viewModel: ListItemWithImageViewModel by viewModel()
    private val viewBinding by viewBinding(ActivityListItemsWithImageBinding::bind)
    /**
     * Starts as an empty adapter so the search listener has something to filter before data
     * arrives; the observer replaces it when the first non-empty list arrives.
     */
    private var listAdapter: ItemAdapter = ListItemWithImageAdapter(ArrayList())
    private val experimentService : IAmplitudeExpVariantService by inject()

    /**
     * Holds a ListMode constant name; the getMode* helpers call ListMode.valueOf, which throws
     * IllegalArgumentException for any other string.
     */
    private lateinit var mode: String
    private lateinit var toolbar: Toolbar
    /**
     * Assigned by addOnItemTouch; the observer removes the old listener before adding a new one,
     * so a tap is never handled by two listeners.
     */
    private lateinit var onListTouch: RecyclerView.OnItemTouchListener

    private var searchView: SearchView? = null
    private var searchMenu: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "mode" extra, the string form of ListMode.default is used.
        mode = intent?.extras?.getString("mode") ?: ListMode.default.toString()
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setUpAppBar(mode = mode)
        // Kept on the view model so onBackPressedAction and doOnResume can disable, enable and
        // re-add this same callback instance.
        viewModel.backPressedCallback = onBackPressedCallback(this, this::onBackPressedAction)

        viewBinding.iconEmpty.setImageDrawable(
            getDrawable(
                getModeIcon(mode),
            ),
        )

        // Only HIDDEN mode sets the empty-state heading here; other modes keep the layout's text.
        if (mode == ListMode.HIDDEN.toString()) {
            viewBinding.textDefaultEmpty.setText(R.string.list_items_hidding_companies_empty_text)
        } else {
            getModeString(mode = mode)
        }

        viewBinding.textDefaultMessage.text = getModeCopy(mode)
        observeItemList()
        if (ListMode.BOOKMARKED.toString() == mode) logEvent(AnalyticsEvent.FavouritesSeeAll)
    }

    private fun setUpAppBar(mode: String) {
        toolbar.setNavigationOnClickListener {
            onBackPressedAction()
        }
        supportActionBar?.title = getModeString(mode = mode)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchMenu = menu.findItem(R.id.action_search_search)
        searchView = searchMenu?.actionView as SearchView

        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Lets the expanded search field use the full screen width instead of the SearchView
            // default.
            maxWidth = screenWidth()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning true marks the submit as handled; the change handler below returns
                    // false so SearchView's default handling still runs.
                    listAdapter.filter.filter(query)
                    viewModel.search = query
                    hideKeyboard(this@ListItemsActivity)
                    return true
                }

                override fun onQueryTextChange(query: String): Boolean {
                    listAdapter.filter.filter(query)
                    viewModel.search = query
                    return false
                }
            })
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A null list means no data yet, so the icon stays visible; it is hidden only once the
        // loaded list is known to be empty.
        searchMenu?.isVisible = viewModel.itemListLive.value?.isNotEmpty() ?: true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            // Consumed here because the search item's action view expands itself; only other items
            // reach super.
            R.id.action_search_search -> true
            else -> super.onOptionsItemSelected(item)
        }

    // An open search is cleared and collapsed first; only then does back leave the screen.
    fun onBackPressedAction() {
        // Disabling first matters: otherwise the dispatcher would route this back press to the
        // same callback again instead of the default handling that leaves the screen.
        if (searchView?.isIconified == true) {
            viewModel.disableBackPressedCallback()
            onBackPressedDispatcher.onBackPressed()
        } else { searchView?.setQuery("", true)
            searchView?.isIconified = true
        }
    }

    private fun getModeString(mode: String): String {
        // The when is exhaustive over ListMode, so a new constant will not compile until each
        // helper handles it.
        return when (ListMode.valueOf(mode)) {
            ListMode.HIDDEN -> {
                getString(R.string.settings_hidden_toolbar_title)
            }

            ListMode.BOOKMARKED -> {
                getString(R.string.settings_bookmarked_toolbar_title)
            }

            ListMode.SUBSCRIBED -> {
                getString(R.string.settings_subscribed_toolbar_title)
            }

            ListMode.COMPANY -> {
                getString(R.string.companies_label)
            }
        }
    }

    private fun getModeIcon(mode: String): Int {
        return when (ListMode.valueOf(mode)) {
            ListMode.HIDDEN -> R.drawable.ic_unhide
            ListMode.BOOKMARKED -> R.drawable.ic_favorite_filled
            ListMode.SUBSCRIBED -> R.drawable.ic_subscribe
            // COMPANY reuses the filled favourite icon.
            ListMode.COMPANY -> R.drawable.ic_favorite_filled
        }
    }

    private fun getModeCopy(mode: String): String {
        return when (ListMode.valueOf(mode)) {
            ListMode.HIDDEN -> getString(R.string.default_hidden)
            ListMode.BOOKMARKED -> getString(R.string.default_favourites)
            ListMode.SUBSCRIBED -> getString(R.string.default_subscribed)
            // COMPANY mode has no default message, so the message view is left blank.
            ListMode.COMPANY -> ""
        }
    }

    private fun observeItemList() {
        // Each emission hides the loading spinner, whether the list is empty or not.
        viewModel.itemListLive.observe(this) { itemList ->
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            if (itemList.isEmpty()) {
                viewBinding.defaultContent.visibility = View.VISIBLE
                viewBinding.listItemsRv.visibility = View.GONE
            } else {
                viewBinding.listItemsRv.visibility = View.VISIBLE
                viewBinding.defaultContent.visibility = View.GONE
                // The first non-empty list creates and attaches the adapter; later lists update it
                // in place and re-attach a fresh touch listener.
                when (viewBinding.listItemsRv.adapter) {
                    null -> {
                        listAdapter = ListItemWithImageAdapter(itemList.toMutableList())
                        viewBinding.listItemsRv.adapter = listAdapter
                        addOnItemTouch(viewBinding.listItemsRv)
                    }
                    else -> {
                        val adapter = viewBinding.listItemsRv.adapter as ListItemWithImageAdapter
                        adapter.updateAll(itemList)
                        viewBinding.listItemsRv.removeOnItemTouchListener(onListTouch)
                        addOnItemTouch(viewBinding.listItemsRv)
                    }
                }
            }

            // Reapplies the stored query so the filter also covers the refreshed data, not just
            // the old items.
            if (searchMenu?.isVisible == true) {
                viewModel.search?.let {
                    searchView?.setQuery(it, true)
                }
            }

            // Called directly (the menu argument is unused) to recompute the search icon's
            // visibility from the new list.
            onPrepareOptionsMenu(null)
        }
    }

    private fun addOnItemTouch(rv: RecyclerView) {
        onListTouch = CardViewRecyclerViewItemTouchListener(rv, object : BaseRecyclerViewItemTouchListener.ClickListener {
            override fun onClick(view: View, position: Int) {

                with(listAdapter) {
                    if (ListMode.BOOKMARKED.toString() == mode) {
                        // position indexes filteredItems, so during a search a tap maps to the
                        // visible row; the logged position is 1-based, e.g. the top row (0) logs
                        // 1.
                        filteredItems[position].let {
                            logEvent(
                                AnalyticsEvent.Favourites,
                                AnalyticsParameter.CID to it.id,
                                AnalyticsParameter.CompanyName to it.name,
                                AnalyticsParameter.Position to position + 1,
                            )
                        }
                    }
                    toCompanyPage(filteredItems[position].id)
                }
            }

            override fun onLongClick(view: View, position: Int) {}
        })
        rv.addOnItemTouchListener(onListTouch)
    }

    private fun toCompanyPage(itemId: String) {
        // The intent is built on the IO dispatcher; a null result starts nothing, and
        // startActivity runs on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val intent = handleNavigationToCompanyById(itemId)
            withContext(Dispatchers.Main) {
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun doOnResume() {
        // Runs in its own IO scope, so the spinner update goes through runOnUiThread and the
        // callback check switches to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Data is refetched only when no search is active, so resuming with a query keeps the
            // current filtered list.
            if (viewModel.search.isNullOrEmpty()) {
                runOnUiThread {
                    viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
                }
                viewModel.fetchData(mode)
            }

            // Re-register the back callback if an earlier back press disabled it.
            withContext(Dispatchers.Main) {
                // Re-adding only when disabled avoids registering the same callback twice.
                if (!viewModel.backPressedCallback.isEnabled) {
                    viewModel.enableBackPressedCallback()
                    onBackPressedDispatcher.addCallback(
                        this@ListItemsActivity,
                        viewModel.backPressedCallback,
                    )
                }
            }
        }
    }
}
