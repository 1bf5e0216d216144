/*
 * Day lengths in milliseconds, summed to give the 30-day and 90-day thresholds.
 */
package co.uk.dormefen.androidduo.main.inactivityalarm.service

const val MILLIS_PER_DAY: Long = 86_400_000

const val SEVEN_DAYS: Long = 7 * MILLIS_PER_DAY

const val TWENTY_THREE_DAYS: Long = 23 * MILLIS_PER_DAY

const val SIXTY_DAYS: Long = 60 * MILLIS_PER_DAY

const val ALARM_ID = 200929
