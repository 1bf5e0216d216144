package co.uk.dormefen.networkv4.utils

/**
 * A sealed class representing a value which is either of type [L] or of type [R].
 *
 * @param L The type of the left value.
 * @param R The type of the right value.
 */
sealed class Either<out L, out R> {
    /**
     * Each side fixes the unused type parameter to Nothing.
     */
    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
