package co.uk.dormefen.networkv4.utils

/**
 * Defines a [String] instance that has had any special character code (or any other filtering)
 * applied to it.
 *
 * Property [asString] allows the filtered [String] to be retrieved from an instance.
 */
data class HTMLString internal constructor(val asString: String)
