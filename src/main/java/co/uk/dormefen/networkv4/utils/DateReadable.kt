/*
 * Wraps a day, month-name, year string and converts it on demand through the ClockUtils helpers,
 * always from the whitespace-collapsed sanitised text.
 */
package co.uk.dormefen.networkv4.utils

import java.util.Calendar

data class DateReadable(private val asString: String) {

    val sanitised: String
        get() = asString.replace("\\s+".toRegex(), " ")

    fun asDate(): String {
        return convertReadableDateToDateFullFormat(sanitised)
    }

    fun asTimeInMillis(): Long {
        return dateReadableToTimeInMillis(sanitised)
    }

    fun asDateTime(): DateTime {
        // Yields the ISO text DateTime expects; convertDate is called directly, so a
        // ParseException propagates, unlike the other methods.
        return DateTime(convertDate(sanitised, "dd MMMM yyyy", "yyyy-MM-dd HH:mm:ss"))
    }

    fun asShortNumbered(): String {
        return convertReadableDateToShortNumbered(sanitised)
    }

    fun asCalendar(): Calendar {
        return dateReadableToCalendar(sanitised)
    }
}
