/*
 * Translates gender between the display labels in GENDERS and single-letter codes, falling back to
 * the prefer-not-to-say choice for null or unmatched input.
 */
package co.uk.dormefen.androidduo.globaldatas.user.profile

import co.uk.dormefen.networkv4.globaldatas.user.profile.GenderProvider
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfileData

val GENDERS: Array<String> = arrayOf("Male", "Female", "Other", "Prefer not to say")

fun GenderProvider.getGenderNonNull(): String {
    // Null becomes "p"; getGenderStr upper-cases it, so it still reads as "Prefer not to say".
    return gender ?: "p"
}

fun getGenderCode(value: String): String {
    return when (value.uppercase()) {
        "MALE" -> "M"
        "FEMALE" -> "F"
        "OTHER" -> "O"
        else -> "P"
    }
}

fun UserProfileData.getGenderStr(): String {
    val gender = gender
    return when (gender?.uppercase()) {
        "F" -> "Female"
        "M" -> "Male"
        "O" -> "Other"
        else -> "Prefer not to say"
    }
}
