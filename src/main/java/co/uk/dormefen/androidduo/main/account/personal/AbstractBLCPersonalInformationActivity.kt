/*
 * Drives the primary and secondary email rows of a personal-information screen and the dialog that
 * changes either address. setUpProfileSettings binds view-model LiveData to the rows and records
 * in emailType which address a tap targets. The dialog's positive click then validates the input
 * and sends the Base64-encoded address with that type to userClient.updateEmail. On success it
 * posts the new value back to the matching LiveData. On failure, resolveMergeError maps the server
 * code to inline errors, a merge or log-out action on the neutral button, or a generic alert,
 * while emailUpdatingProcess blocks a second request during one in flight.
 */
package co.uk.dormefen.androidduo.main.account.personal

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.AccountMergeActivity
import co.uk.dormefen.androidduo.accountmerge.service.MergeEmailError
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.androidduo.extensions.openEmail
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.asVisibility
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.mergeaccount.ChangeEmailData
import co.uk.dormefen.networkv4.services.IBase64

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Strings

import org.koin.android.ext.android.inject

abstract class AbstractBLCPersonalInformationActivity : AbstractPersonalInformationActivity() {
    // Which address the change dialog edits: PRIMARY_EMAIL_TAG or SECONDARY_EMAIL_TAG
    private var emailType: Int? = null
    private val userClient: UserClient by inject()
    private val base64Utils: IBase64 by inject()

    override fun setUpProfileSettings() {
        viewModel.emailLiveData.observe(this) {
            viewBinding.profileSettings.emailTitle.text = it
        }
        viewModel.emailVerifiedLiveData.observe(this) {
            // The warning shows only when the address is not verified.
            viewBinding.profileSettings.emailNotVerified.visibility = (!it).asVisibility()
        }
        viewModel.secondaryEmailLiveData.observe(this) {
            // A null or empty secondary address hides the button; the else branch sets no
            // visibility, so the button keeps whatever visibility it already has.
            if (Strings.isNullOrEmpty(it)) {
                viewBinding.profileSettings.secondaryEmailButton.visibility = View.GONE
            } else {
                viewBinding.profileSettings.secondaryEmailTitle.setText(R.string.personal_information_settings_secondary_email_button_label)
                viewBinding.profileSettings.secondaryEmailSubtitle.text = it
            }
        }
        viewModel.secondaryEmailVerifiedLiveData.observe(this) {
            // Checks the current secondary address rather than the emitted flag, so with no
            // address the warning stays hidden whatever the verified state.
            if (Strings.isNullOrEmpty(viewModel.secondaryEmailLiveData.value)) {
                viewBinding.profileSettings.secondaryEmailNotVerified.visibility = View.GONE
            } else {
                viewBinding.profileSettings.secondaryEmailNotVerified.visibility = (!it).asVisibility()
            }
        }

        setUpChangePasswordButton()
        setUpChangeServiceButton()
        viewBinding.profileSettings.emailButton.setOnClickListener {
            // emailType must be set before the dialog opens, because the positive click and its
            // success callback read it to pick the request type and the LiveData to update.
            emailType = PRIMARY_EMAIL_TAG
            alertChangeEmailValue(viewBinding.profileSettings.emailTitle.text.toString())
        }

        viewBinding.profileSettings.secondaryEmailButton.setOnClickListener {
            emailType = SECONDARY_EMAIL_TAG
            // The value passed here may be null when no secondary address has been loaded.
            alertChangeEmailValue(viewModel.secondaryEmailLiveData.value)
        }

    }

    override fun setDialogPositiveClickListener(view: View, dialog: AlertDialog) {
        val progressLayout = view.findViewById<RelativeLayout>(R.id.progress)
        val emailEditText = view.findViewById<TextInputEditText>(R.id.value_editText)
        val emailLayout = view.findViewById<TextInputLayout>(R.id.value_textbox)
        val confirmEmailEditText =
            view.findViewById<TextInputEditText>(R.id.value_editText_confirm)
        val confirmEmailLayout =
            view.findViewById<TextInputLayout>(R.id.value_textbox_confirm)

        // Ignores clicks while a request is pending, so repeated taps send a single update.
        if (emailUpdatingProcess) {
            return
        }

        // Clears errors left by the previous attempt before validating again.
        confirmEmailLayout.error = null
        emailLayout.error = null

        // A true result means the input failed validation, and no request is sent.
        val invalid: Boolean =
            emailValidation(emailLayout, emailEditText, confirmEmailLayout, confirmEmailEditText)

        if (!invalid) {
            emailUpdatingProcess = true
            val email = emailEditText.text.toString()

            progressLayout?.visibility = View.VISIBLE
            // The type is sent as its numeric string: a null emailType falls back to
            // PRIMARY_EMAIL_TAG and is sent as "0".
            val callChangeEmail = userClient.updateEmail(
                base64Utils.toBase64String(email),
                (emailType ?: PRIMARY_EMAIL_TAG).toString()
            )
            // The first lambda handles success and the second failure; the failure path switches
            // to the UI thread explicitly, while the success path updates LiveData through
            // postValue.
            callChangeEmail.enqueue(MyCallBackImpl({
                if (emailType == PRIMARY_EMAIL_TAG) {
                    viewModel.emailLiveData.postValue(email)
                } else {
                    viewModel.secondaryEmailLiveData.postValue(email)
                }

                // Reset before the dialog closes so that a later change can be sent.
                emailUpdatingProcess = false
                alertEmailChangeSuccess()
                logEvent(
                    AnalyticsEvent.ProfileEmailUpdateSuccess,
                    AnalyticsParameter.StatusCode to MergeEmailError.ME6_SUCCESS_EMAIL_CHANGE
                )
                dialog.dismiss()
            }, {
                emailUpdatingProcess = false
                runOnUiThread {
                    progressLayout?.visibility = View.GONE

                    // Any server code yields the "email exists" text, and a missing body or code
                    // yields the generic message; resolveMergeError may then overwrite it.
                    emailLayout.error =
                        getEmailChangeErrorMessage(it.body()?.value?.code)

                    logEvent(
                        AnalyticsEvent.ProfileEmailUpdateFail,
                        AnalyticsParameter.StatusCode to (it.body()?.value?.code
                            ?: MergeEmailError.ME7_UNKNOWN_ERROR)
                    )

                    resolveMergeError(dialog, view, it.body()?.value)
                }
            }))
        } else {
            emailUpdatingProcess = false
        }
    }

    /**
     * Configures the dialog's merge widgets from the server code. ME2 offers to open
     * AccountMergeActivity, and ME3 offers to log out and names the email in its message. ME1,
     * ME4, ME5, ME8 and ME9 show only an inline error, and a null code hides every merge widget.
     * Any other code closes the dialog and shows a generic error alert.
     */
    private fun resolveMergeError(dialog: AlertDialog, view: View, value: ChangeEmailData?) {
        // This is the neutral button, which carries the merge or log-out action.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        val mergeErrorText = view.findViewById<TextView>(R.id.merge_error)
        val warningImage = view.findViewById<ImageView>(R.id.merge_error_image)
        val emailLayout = view.findViewById<TextInputLayout>(R.id.value_textbox)
        val confirmEmailLayout = view.findViewById<TextInputLayout>(R.id.value_textbox_confirm)

        // Leaves the message set by getEmailChangeErrorMessage in place and hides the merge
        // widgets.
        if (value?.code == null) {
            warningImage.visibility = View.GONE
            mergeErrorText.visibility = View.GONE
            positiveButton.visibility = View.GONE
        } else if (value.code == MergeEmailError.ME2_ALLOW_MERGE.code) {
            // Replaces the text set in the failure callback with a merge-specific message.
            emailLayout.error = getString(R.string.merge_error_2_short)
            confirmEmailLayout.error = null
            mergeErrorText.text = getString(R.string.merge_error_2)
            positiveButton.text = getString(R.string.merge_error_2_button)
            positiveButton.setOnClickListener {
                startActivity(Intent(this, AccountMergeActivity::class.java))
                dialog.dismiss()
            }
            mergeErrorText.visibility = View.VISIBLE
            warningImage.visibility = View.VISIBLE
            positiveButton.visibility = View.VISIBLE
        } else if (value.code == MergeEmailError.ME3_REVERSE_CARD_MERGE.code) {
            emailLayout.error = getString(R.string.merge_error_3_short)
            confirmEmailLayout.error = null
            // A missing email is formatted into the message as an empty string.
            mergeErrorText.text = String.format(getString(R.string.merge_error_3), value.email ?: "")
            positiveButton.text = getString(R.string.merge_error_3_button)
            positiveButton.setOnClickListener {
                logOut()
                dialog.dismiss()
            }
            mergeErrorText.visibility = View.VISIBLE
            warningImage.visibility = View.VISIBLE
            positiveButton.visibility = View.VISIBLE
        } else if (value.code == MergeEmailError.ME1_DATA_NOT_MATCH.code ||
            value.code == MergeEmailError.ME4_DUAL_CARD_MERGE.code ||
            value.code == MergeEmailError.ME5_NO_CARD_TO_MERGE.code
        ) {
            emailLayout.error = getString(R.string.merge_error_1_4_5)
            confirmEmailLayout.error = null
            warningImage.visibility = View.GONE
            mergeErrorText.visibility = View.GONE
            positiveButton.visibility = View.GONE
        } else if (value.code == MergeEmailError.ME8_PRIMARY_EQUAL_SECONDARY.code) {
            emailLayout.error = getString(R.string.merge_error_8)
            confirmEmailLayout.error = null
            warningImage.visibility = View.GONE
            mergeErrorText.visibility = View.GONE
            positiveButton.visibility = View.GONE
        } else if (value.code == MergeEmailError.ME9_NEW_EQUAL_OLD.code) {
            emailLayout.error = getString(R.string.merge_error_9)
            confirmEmailLayout.error = null
            warningImage.visibility = View.GONE
            mergeErrorText.visibility = View.GONE
            positiveButton.visibility = View.GONE
        } else {
            // Unrecognised codes close the dialog, so the inline error set earlier is not seen;
            // alertError reports the failure instead.
            dialog.dismiss()
            alertError()
        }
    }

    /**
     * Only whether a code exists matters here, not which code it is.
     */
    private fun getEmailChangeErrorMessage(errorCode: String?): String {
        return if (errorCode == null) {
            getString(R.string.error_alert_message_3)
        } else {
            getString(R.string.account_merge_email_exists_error)
        }
    }

    /**
     * Continue opens CardPurchaseActivity, the neutral button calls openEmail, and dismiss does
     * nothing further.
     */
    private fun alertEmailChangeNext() {
        // Called from the request's success callback, so the dialog is built on the UI thread.
        runOnUiThread {
            val alertDialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.change_email_confirm_title))
            alertDialogBuilder.setMessage(getString(R.string.change_email_confirm_message))
            alertDialogBuilder.setPositiveButton(getString(R.string.button_continue_renewal),
                DialogInterface.OnClickListener { _, _ ->
                    startActivity(Intent(this, CardPurchaseActivity::class.java))
                })
            alertDialogBuilder.setNeutralButton(
                R.string.registration_open_email_button,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    openEmail()
                })
            alertDialogBuilder.setNegativeButton(R.string.button_dismiss) { _, _ -> }
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    override fun alertEmailChangeSuccess() {
        // When viaCardPurchase is set, this dialog leads back to card purchase; otherwise the
        // parent's success alert is used.
        if (viaCardPurchase) {
            alertEmailChangeNext()
        } else {
            super.alertEmailChangeSuccess()
        }
    }
}
