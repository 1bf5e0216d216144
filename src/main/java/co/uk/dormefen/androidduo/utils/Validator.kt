package co.uk.dormefen.androidduo.utils

interface Validator<I, O> {
    /**
     * Validates an input value for use, returning an associated value.
     */
    fun isValid(input: I): O
}
