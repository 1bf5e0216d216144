package co.uk.dormefen.bigblueevents.utils

import android.app.Activity

/**
 * Declares one navigation step that starts from the calling activity.
 */
interface IPostEventPageService {
    fun toNext(activity: Activity)
}
