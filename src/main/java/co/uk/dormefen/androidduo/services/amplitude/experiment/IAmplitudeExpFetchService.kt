package co.uk.dormefen.androidduo.services.amplitude.experiment

/**
 * Both fetches return nothing, so results can only be read later through the variant service.
 */
interface IAmplitudeExpFetchService {

    /**
     * Fetches user variants for the given user
     * @param userId The user identifier
     */
    fun fetchVariants(userId: String)

    /**
     * Fetches user variants using a device ID
     * @param deviceId The device identifier
     * @param userId The user identifier
     */
    fun fetchVariantsByDeviceId(deviceId: String, userId: String)
}
