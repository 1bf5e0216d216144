/*
 * Shows one wizard page's message and two buttons. Both buttons report to the view model shared
 * with the hosting activity. On the last page, the negative button is removed and the next button
 * reads as done. The page's text and last-page flag come from the fragment's arguments.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.Fragment2faWizardBinding
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorWizardViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class TwoFactorWizardFragment() : Fragment(), KoinComponent {

    /** The page is kept in the arguments, so that a page the system re-creates shows it again. */
    constructor(message: String, isLast: Boolean) : this() {
        arguments = bundleOf("message" to message, "isLast" to isLast)
    }

    /**
     * requireArguments throws when no arguments were set, and the !! throws when the message key
     * is absent.
     */
    private val message get() = requireArguments().getString("message")!!
    /**
     * getBoolean returns false when the key is missing, so such a page behaves as a middle page.
     */
    private val isLast get() = requireArguments().getBoolean("isLast")

    private val viewModel: TwoFactorWizardViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        val binding = Fragment2faWizardBinding.inflate(inflater, container, false)
        binding.textMessage.text = message
        if (isLast) {
            // GONE also removes the button's space from the layout, not just its visibility.
            binding.negativeButton.visibility = View.GONE
            binding.nextButton.text = getString(R.string.button_done)
        }
        binding.nextButton.setOnClickListener {
            // Passes the last-page flag to the shared view model, whose Next and Done states the
            // activity handles.
            viewModel.next(isLast)
        }
        binding.negativeButton.setOnClickListener {
            viewModel.dismiss()
        }
        return binding.root
    }
}
