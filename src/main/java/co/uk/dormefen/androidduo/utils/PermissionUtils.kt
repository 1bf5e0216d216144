/*
 * Creates, but does not show, an AlertDialog that explains why location permission matters. The
 * positive button opens this app's system settings page through the caller's launcher, and the
 * negative button runs the caller's action.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R

const val LOCATION_REQUEST_CODE = 10009

fun requestLocationPermissionImportanceDialog(
    fragment: Fragment,
    negativeAction: () -> Unit = {},
    positiveAction: () -> Unit = {},
    activityResultLauncher: ActivityResultLauncher<Intent>
): AlertDialog {
    // requireContext throws if the fragment is detached, both here and later when a button is
    // tapped.
    return AlertDialog.Builder(fragment.requireContext())
        .setTitle(fragment.requireContext().getString(R.string.permission_importance_dialog_title))
        .setMessage(fragment.requireContext().getString(R.string.permission_importance_dialog_message))
        .setPositiveButton(fragment.requireContext().getString(R.string.permission_importance_dialog_visit_settings_button)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Runs after the dialog is dismissed and before the settings screen is launched.
            positiveAction()
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A package URI carrying this app's own name opens its details screen rather than
                // the general settings screen.
                val appUri = Uri.fromParts(
                    "package",
                    fragment.requireContext().packageName,
                    null
                )
                data = appUri
                // Going through the ActivityResultLauncher lets the caller get a callback when the
                // user returns from settings.
                activityResultLauncher.launch(this)
            }
        }
        .setNegativeButton(fragment.requireContext().getString(R.string.button_deny)) { dialogInterface, _ ->
            negativeAction()
            // Unlike the positive button, this one runs the callback before dismissing.
            dialogInterface.dismiss()
        }
        .create()
}
