package co.uk.dormefen.androidduo.services.amplitude.experiment

/**
 * Lookups are keyed by experiment name and return directly, without suspending. Variant values are
 * documented against CONTROL_KEY, TREATMENT_KEY and ENABLED in IAmplitudeExperimentService. A null
 * from getFlagVariantPayload can mean an error as well as an empty payload.
 */
interface IAmplitudeExpVariantService {

    /**
     * Gets the variant value for the specified experiment
     * @param experimentName The key of the experiment to get the variant from
     * @return The variant value, or null if not set
     */
    fun getFlagVariantValue(experimentName: String): String?

    /**
     * Checks if the current user variant is 'on' (for on/off flags)
     * @param experimentName The key of the experiment to check
     * @return true if the variant is 'on', false otherwise
     */
    fun isEnabled(experimentName: String): Boolean

    /**
     * Gets a JSON payload from the experiment variant
     * @param experimentName The key of the experiment
     * @param clazz The class to deserialize the payload into
     * @return The deserialized payload, or null if error/empty
     */
    fun <T> getFlagVariantPayload(experimentName: String, clazz: Class<T>): T?

    /**
     * Checks if the user is in the treatment group of an experiment
     * @param experimentName The key of the experiment to check
     * @return true if the user is in treatment group, false if control group
     */
    fun isTreatmentVariant(experimentName: String): Boolean
}
