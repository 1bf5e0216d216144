/*
 * Shows the screen asking the user to confirm their email, with the address filled into the title.
 * It moves on to the completion screen either from the finish button or when the user comes back
 * after opening an email app. The navigatedToEmail flag links the open-email click to onResume, so
 * only a successful email app launch triggers the automatic navigation.
 */
package co.uk.dormefen.androidduo.registration.complete

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationCompleteEmailBinding
import co.uk.dormefen.androidduo.services.email
import co.uk.dormefen.androidduo.services.screenHeight
import dev.androidbroadcast.vbpd.viewBinding

class RegistrationCompleteEmailFragment : Fragment(R.layout.fragment_registration_complete_email) {
    private val viewBinding: FragmentRegistrationCompleteEmailBinding by viewBinding(
        FragmentRegistrationCompleteEmailBinding::bind,
    )
    /**
     * Set only after an email app has launched; onResume clears it before navigating, so the move
     * happens just once.
     */
    private var navigatedToEmail = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.completeImage.updateLayoutParams {
            height = (screenHeight() * 0.4).toInt()
        }
        viewBinding.registrationEmailMessageTitle.text =
            getString(R.string.registration_email_page_title_palceholder_email).format(email)

        viewBinding.openEmailButton.setOnClickListener {
            // Opens an email app's main screen rather than composing a message.
            val openEmailApp = Intent(Intent.ACTION_MAIN)
            openEmailApp.addCategory(Intent.CATEGORY_APP_EMAIL)
            openEmailApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(openEmailApp)
                navigatedToEmail = true
            } catch (e: ActivityNotFoundException) {
                // With no email app, the user stays here and can use the finish button.
                navigatedToEmail = false
            }
        }

        viewBinding.finishButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_registrationCompleteEmailFragment_to_registrationCompleteComplete,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the email app moves on to the completion screen
        if (navigatedToEmail) {
            navigatedToEmail = false
            findNavController().navigate(
                R.id.action_registrationCompleteEmailFragment_to_registrationCompleteComplete,
            )
        }
    }
}
