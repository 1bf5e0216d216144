/*
 * Creates or reuses a WhatsNewViewModel through Koin on invocation. It is stored in the
 * ViewModelStore of the owner that ownerProducer gives, with dependencies drawn from the
 * fragment's Koin scope.
 */
package co.uk.dormefen.androidduo.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.uk.dormefen.androidduo.main.whatsnew.viewmodel.WhatsNewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class WhatsNewViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> WhatsNewViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): WhatsNewViewModel {
        // ownerProducer runs on each call. A ViewModel already in the chosen store for this class
        // and qualifier is handed back rather than rebuilt.
        val store: ViewModelStore = ownerProducer().viewModelStore
        // Extras from extrasProducer win when it is non-null. Otherwise the fragment's defaults
        // apply, even when the store belongs to another owner.
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            WhatsNewViewModel::class,
            store,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
