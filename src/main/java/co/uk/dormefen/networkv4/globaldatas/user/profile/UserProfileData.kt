/*
 * Every profile field is a nullable string, and the gender field itself supplies the
 * GenderProvider property.
 */
package co.uk.dormefen.networkv4.globaldatas.user.profile

    data class UserProfileData(
            val dob: String?,
            override val gender: String?,
            val mobile: String?
    ) : GenderProvider
