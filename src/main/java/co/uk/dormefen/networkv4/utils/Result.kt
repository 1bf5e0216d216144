package co.uk.dormefen.networkv4.utils

/*
* Result contains either a Success value or a Failure reason
* */
sealed class Result<out S, out F> {
    data class Success<out S>(val value: S) : Result<S, Nothing>()
    data class Failure<out F>(val reason: F) : Result<Nothing, F>()

    companion object {
        /**
         * Shared failure for callers whose failure carries no detail.
         */
        val unitFailure = Failure(Unit)
    }
}
