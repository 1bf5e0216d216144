/*
 * Starts an activity from a Fragment with an explicit Intent built from requireContext(), either
 * directly or through an ActivityResultLauncher. requireContext throws IllegalStateException when
 * the fragment is not attached, so call these only while it is attached. The reified versions take
 * the class as T; the last version takes a Class.
 */
package co.uk.dormefen.androidduo.extensions

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

inline fun <reified T : AppCompatActivity> Fragment.startActivity() {
    val intent = Intent(requireContext(), T::class.java)
    startActivity(intent)
}


inline fun <reified T : AppCompatActivity> Fragment.startActivityForResult(
    activityResultLauncher: ActivityResultLauncher<Intent>,
) {
    val intent = Intent(requireContext(), T::class.java)
    activityResultLauncher.launch(intent)
}
fun Fragment.startActivityForResult(
    clazz: Class<*>,
    activityResultLauncher: ActivityResultLauncher<Intent>,
) {
    activityResultLauncher.launch( Intent(requireContext(), clazz))
}
