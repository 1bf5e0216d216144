/*
 * Login record; username and password may be null, while id, token and the remember flag can be
 * changed.
 */
package co.uk.dormefen.androidduo.entities

data class LoginEntity(
    var id: Int = 0,
    val username: String?,
    val password: String?,
    var token: String,
    var enabledRemember: Boolean,
)
