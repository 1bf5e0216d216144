/*
 * Maps display gender labels to one-letter codes and gives any GenderProvider a non-null gender
 * that falls back to the unspecified code.
 */
@file:JvmName("UserProfileDataKt")

package co.uk.dormefen.androidduo.globaldatas.user.profile

import co.uk.dormefen.networkv4.globaldatas.user.profile.GenderProvider

val GENDERS = arrayOf("Male", "Female", "Other", "Prefer not to say")

/**
 * Case is ignored, so "female" yields "F"; unmatched labels, such as "Prefer not to say", give
 * "P".
 */
fun getGenderCode(value: String) = when (value.toUpperCase()) {
  "MALE" -> "M"
  "FEMALE" -> "F"
  "OTHER" -> "O"
  else -> "P"
}

fun GenderProvider.getGenderNonNull() = gender ?: GenderProvider.GENDER_UNSPECIFIED
