/*
 * File-private age and time constants, visible only within this file.
 */
package co.uk.dormefen.androidduo.main.account.personal

private const val ALL_OFFERS_MIN_AGE = 18

private const val FIFTEEN_YEARS_IN_MILLIS: Long = 473354280000L
