/*
 * Sends a two-factor force-disable request for a mobile number and the current userId through the
 * injected TwoFactorClient, and reports the outcome through the caller's callbacks. It also keeps
 * a local attempt counter, which callers check and decrement through two separate methods.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.TwoFactorClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.androidduo.login.HelpAwareViewModel
import co.uk.dormefen.androidduo.services.userId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForceMobileViewModel(
    application: Application
) : AndroidViewModel(application), KoinComponent, HelpAwareViewModel {

    private val twoFAClient: TwoFactorClient by inject()
    override val helpClient: HelpClient by inject()

    val mobileError = MutableLiveData<String>()

    /**
     * Starting from 2, getDecreasedAttemptsLeft returns 2 and then 1, leaving 0, after which
     * checkHasMoreAttempts is false.
     */
    private var attemptsRemaining = 2

    fun verifyMobileNumber(mobile: String, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        val mobileForceDisableObj = twoFAClient.forceDisableRequest(mobile, userId)

        mobileForceDisableObj.enqueue(MyCallBackImpl({
            onSuccess.invoke()
        }, {
            // The second lambda handles failure: the caller receives body()?.message, which is
            // null when either the body or its message is missing.
            onError.invoke(it.body()?.message)
        }))
    }

    fun checkHasMoreAttempts(): Boolean {
        return attemptsRemaining > 0
    }

    // Returns the count as it was before this decrement.
    fun getDecreasedAttemptsLeft(): Int {
        return attemptsRemaining--
    }
}
