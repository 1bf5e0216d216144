/*
 * Maps an Auth0 UserProfile onto the app's UserProfileData, taking uuid and numeric id from extra
 * claims and blanking fields the profile does not supply.
 */
@file:JvmName("Auth0ProfileServiceKt")

package co.uk.dormefen.androidduo.authentication.auth0

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.networkv4.utils.Id
import com.auth0.android.result.UserProfile

/**
 * The legacy id arrives as a Double, so 42.0 becomes Id(42). A missing claim fails the cast.
 */
fun UserProfile.toUserProfileData(): UserProfileData {
    return UserProfileData(
        uuid = this.getExtraInfo()["memberUuid"] as String,
        mobile = "",
        email = this.email ?: "",
        id = Id((this.getExtraInfo()["legacyUserId"] as Double).toInt()),
        fName = this.givenName ?: "",
        lName = this.familyName ?: "",
        gender = "",
        service = null,
        cardStatus = "",
        datePosted = "",
        types = emptyList()
    )
}
