/*
 * Signals that the success screen is finished: didTapDone posts Unit on finished, which carries no
 * data and serves only as an event for observers.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class TwoFactorSuccessViewModel(application: Application) : AndroidViewModel(application) {

    val finished = MutableLiveData<Unit>()

    fun didTapDone() {
        finished.postValue(Unit)
    }
}
