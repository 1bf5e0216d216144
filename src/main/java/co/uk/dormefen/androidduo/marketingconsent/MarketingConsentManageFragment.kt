/*
 * Lists the individual marketing consent choices and lets the user either save them or accept them
 * all. The adapter is built on the activity-scoped view model, the same instance the info screen
 * uses, so the rows and the buttons work against one shared state. Both buttons show the loading
 * spinner, log an analytics event and then ask the view model to save.
 */
package co.uk.dormefen.androidduo.marketingconsent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentMarketingConsentManageBinding
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class MarketingConsentManageFragment :
    KoinComponent,
    Fragment(R.layout.fragment_marketing_consent_manage) {
    private val viewModel: MarketingConsentUpdateViewModel by activityViewModel()

    private val viewBinding by viewBinding(FragmentMarketingConsentManageBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the shared view model instance, the same one the save buttons below
        // call.
        viewBinding.recyclerView.adapter = MarketingConsentAdapter(viewModel)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        viewBinding.acceptAllButton.setOnClickListener {
            viewBinding.loadingSpinner.root.visibility = View.VISIBLE
            logEvent(AnalyticsEvent.MarketingConsentAcceptAllPressed)
            // Unlike the save button, this one calls acceptAll first, so the save runs after
            // acceptAll has updated the shared state.
            viewModel.acceptAll()
            viewModel.savePreferences()
        }

        viewBinding.saveButton.setOnClickListener {
            viewBinding.loadingSpinner.root.visibility = View.VISIBLE
            logEvent(AnalyticsEvent.MarketingConsentUpdatedPressed)
            // There is no acceptAll here, so the save uses the shared state as the list left it.
            viewModel.savePreferences()
        }
    }
}
