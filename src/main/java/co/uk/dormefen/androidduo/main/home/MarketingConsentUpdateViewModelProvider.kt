/*
 * Creates or reuses a MarketingConsentUpdateViewModel through Koin when invoked. The instance is
 * held in the ViewModelStore of the owner supplied by ownerProducer. Its dependencies are resolved
 * from the fragment's Koin scope.
 */
package co.uk.dormefen.androidduo.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MarketingConsentUpdateViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MarketingConsentUpdateViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MarketingConsentUpdateViewModel {
        // The store decides sharing: a view model already held there for this class and qualifier
        // is returned instead of a new one.
        val store: ViewModelStore = ownerProducer().viewModelStore
        // An activity owner's own extras are never consulted here. Without extrasProducer, the
        // fragment's default extras are always used.
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            MarketingConsentUpdateViewModel::class,
            store,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
