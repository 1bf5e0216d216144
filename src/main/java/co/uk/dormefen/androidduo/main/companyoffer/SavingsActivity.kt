/*
 * Shows the user's recorded savings as a list grouped by month, with the total saved in the
 * toolbar title. Each resume asks the view model for savings, and its data observer rebuilds the
 * list on every emission. A month header goes before each group. Tapping an item resolves a
 * company screen on the IO dispatcher and starts it on the main thread. A confirmed long press
 * deletes the item, and the deleted observer then shows the spinner and fetches again.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivitySavingsBinding
import co.uk.dormefen.androidduo.extensions.toCurrency
import co.uk.dormefen.androidduo.main.companyoffer.adapter.SavingsAdapter
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.SavingsViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.networkv4.globaldatas.savings.ISavingData
import co.uk.dormefen.networkv4.globaldatas.savings.SavingContainer
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsMonthHeader
import co.uk.dormefen.networkv4.utils.convertDate
import dev.androidbroadcast.vbpd.internal.findRootView
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavingsActivity : BaseActivity(R.layout.activity_savings), SavingsAdapter.OnSavingSelectedListener {
    private val viewModel by viewModel<SavingsViewModel>()
    private val viewBinding by viewBindingActivityWithCallbacks {
        ActivitySavingsBinding.bind(findRootView(it))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The spinner stays up until the first data emission hides it.
        viewBinding.loadingProgressBar.root.isVisible = true

        viewModel.data.observe(this) { list ->
            // we need to calculate total savings and set it in the toolbar, this
            // is independent from the list being empty
            val totalSavings = list.fold(0f) { acc, it -> acc + it.savingData.discount }
            // The title is set even for an empty list, where the total is 0. For example,
            // discounts of 2.5 and 1.5 give 4.0, formatted by toCurrency.
            supportActionBar?.title = getString(R.string.savings_total_saved, totalSavings.toCurrency())
            viewBinding.loadingProgressBar.root.isVisible = false

            if (list.isEmpty()) {
                viewBinding.defaultContent.isVisible = true
                viewBinding.recyclerView.isVisible = false
            } else {
                viewBinding.defaultContent.isVisible = false
                viewBinding.recyclerView.isVisible = true

                // group saving data by month
                val grouped = list.groupBy { convertDate(it.savingData.`when`, "yyyy-MM-dd HH:mm:ss", "MMMM yyyy") }
                val data = mutableListOf<ISavingData>()
                // groupBy keeps months in order of first appearance and items in their incoming
                // order. For example, two March items then one April item become March header,
                // item, item, April header, item.
                for (key in grouped.keys) {
                    data.add(SavingsMonthHeader(key))
                    data.addAll(grouped.getValue(key))
                }
                // A new adapter is built on every emission instead of updating the existing one.
                viewBinding.recyclerView.adapter = SavingsAdapter(data, this)
                viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }
        }
        viewModel.deleted.observe(this) {
            viewBinding.toolbar.isGone = false
            // The data observer hides this spinner again once the refetch arrives.
            viewBinding.loadingProgressBar.root.isVisible = true
            viewModel.getSavings()
        }
    }

    override fun doOnResume() {
        // This fetch is what the data observer renders.
        viewModel.getSavings()
    }

    override fun onSavingSelected(saving: SavingContainer) {
        lifecycleScope.launch(Dispatchers.IO) {
            // resolve the company screen off the main thread, then open it on the main thread
            val intent = handleNavigationToCompanyById(saving.companyData.companyId, saving.savingData.oId.toString())
            withContext(Dispatchers.Main) {
                // A null intent opens nothing.
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun onSavingLongPressed(saving: SavingContainer) {
        // Only the confirm button deletes, and dismiss does nothing.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.savings_delete_confirmation_title))
            .setMessage(getString(R.string.savings_delete_confirmation_message))
            .setPositiveButton(R.string.button_confirm) { _, _ -> viewModel.delete(saving) }
            .setNegativeButton(R.string.button_dismiss) { _, _ -> }
            .show()
    }
}
