/*
 * Explains the trusted-email renewal step using data from TrustedRenewalViewModel, which is scoped
 * to the host activity and so shared with the other fragments in it. The message names the first
 * allowed domain, and a dialog lists every domain. The primary button logs an analytics event,
 * then finishes the host activity with RESULT_CODE_OPEN_PERSONAL_INFORMATION, leaving the next
 * step to the screen that started it. The secondary button opens email through openEmail.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.AbstractCardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.databinding.FragmentIdSetupTrustedEmailBinding
import co.uk.dormefen.androidduo.extensions.openEmail
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class TrustedEmailSetupFragment : Fragment(R.layout.fragment_id_setup_trusted_email), KoinComponent {

    private val viewBinding by viewBinding(FragmentIdSetupTrustedEmailBinding::bind)
    private val trustedRenewalViewModel by activityViewModel<TrustedRenewalViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = trustedRenewalViewModel.retrieve()
        viewBinding.apply {
            // Only the first domain appears in the message. A null result or a null or empty domain
            // list falls back to an empty string.
            textMessage1.text = getString(R.string.trusted_renewal_provide_email_text_1, data?.domains?.firstOrNull() ?: "")
            primaryButton.setOnClickListener {
                logEvent(AnalyticsEvent.RenewalsTrustedServiceAddWorkEmailClick)
                activity?.run {
                    // setResult must run before finish so that the code is delivered with the
                    // finished activity. Nothing happens if the fragment is detached.
                    setResult(AbstractCardPurchaseActivity.RESULT_CODE_OPEN_PERSONAL_INFORMATION)
                    finish()
                }
            }
            secondaryButton.setOnClickListener {
                // Does nothing when the fragment has no activity.
                activity?.openEmail()
            }
            buttonDomainList.setOnClickListener {
                // The items come from a fresh retrieve() at tap time rather than the earlier data.
                // With no data or no domains, the dialog shows a single blank row. The null item
                // listener means a tap on a row runs no handler of its own.
                context?.let { c ->
                    AlertDialog.Builder(c)
                        .setTitle(R.string.trusted_renewal_domain_list_title)
                        .setItems(
                            trustedRenewalViewModel.retrieve()?.domains?.toTypedArray<CharSequence>() ?: arrayOf(""),
                            null
                        )
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }
    }
}
