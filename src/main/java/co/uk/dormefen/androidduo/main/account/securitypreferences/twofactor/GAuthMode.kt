package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import java.io.Serializable

/**
 * Serializable lets a value go into a Bundle or Intent extra. Enum constants serialize by name, so
 * renaming one breaks stored values.
 */
enum class GAuthMode : Serializable {
    /**
     * The user is only interested in instructions pertaining to how to enrol their Google Authenticator
     * on another device
     */
    AnotherDevice,

    /**
     * The user has the Google Authenticator installed on the same device they are using
     */
    ThisDevice,

    /**
     * The user is already enrolled and is being prompted to enter the OTP that was generated
     * for them in Google Authenticator.
     */
    Login
}
