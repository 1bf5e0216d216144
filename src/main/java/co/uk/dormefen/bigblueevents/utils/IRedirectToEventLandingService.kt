package co.uk.dormefen.bigblueevents.utils

import android.app.Activity

/**
 * Declares a redirect that starts from the given activity.
 */
interface IRedirectToEventLandingService {
    fun redirect(activity: Activity)
}
