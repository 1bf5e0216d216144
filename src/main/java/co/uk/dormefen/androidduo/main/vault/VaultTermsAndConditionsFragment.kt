/*
 * Shows the terms text for a vault offer. The text is passed in through the arguments bundle under
 * the key declared below, which VaultSingleFragment fills when its terms button is pressed.
 */
package co.uk.dormefen.androidduo.main.vault

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentTAndCBinding
import dev.androidbroadcast.vbpd.viewBinding

class VaultTermsAndConditionsFragment : Fragment(R.layout.fragment_t_and_c) {
    private val viewBinding: FragmentTAndCBinding by viewBinding(FragmentTAndCBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A missing bundle or key gives null, which the text view shows as empty text.
        val t = arguments?.getString(VAULT_TERMS_AND_CONDITIONS_BUNDLE_PARAM)
        viewBinding.termsConditionsText.text = t
    }
}

const val VAULT_TERMS_AND_CONDITIONS_BUNDLE_PARAM = "vaultTAndC"
