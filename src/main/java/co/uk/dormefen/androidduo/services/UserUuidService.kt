/*
 * Makes sure a user uuid is stored locally, fetching it from the authentication strategy's profile
 * service only when the shared getUuid() lookup is empty. A successful fetch writes the returned
 * uuid into the stored person record. The Boolean is true when a uuid was already present or the
 * fetch succeeded, and false otherwise.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.viewmodel.LoginFailData
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.utils.Either
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserUuidService : KoinComponent {

  private val personRepository: PersonRepository by inject()
  private val authenticationStrategy: AuthenticationStrategy by inject()

  /**
   * A non-empty stored uuid short-circuits to true, so the network fetch runs only while none is
   * stored.
   */
  suspend fun retrieveUuidIfAbsent(): Boolean =
    if (getUuid().isEmpty()) fetchUserProfile() else true

  /**
   * A Result that is neither Success nor Failure returns false without touching storage.
   */
  private suspend fun fetchUserProfile(): Boolean =
    when (val result = authenticationStrategy.getUserProfileService().fetch()) {
      is Result.Success -> {
        handleSuccess(result.value as UserProfileData)
        true
      }

      is Result.Failure -> {
        // Both casts assume the failure reason is an ApiException. Any other reason type throws
        // ClassCastException instead of returning false.
        handleError(
          LoginFailData(
            LoginFailData.toLoginError((result.reason as ApiException).statusCode),
            (result.reason as ApiException).message.orEmpty()
          )
        )
        false
      }

      else -> false
    }


  private fun handleSuccess(userProfile: UserProfileData) {
    // Reads the current person and inserts a copy carrying the fetched uuid, which getUuid()
    // presumably reads on later calls.
    personRepository.insert(personRepository.get().withUuid(userProfile.uuid))
  }

  private fun handleError(error: LoginFailData) {
    if (error.code == Login.Error.BadEncoding) return
    if (error.message == null) Either.Left(R.string.error_alert_message_3)
    else Either.Right(error.message)
  }
}
