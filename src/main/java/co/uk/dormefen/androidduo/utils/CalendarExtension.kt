/*
 * Strict before and after comparisons between Calendar times and epoch milliseconds; when the two
 * values are equal, both isBefore and isAfter return false.
 */
package co.uk.dormefen.androidduo.utils

import java.util.Calendar

fun Calendar.isBefore(milliseconds: Long): Boolean = timeInMillis < milliseconds

fun Calendar.isAfter(milliseconds: Long): Boolean = timeInMillis > milliseconds

infix fun Long.isAfter(date: Calendar): Boolean = this > date.timeInMillis

infix fun Long.isAfter(milliseconds: Long): Boolean = this > milliseconds

infix fun Long.isBefore(milliseconds: Long): Boolean = this < milliseconds
