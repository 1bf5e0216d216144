package co.uk.dormefen.onboarding.signup.viewmodel

import androidx.lifecycle.ViewModel

import co.uk.dormefen.onboarding.signup.utils.SignUpPage

import kotlinx.coroutines.flow.MutableStateFlow

/**
* View model to handle the signup state from one screen to another
* */
class SignupViewModel : ViewModel() {

    /**
     * The flow starts on the NAMES page, and screens move it with updateSignupPageState.
     */
    val signupPageState = MutableStateFlow(SignUpPage.NAMES)

    fun updateSignupPageState(data: SignUpPage) {
        signupPageState.value = data
    }
}
