/*
 * Persists a SemanticVersion as its dotted string in an insecure shared-preferences bucket and
 * reads it back. update writes value.toString() and get parses it with SemanticVersion.build, so
 * the two round-trip. A missing or unparsable entry reads as undefined.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

class LastKnownApplicationVersionRepo :
    ISemanticVersionReadRepo,
    ISemanticVersionUpdateRepo,
    KoinComponent {

    companion object {
        /**
         * Bucket and key fix where the version is stored; changing either loses the previously
         * saved value.
         */
        val sharedPreferencesBucket = SharedPreferencesBucket("app.data")
        val sharedPreferencesIdentifier = StringIdentifier("app.data.version")
    }

    private val sharedPreferences: ISharedPreferences by inject(SharedPreferencesType.Insecure.qualifier)

    override suspend fun get(): SemanticVersion =
        sharedPreferences
            .getLiteral(sharedPreferencesBucket, sharedPreferencesIdentifier, SharedPreferenceEntry.stringMap)?.let {
                SemanticVersion.build(it)
            } ?: SemanticVersion.undefined

    /**
     * Storing undefined writes -1.-1.-1, which build parses back to a value equal to undefined.
     */
    override suspend fun update(value: SemanticVersion) {
        sharedPreferences
            .putLiteral(sharedPreferencesBucket, sharedPreferencesIdentifier, value.toString())
    }

}
