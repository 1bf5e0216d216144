package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.androidduo.login.UserProfileData

/**
 * Results come only through the callbacks; getProfile declares InterruptedException for Java
 * callers.
 */
interface IProfileService {


    /**
     * Obtains the user profile.
     *
     * @param onSuccess - callback invoked with the profile data.
     * @param onFailure - callback invoked on error.
     */
    @Throws(InterruptedException::class)
    fun getProfile(onSuccess: (UserProfileData) -> Unit, onFailure: () -> Unit)

}
