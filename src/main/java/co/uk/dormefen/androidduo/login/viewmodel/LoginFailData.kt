/*
 * Pairs a login error code with its message.
 */
package co.uk.dormefen.androidduo.login.viewmodel

import co.uk.dormefen.networkv4.globaldatas.login.Login

data class LoginFailData(
    var code: Login.Error?,
    var message: String
) {
    companion object {
        /**
         * Returns the first Login.Error whose code matches, or null if none does.
         */
        fun toLoginError(code: Int): Login.Error? {
            for (e in Login.Error.values()) {
                if (e.code == code) {
                    return e
                }
            }
            return null
        }
    }
}
