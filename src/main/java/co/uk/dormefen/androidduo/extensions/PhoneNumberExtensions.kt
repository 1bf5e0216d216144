/*
 * Formats a parsed number as "+", country code, then national number: 44 and 2071234567 give
 * "+442071234567".
 */
package co.uk.dormefen.androidduo.extensions

import io.michaelrocks.libphonenumber.android.Phonenumber

fun Phonenumber.PhoneNumber.sanitise(): String {
    return "+$countryCode$nationalNumber"
}
