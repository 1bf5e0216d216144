/*
 * Declares a logout contract that reports completion through a callback.
 */
package co.uk.dormefen.androidduo.authentication

import android.content.Context

interface ILogoutService {

    fun logout(context: Context, isGlobalSignOut: Boolean, onLogout: () -> Unit)

}
