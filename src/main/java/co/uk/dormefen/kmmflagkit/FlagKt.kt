/*
 * asBool is true only for exactly "true"; asInt gives null for non-numbers.
 */
@file:JvmName("FlagKt")

package co.uk.dormefen.kmmflagkit

fun Flag.asBool(): Boolean {
    return this.value == "true"
}

fun Flag.asInt(): Int? {
    return this.value.toIntOrNull()
}
