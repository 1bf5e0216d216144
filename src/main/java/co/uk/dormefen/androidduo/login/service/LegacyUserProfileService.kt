/*
 * Keeps the last UserProfileData passed to set in memory and returns it from fetch, so a profile
 * is available only after set has been called on the same instance.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkfoundation.ErrorDetails
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

class LegacyUserProfileService : IUserProfileService, ISetUserProfileDataService, KoinComponent {

    companion object : Qualifier { // used as a Koin qualifier
        override val value: String = LegacyUserProfileService::class.java.name
    }

    /**
     * Stays null until set runs, and each later set overwrites it; nothing here clears it.
     */
    private var cachedLoginResponse: UserProfileData? = null

    override suspend fun fetch(): Result<UserProfileData, ApiException> {
        cachedLoginResponse?.let { return Result.Success(it) }
        // Until set has been called, a Failure with the alert message that UserProfileService gives.
        return Result.Failure(ApiException(ErrorDetails(StringUtils.getStringRes("error_alert_message_3"))))
    }

    override suspend fun set(data: UserProfileData) {
        cachedLoginResponse = data
    }
}
