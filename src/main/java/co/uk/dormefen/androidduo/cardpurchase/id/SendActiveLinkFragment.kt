/*
 * Shows the trusted email address from the activity-scoped TrustedRenewalViewModel and lets the
 * user request an active link through the inherited viewModel. A tap on the primary button shows a
 * spinner and starts the request. The outcome arrives in the onActiveLinkStatusResult override,
 * which hides the spinner and then either navigates to the awaiting-active-link screen or shows an
 * error alert. The no-access button passes its navigation action to the inherited
 * showNoAccessAlert.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.databinding.FragmentIdSendActiveLinkBinding
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SendActiveLinkFragment : AbstractActiveLinkFragment(R.layout.fragment_id_send_active_link) {

    private val viewBinding by viewBinding(FragmentIdSendActiveLinkBinding::bind)
    private val trustedRenewalViewModel by activityViewModel<TrustedRenewalViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // retrieve() may return null, and then the email text is set to null.
        val data = trustedRenewalViewModel.retrieve()

        viewBinding.run {
            textMessageEmail.text = data?.trustedEmail

            primaryButton.setOnClickListener {
                // The spinner stays visible until onActiveLinkStatusResult hides it on either
                // outcome.
                loadingProgressBar.root.visibility = View.VISIBLE
                viewModel.performActiveLinkAction()
            }

            noAccessButton.root.setOnClickListener {
                showNoAccessAlert(R.id.action_sendActiveLinkFragment_to_provide_id_navigation)
            }
        }
    }

    override fun onActiveLinkStatusResult(
        result: Result<ActiveLinkData, Unit>
    ) {
        when (result) {
            is Result.Success -> {
                viewBinding.loadingProgressBar.root.visibility = View.GONE
                findNavController().navigateSafe(R.id.action_sendActiveLinkFragment_to_card_renewal_awaiting_active_link)
            }

            is Result.Failure -> {
                viewBinding.loadingProgressBar.root.visibility = View.GONE
                // Both branches hide the spinner first. The alert is skipped if the fragment has
                // no context.
                context?.alertError()
            }
        }
    }
}
