/*
 * Holds a mutable Koin qualifier that chooses between the standard and registration token scopes.
 * It starts at standard, can be switched to registration and back, and getTokenScope returns
 * whichever was set last.
 */
package co.uk.dormefen.networkv4.services

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

class TokenScopeService {

	private var currentQualifier: Qualifier = STANDARD_SCOPE

	fun setRegistrationTokenScope() {
		currentQualifier = REGISTRATION_SCOPE
	}

	fun resetTokenScope() {
		currentQualifier = STANDARD_SCOPE
	}

	fun getTokenScope(): Qualifier {
		return currentQualifier
	}

	companion object {
		val STANDARD_SCOPE: Qualifier = StringQualifier("standard")
		val REGISTRATION_SCOPE: Qualifier = StringQualifier("registration")
	}
}
