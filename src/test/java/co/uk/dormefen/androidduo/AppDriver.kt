package co.uk.dormefen.androidduo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app under Robolectric as a user's device would: starts an activity, lets the main looper run while the
 * backend answers, and follows the activities that the app starts, up to [steps] times, until two steps in a row
 * start none. Returns the last activity.
 */
object AppDriver {
    fun run(intent: Intent, steps: Int = 6, stepMillis: Long = 1000): Activity {
        val app = ApplicationProvider.getApplicationContext<DuoApplication>()
        var activity = launch(intent)
        var quiet = 0
        for (step in 0..steps) {
            runLooper(stepMillis)
            if (step == steps) break
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                activity = launch(next)
                quiet = 0
            } else if (++quiet == 2) break
        }
        return activity
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get() // the top activity has the focus, as on a device
    }

    /** Lets the main looper run for a while, so that answers from the backend arrive and are shown. */
    fun runLooper(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
