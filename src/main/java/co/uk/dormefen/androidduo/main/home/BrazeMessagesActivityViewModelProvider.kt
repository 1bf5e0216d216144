/*
 * Builds or reuses a BrazeMessagesViewModel through Koin when invoked. The instance is kept in the
 * ViewModelStore of whatever owner ownerProducer returns, which need not be the fragment itself.
 * Its dependencies come from the fragment's Koin scope. Creation extras are taken from
 * extrasProducer when one is given.
 */
package co.uk.dormefen.androidduo.main.home

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessagesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BrazeMessagesActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BrazeMessagesViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): BrazeMessagesViewModel {
        // The owner is obtained at call time. If it is the host activity, fragments resolving this
        // class and qualifier through that same store get back the instance already held there.
        val owner = ownerProducer()
        val store: ViewModelStore = owner.viewModelStore

        // Prefer the owning activity's default extras, falling back to the fragment's
        val defaultExtras: CreationExtras =
            extrasProducer?.invoke()
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras

        // Dependencies resolve from the fragment's Koin scope even when the store and extras
        // belong to the activity.
        return resolveViewModel(
            BrazeMessagesViewModel::class,
            store,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
