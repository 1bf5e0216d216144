/*
 * These are extensions that start an activity given as a reified type T. Each one builds an
 * explicit Intent with T::class.java, which needs the functions to be inline. The variants take an
 * optional Bundle, key-value pairs, or a lambda that configures the Intent, or they launch through
 * an ActivityResultLauncher.
 */
package co.uk.dormefen.androidduo.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    extras: Bundle? = null
) {
    val intent = Intent(this, T::class.java)
    if (extras != null) intent.putExtras(extras)
    startActivity(intent)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    vararg extras: Pair<String, Any?>
) {
    // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
    val bundle = bundleOf(*extras)
    val intent = Intent(this, T::class.java)
    if (bundle != null) intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivity(
    apply: Intent.() -> Unit
) {
    val intent = Intent(this, T::class.java)
    // The lambda runs on the Intent before it starts, so it can add flags, data or extras.
    intent.apply()
    startActivity(intent)
}


inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResult(
        activityResultLauncher:
        ActivityResultLauncher<Intent>,
        extras: Bundle? = null
    ) {
    val intent = Intent(this, T::class.java)
    if (extras != null) intent.putExtras(extras)
    // The result is delivered to the callback registered with the launcher, not returned here.
    activityResultLauncher.launch(intent)
}

fun Activity.openEmail() {
    // NEW_TASK opens the mail app in its own task. With no app for CATEGORY_APP_EMAIL, nothing
    // opens.
    try {
        this.startActivity(Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    } catch (e: ActivityNotFoundException) {
        // No email app is available; stay on this screen.
    }
}
