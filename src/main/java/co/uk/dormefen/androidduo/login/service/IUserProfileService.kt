/*
 * Suspending fetch of the user's profile, giving either the profile data or an ApiException
 * wrapped in a Result.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkv4.utils.Result

interface IUserProfileService {
    suspend fun fetch(): Result<UserProfileData, ApiException>
}
