/*
 * Resolves the OfferTypeService from Koin whenever the function is invoked, passing the qualifier
 * and parameters fixed at construction.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.androidduo.services.OfferTypeService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OfferTypeServiceProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> OfferTypeService? {
  override fun invoke(): OfferTypeService? {
    // Whether the same instance comes back each call depends on how the definition is declared,
    // not on this provider.
    val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
    return scope.get(OfferTypeService::class,qualifier, parameters)
  }
}
