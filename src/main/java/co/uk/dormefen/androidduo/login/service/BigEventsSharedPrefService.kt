/*
 * Implements the events library's landing-preference hook by writing a false flag into the secure
 * shared-preferences store.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.bigblueevents.utils.IEventsSharedPrefService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class BigEventsSharedPrefService : IEventsSharedPrefService, KoinComponent {
    /**
     * The Secure qualifier selects which ISharedPreferences binding Koin supplies.
     */
    private val sharedPref: ISharedPreferences by inject(named(SharedPreferencesType.Secure))

    override fun setEventLandingPref() {
        // Bucket and key names are fixed, so every call targets the same entry with the same
        // value.
        sharedPref.putLiteral(
            SharedPreferencesBucket("mainEventLandingPref"),
            StringIdentifier("mainEventLandingPref.data"),
            false
        )
    }
}
