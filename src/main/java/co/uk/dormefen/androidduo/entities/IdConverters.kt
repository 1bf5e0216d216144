package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.Id

import kotlin.jvm.JvmStatic

object IdConverters {
    @JvmStatic
    fun fromIdToString(value: Id): String = value.getAsString()

    @JvmStatic
    fun fromStringToId(value: String): Id = Id.createFromString(value)
}
