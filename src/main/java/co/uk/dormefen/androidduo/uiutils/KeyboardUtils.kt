package co.uk.dormefen.androidduo.uiutils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the activity's focused view (or its window when nothing has focus).
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

// Own JVM name: on the JVM both forms would be hideKeyboard(Activity).
@JvmName("hideActivityKeyboard")
fun Activity.hideKeyboard() = hideKeyboard(this)
