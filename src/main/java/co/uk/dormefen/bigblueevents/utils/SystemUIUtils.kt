/*
 * Makes a window edge-to-edge and hides its bars until the user swipes them back briefly.
 */
package co.uk.dormefen.bigblueevents.utils

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object SystemUIUtils {
    fun hideSystemUI(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // When insetsController is null, no bars are hidden.
        window.insetsController?.let {
            it.hide(WindowInsetsCompat.Type.statusBars())
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
