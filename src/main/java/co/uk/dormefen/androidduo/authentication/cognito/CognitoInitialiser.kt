/*
 * Registers the Cognito auth plugin with Amplify, then configures Amplify from the given context,
 * logging any AmplifyException instead of rethrowing it.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import android.content.Context
import android.util.Log
import co.uk.dormefen.androidduo.authentication.IAuthInitialiser
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import org.koin.core.component.KoinComponent

class CognitoInitialiser : IAuthInitialiser, KoinComponent {

	override fun initialise(context: Context) {
		try {
			// Amplify requires plugins to be added before configure is called, so this order must
			// stay.
			Amplify.addPlugin(AWSCognitoAuthPlugin())
			Amplify.configure(context)
		} catch (error: AmplifyException) {
			Log.e("AMPLIFY_ERROR", "Could not initialise Amplify", error)
		}
	}
}
