/*
 * Builds the login screen's view binding for an activity by finding the activity's root content
 * view and binding the layout to it.
 */
package co.uk.dormefen.androidduo.login

import android.app.Activity
import androidx.viewbinding.ViewBinding
import co.uk.dormefen.androidduo.databinding.ActivityLoginScreenBinding
import dev.androidbroadcast.vbpd.internal.findRootView

internal class ActivityLoginScreenBindingFactory : Function1<Activity, ViewBinding> {
  override fun invoke(activity: Activity): ViewBinding =
      ActivityLoginScreenBinding.bind(findRootView(activity))
}
