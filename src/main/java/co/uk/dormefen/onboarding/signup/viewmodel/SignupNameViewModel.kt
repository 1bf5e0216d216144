/*
 * Derives a button state from the first-name and surname StateFlows; combine recomputes it on each
 * change, and stateIn keeps it eagerly in viewModelScope.
 */
package co.uk.dormefen.onboarding.signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.commonui.ButtonState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SignupNameViewModel : ViewModel() {

    val firstNameState = MutableStateFlow("")

    val surnameState = MutableStateFlow("")

    val buttonState = firstNameState.combine(surnameState) { firstName, surname ->
        computeNameButtonState(firstName, surname)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ButtonState.GONE)

    /**
     * Whitespace-only names count as empty. Unlike the credentials screen, an incomplete form
     * hides the button (GONE) instead of disabling it; for example, first name "Ann" with surname
     * " " gives GONE.
     */
    private fun computeNameButtonState(firstName: String, surname: String): ButtonState {
        return if (firstName.isNotBlank() && surname.isNotBlank()) {
            ButtonState.VISIBLE
        } else {
            ButtonState.GONE
        }
    }

    fun updateFirstName(text: String) {
        firstNameState.value = text
    }

    fun updateSurname(text: String) {
        surnameState.value = text
    }
}
