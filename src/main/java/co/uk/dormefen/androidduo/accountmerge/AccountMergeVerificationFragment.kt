/*
 * Shows the step of the account merge flow that asks the user to confirm the merge by email, with
 * buttons to close the activity or open an email app. The merge response held in the
 * activity-scoped view model fills in the title and a message that includes the email address. A
 * flag set once the email app has been launched is checked in onResume, so coming back from that
 * app moves navigation on to the finish screen.
 */
package co.uk.dormefen.androidduo.accountmerge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.viewmodel.AccountMergeViewModel
import co.uk.dormefen.androidduo.databinding.FragmentAccountMergeVerificationBinding
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService

import dev.androidbroadcast.vbpd.viewBinding

class AccountMergeVerificationFragment : Fragment(R.layout.fragment_account_merge_verification) {

    private val viewBinding: FragmentAccountMergeVerificationBinding by viewBinding(FragmentAccountMergeVerificationBinding::bind)
    /**
     * activityViewModel shares one instance with the other fragments of the same activity, so the
     * merge response stored earlier in the flow can be read here.
     */
    private val viewModel: AccountMergeViewModel by activityViewModel()
    private val imagePickerService: IBrandImagePickerService by inject()
    /**
     * True only between a successful email app launch and the next onResume; it stays false when
     * no app handles the intent.
     */
    private var navigatedToEmail = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeButton.setOnClickListener {
            activity?.finish()
        }

        viewBinding.openEmailButton.setOnClickListener {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen rather than
            // starting a new message.
            val emailIntent = Intent(Intent.ACTION_MAIN)
            emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(emailIntent)
                // Set only after startActivity returns, so an ActivityNotFoundException leaves the
                // flag false and resuming does not navigate.
                navigatedToEmail = true
            } catch (e: ActivityNotFoundException) {
                // No email app is available; stay on this screen.
            }
        }

        // When no merge response is held, the layout's own title and message stay in place.
        viewModel.mergeLiveResponse?.let {
            viewBinding.verificationEmailMessageTitle.setText(R.string.complete_account_merge_verification_title)
            viewBinding.verificationEmailMessage.text = getString(R.string.complete_account_merge_verification_text, it.value.email)
        }

        viewBinding.randomImage.setImageResource(imagePickerService.getImage())
    }

    override fun onResume() {
        super.onResume()
        // Returning from the email app moves the flow on to the finish screen
        if (navigatedToEmail) {
            // Cleared before navigating so that a later resume, for example after returning from
            // the finish screen, does not navigate a second time.
            navigatedToEmail = false
            findNavController().navigate(R.id.action_accountMergeVerificationFragment_to_accountMergeFinish)
        }
    }
}
