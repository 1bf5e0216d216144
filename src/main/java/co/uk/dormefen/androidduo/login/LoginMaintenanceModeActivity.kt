/*
 * Shows the login maintenance screen. On create, it reads the registration maintenance status and
 * the login maintenance title and text off the main thread, then chooses whether to show the
 * sign-up prompt and fills in the heading and text. Tapping sign-up checks registration
 * maintenance again: if registration is now in maintenance, a dismiss-only alert appears;
 * otherwise RegistrationActivity opens. The FAQ button logs an analytics event and starts the
 * intent from FAQIntentProvider. Service calls run on Dispatchers.IO, and the view changes after
 * them are made inside withContext(Dispatchers.Main).
 */
package co.uk.dormefen.androidduo.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityMaintenanceModeBinding
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginReadService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeRegistrationReadService
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.registration.RegistrationActivity
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class LoginMaintenanceModeActivity : AppCompatActivity(R.layout.activity_maintenance_mode) {
    private val viewBinding: ActivityMaintenanceModeBinding by viewBinding(
        ActivityMaintenanceModeBinding::bind,
    )

    private val faqIntentProvider by inject<FAQIntentProvider>()

    private val loginMaintenanceReadService: MaintenanceModeLoginReadService by inject()
    private val registrationMaintenanceReadService:
        MaintenanceModeRegistrationReadService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three service reads finish before any view is touched, so the sign-up views keep
        // their layout visibility until the results arrive.
        lifecycleScope.launch(Dispatchers.IO) {
            val isInRegistrationMaintenanceMode =
                registrationMaintenanceReadService.isRegistrationMaintenanceMode()
            val loginMaintenanceText = loginMaintenanceReadService.getLoginMaintenanceText()
            val loginMaintenanceTitle = loginMaintenanceReadService.getLoginMaintenanceTitle()

            withContext(Dispatchers.Main) {
                // The sign-up click listener is attached only in the branch where registration is
                // not in maintenance at start.
                if (isInRegistrationMaintenanceMode) {
                    setLoginAndRegistrationInMaintenance()
                } else {
                    setViewForRegistrationNotInMaintenance()
                }
                // Heading and text come from the login service in both branches, whatever the
                // registration status.
                viewBinding.maintenanceModeText.setText(loginMaintenanceText)
                viewBinding.maintenanceModeHeading.setText(loginMaintenanceTitle)
            }
        }

        viewBinding.faqContainer.faqButton.setOnClickListener {
            logEvent(AnalyticsEvent.HelpFrequentlyAskedQuestionsSelected)
            // provide() is called off the main thread, and the activity is started from that same
            // coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                val faqIntent = faqIntentProvider.provide()
                startActivity(faqIntent)
            }
        }
    }

    /**
     * Hides the not-a-member text and the sign-up button, and sets no click listener on the
     * button.
     */
    private fun setLoginAndRegistrationInMaintenance() {
        viewBinding.maintenanceModeNotAMemberText.visibility = View.GONE
        viewBinding.signUpButton.visibility = View.GONE
    }

    private fun setViewForRegistrationNotInMaintenance() {
        viewBinding.maintenanceModeNotAMemberText.visibility = View.VISIBLE
        viewBinding.signUpButton.visibility = View.VISIBLE
        // The tap does not reuse the status read in onCreate; it asks the service again, since
        // registration may have entered maintenance while this screen was open.
        viewBinding.signUpButton.setOnClickListener {
            logEvent(AnalyticsEvent.RegisterBegin)
            lifecycleScope.launch(Dispatchers.IO) {
                doOnSignUpClickAction()
            }
        }
    }

    private suspend fun doOnSignUpClickAction() {
        // A true result means registration is in maintenance, so the alert is shown instead of
        // opening registration.
        val registrationMaintenance = registrationMaintenanceReadService.fetchAndCheckRegistrationMaintenance()
        if (registrationMaintenance) {
            withContext(Dispatchers.Main) { setViewForRegistrationInMaintenance() }
        } else {
            withContext(Dispatchers.Main) {
                val intent = Intent(this@LoginMaintenanceModeActivity, RegistrationActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Called inside the main-thread context, so both getters run there too. A null title or text
     * is passed to the alert as an empty string. Dismissing the alert hides the sign-up views,
     * giving the same layout as when registration was in maintenance at start.
     */
    private suspend fun setViewForRegistrationInMaintenance() {
        val title = registrationMaintenanceReadService.getRegistrationMaintenanceTitle()
        val message = registrationMaintenanceReadService.getRegistrationMaintenanceText()
        alertDismissOnly(
            context = this@LoginMaintenanceModeActivity,
            title = title.orEmpty(),
            message = message.orEmpty(),
            action = {
                viewBinding.maintenanceModeNotAMemberText.visibility = View.GONE
                viewBinding.signUpButton.visibility = View.GONE
            },
        )
    }
}
