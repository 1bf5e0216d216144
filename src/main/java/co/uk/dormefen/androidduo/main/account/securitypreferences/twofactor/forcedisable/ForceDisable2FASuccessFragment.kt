/*
 * Shows the final screen of the forced two-factor disable flow. The view is inflated in
 * onCreateView and wired in onViewCreated, which logs the completion analytics event every time
 * the view is created. The action button logs the user out through BaseActivity, and it does
 * nothing if the host activity is not a BaseActivity.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentForceDisable2FASuccessBinding
import co.uk.dormefen.androidduo.uiutils.BaseActivity

internal class ForceDisable2FASuccessFragment : Fragment() {
    private lateinit var binding: FragmentForceDisable2FASuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForceDisable2FASuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            (activity as? BaseActivity)?.logOut()
        }

        logEvent(AnalyticsEvent.GauthGetCodeForceDeleteGAuthComplete)
    }
}
