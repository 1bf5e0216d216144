/*
 * Holds the default special character set and an extension that inverts a validator.
 */
@file:JvmName("ValidatorsKt")

package co.uk.dormefen.corekit

internal const val SPECIAL_CHARS = "~#@$%&!*_?^-"

fun Validator.invert(): Validator = Validators.inverse(this)
