package co.uk.dormefen.androidduo.utils

/**
 * Provides a `Result` type that provides an interface allowing the caller of a function to
 * understand the success/failure of an operation along with an associated value in either case.
 * @param S The type of the success value.
 * @param F The type of the failure value.
 */
sealed class Result<out S, out F> {
    /**
     * Nothing on the unused side, with covariance, lets one Success or Failure stand for any
     * Result type.
     */
    data class Success<out S>(val value: S) : Result<S, Nothing>()
    data class Failure<out F>(val reason: F) : Result<Nothing, F>()

    companion object {
        /** The common case where you just know if something failed or not. */
        val UnitFailure: Failure<Unit> = Failure(Unit)
    }
}
