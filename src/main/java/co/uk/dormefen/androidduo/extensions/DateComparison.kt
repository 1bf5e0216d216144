/*
 * Compares Dates by their millisecond time values. eq holds when the gap is at most epsilon; for
 * example, dates 5 ms apart with epsilon 10 count as equal.
 */
package co.uk.dormefen.androidduo.extensions

import java.util.Date
import kotlin.math.abs

object DateComparison {

    fun Date.isBefore(other: Date) = time < other.time

    fun Date.isAfter(other: Date) = time > other.time

    fun Date.delta(other: Date) = time - other.time

    fun Date.eq(other: Date, epsilon: Long = 0) = abs(delta(other)) in 0..epsilon

}
