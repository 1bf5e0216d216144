/*
 * Validates form input held in Material TextInputEditText views. When a check fails, it writes a
 * localized error string to the paired TextInputLayout and returns false. The field-specific
 * checks for name, position, postcode, email and password build on shared length helpers and
 * module-level patterns. isValidEmail and isMobileNumberValid take plain strings and never touch a
 * view. Only the name and position checks clear the error on success; the other validators leave
 * any earlier error in place.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.PostcodeValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * Public API that validates the user inputs of a form
 */

private const val MIN_LENGTH = 2
private const val MAX_LENGTH = 50
const val PASSWORD_MIN_LENGTH = 7
private val postCodeRegExp = "([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})\$".toRegex()
/**
 * matcher().matches() requires the whole string to match, so only "07" followed by exactly nine
 * digits passes: "07123456789" is valid, while "0712345678" is not.
 */
private val UK_PHONE_NUMBER_PATTERN = Pattern.compile("^07\\d{9}")
private val TITLES_VALUES = listOf("Mr", "Mrs", "Ms", "Miss")

private val emailRegex = Pattern.compile(
    ".+@[a-zA-Z0-9\\-]+(?:\\.[a-zA-Z0-9\\-]+)+"
)

/**
 * Null text counts as valid. The long-length check runs first, so an over-long value shows only
 * the long error.
 */
internal fun commonValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout,
    minLength: Int = MIN_LENGTH,
    shortLengthError: Int = R.string.card_purchase_form_validation_blank_field,
    longLengthError: Int = R.string.card_purchase_form_validation_long
): Boolean {
    var isValid = true
    textInputEditText.text?.let { editableText ->
        if (!longLengthValid(editableText.toString())) {
            isValid = false
            displayErrorTooLong(context, textInputLayout, longLengthError)
        } else if (!(shortLengthValid(
                editableText.toString(),
                minLength
            ) && !editableText.toString().isWhitespaceOnly())
        ) {
            isValid = false
            displayErrorTooShort(context, textInputLayout, shortLengthError)
        }
    }
    return isValid
}

/**
 * The + requires at least one character, so an empty string is not whitespace-only; empty values
 * are caught by the length checks instead.
 */
internal fun String.isWhitespaceOnly(): Boolean {
    return "^\\s+$".toRegex().matches(this)
}

internal fun nameValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout,
    errorMessage: Int
): Boolean {
    // Bounds are inclusive here, so 2 to 50 characters pass, unlike the strict upper limit in
    // longLengthValid.
    val namesRegex = Regex("^[\\p{L}'\\- ]{$MIN_LENGTH,$MAX_LENGTH}$")
    val editableText = textInputEditText.text ?: return false
    // A value that is only a title, such as "Mrs  ", is rejected because nameContainsTitleOnly
    // drops trailing spaces and ignores case.
    if (!namesRegex.matches(editableText.toString()) || editableText.toString().isWhitespaceOnly() || nameContainsTitleOnly(editableText.toString())) {
        textInputLayout.error = context.getString(errorMessage)
        return false
    }
    textInputLayout.error = null
    return true
}

private fun nameContainsTitleOnly(name: String): Boolean {
    return TITLES_VALUES.any { name.trimEnd().equals(it, ignoreCase = true) }
}

internal fun positionValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout,
    errorMessage: Int
): Boolean {
    val namesRegex = Regex(
        //\d\p{L} => allows digits and any Unicode letter
        //\- => allows the -
        //\\\/ => allows the \ and /
        //\ => allows the space
        "^[\\d\\p{L}'\\-/\\\\ ]{3,}$"
    )
    // The text is trimmed before both checks, so "  ab  " counts as length 2 and fails with the
    // generic too-short message rather than errorMessage.
    val positionText = textInputEditText.text?.toString()?.trim() ?: return false
    if (!shortLengthValid(positionText, 3)) {
        displayErrorTooShort(context, textInputLayout)
        return false
    }
    if (!namesRegex.matches(positionText)) {
        textInputLayout.error = context.getString(errorMessage)
        return false
    }
    textInputLayout.error = null
    return true
}

internal fun longLengthValid(value: String): Boolean {
    return value.length < MAX_LENGTH
}

internal fun shortLengthValid(value: String, minLength: Int = MIN_LENGTH): Boolean {
    return value.length >= minLength
}

/**
 * Inclusive on both ends (2..50), so 50 characters pass here but fail longLengthValid.
 */
internal fun lengthValid(value: String): Boolean {
    return value.length in MIN_LENGTH..MAX_LENGTH
}

private fun displayErrorTooShort(
    context: Context,
    textInputLayout: TextInputLayout,
    stringRes: Int = R.string.card_purchase_form_validation_blank_field
) {
    textInputLayout.error = context.getString(stringRes)
}

private fun displayErrorTooLong(
    context: Context,
    textInputLayout: TextInputLayout,
    stringRes: Int = R.string.card_purchase_form_validation_long
) {
    textInputLayout.error = context.getString(stringRes)
}

internal fun postcodeValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout
): Boolean {
    val postcode = textInputEditText.text?.toString() ?: return false
    // Blank input reports the postcode error rather than a blank-field error.
    if (postcode.isBlank() || !PostcodeValidator.isValid(postcode)
    ) {
        displayPostcodeError(context, textInputLayout)
        return false
    }
    return true
}

private fun displayPostcodeError(
    context: Context,
    textInputLayout: TextInputLayout
) {
    textInputLayout.error = context.getString(R.string.card_purchase_form_validation_postcode_error)
}

/**
 * Null or blank input returns false before the pattern runs.
 */
fun isValidEmail(text: String?): Boolean {
    if (text == null || text.isBlank()) {
        return false
    }
    return emailRegex.matcher(text).matches()
}

internal fun emailValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout
): Boolean {
    val email = textInputEditText.text?.toString()
    // Null text is treated as valid here, whereas emailValidationWithNullCheck rejects it.
    if (email != null && !isValidEmail(email)) {
        displayEmailAddressError(context, textInputLayout)
        return false
    }
    return true
}

internal fun emailValidationWithNullCheck(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout
): Boolean {
    val email = textInputEditText.text

    if (email == null) {
        displayEmailAddressError(context, textInputLayout)
        return false
    }

    if (email.isBlank() || !emailRegex.matcher(email.trimEnd()).matches()) {
        displayEmailAddressError(context, textInputLayout)
        return false
    }

    return true
}


internal fun passwordValidation(
    context: Context,
    textInputEditText: TextInputEditText,
    textInputLayout: TextInputLayout
): Boolean {
    // Raises the minimum to 7 characters while keeping the shared upper limit, so passwords of 50
    // or more characters are rejected with the long error.
    return commonValidation(
        context = context,
        textInputEditText = textInputEditText,
        textInputLayout = textInputLayout,
        minLength = PASSWORD_MIN_LENGTH,
        shortLengthError = R.string.password_min_length_error
    )
}


private fun displayEmailAddressError(
    context: Context,
    textInputLayout: TextInputLayout
) {
    textInputLayout.error = context.getString(R.string.form_validation_email_error)
}

fun isMobileNumberValid(value: String): Boolean {
    // Only spaces are removed, so "07123 456 789" passes, while hyphens or other separators make
    // the match fail.
    val standardiseValue = value.trim().replace(" ", "")
    return UK_PHONE_NUMBER_PATTERN.matcher(standardiseValue).matches()
}
