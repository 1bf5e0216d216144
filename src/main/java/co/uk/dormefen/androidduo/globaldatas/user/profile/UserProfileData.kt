package co.uk.dormefen.androidduo.globaldatas.user.profile

import co.uk.dormefen.networkv4.globaldatas.user.profile.GenderProvider

/**
 * Every field is nullable; even a missing gender still yields a label through genderStr.
 */
data class UserProfileData(
  val dob: String?,

  override val gender: String?,

  val mobile: String?,

) : GenderProvider {
  // Gender codes are matched case-insensitively; unknown or missing codes read as "Prefer not to say"
  val genderStr: String get() = when (gender?.uppercase()) {
    "M" -> "Male"
    "F" -> "Female"
    "O" -> "Other"
    else -> "Prefer not to say"
  }
}
