/*
 * Paired conversions between FilteredString and String; @JvmStatic exposes each one to Java
 * callers as a static method.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.FilteredString

import kotlin.jvm.JvmStatic

object FilteredStringConverters {
    @JvmStatic
    fun fromFilteredToString(value: FilteredString): String = value.asString

    @JvmStatic
    fun fromStringToFiltered(value: String): FilteredString = FilteredString.convertFromString(value)
}
