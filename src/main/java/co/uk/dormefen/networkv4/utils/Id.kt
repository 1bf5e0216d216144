package co.uk.dormefen.networkv4.utils

import java.io.Serializable

/**
 * An identifier that the API sends as a number or as a string (see IdDeserializer): asString is its text,
 * asInt its numeric value, 0 when the text is not a number.
 */
data class Id(val asInt: Int, val asString: String) : Serializable {
    constructor(asInt: Int) : this(asInt, asInt.toString())

    override fun toString(): String = asString

    companion object {
        fun createFromString(value: String): Id = Id(value.toIntOrNull() ?: 0, value)
    }
}
