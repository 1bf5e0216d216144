/*
 * Top-level helpers that parse and reformat date strings with SimpleDateFormat in the device's
 * default locale and time zone. Most converters go through convertDate or a shared parser and, on
 * a ParseException, return the input unchanged, null or 0 instead of throwing. DateTime reads
 * DEFAULT_ISO_DATE_TIME_FORMAT text and DateReadable reads READABLE_DATE_FORMAT text through these
 * functions.
 */
package co.uk.dormefen.networkv4.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * FULL gives abbreviated weekday, day, month and year; READABLE_DATE_TIME adds a literal 'at' and
 * 24-hour time; SHORT_NUMBER is day/month/year in digits.
 */
const val FULL_DATE_FORMAT = "EEE dd LLL, yyyy"
const val READABLE_DATE_FORMAT = "dd MMMM yyyy"
const val READABLE_DATE_TIME_FORMAT = "dd MMMM yyyy 'at' HH:mm"
const val DEFAULT_ISO_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
const val SHORT_NUMBER_DATE_FORMAT = "dd/MM/yyyy"
const val FROM_DATE_FORMAT = "yyyy-MM-dd"
const val ALTERNATIVE_DATE_FORMAT = "MMM dd, yyyy HH:mm:ss"

/**
 * Text that does not match the ISO pattern is returned as-is, so a malformed value is shown raw
 * rather than failing.
 */
@SuppressLint("SimpleDateFormat")
fun convertDefaultDateToDateFullFormat(date: String): String {
    return try {
        val convertedDate = convertDate(date, DEFAULT_ISO_DATE_TIME_FORMAT, FULL_DATE_FORMAT)
        convertedDate
    } catch (e: ParseException) {
        date
    }
}
@SuppressLint("SimpleDateFormat")
fun convertReadableDateToDateFullFormat(date: String): String {
    return try {
        val convertedDate = convertDate(date, READABLE_DATE_FORMAT, FULL_DATE_FORMAT)
        convertedDate
    } catch (e: ParseException) {
        date
    }
}

@SuppressLint("SimpleDateFormat")
fun convertDefaultDateToDateTimeFullFormat(date: String): String {
    return try {
        val convertedDate = convertDate(date, DEFAULT_ISO_DATE_TIME_FORMAT, READABLE_DATE_TIME_FORMAT)
        convertedDate
    } catch (e: ParseException) {
        date
    }
}

@SuppressLint("SimpleDateFormat")
fun convertReadableDateToShortNumbered(date: String): String {
    return try {
        val convertedDate = convertDate(date, READABLE_DATE_FORMAT, SHORT_NUMBER_DATE_FORMAT)
        convertedDate
    } catch (e: ParseException) {
        date
    }
}

@SuppressLint("SimpleDateFormat")
fun convertISOToShortNumbered(date: String): String {
    return try {
        val convertedDate = convertDate(date, DEFAULT_ISO_DATE_TIME_FORMAT, SHORT_NUMBER_DATE_FORMAT)
        convertedDate
    } catch (e: ParseException) {
        date
    }
}

/**
 * Throws ParseException when the start of the text does not match; callers catch it. Parsing is
 * lenient by default, so a day of 32 rolls into the next month, and trailing text after a match is
 * ignored. Month names are read in the default locale.
 */
@SuppressLint("SimpleDateFormat")
fun convertDate(date: String, fromFormat: String, toFormat: String): String {
    val dateParser = SimpleDateFormat(fromFormat, Locale.getDefault())
    val date = dateParser.parse(date)
    val formatter = SimpleDateFormat(toFormat, Locale.getDefault())
    return date?.let { formatter.format(it) } ?: ""
}

/**
 * Formats an epoch-millisecond instant in the default time zone; an invalid pattern throws
 * IllegalArgumentException, which is not caught.
 */
@SuppressLint("SimpleDateFormat")
fun convertMillisToFormatted(dateInMilliseconds: Long, format: String): String {
    val date = Date(dateInMilliseconds)
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(date)
}

@SuppressLint("SimpleDateFormat")
fun convertAlternativeDateStringToDateOrNull(date: String): Date? {
    return convertStringToDateOrNull(date, ALTERNATIVE_DATE_FORMAT)
}

@SuppressLint("SimpleDateFormat")
fun convertDateStringToDateOrNull(date: String): Date? {
    return convertStringToDateOrNull(date, FROM_DATE_FORMAT)
}

/**
 * Only ParseException maps to null; an invalid pattern still throws.
 */
@SuppressLint("SimpleDateFormat")
private fun convertStringToDateOrNull(date: String, format: String): Date? {
    return try {
        val dateParser = SimpleDateFormat(format, Locale.getDefault())
        val date = dateParser.parse(date)
        date
    } catch (e: ParseException) {
        null
    }
}

/**
 * A failed or null parse gives 0, indistinguishable from the epoch itself. The "0" defaults of
 * DateTime and DateReadable land here: the year or day is read, the expected separator is missing,
 * so ParseException yields 0.
 */
@SuppressLint("SimpleDateFormat")
fun dateToTimeInMillis(date: String, format: String): Long {
    return try {
        val dateParser = SimpleDateFormat(format, Locale.getDefault())
        val date = dateParser.parse(date)
        date?.time ?: 0
    } catch (e: ParseException) {
        0
    }
}

/**
 * An unparseable string gives a Calendar at the epoch, since the millis come back as 0.
 */
fun convertDateIsoToCalendar(date: String): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = dateISOToTimeInMillis(date)
    return calendar
}

fun dateISOToTimeInMillis(date: String): Long {
    return dateToTimeInMillis(date, DEFAULT_ISO_DATE_TIME_FORMAT)
}

fun dateReadableToTimeInMillis(date: String): Long {
    return dateToTimeInMillis(date, READABLE_DATE_FORMAT)
}

fun dateReadableToCalendar(date: String): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = dateToTimeInMillis(date, READABLE_DATE_FORMAT)
    return calendar
}

fun currentTimeMillis(): Long {
    return Calendar.getInstance().timeInMillis
}
