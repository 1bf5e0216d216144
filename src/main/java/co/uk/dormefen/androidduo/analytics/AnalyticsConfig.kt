/*
 * Pairs two integer settings, chunkSize and maxChunks, and as a data class compares by value.
 */
package co.uk.dormefen.androidduo.analytics

data class AnalyticsConfig(
    val chunkSize: Int,
    val maxChunks: Int
)
