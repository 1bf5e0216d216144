/*
 * Gives LocalServiceResultData its distance as raw miles or as display text rounded to one decimal
 * place.
 */
@file:JvmName("LocalServiceResultDataKt")

package co.uk.dormefen.androidduo.globaldatas.localservice

import android.content.Context
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.localservice.LocalServiceResultData

fun LocalServiceResultData.getDistanceInMiles(context: Context): String {
    // For example, 2.345 miles becomes "2.3" followed by the miles string, with the decimal
    // separator taken from the default locale.
    return String.format("%.1f ${context.getString(R.string.miles)}", miles)
}
val LocalServiceResultData.distanceInMiles: Double get() = miles
