package co.uk.dormefen.androidduo.services.amplitude.analytics

/**
 * Implementations inherit the null observer default, since Kotlin overrides cannot redeclare
 * default values.
 */
interface IAmplitudeIdentityService {

    /**
     * Sets the user ID to be associated with analytics events
     * @param id The user's identifier
     * @param userIdObserver An optional observer to track when the user identity changes
     */
    fun setUserId(id: String, userIdObserver: AmplitudeUserIdObserver? = null)

    /**
     * Resets the user session and clears any tracked user data
     */
    fun reset()
}
