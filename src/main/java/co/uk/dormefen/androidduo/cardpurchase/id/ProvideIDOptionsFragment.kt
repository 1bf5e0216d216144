/*
 * Offers two ways to provide ID. The primary button goes to trusted email setup. The secondary
 * button logs an analytics event and then enters the provide-ID navigation graph.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentIdOptionsBinding
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import dev.androidbroadcast.vbpd.viewBinding

class ProvideIDOptionsFragment : Fragment(R.layout.fragment_id_options) {

    private val viewBinding by viewBinding(FragmentIdOptionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.primaryButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_provideIDOptionsFragment_to_trustedEmailSetupFragment)
        }

        viewBinding.secondaryButton.setOnClickListener {
            // Only the secondary choice is logged, and it is logged on every tap before the
            // navigation call.
            logEvent(AnalyticsEvent.RenewalsTrustedServiceUploadIDClick)
            findNavController().navigateSafe(R.id.action_provideIDOptionsFragment_to_provide_id_navigation)
        }
    }
}
