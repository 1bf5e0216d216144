/*
 * Works out an AuthStatus from the token check, the biometrics setting and the shared lifecycle
 * state. Each call runs a chain of private steps. An invalid token gives Unauthenticated.
 * Otherwise the biometrics flag picks a branch that reads DuoLifecycleEvent.state and a timestamp
 * on BaseActivity. On Create with biometrics the result is Biometrics. On Active, a long enough
 * gap gives Biometrics or Restart, and every other case is Authenticated.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.DuoLifecycleEvent
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.networkv4.services.ITokenService
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthStatusService: IAuthStatusService, KoinComponent {
    private val appDataService: AppDataService by inject()

    override suspend fun getAuthStatus(): AuthStatus {
        return isTokenValid()
    }

    private suspend fun isTokenValid(): AuthStatus {
        // The token service is resolved from Koin on each call rather than held as a field.
        val tokenService: ITokenService by inject()
        return when (tokenService.isTokenValid()) {
            false -> AuthStatus.Unauthenticated
            true -> hasBiometrics()
        }
    }

    private fun hasBiometrics(): AuthStatus {
        return when (appDataService.isBiometricsEnabled()) {
            true -> canShowBiometrics()
            false -> canShowHomePage()
        }
    }

    private fun canShowBiometrics(): AuthStatus {
        return when (DuoLifecycleEvent.state) {
            DuoLifecycleEvent.Create -> AuthStatus.Biometrics
            DuoLifecycleEvent.Active -> {
                val res = calculateTimeDiff(BaseActivity.biometricsThresholdTime)
                when (validateTimeGreaterThenHour(res)) {
                    true -> AuthStatus.Biometrics
                    false -> getAuthenticatedStatus()
                }
            }
            else -> getAuthenticatedStatus()
        }
    }

    private fun canShowHomePage(): AuthStatus {
        return when (DuoLifecycleEvent.state) {
            DuoLifecycleEvent.Create -> getAuthenticatedStatus()
            DuoLifecycleEvent.Active -> {
                val res = calculateTimeDiff(BaseActivity.appThresholdTime)
                when (validateTimeGreaterThenHour(res)) {
                    true -> {
                        // Zeroing the timestamp makes later checks measure no elapsed time, so
                        // Active returns Authenticated until the field is set again.
                        BaseActivity.appThresholdTime = 0
                        AuthStatus.Restart
                    }
                    false -> getAuthenticatedStatus()
                }
            }
            else -> getAuthenticatedStatus()
        }
    }

    private fun getAuthenticatedStatus(): AuthStatus = AuthStatus.Authenticated
    private fun calculateTimeDiff(oldTime: Long): Long {
        val newTime: Long = System.currentTimeMillis()
        // A zero timestamp counts as unset and gives zero rather than the whole clock value.
        return if (oldTime != 0L) {
            newTime - oldTime
        } else {
            0L
        }
    }

    private fun validateTimeGreaterThenHour(res: Long): Boolean {
        // toHours truncates, so this is true only from two whole hours: 7,199,999 ms gives 1 and
        // false, while 7,200,000 ms gives 2 and true.
        return TimeUnit.MILLISECONDS.toHours(res) > 1
    }
}
