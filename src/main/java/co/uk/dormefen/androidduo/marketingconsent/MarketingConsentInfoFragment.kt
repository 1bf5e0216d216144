/*
 * Shows the marketing consent message and offers two choices: accept everything, or go on to
 * manage individual choices. Koin scopes the view model to the activity, so the manage screen
 * shares this instance, and it supplies the screen text, the consent actions and the navigation
 * requests. Neither button does the work itself: each logs an analytics event and hands off to the
 * view model.
 */
package co.uk.dormefen.androidduo.marketingconsent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentMarketingConsentInfoBinding
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel.MarketingConsentDestination
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MarketingConsentInfoFragment : Fragment(R.layout.fragment_marketing_consent_info) {
    private val viewModel by activityViewModel<MarketingConsentUpdateViewModel>()
    private val textPresenter: MarkdownTextPresenter by inject()

    private val viewBinding by viewBinding(FragmentMarketingConsentInfoBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // processTextToView takes the activity as its first argument, so if the fragment is
        // detached and activity is null, the message view is left without text.
        activity?.apply {
            textPresenter.processTextToView(this, viewBinding.marketingConsentMessage, viewModel.screenText)
        }

        viewBinding.acceptAllButton.setOnClickListener {
            // The spinner is shown here but never hidden by this fragment, so it stays visible
            // until something outside this class reacts to the save.
            viewBinding.loadingSpinner.root.visibility = View.VISIBLE
            logEvent(AnalyticsEvent.MarketingConsentAcceptAllPressed)
            // acceptAll runs before savePreferences, so whatever it changes in the shared view
            // model is already in place when the save starts.
            viewModel.acceptAll()
            viewModel.savePreferences()
        }

        viewBinding.manageButton.setOnClickListener {
            logEvent(AnalyticsEvent.MarketingConsentManagePressed)
            viewModel.navigate(MarketingConsentDestination.Manage)
        }
    }
}
