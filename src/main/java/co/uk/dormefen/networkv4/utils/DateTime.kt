/*
 * Wraps a yyyy-MM-dd HH:mm:ss string and derives display text, epoch millis or a Calendar from its
 * sanitised value via ClockUtils; unparseable text yields the input back, 0 millis or an epoch
 * Calendar.
 */
package co.uk.dormefen.networkv4.utils

import java.util.Calendar

data class DateTime(private val asString: String) {

    val sanitised: String
        get() = asString.replace("\\s+".toRegex(), " ")

    fun asDateTime(): String {
        return convertDefaultDateToDateTimeFullFormat(sanitised)
    }
    
    fun asDate(): String {
        return convertDefaultDateToDateFullFormat(sanitised)
    }

    fun asTimeInMillis(): Long {
        return dateISOToTimeInMillis(sanitised)
    }

    fun asCalendar(): Calendar {
        return convertDateIsoToCalendar(sanitised)
    }

    fun asShortNumbered(): String {
        return convertISOToShortNumbered(sanitised)
    }
}
