/*
 * Drives a step wizard: next posts Done on the last step and Next otherwise, while dismiss always
 * posts Done, so leaving early and finishing produce the same value.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.extensions.ifElse

class TwoFactorWizardViewModel(application: Application): AndroidViewModel(application) {

    enum class State {
        Done,
        Next
    }

    val state = MutableLiveData<State>()

    fun next(isLast: Boolean) {
        state.postValue(ifElse(isLast, State.Done, State.Next))
    }

    fun dismiss() {
        state.postValue(State.Done)
    }
}
