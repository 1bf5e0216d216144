/*
 * Holds the current authentication strategy, which starts as NEW and changes only when setStrategy
 * reads a feature flag. Anyone reading strategy gets NEW until setStrategy has run.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StrategyPickerService : IStrategyPickerService, IStrategySetterService, KoinComponent {

    private val flagProvider: FeatureFlagService by inject()

    private var authStrategy: AuthStrategy = AuthStrategy.NEW

    override val strategy: AuthStrategy
        get() = authStrategy

    override suspend fun setStrategy() {
        authStrategy =
            if (flagProvider.getForceBoolFlagValue("enableCognitoUI_Android"))
                AuthStrategy.NEW else AuthStrategy.STANDARD
    }
}
