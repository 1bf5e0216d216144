package co.uk.dormefen.androidduo.registration.complete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationCompleteCompleteBinding
import dev.androidbroadcast.vbpd.viewBinding

/**
 * Last page of the registration complete flow, reached from [RegistrationCompleteEmailFragment]; the finish button
 * closes the flow.
 */
class RegistrationCompleteCompleteFragment : Fragment(R.layout.fragment_registration_complete_complete) {
    private val viewBinding by viewBinding(FragmentRegistrationCompleteCompleteBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.finishButton.setOnClickListener { requireActivity().finish() }
    }
}
