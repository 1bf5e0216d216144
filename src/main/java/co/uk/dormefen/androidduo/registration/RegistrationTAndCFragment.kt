/*
 * Runs the final step of a registration flow: it reads terms-and-conditions and marketing consent
 * from switches, writes them into a view model shared across the activity, and submits the
 * registration. Submission goes ahead only when the terms switch is on and the device is
 * connected. With the newsletter switch off, a dialog first lets the user add the newsletter,
 * submit without it, or stay on the page. Results arrive through two LiveData streams: one for the
 * registration result and one for errors. Each hides the spinner, then either shows a dialog or,
 * on success, navigates on and finishes the activity.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationTandcBinding
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationTAndCFragment : RegistrationFragment(R.layout.fragment_registration_tandc)
{

    /**
     * Bound to the fragment's view, so it is only usable between view creation and destruction.
     */
    private val viewBinding by viewBinding(FragmentRegistrationTandcBinding::bind)

    /**
     * Scoped to the activity, so consent values set here stay visible to the other registration
     * fragments in the same activity.
     */
    private val viewModel: RegistrationEventViewModel by activityViewModel()

    override fun canAdvance(): Boolean
    {
        return isTermsAndConditionsApproved()
    }

    private fun isTermsAndConditionsApproved(): Boolean
    {
        return viewBinding.tandcAgreeSwitch.isChecked
    }

    override fun onNextAction()
    {
        // Copies all three switches at submit time. The listeners set in onViewCreated replace the
        // ones from the setUp methods, because a switch holds a single change listener, so the
        // view model is not otherwise kept in step.
        viewModel.termsAndConditions = viewBinding.tandcAgreeSwitch.isChecked
        viewModel.newsletter = viewBinding.emailNewsletterConsentSwitch.isChecked
        viewModel.mobileConsent = viewBinding.mobileSmsConsentSwitch.isChecked
    }

    override fun nextAction()
    {
        if (!canAdvance())
            return

        onNextAction()

        // A newsletter value of true submits at once. A value of false goes through the prompt,
        // which may still turn it to true.
        if (viewModel.newsletter)
            showSubmitAlert()
        else
            showSubmitWithoutNewsletterAlert()
    }

    private fun alertDisconnected()
    {
        // Shown instead of submitting. The spinner is never shown on this path, so nothing needs
        // hiding.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(co.uk.dormefen.androidduo.R.string.error_network_lost_title))
            .setMessage(co.uk.dormefen.androidduo.R.string.error_network_lost_message_default)
            .setPositiveButton(co.uk.dormefen.androidduo.R.string.button_ok) { _, _ -> }
            .setOnDismissListener { }
            .show()
    }

    private fun showSubmitAlert()
    {
        if (!NetworkStateManager.isConnected(requireContext()))
        {
            alertDisconnected()
            return
        }

        logEvent(AnalyticsEvent.RegisterReadyToSubmit)
        showSpinner(true)
        // The spinner stays up until registrationLiveData or registrationErrorLiveData delivers,
        // or until retryCancelled fires.
        viewModel.completeRegistration()
    }

    private fun showSubmitWithoutNewsletterAlert()
    {
        if (!NetworkStateManager.isConnected(requireContext()))
        {
            alertDisconnected()
            return
        }

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.registration_submit_newsletter_registration))
            .setMessage(R.string.registration_submit_newsletter_dialog_text)
            .setPositiveButton(getString(R.string.registration_submit_and_newsletter_button)) { dialog, _ ->
                logEvent(AnalyticsEvent.RegisterNewsLetterWithPrompt)
                showSpinner(true)
                // Overrides the value just copied from the switch, so the submission carries the
                // user's dialog choice.
                viewModel.newsletter = true
                viewModel.completeRegistration()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.registration_submit_no_newsletter_button)) { dialog, _ ->
                logEvent(AnalyticsEvent.RegisterNewsLetterWithoutPrompt)
                showSpinner(true)
                viewModel.newsletter = false
                viewModel.completeRegistration()
                dialog.dismiss()
            }
            .setNeutralButton(R.string.button_dismiss) { dialog, _ ->
                logEvent(AnalyticsEvent.RegisterNewsLetterDeclined)
                // Submits nothing and leaves the spinner hidden, so the user stays on this page.
                dialog.dismiss()
            }
            .show()
    }

    private fun showSpinner(show: Boolean)
    {
        if (show)
        {
            viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
        }
        else
        {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The setUp methods restore the switches from the view model before any logging listener
        // exists. Restoring a checked state therefore logs no consent event.
        setUpTermsAndConditions()
        setUpNewsletter()
        // Runs after the restore so the button reflects the switch state brought back from the
        // view model.
        checkAndEnableNextButton()
        observeRegistrationResponse()

        viewBinding.tandcAgreeSwitch.setOnCheckedChangeListener { _, isChecked ->
            checkAndEnableNextButton()
            if (isChecked)
            {
                logEvent(AnalyticsEvent.RegisterConsentTermsRead)
            }
        }

        viewBinding.emailNewsletterConsentSwitch.setOnCheckedChangeListener { _, isChecked ->
            checkAndEnableNextButton()
            // Logged when the switch is turned on, not off.
            if (isChecked)
            {
                logEvent(AnalyticsEvent.RegisterConsentEmailNewsletterPolicyRead)
            }
        }

        // Hides the spinner when a retry is abandoned, since no result will arrive to hide it.
        viewModel.retryCancelled.observe(viewLifecycleOwner) {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
        }
    }

    private fun observeRegistrationResponse()
    {
        viewModel.registrationLiveData.observe(viewLifecycleOwner) { result ->
            showSpinner(false)

            if (!result.success)
            {
                val errorMessage =
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.error_problem_title))
                        .setMessage(result.message)
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }
                errorMessage.show()
            }
            else
            {
                // Hands the new registration id to the view model before this screen is left.
                viewModel.setValues(result.value.id)

                findNavController().navigateSafe(nextDestination())

                // Finishing the hosting activity keeps the user from navigating back into the
                // completed registration.
                requireActivity().finish()
            }

        }

        viewModel.registrationErrorLiveData.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            // LiveData replays its last value to a new observer, for example after the view is
            // recreated. Clearing it stops the same error from showing twice, and the null check
            // above ignores the update this assignment itself triggers.
            viewModel.registrationErrorLiveData.value = null
            showSpinner(false)
            var messageParam = getString(R.string.error_alert_message_1)
            // For example, a status of 200 with the message "Email taken" appends "\n - Email
            // taken" to the first error text. Any other status replaces that text with the second,
            // generic message.
            if(it.status == 200) {
                messageParam =
                    "$messageParam\n - ${it.message}"
            } else {
                messageParam = getString(R.string.error_alert_message_2)
            }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_alert_title)
                .setMessage(messageParam)
                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Injected through Koin and used only to render the formatted terms text into the two text
     * views.
     */
    private val textPresenter: MarkdownTextPresenter by inject()

    private fun setUpTermsAndConditions()
    {
        // Skips the formatted text when the fragment has no activity. The switch restore below
        // still runs.
        activity?.let {
            textPresenter.processTextToView(
                activity = it,
                textView = viewBinding.tandcAgreeTextbox,
                text = getString(R.string.registration_agree_tandc)
            )
            textPresenter.processTextToView(
                activity = it,
                textView = viewBinding.termsIntroText,
                text = getString(R.string.registration_terms_intro)
            )
        }
        // Set before the listener is attached, so restoring the value does not write it straight
        // back.
        viewBinding.tandcAgreeSwitch.isChecked = viewModel.termsAndConditions

        viewBinding.tandcAgreeSwitch.setOnCheckedChangeListener { _, isChecked ->
            checkAndEnableNextButton()
            viewModel.termsAndConditions = isChecked
        }
    }

    private fun setUpNewsletter()
    {
        viewBinding.emailNewsletterConsentSwitch.isChecked = viewModel.newsletter

        viewBinding.emailNewsletterConsentSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newsletter = isChecked
        }
    }

    /**
     * Used by the success branch of observeRegistrationResponse to leave for the completion
     * screen.
     */
    override fun nextDestination() = R.id.action_registrationTAndCFragment_to_registrationCompleteActivity

}
