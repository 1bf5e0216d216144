/*
 * Validates a string input and returns a result of type T.
 */
package co.uk.dormefen.androidduo.uiutils

interface IValidator<T> {
    fun validate(input: String): T
}
