@file:JvmName("Auth0ProfileServiceKt")

package co.uk.dormefen.androidduo.authentication.auth0

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.networkv4.utils.Id
import com.auth0.android.result.UserProfile

/**
 * Throws if memberUuid or legacyUserId is missing or of another type. legacyUserId is read as a
 * Double, so 42.0 becomes Id(42).
 */
fun UserProfile.toUserProfileData(): UserProfileData {
    return UserProfileData(
        bilid = this.extraInfo["memberUuid"] as String,
        mobile = "",
        email = this.email ?: "",
        legacyId = Id((this.extraInfo["legacyUserId"] as Double).toInt()),
        firstName = this.givenName ?: "",
        lastName = this.familyName ?: "",
        gender = "",
        emailStatus = "",
        smsStatus = "",
        cards = emptyList()
    )
}
