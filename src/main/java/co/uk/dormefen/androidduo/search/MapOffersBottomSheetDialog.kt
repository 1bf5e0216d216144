/*
 * Shows the offers of the company behind the map marker currently selected in the activity-shared
 * MapViewModel, as a half-expanded bottom sheet. Each marker change clears the list, shows a
 * spinner and asks CompanyOfferViewModel to fetch that company. The fetched company then fills the
 * horizontal list, and tapping an offer builds a navigation intent off the main thread and starts
 * it. Dismissing the sheet resets the fetched company to null.
 */
package co.uk.dormefen.androidduo.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentMapOffersDialogBinding
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.offerId
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import co.uk.dormefen.androidduo.search.adapter.OfferMapItemAdapter
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.search.viewmodel.MapViewModel
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CenterLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapOffersBottomSheetDialog : BottomSheetDialogFragment(R.layout.fragment_map_offers_dialog) {

    private val viewBinding by viewBinding(FragmentMapOffersDialogBinding::bind)
    private val companyOfferViewModel: CompanyOfferViewModel by viewModel()
    private val mapViewModel: MapViewModel by activityViewModel()
    /**
     * Starts empty and receives a single-company list each time company data arrives.
     */
    private val adapter = OfferMapItemAdapter(listOf(), 0.5f)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener below casts the dialog to BottomSheetDialog, which this cast requires
        // of the superclass result.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogEvent ->
            val bottomSheet = (dialogEvent as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // Applied on every show, so the sheet opens half expanded rather than in its default
            // state.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected marker there is nothing to fetch, so the sheet closes at once and
        // registers no observers or click handlers.
        if (mapViewModel.selectedMarker.value == null) {
            this.dismiss()
        } else {
            observeSelectedMarker()
            observeCompanyData()
            setDownArrowClick()
        }
    }

    private fun observeSelectedMarker() {
        // Fires for the current marker and for every later selection; clearing the adapter first
        // keeps the previous company's offers from showing while the new fetch is pending.
        mapViewModel.selectedMarker.observe(this) {
            adapter.updateCompaniesData(listOf())
            viewBinding.progressBar.root.isVisible = true
            companyOfferViewModel.fetchCompanyDataByCompanyId(it.cid.asString)
        }
    }

    private fun observeCompanyData() {
        // The adapter, layout manager and touch listener are set here, before the observer below,
        // so the first delivered company has a configured list to land in.
        viewBinding.rv.adapter = adapter
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.rv.layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        addOnListOfOffersClick(viewBinding.rv)
        companyOfferViewModel.companyDataLive.observe(this) { company ->
            if (company == null) return@observe
            adapter.updateCompaniesData(listOf(company))
            viewBinding.progressBar.root.isVisible = false
            // Shows the empty-state view only when the fetched company has no offers.
            viewBinding.noOfferView.root.isVisible = company.offers.isEmpty()
        }
    }

    private fun setDownArrowClick() {
        viewBinding.down.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the fetched company so its data is not left behind once the sheet closes.
        companyOfferViewModel.companyDataLive.value = null
    }

    private fun addOnListOfOffersClick(rv: RecyclerView) {
        rv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // Does nothing if no company has been fetched yet; otherwise the tapped
                        // position is used as an index into that company's offers.
                        companyOfferViewModel.companyDataLive.value?.let { company ->
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                val companyId = company.companyId.toString()
                                val offerId = company.offers[position].offerId.toString()
                                // A null intent means no navigation happens.
                                val deeplinkIntent = handleNavigationToCompanyById(companyId, offerId)
                                // startActivity runs back on the main dispatcher after the intent
                                // is built on IO.
                                withContext(Dispatchers.Main) {
                                    deeplinkIntent?.let { startActivity(it) }
                                }
                            }
                        }
                    }
                    override fun onLongClick(view: View, position: Int) {}
                }
            )
        )
    }
}
