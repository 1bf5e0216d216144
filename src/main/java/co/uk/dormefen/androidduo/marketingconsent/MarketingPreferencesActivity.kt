/*
 * Shows the user's marketing consent preferences and lets them save changes. On creation the
 * screen shows a spinner, observes the results of both view models, and then starts a retrieval on
 * a background coroutine. A successful retrieval hands its response to the update view model,
 * which then backs the list adapter. Pressing save shows the spinner again, logs an analytics
 * event and asks the update view model to save. A successful save closes the screen, and a failure
 * on either path shows an error alert whose callback also closes it.
 */
package co.uk.dormefen.androidduo.marketingconsent

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityMarketingPreferencesBinding
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentRetrieveViewModel
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentUpdateResponse
import co.uk.dormefen.networkv4.utils.Either
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.letSuccess
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MarketingPreferencesActivity : BaseActivity(R.layout.activity_marketing_preferences) {

    private val retrieveViewModel: MarketingConsentRetrieveViewModel by viewModel()
    /**
     * Koin passes false as the construction parameter of this view model.
     */
    private val updateViewModel: MarketingConsentUpdateViewModel by viewModel { parametersOf(false) }
    private val viewBinding: ActivityMarketingPreferencesBinding by viewBinding(ActivityMarketingPreferencesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupAppBar()
        setupObservers()
    }

    private fun setupAppBar() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.title = getString(R.string.marketing_preferences_title)
        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupObservers() {
        viewBinding.loadingSpinner.root.visibility = View.VISIBLE

        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active.
        retrieveViewModel.result.observe(this, ::onRetrieveResult)
        updateViewModel.result.observe(this, ::onUpdateResult)

        // Retrieval runs on the IO dispatcher. Its outcome reaches the screen only through the
        // observer registered above.
        CoroutineScope(Dispatchers.IO).launch {
            retrieveViewModel.retrieveAll(false)
        }

        viewBinding.saveButton.setOnClickListener {
            // The spinner is not hidden again on this path, because both update outcomes end by
            // finishing the activity.
            viewBinding.loadingSpinner.root.visibility = View.VISIBLE
            logEvent(AnalyticsEvent.MarketingConsentUpdatedPressed)
            updateViewModel.savePreferences(true)
        }
    }

    private fun onRetrieveResult(result: Result<MarketingConsentRetrieveResponse, Unit>) {
        when (result) {
            is Result.Success -> {
                onRetrieveSuccess()
            }

            is Result.Failure -> {
                // On a failed retrieval the user cannot stay on the screen: the callback passed to
                // the alert finishes the activity.
                alertError(
                    Either.Left(R.string.error_alert_message_3)
                ) {
                    finish()
                }
            }
        }
    }

    private fun onRetrieveSuccess() {
        // This reads the current LiveData value rather than taking the result as a parameter.
        // letSuccess runs the block only when that value is a success.
        retrieveViewModel.result.value?.letSuccess {
            viewBinding.loadingSpinner.root.visibility = View.GONE
            // The update view model is loaded before the adapter is built from it, so the list is
            // created over the retrieved consents.
            updateViewModel.load(it)
            viewBinding.recyclerView.adapter = MarketingConsentAdapter(updateViewModel)
            viewBinding.recyclerView.layoutManager =
                LinearLayoutManager(this@MarketingPreferencesActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * A successful save closes the screen. A failed save shows the same error as a failed
     * retrieval and also finishes.
     */
    private fun onUpdateResult(result: Result<MarketingConsentUpdateResponse, Unit>) {
        when (result) {
            is Result.Success -> {
                finish()
            }

            is Result.Failure -> {
                alertError(
                    Either.Left(R.string.error_alert_message_3)
                ) {
                    finish()
                }
            }
        }
    }
}
