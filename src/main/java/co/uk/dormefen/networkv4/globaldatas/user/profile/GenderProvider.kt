/*
 * Defines the single-letter gender codes and a nullable gender property for any type that exposes
 * one.
 */
package co.uk.dormefen.networkv4.globaldatas.user.profile

interface GenderProvider {
    companion object {
        const val GENDER_MALE = "m"
        const val GENDER_FEMALE = "f"
        const val GENDER_UNSPECIFIED = "p"
    }

    val gender: String?
}
