/*
 * Decides whether data should be refreshed by comparing the last stored application version with
 * the current one. Three repositories are injected by Koin under type qualifiers, and the read and
 * update repositories for the last known version share one qualifier.
 */
package co.uk.dormefen.androidduo.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class VersionRefreshPolicy : IDataRefreshPolicy, KoinComponent {

    private val lastKnownApplicationVersionReadRepo: ISemanticVersionReadRepo by
    inject(TypeQualifier(LastKnownApplicationVersionRepo::class))

    private val currentApplicationVersionRepo: ISemanticVersionReadRepo by inject(
        TypeQualifier(
            CurrentApplicationVersionRepo::class
        )
    )

    private val lastKnownApplicationVersionUpdateRepo: ISemanticVersionUpdateRepo by
    inject(TypeQualifier(LastKnownApplicationVersionRepo::class))

    override suspend fun shouldRefresh(): Boolean {
        val lastKnownVersion = lastKnownApplicationVersionReadRepo.get()
        val currentVersion = currentApplicationVersionRepo.get()
        // The old version was already read above, so storing the current one here makes the next
        // call compare against it.
        lastKnownApplicationVersionUpdateRepo.update(currentVersion)
        // An undefined version on either side forces a refresh, such as when no version has been
        // stored yet.
        return if (lastKnownVersion.isUndefined || currentVersion.isUndefined) {
            true
        } else {
            lastKnownVersion != currentVersion
        }
    }
}
