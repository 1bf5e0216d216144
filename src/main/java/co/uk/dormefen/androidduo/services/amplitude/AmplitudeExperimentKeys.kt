/*
 * Holds the identifier "amplitude_experiment_key", which AmplitudeExperimentService resolves
 * through the key service to initialise its client.
 */
package co.uk.dormefen.androidduo.services.amplitude

import co.uk.dormefen.androidduo.services.IObfuscatedKeyIdentifier

enum class AmplitudeExperimentKeys(override val identifier: String) : IObfuscatedKeyIdentifier {
    Key("amplitude_experiment_key")
}
