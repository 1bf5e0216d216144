/*
 * Exposes a value resolved lazily from Koin by type Any on first access.
 */
package co.uk.dormefen.androidduo.login

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// ********************
// Resolve dependencies
// ********************

internal class ResolveDependenciesKoinInstance : KoinComponent {
  val value: Any by inject()
}
