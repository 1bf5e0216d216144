package co.uk.dormefen.androidduo.utils

/**
 * Implements a type 'either' class
 */
sealed class Either<out L, out R> {
    /** Represents the left side of the [Either] class. */
    data class Left<out L>(val value: L) : Either<L, Nothing>()

    /** Represents the right side of the [Either] class. */
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
