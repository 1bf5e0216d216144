/*
 * Answers the account feature flag by asking the Koin-injected experiment variant service whether
 * a fixed flag key is enabled. The check runs on the IO dispatcher, and the caller suspends until
 * it finishes.
 */
package co.uk.dormefen.androidduo.main.account.service

import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyAccountFlagService : IFetchMyAccountFlagService, KoinComponent {
    companion object {
        private const val MY_ACCOUNT_FEATURE_FLAG = "hybrid-myaccount"
    }

    private val experimentService: IAmplitudeExpVariantService by inject()
    override suspend fun fetchMyAccountFeatureFlag(): Boolean {
        // A new scope is created on each call, so the lookup is not tied to the caller's scope.
        // Any exception from isEnabled is rethrown by await.
        val deferred = CoroutineScope(Dispatchers.IO).async {
            isHybridMyAccountWebPageEnabled()
        }
        return deferred.await()
    }

    private fun isHybridMyAccountWebPageEnabled(): Boolean {
        return experimentService.isEnabled(MY_ACCOUNT_FEATURE_FLAG)
    }
}
