/*
 * Linear search returning the first array element that satisfies the predicate, or null.
 */
@file:JvmName("CardStatusKt")

package co.uk.dormefen.kmmkonnect.identity

import kotlin.jvm.JvmName

fun <T> Array<T>.firstMatch(data: (T) -> Boolean): T? {
    for (element in this) {
        if (data.invoke(element)) {
            return element
        }
    }
    return null
}
