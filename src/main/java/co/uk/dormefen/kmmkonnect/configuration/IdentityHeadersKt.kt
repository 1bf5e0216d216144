/*
 * Turns a CommonHeader into a key-to-value Pair for building maps.
 */
@file:JvmName("IdentityHeadersKt")

package co.uk.dormefen.kmmkonnect.configuration

fun CommonHeader.toPair(): Pair<String, String> {
    return key to value
}
