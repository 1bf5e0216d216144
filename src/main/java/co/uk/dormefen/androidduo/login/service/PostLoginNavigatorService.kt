/*
 * Decides where the app goes after login and then closes the login activity.
 * navigateToPostLoginPageAndFinish reads two remote feature flags on an IO coroutine, then moves
 * to the UI thread to start either the event pages or MainActivity before finishing the activity.
 * The event pages also need a boolean stored in the Secure shared preferences under the landing
 * page bucket. Without that stored value, MainActivity opens instead.
 */
package co.uk.dormefen.androidduo.login.service

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.bigblueevents.BigBlueEvents
import co.uk.dormefen.kmmflagkit.SharedFeatureFlags
import co.uk.dormefen.kmmflagkit.asBool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

const val LANDING_PAGE_BUCKET_NAME = "mainEventLandingPref"
/**
 * The data key is the bucket name with a ".data" suffix, giving "mainEventLandingPref.data".
 */
const val LANDING_PAGE_DATA_KEY = "$LANDING_PAGE_BUCKET_NAME.data"

class PostLoginNavigatorService : IPostLoginNavigatorService, KoinComponent {
    /**
     * Koin resolves this lazily with the Secure qualifier, so the stored flag is read from that
     * preferences store.
     */
    private val sharedPref: ISharedPreferences by inject(qualifier = SharedPreferencesType.Secure.qualifier)
    private val sharedPreferencesBucket = SharedPreferencesBucket(LANDING_PAGE_BUCKET_NAME)
    private val sharedPreferencesDataKey = StringIdentifier(key = LANDING_PAGE_DATA_KEY)

    override fun navigateToPostLoginPageAndFinish(activity: Activity) {
        // The flag lookups run on Dispatchers.IO so the caller's thread is not blocked, and a new
        // scope is built on each call.
        CoroutineScope(Dispatchers.IO).launch {
            val showEventTeaser =
                FirebaseFlagProvider.provideFlag(SharedFeatureFlags.showEventTeaser)?.asBool() ?: false
            val showEventLanding =
                FirebaseFlagProvider.provideFlag(SharedFeatureFlags.showEventLanding)?.asBool() ?: false
            // Starting and finishing activities must run on the main thread, so the result is
            // handed back through runOnUiThread.
            activity.runOnUiThread {
                // Either flag is enough to try the event pages, but only showEventLanding is
                // passed on. For example, teaser true and landing false still tries the events,
                // with false as the main event flag.
                if (showEventTeaser || showEventLanding) {
                    canShowEventLandingActivity(activity, showEventLanding)
                } else {
                    startMainActivity(activity)
                }
                activity.finish()
            }
        }
    }

    /**
     * Starts the event pages when the stored landing page flag is set,
     * otherwise opens the main application page.
     */
    @VisibleForTesting
    internal fun canShowEventLandingActivity(activity: Activity, mainEventFlag: Boolean) {
        if (getSharedPrefFlag()) {
            // Koin's get() resolves the second argument from the parameter type that startEvent
            // expects.
            BigBlueEvents.startEvent(activity, get(), mainEventFlag)
            activity.finish()
        } else
            startMainActivity(activity)
    }

    @VisibleForTesting
    internal fun startMainActivity(activity: Activity) {
        val i = Intent(activity, MainActivity::class.java)
        activity.startActivity(i)
    }

    /**
     * The stored value is read with the boolean mapping, and an absent entry gives false, so
     * MainActivity is the default.
     */
    private fun getSharedPrefFlag(): Boolean =
        sharedPref.getLiteral(
            sharedPreferencesBucket,
            sharedPreferencesDataKey,
            SharedPreferenceEntry.boolMap
        ) ?: false
}
