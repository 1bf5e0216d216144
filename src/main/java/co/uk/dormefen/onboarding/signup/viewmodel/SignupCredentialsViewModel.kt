/*
 * Holds the email, password and checkbox value as StateFlows and derives a button state from all
 * three. Each setter writes into its own flow, and combine recomputes the state whenever any of
 * them changes. stateIn starts eagerly in viewModelScope, so buttonState holds a value before any
 * collector subscribes.
 */
package co.uk.dormefen.onboarding.signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.commonui.ButtonState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SignupCredentialsViewModel : ViewModel() {

    val emailState = MutableStateFlow("")

    val passwordState = MutableStateFlow("")

    var isCheck = MutableStateFlow(false)

    /**
     * GONE is reported only until the first combine emission; after that the state is either
     * VISIBLE or DISABLED.
     */
    val buttonState: StateFlow<ButtonState> =
        combine(emailState, passwordState, isCheck) { email, password, checkBoxValue ->
            computeCredentialsButtonState(email, password, checkBoxValue)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ButtonState.GONE)

    private fun computeCredentialsButtonState(
        email: String,
        password: String,
        checkBoxValue: Boolean,
    ): ButtonState {
        return if (email.isNotBlank() && password.isNotBlank() && checkBoxValue) {
            ButtonState.VISIBLE
        } else {
            ButtonState.DISABLED
        }
    }

    fun updateEmail(text: String) {
        emailState.value = text
    }

    fun updatePassword(text: String) {
        passwordState.value = text
    }

    fun checkBoxState(checkBoxValue: Boolean) {
        isCheck.value = checkBoxValue
    }
}
