/*
 * Formats, parses and compares dates with SimpleDateFormat in the default locale, using the
 * pattern constants declared here, and uses convertDate and dateToTimeInMillis for the rest. The
 * relative-time and readable-date helpers catch ParseException and return the input string
 * unchanged. parseAge, getExpiryDateComparedToNow and the yyyyMM helpers do not catch it. parseAge
 * takes its whole-year count from getDiffYearsFromNow.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.text.format.DateUtils
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.utils.convertDate
import co.uk.dormefen.networkv4.utils.dateToTimeInMillis
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

const val DEFAULT_ISO_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
const val YEAR_MONTH_NUMBER_FORMAT = "yyyyMM"
const val ALTERNATIVE_DATE_FORMAT = "MMM dd, yyyy HH:mm:ss"
const val SHORT_NUMBER_DATE_FORMAT = "dd/MM/yyyy"
const val READABLE_DATE_TIME_FORMAT = "dd MMMM yyyy 'at' HH:mm"
const val READABLE_DATE_FORMAT = "dd MMMM yyyy"
const val YEAR_MONTH_READABLE_FORMAT = "MMMM yyyy"
const val FROM_DATE_FORMAT = "yyyy-MM-dd"
const val FULL_DATE_FORMAT = "EEE dd LLL, yyyy"
/**
 * The trailing SS field prints milliseconds with at least two digits, so 5 ms prints as 05 and 123
 * ms prints as 123.
 */
const val FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss:SS"

/**
 * The day resolution counts the gap from now in whole days rather than hours or minutes.
 */
fun getRelativeDateTime(date: Calendar): String = DateUtils.getRelativeTimeSpanString(
    date.timeInMillis,
    Calendar.getInstance().timeInMillis,
    DateUtils.DAY_IN_MILLIS
).toString()

fun getRelativeDateTime(date: String): String = try {
    val parsedDate = SimpleDateFormat(DEFAULT_ISO_DATE_TIME_FORMAT, Locale.getDefault())
        .parse(date)
    val calendar = Calendar.getInstance()
    // If parse returns null, the calendar keeps the current time, so the result describes now.
    parsedDate?.run {
        calendar.time = this
    }

    getRelativeDateTime(calendar)
} catch (e: ParseException) {
    date
}

fun convertDateToReadable(date: String) = try {
    convertDate(date, FROM_DATE_FORMAT, READABLE_DATE_FORMAT)
} catch (e: ParseException) {
    date
}

fun convertDateTimeToDate(date: String) = try {
    convertDate(date, DEFAULT_ISO_DATE_TIME_FORMAT, READABLE_DATE_FORMAT)
} catch (e: ParseException) {
    date
}

/**
 * Returns -1 only when parse gives null; a malformed string throws ParseException to the caller.
 */
fun parseAge(dob: String): Int {
    val date = SimpleDateFormat(FROM_DATE_FORMAT, Locale.getDefault()).parse(
        dob
    ) ?: return -1

    return getDiffYearsFromNow(date)
}

fun getCurrentDateTime(): String =
    SimpleDateFormat(
        DEFAULT_ISO_DATE_TIME_FORMAT,
        Locale.getDefault()
    ).format(Date())

fun convertDateToTimeInMillis(date: String): Long =
    dateToTimeInMillis(date, FROM_DATE_FORMAT)

fun getExpiryDateComparedToNow(context: Context, date: String): String {
    val expiryDate = SimpleDateFormat(DEFAULT_ISO_DATE_TIME_FORMAT, Locale.getDefault())
        .parse(date)
    val now = Date()
    val diff = (expiryDate?.time ?: 0) - now.time
    // toDays drops any partial day, so 29 days and 23 hours counts as 29.
    val daysDiff = TimeUnit.MILLISECONDS.toDays(diff).toFloat()
    var difference = 1
    // Worked example: 45 days fails the first branch, then 45 / 30 = 1.5 rounds to 2 and selects
    // expires_in_months; 400 days gives 400 / 365 ≈ 1.1, which rounds to 1 and selects
    // expires_in_year.
    val formatString =
        when {
            daysDiff < 30.0f -> {
                difference = daysDiff.roundToInt()
                if (difference > 1) {
                    R.string.expires_in_days
                } else {
                    R.string.expires_in_day
                }
            }
            daysDiff < 365.0f -> {
                difference = (daysDiff / 30.0f).roundToInt()
                if (difference > 1) {
                    R.string.expires_in_months
                } else {
                    R.string.expires_in_month
                }
            }
            else -> {
                difference = (daysDiff / 365.0f).roundToInt()
                if (difference > 1) {
                    R.string.expires_in_years
                } else {
                    R.string.expires_in_year
                }
            }
        }

    return String.format(
        context.getString(formatString),
        if (difference == 0) 1 else difference
    )
}

fun getMonthYearFromMonthYearNumberDate(date: String) =
    convertDate(date, YEAR_MONTH_NUMBER_FORMAT, YEAR_MONTH_READABLE_FORMAT)

/**
 * Reformats a yyyy-MM-dd HH:mm:ss string as yyyyMM and parses it as an Int, so later months always
 * give larger numbers.
 */
fun getYearMonthNumberFromDate(date: String) =
    convertDate(date, DEFAULT_ISO_DATE_TIME_FORMAT, YEAR_MONTH_NUMBER_FORMAT)
    .toInt()

/**
 * Gets the number of whole years between the provided date and now.
 *
 * @param first Date to use as comparison date.
 *
 * @return The difference in whole years.
 */
fun getDiffYearsFromNow(first: Date): Int {
    val now = Date()
    val firstCalendar: Calendar = Calendar.getInstance()
    val nowCalendar: Calendar = Calendar.getInstance()
    firstCalendar.timeInMillis = first.time
    nowCalendar.timeInMillis = now.time
    // Starts from the difference in calendar years and subtracts one if this year's anniversary is
    // still ahead. For example, a first date in a later month than now, from 30 calendar years
    // ago, gives 29.
    var diff: Int = nowCalendar.get(Calendar.YEAR) - firstCalendar.get(Calendar.YEAR)
    if (firstCalendar.get(Calendar.MONTH) > nowCalendar.get(Calendar.MONTH) ||
        firstCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) &&
        firstCalendar.get(Calendar.DAY_OF_MONTH) > nowCalendar.get(Calendar.DAY_OF_MONTH)
    ) {
        diff--
    }
    return diff
}
