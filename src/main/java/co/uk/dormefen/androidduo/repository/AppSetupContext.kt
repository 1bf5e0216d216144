package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.networkv4.globaldatas.user.profile.GenderProvider

/**
 * Setup context for the app user: date of birth, gender and mobile number
 */
data class AppSetupContext(
    val dateOfBirthRequired: Boolean,
    var dateOfBirth: String? = null,
    override var gender: String?,
    var mobile: String?
) : GenderProvider {
    companion object {
        /**
         * One shared instance with mutable fields, so changes made to it are seen by every caller
         * of default.
         */
        val default = AppSetupContext(
            dateOfBirthRequired = false,
            dateOfBirth = null,
            gender = null,
            mobile = null
        )
    }

    /**
     * Blank counts as missing, so a mobile of only spaces gives false, the same as null.
     */
    val hasMobile: Boolean
        get() = !mobile.isNullOrBlank()
}
