/*
 * Combines experiment setup, variant fetching and variant reading, with the variant strings that
 * those reads compare against.
 */
package co.uk.dormefen.androidduo.services.amplitude.experiment

interface IAmplitudeExperimentService : IAmplitudeExpSetupService, IAmplitudeExpFetchService,
    IAmplitudeExpVariantService {

    companion object {
        const val CONTROL_KEY = "control"
        const val TREATMENT_KEY = "treatment"
        const val ENABLED = "on"
    }
}
