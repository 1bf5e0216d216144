/*
 * Exposes an OfferMapClient lookup as a no-argument function, resolving it from Koin on each
 * invoke with the stored qualifier and parameters.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.client.OfferMapClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OfferMapClientProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> OfferMapClient? {
  override fun invoke(): OfferMapClient? {
    // The component's own scope is used when it has one, otherwise the root scope of its Koin
    // instance.
    val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
    return scope.get(OfferMapClient::class,qualifier, parameters)
  }
}
