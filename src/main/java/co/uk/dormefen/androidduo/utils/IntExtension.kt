/*
 * Only exactly 1 gives true; 0, 2 and negatives give false.
 */
package co.uk.dormefen.androidduo.utils

fun Int.toBoolean() = this == 1
