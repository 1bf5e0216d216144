package co.uk.dormefen.androidduo.utils

/**
 * Represents a type that forms a semigroup, that is: a type `T` with an associative binary
 * operation `· : T × T → T`.
 */
interface Semigroup<Self : Semigroup<Self>> {
    /**
     * Implementations must keep plus associative: (a + b) + c equals a + (b + c).
     */
    operator fun plus(other: Self): Self
}
