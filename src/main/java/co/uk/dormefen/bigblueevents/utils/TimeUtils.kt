/*
 * Holds the shared countdown length and formats millisecond counts as two-digit clock fields.
 */
package co.uk.dormefen.bigblueevents.utils

import java.util.concurrent.TimeUnit

object TimeUtils {
    /**
     * Written by TeaserLandingActivity and read by TeaserViewModel when its timer starts.
     */
    var timeCountdown : Long = 0L
    private const val TIME_FORMAT = "%02d"

    fun Long.formatDays(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toDays(this) % 30
        )
    }

    /**
     * Keeps only the hour within the day, e.g. 90,061,000 ms is 25 hours and shows as 01.
     */
    fun Long.formatHours(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toHours(this) % 24
        )
    }

    fun Long.formatMinutes(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toMinutes(this) % 60
        )
    }

    fun Long.formatSeconds(): String {
        return String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toSeconds(this) % 60
        )
    }
}
