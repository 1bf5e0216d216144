package co.uk.dormefen.androidduo.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import co.uk.dormefen.androidduo.login.viewmodel.NewLoginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves NewLoginViewModel through Koin into the activity's ViewModelStore, so repeated calls
 * for the same activity and key return the same instance. It uses the caller's creation extras
 * when a producer is given and the activity's default extras otherwise. Resolution takes place in
 * the activity's Koin scope, with the optional qualifier and parameters.
 */
internal class ResolveNewLoginViewModel(
  private val activity: ComponentActivity,
  private val qualifier: Qualifier?,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<NewLoginViewModel> {
  override fun invoke(): NewLoginViewModel {
    return resolveViewModel(
      vmClass = NewLoginViewModel::class,
      viewModelStore = activity.viewModelStore,
      extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = activity.getKoinScope(),
      parameters = parameters
    )
  }
}
