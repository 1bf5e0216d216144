/*
 * Shared length limits for form inputs, such as minimum password and maximum name length.
 */
package co.uk.dormefen.androidduo.uiutils

const val PASSWORD_MIN_LENGTH = 7
const val MAX_LENGTH = 100
const val NAME_MIN_LENGTH = 2
const val EMPLOYER_MIN_TEXT_LENGTH = 3
const val NAME_MAX_LENGTH = 50
const val MIN_LENGTH = 2
const val FIXED_LENGTH = 11
