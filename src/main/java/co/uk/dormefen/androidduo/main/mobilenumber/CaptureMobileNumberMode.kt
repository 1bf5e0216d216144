package co.uk.dormefen.androidduo.main.mobilenumber

import java.io.Serializable

/**
 * What the mobile number capture screen was opened for, passed to it under "EXTRA_KEY_MODE":
 * the prompt after login, a change from the personal information screen (with the number held
 * now), or the capture before two-factor authentication is force-disabled.
 */
sealed class CaptureMobileNumberMode : Serializable {
    object PostLogin : CaptureMobileNumberMode()
    data class PersonalInfo(val currentNumber: String?) : CaptureMobileNumberMode()
    object Disable2FA : CaptureMobileNumberMode()
}
