/*
 * Produces StaticContentViewModel through Koin on demand. Each invoke asks the owner producer for
 * the ViewModelStoreOwner, picks the creation extras, and lets resolveViewModel return the
 * instance held in that owner's store or create one in the fragment's Koin scope. The owner, not
 * this provider, decides how long the ViewModel lives.
 */
package co.uk.dormefen.androidduo.main.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.uk.dormefen.androidduo.main.staticcontent.StaticContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class StaticContentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is fetched on every invoke, so the producer can supply a different owner each
        // time.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            StaticContentViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
