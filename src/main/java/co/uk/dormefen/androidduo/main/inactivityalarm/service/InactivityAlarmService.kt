/*
 * Sorts a last-login time in epoch millis into four inactivity bands: under 7 days, 7 to 30 days,
 * 30 to 90 days, and 90 days or more. On each boundary the older band wins, so a login exactly 7
 * days ago is a 7-day alarm, not an initial one. Each check reads the clock again.
 */
package co.uk.dormefen.androidduo.main.inactivityalarm.service

import co.uk.dormefen.networkv4.utils.currentTimeMillis

class InactivityAlarmService {

    fun isInitialAlarm(lastLogin: Long): Boolean = isAfter7DaysAgo(lastLogin)

    /**
     * A login 10 days ago is at or before the 7-day mark and after the 30-day mark, so only this
     * check is true.
     */
    fun is7DayAlarm(lastLogin: Long): Boolean = isBefore7DaysAgo(lastLogin) && isAfter30DaysAgo(lastLogin)

    fun is30DayAlarm(lastLogin: Long): Boolean = isBefore30DaysAgo(lastLogin) && isAfter90DaysAgo(lastLogin)

    fun is90DayAlarm(lastLogin: Long): Boolean = isBefore90DaysAgo(lastLogin)

    private fun isBefore7DaysAgo(lastLogin: Long): Boolean = lastLogin <= currentTimeMillis() - SEVEN_DAYS

    private fun isAfter7DaysAgo(lastLogin: Long): Boolean = lastLogin > currentTimeMillis() - SEVEN_DAYS

    private fun isAfter30DaysAgo(lastLogin: Long): Boolean = lastLogin > currentTimeMillis() - (SEVEN_DAYS + TWENTY_THREE_DAYS)

    private fun isBefore30DaysAgo(lastLogin: Long): Boolean = lastLogin <= currentTimeMillis() - (SEVEN_DAYS + TWENTY_THREE_DAYS)

    private fun isAfter90DaysAgo(lastLogin: Long): Boolean = lastLogin > currentTimeMillis() - (SEVEN_DAYS + TWENTY_THREE_DAYS + SIXTY_DAYS)

    private fun isBefore90DaysAgo(lastLogin: Long): Boolean = lastLogin <= currentTimeMillis() - (SEVEN_DAYS + TWENTY_THREE_DAYS + SIXTY_DAYS)
}
