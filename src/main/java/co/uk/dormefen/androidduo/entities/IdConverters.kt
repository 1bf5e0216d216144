/*
 * Converts Id to String through asString and back through createFromString; @JvmStatic gives Java
 * callers static access.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.Id

import kotlin.jvm.JvmStatic

object IdConverters {
    @JvmStatic
    fun fromIdToString(value: Id): String = value.asString

    @JvmStatic
    fun fromStringToId(value: String): Id = Id.createFromString(value)
}
