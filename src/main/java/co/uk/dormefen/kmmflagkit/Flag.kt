package co.uk.dormefen.kmmflagkit

/**
 * A feature flag as a provider returns it: the key asked for and its value as text, read by asBool or asInt.
 */
data class Flag(val key: String, val value: String)
