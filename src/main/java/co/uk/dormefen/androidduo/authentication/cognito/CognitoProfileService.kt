/*
 * Provides the Cognito class behind the IProfileService contract, whose getProfile takes success
 * and failure callbacks.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import co.uk.dormefen.androidduo.authentication.IProfileService
import co.uk.dormefen.androidduo.login.UserProfileData
import org.koin.core.component.KoinComponent

class CognitoProfileService : IProfileService, KoinComponent {
	override fun getProfile(onSuccess: (UserProfileData) -> Unit, onFailure: () -> Unit) {
		TODO("Not yet implemented")
	}
}
