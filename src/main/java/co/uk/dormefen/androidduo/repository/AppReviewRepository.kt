/*
 * Counts post-card purchases and logins in private SharedPreferences, each under its own key, and
 * returns the new count on every call.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context
import androidx.core.content.edit

private const val APP_REVIEW_DATA_STORE = "appReviewData"
private const val APP_REVIEW_DATA_POST_CARD_COUNT = "appReviewDataPostCardCount"
private const val APP_REVIEW_DATA_LOGIN_COUNT = "appReviewDataLoginCount"
const val MAX_POST_CARD_COUNT = 3
const val MAX_LOGIN_COUNT = 8

class AppReviewRepository(private val context: Context) {
    fun getAndIncrementedPostCardPurchaseCount(): Int {
        return incrementCountValue("appReviewDataPostCardCount")
    }

    fun getAndIncrementedLoginCount(): Int {
        return incrementCountValue("appReviewDataLoginCount")
    }

    // The stored count wraps around at 8; the returned value is the unwrapped count
    private fun incrementCountValue(pref: String): Int {
        val prefs = context.getSharedPreferences("appReviewData", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first call returns 1.
        val count = prefs.getInt(pref, 0) + 1
        prefs.edit {
            // For example, a stored 7 becomes 8, which is returned while 0 is saved.
            putInt(pref, count % 8)
        }
        return count
    }
}
