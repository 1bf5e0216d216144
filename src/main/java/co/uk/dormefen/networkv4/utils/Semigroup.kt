/*
 * Types that combine two values of their own type with a plus operator.
 */
package co.uk.dormefen.networkv4.utils

interface Semigroup<Self: Semigroup<Self>> {
    operator fun plus(other: Self): Self
}
