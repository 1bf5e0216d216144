package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.utils.Either

/**
 * Shows a non-cancelable error alert. The message is either a string resource id or literal text.
 * A null receiver shows nothing and never runs action.
 */
fun Context?.alertError(
    message: Either<Int, String>,
    buttonTitle: Int,
    action: () -> Unit = {}
) {
    // show() throws BadTokenException when the window token is no longer valid. In that case
    // action runs directly so the caller's flow still continues. Any failure inside action is
    // swallowed.
    try {
        val errorMessage = when (message) {
            is Either.Left -> this?.getString(message.value)
            is Either.Right -> message.value
        }
        this?.let {
            AlertDialog.Builder(this)
                .setTitle(R.string.error_alert_title)
                .setMessage(errorMessage ?: this.getString(R.string.error_alert_message_2))
                .setPositiveButton(buttonTitle) { dialog, _ ->
                    action()
                    // The callback runs before the dialog is dismissed.
                    dialog.dismiss()
                }.setCancelable(false)
                .show()
        }
    } catch (_: WindowManager.BadTokenException) {
        try {
            action()
        } catch (_: Exception) {
            // Do nothing
        }
    }
}

/**
 * A null message falls back to error_alert_message_2. The button label is always button_dismiss.
 */
fun Context?.alertError(
    message: String? = null,
    action: () -> Unit = {}
) {
    this?.let {
        try {
            AlertDialog.Builder(this)
                .setTitle(R.string.error_alert_title)
                .setMessage(message ?: this.getString(R.string.error_alert_message_2))
                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                    action()
                    dialog.dismiss()
                }.setCancelable(false)
                .show()
        } catch (_: WindowManager.BadTokenException) {
            try {
                action()
            } catch (_: Exception) {
                // Do nothing if this fails
            }
        }

    }
}

fun Context?.alertError(
    message: Either<Int, String>,
    action: () -> Unit = {}
) {
    when (message) {
        is Either.Left -> {
            // With a null receiver, text is "" and the call below returns without showing an alert
            // or running action.
            val text = this?.getString(message.value) ?: ""
            this.alertError(text, action)
        }

        is Either.Right -> this.alertError(message.value, action)
    }
}

/**
 * Alert dialog with just a dismiss button
 * @param context the Context of the current activity
 * @param title the String value of the desired title displayed in the alert
 * @param message the String value of the desired message displayed in the alert
 */
fun alertDismissOnly(
    context: Context,
    title: String,
    message: String,
    action: (() -> Unit)? = null
) {
    // This dialog is cancelable, unlike alertError. Here dismiss happens before action, and a
    // BadTokenException from show() reaches the caller.
    AlertDialog.Builder(context).run {
        setTitle(title)
        setMessage(message)
        setPositiveButton(R.string.button_dismiss) { dialog, _ ->
            dialog.dismiss()
            action?.invoke()
        }
        show()
    }
}

/**
 * Alert dialog with just a dismiss button
 * @param context the Context of the current activity
 * @param title the int value of the desired title displayed in the alert
 * @param message the int value of the desired message displayed in the alert
 */
fun alertDismissOnly(
    context: Context,
    title: Int,
    message: Int,
    action: (() -> Unit)? = null
) {
    // Same behaviour as the String overload, but takes resource ids.
    AlertDialog.Builder(context).run {
        setTitle(title)
        setMessage(message)
        setPositiveButton(R.string.button_dismiss) { dialog, _ ->
            dialog.dismiss()
            action?.invoke()
        }
        show()
    }
}
