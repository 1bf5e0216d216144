/*
 * Accepts phone numbers that are exactly eleven characters once spaces are removed and that pass
 * the platform's global-number check.
 */
package co.uk.dormefen.androidduo.utils

import android.telephony.PhoneNumberUtils

object PhoneNumberValidator : TextValidator {
    override fun isValid(input: String): Boolean {
        val trimmed = input.trim().replace(" ", "")
        if (trimmed.length != 11)
            return false
        return PhoneNumberUtils.isGlobalPhoneNumber(trimmed)
    }
}
