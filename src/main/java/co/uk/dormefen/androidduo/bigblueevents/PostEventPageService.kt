/*
 * Sends the user onward after an events page by starting MainActivity from the given activity.
 */
package co.uk.dormefen.androidduo.bigblueevents

import android.app.Activity
import android.content.Intent

import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.bigblueevents.utils.IPostEventPageService

class PostEventPageService : IPostEventPageService {
    override fun toNext(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
