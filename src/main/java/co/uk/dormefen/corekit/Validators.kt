/*
 * Builds validators that run a predicate over a StringBuilder and wrap the outcome in a tagged
 * result. Most checks go through custom. Both and all run every child on the same buffer and keep
 * each child's result findable by tag. And stops at the first failure and returns one flat result.
 */
package co.uk.dormefen.corekit

import co.uk.dormefen.corekit.ValidatorTags.Composite
import co.uk.dormefen.corekit.ValidatorTags.HasDigit
import co.uk.dormefen.corekit.ValidatorTags.HasExactLength
import co.uk.dormefen.corekit.ValidatorTags.HasLowerCase
import co.uk.dormefen.corekit.ValidatorTags.HasMaxLength
import co.uk.dormefen.corekit.ValidatorTags.HasMinLength
import co.uk.dormefen.corekit.ValidatorTags.HasRepeatedChars
import co.uk.dormefen.corekit.ValidatorTags.HasSpecialChars
import co.uk.dormefen.corekit.ValidatorTags.HasUpperCase
import co.uk.dormefen.corekit.ValidatorTags.Reject

object Validators {
    /**
     * Runs left then right on the same buffer, and right still runs when left fails.
     */
    fun both(lValidator: Validator, rValidator: Validator): Validator = object : Validator {
        override val tag: ValidatorTag get() = Composite
        override fun validate(input: StringBuilder): ValidationResult =
            ValidationResults.results(
                lValidator.validate(input),
                rValidator.validate(input),
            )
    }

    /**
     * Folds from the left, so all(a, b, c) is both(both(a, b), c); an empty argument list makes
     * reduce throw.
     */
    fun all(vararg validators: Validator) =
        validators.reduce { acc, validator ->
            both(acc, validator)
        }

    fun custom(tag: ValidatorTag, predicate: (StringBuilder) -> Boolean): Validator =
        object : Validator {
            override val tag: ValidatorTag = tag
            override fun validate(input: StringBuilder) =
                ValidationResults.result(tag, predicate(input))
        }

    /**
     * Valid when any character satisfies the predicate, so an empty buffer is invalid.
     */
    fun singleCharacterMatch(tag: ValidatorTag, predicate: (Char) -> Boolean): Validator =
        custom(tag) { input -> input.any(predicate) }

    fun hasUpperCase(): Validator =
        singleCharacterMatch(HasUpperCase, Char::isUpperCase)

    fun hasLowerCase(): Validator =
        singleCharacterMatch(HasLowerCase, Char::isLowerCase)

    fun hasDigit(): Validator =
        singleCharacterMatch(HasDigit, Char::isDigit)

    // Valid when the trimmed input is not empty and no character occurs three or more times in a row
    fun hasRepeatedChars(): Validator = custom(HasRepeatedChars) { input ->
        val trimmed = input.trim()
        if (trimmed.isEmpty()) false
        else {
            var lastChar: Char? = null
            // Counts how many times in a row the current character repeated the previous one; for
            // "aaab" it reaches 2 at the third 'a', which fails the check.
            var result = 0

            with(trimmed) {
                forEach { char ->
                    if (lastChar != null) {
                        result = if (char == lastChar) result + 1 else 0
                    }

                    if (result > 1) {
                        return@custom false
                    }

                    lastChar = char
                }
            }

            true
        }
    }

    /**
     * Checks the untrimmed length, unlike the trimming character checks; hasMinLength(8) rejects
     * "abc" since 3 < 8.
     */
    fun lengthMatch(tag: ValidatorTag, predicate: (Int) -> Boolean): Validator =
        custom(tag) { input -> predicate(input.length) }

    fun hasMinLength(minLength: Int): Validator =
        lengthMatch(HasMinLength) { it >= minLength }

    fun hasMaxLength(maxLength: Int): Validator =
        lengthMatch(HasMaxLength) { it <= maxLength }

    fun hasExactLength(length: Int): Validator =
        lengthMatch(HasExactLength) { it == length }

    /**
     * Valid when the trimmed input contains at least one special character and every character is
     * an ASCII letter, digit or special character; "ab#1" passes, while "abc" and "ab#é" fail.
     */
    fun hasSpecialChars(specialChars: String = SPECIAL_CHARS): Validator =
        custom(HasSpecialChars) { input ->
            val trimmed = input.trim()
            when {
                trimmed.isEmpty() -> false
                else -> {
                    var result = false
                    specialChars.forEach { char ->
                        if (trimmed.contains(char)) {
                            result = hasInvalidSpecialChars(specialChars, trimmed)
                            // Only moves on to the next special character; each match recomputes
                            // the same whole-text check.
                            return@forEach
                        }
                    }
                    result
                }
            }
        }

    /**
     * True when no character lies outside A-Z, a-z, 0-9 and the given special set.
     */
    private fun hasInvalidSpecialChars(specialChars: String = SPECIAL_CHARS, text: CharSequence): Boolean {
        val upperChars = CharRange('A', 'Z')
        val lowerChars = CharRange('a', 'z')
        val numbers = CharRange('0', '9')

        return text.none { char ->
            char.checkSpecialChars(upperChars) &&
                char.checkSpecialChars(lowerChars) &&
                char.checkSpecialChars(numbers) &&
                !specialChars.contains(char)
        }
    }

    private fun Char.checkSpecialChars(condition: CharRange): Boolean = !(this in condition)

    /**
     * Valid when the input contains none of the given characters; an empty string rejects nothing.
     */
    fun reject(characters: String): Validator = custom(Reject) { input ->
        with(characters) {
            forEach { char ->
                if (input.contains(char)) return@custom false
            }
        }

        true
    }

    /**
     * Keeps the wrapped tag but clears the shared buffer after validating, so validators that run
     * after it see empty input.
     */
    fun destroy(other: Validator): Validator = object : Validator by other {
        override fun validate(input: StringBuilder): ValidationResult {
            val result = other.validate(input)
            input.clear()
            return result
        }
    }

    /**
     * The result holds no nested results of the wrapped validator, so a lookup by its inner tags
     * returns null.
     */
    fun inverse(validator: Validator): Validator = custom(InverseValidatorTag(validator.tag)) { input ->
        !validator.validate(input).isValid
    }

    /**
     * Skips the right validator when the left fails, and reports one result under the left tag
     * only.
     */
    fun and(lValidator: Validator, rValidator: Validator): Validator = custom(lValidator.tag) { input ->
        val lValidatorResult = lValidator.validate(input)
        if (lValidatorResult.isValid.not()) {
            false
        } else {
            val rValidatorResult = rValidator.validate(input)
            rValidatorResult.isValid
        }
    }
}
