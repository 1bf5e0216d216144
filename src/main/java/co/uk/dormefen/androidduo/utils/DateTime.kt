/*
 * Holds date-time text and converts it on demand into display strings, epoch millis, a Calendar or
 * a short numbered form using ISO and default-format helpers. Every conversion reads sanitised,
 * which collapses each whitespace run to one space.
 */
package co.uk.dormefen.androidduo.utils

import java.util.Calendar

data class DateTime(private val asString: String) {
    fun asDateTime(): String {
        return convertDefaultDateToDateTimeFullFormat(dateString = sanitised)
    }

    fun asDate(): String {
        return convertDefaultDateToDateFullFormat(dateString = sanitised)
    }

    fun asTimeInMillis(): Long {
        return dateISOToTimeInMillis(dateString = sanitised)
    }

    fun asCalendar(): Calendar {
        return convertDateIsoToCalendar(dateString = sanitised)
    }

    fun asShortNumbered(): String {
        return convertISOToShortNumbered(dateString = sanitised)
    }

    val sanitised get() = asString.replace(Regex("\\s+"), " ")
}
