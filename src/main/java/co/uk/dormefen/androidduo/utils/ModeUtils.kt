package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Process-wide state that stays STANDARD until setUIMode is called.
 */
private var UI_MODE = UIMode.STANDARD

/**
 * Sets the UI mode to the [UIMode] which represents the current ui mode of the application.
 *
 * Night mode "yes" and an undefined night mode both map to DARK, night mode "no" maps to
 * STANDARD; any other value leaves the current mode unchanged.
 */
fun setUIMode(context: Context) {
    val resources: Resources? = context.resources
    val configuration: Configuration? = resources?.configuration
    val uiMode: Int? = if (resources != null && configuration != null)
        // The mask keeps only the night bits, dropping the UI type bits that share uiMode.
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    else null

    // A null uiMode, from missing resources or configuration, matches no branch and leaves the
    // mode unchanged.
    when(uiMode) {
        Configuration.UI_MODE_NIGHT_NO -> UI_MODE = UIMode.STANDARD
        Configuration.UI_MODE_NIGHT_YES -> UI_MODE = UIMode.DARK
        Configuration.UI_MODE_NIGHT_UNDEFINED -> UI_MODE = UIMode.DARK
    }
}

/**
 * Checks if the current ui mode is set to [UIMode.DARK]
 */
fun isDarkMode(): Boolean {
    return UI_MODE == UIMode.DARK
}
