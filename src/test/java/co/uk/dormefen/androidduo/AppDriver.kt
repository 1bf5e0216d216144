package co.uk.dormefen.androidduo

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.login.LoginMaintenanceCheckActivity
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app under Robolectric as a user's device would: starts an activity, lets the main looper run while the
 * backend answers, and follows the activities that the app starts, up to [steps] times, until two steps in a row
 * start none (a routing activity is waited on for up to a minute). Returns the last activity.
 */
object AppDriver {
    fun run(intent: Intent, steps: Int = 6, stepMillis: Long = 1000): Activity {
        val app = ApplicationProvider.getApplicationContext<DuoApplication>()
        var activity = launch(intent)
        var quiet = 0
        var step = 0
        val patience = System.currentTimeMillis() + 60_000
        while (step <= steps) {
            runLooper(stepMillis)
            if (step == steps) break
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                activity = launch(next)
                quiet = 0
            } else if (activity.javaClass in routers && System.currentTimeMillis() < patience) continue
            else if (++quiet == 2) break
            step++
        }
        return activity
    }

    /** The app's routing activities: each always starts the next screen, later on a slow machine, so the run waits on them. */
    private val routers: Set<Class<*>> = setOf(RedirectActivity::class.java, LoginMaintenanceCheckActivity::class.java)

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get() // the top activity has the focus, as on a device
    }

    /**
     * Taps the middle of what shows of [view] as a finger would, once scrolled into sight (again while answers that
     * arrive meanwhile move it, for up to two seconds): its window hands the touch to what lies there.
     */
    fun tap(view: View) {
        val shown = Rect()
        for (attempt in 1..10) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            runLooper(200)
            if (view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height) break
        }
        val (x, y) = shown.exactCenterX() to shown.exactCenterY()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        runLooper(200) // the view clicks from its looper
    }

    /**
     * Lets the main looper run for a while, its clock moving on as time passes (as a device's does, so that the app's
     * delayed steps run), so that answers from the backend arrive and are shown.
     */
    fun runLooper(millis: Long) {
        var now = System.currentTimeMillis()
        val end = now + millis
        while (now < end) {
            val last = now
            Thread.sleep(50)
            now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        }
    }
}
