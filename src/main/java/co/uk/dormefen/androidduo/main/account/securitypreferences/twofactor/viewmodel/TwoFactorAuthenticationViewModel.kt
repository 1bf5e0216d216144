/*
 * Turns events from the two-factor setup flow into State values posted on one LiveData for an
 * observer to act on; each method posts exactly one value, and the success flag chooses between
 * the paired outcomes.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent

class TwoFactorAuthenticationViewModel(application: Application): AndroidViewModel(application), KoinComponent {

    enum class State {
        StartInstallationReceiver,
        VerificationFailed,
        VerificationSucceeded,
        OpenGoogleAuthenticator,
        ConfirmationSucceeded,
        ConfirmationFailed
    }

    /**
     * Values are posted with postValue and reach observers later on the main thread, so if two are
     * posted before dispatch, observers see only the last.
     */
    val state = MutableLiveData<State>()

    fun willInstallGoogleAuthenticator() {
        state.postValue(State.StartInstallationReceiver)
    }

    fun willLaunchGoogleAuthenticator() {
        state.postValue(State.OpenGoogleAuthenticator)
    }

    fun didEnableTwoFactor(success: Boolean) {
        state.postValue(if (success) State.VerificationSucceeded else State.VerificationFailed)
    }

    fun didConfirmTwoFactor(success: Boolean) {
        state.postValue(if (success) State.ConfirmationSucceeded else State.ConfirmationFailed)
    }
}
