/*
 * Holds login-related flag keys and the help-and-feedback dialog. showHelpAndFeedbackAlert
 * inflates the dialog and prefills the email. It checks the email format and a 500-character
 * message limit, then hands the view to the caller's action and dismisses.
 */
package co.uk.dormefen.androidduo.login

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

private const val BIOMETRICS_TAG = "BIOMETRICS_TAG"
const val REGISTRATION_V2 = "registrationV2_android"

const val PASSWORD_INTENT = "password_flag"
const val PASSWORD_FLAG = "performPasswordValidation_Android"
const val PASSWORD_REGEX_FLAG = "strongPasswordRegex"
const val PASSWORD_REGEX_INTENT = "password_regex_flag"
const val SPECIAL_CHARS = "~#@\$%&!*_?^-"

private fun MarketingConsentRetrieveResponse.requiresConsent(): Boolean {
    // Consent is required whenever the response value is non-empty.
    return value.isNotEmpty()
}

/**
 * Show alert which allows user to send a help message; [action] gets the alert view once the input is valid.
 */
fun showHelpAndFeedbackAlert(
    layoutInflater: LayoutInflater,
    context: Context,
    email: String?,
    action: (View) -> Unit
) {
    val dialogView = layoutInflater.inflate(R.layout.alert_help_feedback, null)
    val editTextMessage = dialogView.findViewById<View>(R.id.value_editText) as TextInputEditText
    val editTextEmail = dialogView.findViewById<View>(R.id.email_editText) as TextInputEditText
    val editTextMessageLayout = dialogView.findViewById<View>(R.id.value_textbox) as TextInputLayout
    val editTextEmailLayout = dialogView.findViewById<View>(R.id.email_textbox) as TextInputLayout
    // A null email leaves the field blank for the user to fill in.
    email?.let {
        editTextEmail.setText(it)
    }
    val dialogBuilder = AlertDialog.Builder(context)
        .setTitle(R.string.help_title)
        .setPositiveButton(R.string.menu_send) { dialog, _ ->
            dialog.dismiss()
        }
        .setNegativeButton(R.string.button_cancel) { dialog, _ ->
            dialog.dismiss()
        }.setView(dialogView).create()
    // The dialog must be shown before getButton, which returns the positive button only once the
    // dialog has been created and shown.
    dialogBuilder.show()
    // Replaces the default listener so the dialog is not dismissed on an invalid input
    dialogBuilder.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        // Email is checked first; when it fails the message check is skipped, so any earlier
        // message error stays shown.
        if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.text!!).matches()) {
            editTextEmailLayout.isErrorEnabled = true
            editTextEmailLayout.error = "Invalid Email address"
        } else if (editTextMessage.length() > 500) {
            editTextMessageLayout.isErrorEnabled = true
            editTextEmailLayout.isErrorEnabled = false
            editTextMessageLayout.error = "Message length exceeds the maximum limit"
        } else {
            editTextMessageLayout.isErrorEnabled = false
            editTextEmailLayout.isErrorEnabled = false
            // The action runs before dismissing, so it can still read the field values from
            // dialogView.
            action.invoke(dialogView)
            dialogBuilder.dismiss()
        }
    }
}
