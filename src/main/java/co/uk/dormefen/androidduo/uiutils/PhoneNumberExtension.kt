/*
 * Builds an API string from the national number, prefixed either by the trimmed code minus its
 * last character or by "0".
 */
package co.uk.dormefen.androidduo.uiutils

import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

fun PhoneNumber.getValidAPIFormat(leadingPhoneCode: String? = null): String {
    if (leadingPhoneCode != null) {
        return leadingPhoneCode.trim().dropLast(1) + nationalNumber
    }
    return LEADING_ZERO+nationalNumber
}

private const val LEADING_ZERO = "0"
