/*
 * Enum of two constants, AnalyticsConfig and EndOfToday, kept among the injection qualifiers.
 */
package co.uk.dormefen.androidduo.di

enum class KoinConstantQualifier {
    AnalyticsConfig,
    EndOfToday
}
