package co.uk.dormefen.androidduo.services

import co.uk.dormefen.networkv4.globaldatas.location.Location
import org.koin.core.component.KoinComponent

/**
 * This doesn't do very much nowadays
 *
 * As of now, all location based work has been
 * outsourced to [LocationImportService]
 */
@Deprecated(
    message = "This service has been " +
        "99% replaced by LocationImportService. " +
        "`defaultLocation` is the only reason this still exists"
)
class LocationService : KoinComponent {
    /**
     * Kept only in memory. It stays null until setDefaultLocation is called, and each call
     * overwrites the previous value.
     */
    private var defaultLocation: Location? = null

    fun setDefaultLocation(location: Location) {
        defaultLocation = location
    }

    fun getDefaultLocation(): Location? = defaultLocation
}
