/*
 * Resolves MarkdownTextPresenter from the Koin scope of the given component with the stored
 * qualifier and parameters. The lookup runs only when the function is invoked and again on every
 * invoke.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.ComponentCallbacks
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MarkdownTextPresenterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MarkdownTextPresenter {
    override fun invoke(): MarkdownTextPresenter {
        // Koin's get throws if no matching definition exists.
        return callbacks.getKoinScope().get(
            MarkdownTextPresenter::class,
            qualifier,
            parameters
        )
    }
}
