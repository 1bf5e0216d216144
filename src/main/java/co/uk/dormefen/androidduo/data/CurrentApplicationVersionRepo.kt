/*
 * Reads the running app's version name from Koin, under the VersionName qualifier, and parses it
 * into a SemanticVersion.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.androidduo.di.BuildConfigQualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

class CurrentApplicationVersionRepo :
    ISemanticVersionReadRepo,
    KoinComponent {

    private val currentVersionString: String by inject(BuildConfigQualifier.VersionName.qualifier)

    /**
     * A name that is not exactly three dot-separated integers, such as 2.1.0-beta, yields
     * undefined instead of null.
     */
    override suspend fun get(): SemanticVersion =
            SemanticVersion
                    .build(currentVersionString)
                    ?: SemanticVersion.undefined

}
