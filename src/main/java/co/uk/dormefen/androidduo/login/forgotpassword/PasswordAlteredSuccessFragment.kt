/*
 * Shows the success screen after a password change or a forgot-password reset, taking its message
 * and button text from a string argument, and lets the user leave by finishing the hosting
 * activity. On view creation it binds the layout, shows an image from the injected picker service,
 * sets up the close button, hides the close menu through the activity-scoped
 * ChangePasswordViewModel shared with the host, and replaces back handling.
 */
package co.uk.dormefen.androidduo.login.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentPasswordAlterSuccessBinding
import co.uk.dormefen.androidduo.main.account.changepassword.viewmodel.ChangePasswordViewModel
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PasswordAlteredSuccessFragment : Fragment(R.layout.fragment_password_alter_success) {

    private val imagePickerService: IBrandImagePickerService by inject()
    private val viewModel: ChangePasswordViewModel by activityViewModel()

    companion object {
        const val PASSWORD_CHANGE_SUCCESS_KEY = "passwordChangeSuccessKey"
        const val CHANGE_PASSWORD_SUCCESS_VALUE  = "changePassword"
        const val FORGOT_PASSWORD_SUCCESS_VALUE  = "forgotPassword"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPasswordAlterSuccessBinding.bind(view).apply {
            // Any other value, including a missing key or no arguments bundle at all, falls
            // through to the forgot-password texts.
            when(arguments?.getString(PASSWORD_CHANGE_SUCCESS_KEY)){
                CHANGE_PASSWORD_SUCCESS_VALUE -> {
                    verificationCompleteMessage.setText(R.string.password_change_success_message)
                    paCloseButton.setText(R.string.button_done)
                }
                else -> {
                    verificationCompleteMessage.setText(R.string.forgot_password_success_message)
                    paCloseButton.setText(R.string.fp_success_to_login_button)
                }
            }
            randomImage.setImageResource(imagePickerService.getImage())
            paCloseButton.setOnClickListener {
                // Result code handed back to the calling activity
                activity?.setResult(ForgotPasswordActivity.FP_RESULT_SUCCESS)
                activity?.finish()
            }
            // The view model is scoped to the activity, so the host sees this flag through the
            // same instance.
            viewModel.closeMenuShouldBeDisplayed.postValue(false)
            // Back finishes without calling setResult, unlike the close button; the callback is
            // tied to the view lifecycle, so it is removed when this view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                }
            )
        }
    }
}
