/*
 * Contract for handing a UserProfileData over through a suspending call.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.login.UserProfileData

interface ISetUserProfileDataService {
    suspend fun set(data: UserProfileData)
}
