package co.uk.dormefen.androidduo.utils

import java.io.Serializable

/**
 * Holds text as given. The constructor applies no filtering itself.
 */
data class FilteredString(val asString: String) : Serializable
