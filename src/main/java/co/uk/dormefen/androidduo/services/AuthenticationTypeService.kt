/*
 * Decides whether the user signs in through Auth0 or Cognito, and caches that answer. The decision
 * is made once when the service is constructed and reused afterwards. It falls back to Cognito
 * when no device id is stored or when the experiment lookup throws.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.authentication.AuthType
import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeExperimentService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthenticationTypeService(private val context : Context) : KoinComponent {
    private val appDataRepository: AppDataRepository by inject()
    private val amplitudeExperimentService: AmplitudeExperimentService by inject()

    /**
     * Filled during construction. isAuth0User reads it directly, while getAuthenticationType
     * recomputes it only when it is null.
     */
    @Volatile
    private var cachedAuthType : AuthType? = resolveAuthenticationType()

    fun isAuth0User(): Boolean {
        return cachedAuthType == AuthType.AUTH0
    }

    fun getAuthenticationType(): AuthType {
        return cachedAuthType ?: resolveAuthenticationType().also { cachedAuthType = it }
    }

    private fun resolveAuthenticationType(): AuthType {
        val deviceId = appDataRepository.get().deviceId
        return if (deviceId.isNullOrEmpty()) AuthType.COGNITO else {
            val key = context.getString(R.string.AUTHO_FEATURE_FLAG)
            try {
                // Variants are fetched for this device before the flag is checked, so isEnabled
                // sees the fetched result. An exception from either call yields COGNITO.
                amplitudeExperimentService.fetchVariantsByDeviceId(deviceId, getUuid())

                if (amplitudeExperimentService.isEnabled(key)) AuthType.AUTH0 else AuthType.COGNITO
            } catch (e: Exception) {
                AuthType.COGNITO
            }
        }
    }
}
