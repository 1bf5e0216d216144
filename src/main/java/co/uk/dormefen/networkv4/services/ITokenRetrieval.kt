package co.uk.dormefen.networkv4.services

/**
 * Interface supplying the credentials of a basic token.
 * Implement this for your usage.
 */
interface ITokenRetrieval {
    /**
     * The username used in the creation of a basic token.
     */
    val username: String
    /**
     * The password used in the creation of a basic token.
     */
    val password: String
}
