/*
 * Exposes a nullable gender code and defines lowercase code constants for male, female and
 * unspecified.
 */
package co.uk.dormefen.androidduo.globaldatas.user.profile

interface GenderProvider {
  val gender: String?

  companion object {
    const val GENDER_MALE = "m"
    const val GENDER_FEMALE = "f"
    const val GENDER_UNSPECIFIED = "p"
  }
}
