/*
 * Holds date text in day, full month name and year form, and converts it on demand through shared
 * date helpers. Every conversion reads sanitised rather than the raw text.
 */
package co.uk.dormefen.androidduo.utils

import java.util.Calendar

data class DateReadable(private val asString: String) {

    fun asDate(): String {
        return convertReadableDateToDateFullFormat(dateString = sanitised)
    }

    fun asTimeInMillis(): Long {
        return dateReadableToTimeInMillis(dateString = sanitised)
    }

    fun asDateTime(): DateTime {
        return DateTime(convertDate(dateString = sanitised, "dd MMMM yyyy", "yyyy-MM-dd HH:mm:ss"))
    }

    fun asShortNumbered(): String {
        return convertReadableDateToShortNumbered(dateString = sanitised)
    }

    fun asCalendar() : Calendar {
        return dateReadableToCalendar(dateString = sanitised)
    }

    /**
     * Recomputed on each read, turning every run of spaces, tabs or newlines into a single space.
     */
    val sanitised: String
        get() = asString.replace(Regex("\\s+"), " ")
}
