/*
 * Lets the user pick a Trust from a searchable list and save it as their service, returning
 * SUCCESS or FAILED as the activity result. On create it shows a progress bar and asks
 * PersonalInformationViewModel for the service list. The list is loaded into a
 * FilterableListViewModel, whose filtered LiveData keeps the adapter, the selection and the
 * confirm button current. Text typed in the toolbar SearchView feeds filterData, which emits a new
 * filtered list. A tap stores the chosen Trust in selectedData, and the confirm button sends that
 * Trust as the update or finishes if none is chosen.
 */
package co.uk.dormefen.androidduo.main.account.changeservice

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityChangeServiceBinding
import co.uk.dormefen.androidduo.di.RegistrationFilteredVMQualifier
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.changeservice.adapter.ChangeServiceAdapter
import co.uk.dormefen.androidduo.main.account.personal.viewmodel.PersonalInformationViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.FilterableListViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.qualifier
import unnamed.DividerLineItemDecoration

class ChangeServiceActivity :
    AppCompatActivity(R.layout.activity_change_service),
    SearchView.OnQueryTextListener, KoinComponent {

    /**
     * Result codes passed to setResult, and the intent extra key holding the id of the previously
     * chosen Trust.
     */
    companion object {
        const val FAILED = 0
        const val SUCCESS = 1
        const val PREVIOUS_VALUE = "PREVIOUS_VALUE"
    }

    private val personalInformationViewModel: PersonalInformationViewModel by viewModel()
    private val divisionViewModel: FilterableListViewModel<Trust> by viewModel(
        RegistrationFilteredVMQualifier.Trust.qualifier
    )
    private val viewBinding: ActivityChangeServiceBinding by viewBinding(ActivityChangeServiceBinding::bind)

    private var toolbar: Toolbar? = null
    private var adapter: ChangeServiceAdapter? = null
    private var searchMenu: MenuItem? = null
    private var searchView: SearchView? = null
    private var itemTouchListener: CardViewRecyclerViewItemTouchListener? = null
    /**
     * Trust chosen by a tap or restored from the PREVIOUS_VALUE extra; while null, confirming
     * finishes without setting a result.
     */
    private var selectedData: Trust? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar =
            viewBinding.changeServiceToolbar.apply {
                setSupportActionBar(this)
                setNavigationOnClickListener {
                    onBackPressedAction()
                }
            }

        // Toolbar navigation and the system back action both go through onBackPressedAction, so
        // both just finish.
        onBackPressedCallback(this, ::onBackPressedAction)

        viewBinding.loadingServicesProgressBar.root.visibility = View.VISIBLE

        getServiceData()
    }

    private fun getPreviousValue(): Trust? {
        // A missing extra gives -1, which is passed to getTrustFromId as is.
        val id = intent.getIntExtra(PREVIOUS_VALUE, -1)
        return personalInformationViewModel.getTrustFromId(id)
    }

    private fun getServiceData() {
        // View and LiveData work in the callback is posted with runOnUiThread, since observe and
        // view changes must run on the main thread.
        personalInformationViewModel.getServiceList { trustList ->
            runOnUiThread {
                viewBinding.loadingServicesProgressBar.root.visibility = View.GONE
                divisionViewModel.resetAll(trustList)
                // The observer can fire as soon as it is added, before setUpAdapter below runs, so
                // adapter may still be null and only the selection and button steps take effect
                // then.
                divisionViewModel.filteredLiveData.observe(this) { filteredList ->
                    checkSelectedItem()
                    adapter?.updateAll(filteredList!!)
                    showButton()
                }

                val allData = divisionViewModel.allData ?: emptyList()

                // Built after resetAll so allData already holds the new list.
                setUpAdapter(allData)
            }
        }
    }

    /**
     * Falls back to the PREVIOUS_VALUE Trust on first use, then marks the equal Trust in the
     * current filtered list and scrolls to it. Because matching uses equality, the selection is
     * marked again after every new filter result.
     */
    private fun checkSelectedItem() {
        if (selectedData == null) {
            selectedData = this.getPreviousValue()
        }
        val data = selectedData
        if (data != null) {
            divisionViewModel.filteredLiveData.value?.forEach { trust ->
                if (trust == data) {
                    trust.selectItem()
                    val list =
                        divisionViewModel.filteredLiveData.value ?: emptyList<Trust>()
                    scrollToSelected(list)
                }
            }
        }
    }

    private fun setUpAdapter(trustData: List<Trust>) {
        viewBinding.loadingServicesProgressBar.root.visibility = View.GONE

        // The adapter starts from allData; later filtered lists reach it through updateAll in the
        // observer.
        adapter = ChangeServiceAdapter(trustData)

        viewBinding.changeServiceRv.adapter = adapter

        viewBinding.changeServiceRv.addItemDecoration(DividerLineItemDecoration(this))

        // Removes any earlier touch listener so a rebuilt adapter does not handle each tap twice.
        itemTouchListener?.let { viewBinding.changeServiceRv.removeOnItemTouchListener(it) }

        val recyclerViewClick =
            object : BaseRecyclerViewItemTouchListener.ClickListener {
                override fun onClick(view: View, position: Int) {
                    hideKeyboard()
                    // The Trust is stored from the view model first, then the adapter marks the
                    // same row.
                    onSelectedItem(position)
                    adapter?.selectItem(position)
                    showButton()
                }

                override fun onLongClick(view: View, position: Int) {
                }
            }

        itemTouchListener =
            CardViewRecyclerViewItemTouchListener(viewBinding.changeServiceRv, recyclerViewClick)

        addOnUserTypeSelected(viewBinding.changeServiceRv)
    }

    private fun onSelectedItem(position: Int) {
        // A null result from the view model clears the selection, so confirming would just finish.
        selectedData = divisionViewModel.selectItem(position) as Trust?
    }

    private fun addOnUserTypeSelected(rv: RecyclerView) {
        itemTouchListener?.let {
            rv.addOnItemTouchListener(it)
        }
    }

    private fun scrollToSelected(data: List<Trust>) {
        val manager = viewBinding.changeServiceRv.layoutManager
        // Called just after a Trust in this list was marked, so for example a selected third item
        // scrolls to position 2.
        manager?.scrollToPosition(data.indexOfFirst { it.isSelected() })
    }

    private fun showButton() {
        viewBinding.confirmButton.visibility = View.VISIBLE
        // Setting the listener again replaces the old one, so repeated calls leave a single
        // handler.
        viewBinding.confirmButton.setOnClickListener { onButtonClick() }
    }

    private fun onButtonClick() {
        val value = selectedData
        if (value != null) {
            // Both callbacks go through onUpdateServiceComplete, which moves to the main thread
            // before setting the result and finishing.
            personalInformationViewModel.updateService(
                value,
                {
                    onUpdateServiceComplete(SUCCESS)
                },
                {
                    onUpdateServiceComplete(FAILED)
                }
            )
        } else {
            runOnUiThread {
                finish()
            }
        }
    }

    private fun onUpdateServiceComplete(resultCode: Int) {
        runOnUiThread {
            setResult(resultCode, Intent())
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_menu, menu)

        // Returning false here keeps the menu from being shown when no SearchManager is available.
        val searchManager =
            getSystemService(SEARCH_SERVICE) as? SearchManager
                ?: return false

        searchMenu = menu.findItem(R.id.action_search_search)

        searchView = searchMenu?.actionView as SearchView
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Lets the expanded search field span the full screen width.
            setMaxWidth(screenWidth())
            setOnQueryTextListener(this@ChangeServiceActivity)
        }

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        hideKeyboard()
        return true
    }

    override fun onQueryTextChange(term: String): Boolean {
        // filterData updates filteredLiveData, whose observer re-marks the selection, refreshes
        // the adapter and shows the button.
        divisionViewModel.filterData(term)
        return true
    }

    internal fun onBackPressedAction() {
        finish()
    }
}
