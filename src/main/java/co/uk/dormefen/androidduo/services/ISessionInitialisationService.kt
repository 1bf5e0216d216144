package co.uk.dormefen.androidduo.services

/**
 * An interface for a service that creates a session for the user
 */
interface ISessionInitialisationService {

    /**
     *  Initialises a new session for the user corresponding to the given credentials
     *
     *   @param username the email/username of the user whose session will be created
     *   @param password the password of the user whose session will be created
     */
    suspend fun initialiseSession(username: String, password: String)
}
