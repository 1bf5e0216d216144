package co.uk.dormefen.androidduo.login

import android.content.Context
import android.view.View
import co.uk.dormefen.networkv4.utils.Result

/**
 * Checks the help form inside containerView and marks the invalid fields. Success carries the
 * e-mail address and the message to send.
 */
interface ILoginHelpAlertInputValidator {
    fun validate(context: Context, containerView: View): Result<LoginHelpValidationResult, Unit>
}
