package co.uk.dormefen.androidduo.services

/**
 * Interface for a service that signs out a user
 */
interface ISignOutService {
    /**
     * Signs the user out
     *
     * @param  onSignOut callback function to be called after all sign-out tasks have been completed
     * @param  isGlobalSignOut true if a signout should be performed on the server along with the
     * local signout
     *
     */
    fun signOut(onSignOut: () -> Unit, isGlobalSignOut: Boolean = false)
}
