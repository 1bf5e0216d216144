/*
 * Declares the single key identifier "amplitude_key" for lookup through the key service.
 */
package co.uk.dormefen.androidduo.services.amplitude

import co.uk.dormefen.androidduo.services.IObfuscatedKeyIdentifier

enum class AmplitudeKeys(override val identifier: String) : IObfuscatedKeyIdentifier {
    Key("amplitude_key")
}
