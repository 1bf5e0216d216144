/*
 * Shows a short toast with the Context that Koin supplies, fetched again on every call.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.os.Build
import android.widget.Toast
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ToastUtils : KoinComponent {

    fun showToast(message: String) {
        val context: Context = get()
        // Toasts appear only up to API 32; on newer versions the call does nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                context, message, Toast.LENGTH_SHORT
            ).show()
        }
    }

}
