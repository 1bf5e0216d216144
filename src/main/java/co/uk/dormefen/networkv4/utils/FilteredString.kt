package co.uk.dormefen.networkv4.utils

import java.io.Serializable

/**
 * Holds text as given. The constructor applies no filtering itself.
 */
data class FilteredString(val asString: String) : Serializable {
    companion object {
        /**
         * Builds a FilteredString from raw API text, run through filterEncodedString.
         */
        fun convertFromString(value: String): FilteredString = FilteredString(filterEncodedString(value))
    }
}
