/*
 * Checks a mobile number string by removing spaces and requiring that it start with one of the
 * prefixes in a string-array resource. It then parses the string and validates it with
 * libphonenumber against the default country. A parsed PhoneNumber comes back in Result.Success,
 * and every rejection returns Result.unitFailure.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.DefaultCountryProvider
import co.uk.dormefen.networkv4.utils.Result
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object MobileNumberValidator : IValidator<Result<PhoneNumber, Unit>>, KoinComponent {
    override fun validate(input: String): Result<PhoneNumber, Unit> {
        // Removes every space, inner ones included, so " 07 700 " becomes "07700" before the
        // prefix check.
        val value = input.trim().replace(" ", "")
        if (value.isEmpty()) {
            return Result.unitFailure
        }
        return isMobileNumberValid(
            value = value
        )
    }

    private fun isMobileNumberValid(
        value: String,
        country: Country = DefaultCountryProvider.defaultValue()
    ): Result<PhoneNumber, Unit> {

        // Both are resolved from Koin on each call, so they must be registered before validate
        // runs.
        val contextApiProvider: ContextApiProvider = get()
        val phoneUtil: PhoneNumberUtil = get()

        // Local function that closes over value and returns true on the first matching prefix.
        fun isValidPrefix(): Boolean {
            val validPrefixes =
                contextApiProvider.getStringArray(R.array.valid_mobile_prefix)
            validPrefixes.forEach {
                if (value.startsWith(it)) {
                    return true
                }
            }
            return false
        }
        if (isValidPrefix()) {
            return try {
                // parse throws on input it cannot parse; the catch below turns that into failure
                // instead of letting it propagate.
                val phoneNumber: PhoneNumber = phoneUtil.parse(value, country.code)
                val isValid = phoneUtil.isValidNumber(phoneNumber)
                if (isValid) Result.Success(
                    value = phoneNumber
                ) else
                    Result.unitFailure
            } catch (e: Exception) {
                Result.unitFailure
            }
        }
        return Result.unitFailure
    }
}
