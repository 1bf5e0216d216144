package co.uk.dormefen.androidduo.authentication.auth0

import android.content.Context

import co.uk.dormefen.androidduo.authentication.IAuthInitialiser

import org.koin.core.component.KoinComponent

/**
 * Initialises the Auth0.com authentication module.
 */

class Auth0Initialiser : IAuthInitialiser, KoinComponent {
    /**
     * Initialises the authentication module.
     * There is no initialisation necessary for Auth0, so this does nothing.
     * @param context The current application context
     */
    override fun initialise(context: Context) {
    }
}
